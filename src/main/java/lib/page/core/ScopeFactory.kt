/*
 * Returns a ScopeImpl as a CompletableJob, handing through the optional parent Job.
 */
package lib.page.core

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

fun createScope(parent: Job? = null): CompletableJob = ScopeImpl(parent)

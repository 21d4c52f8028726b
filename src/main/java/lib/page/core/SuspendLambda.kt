/*
 * Continuation base for suspend lambdas that reports a fixed arity and, when it has no completion,
 * renders itself as a lambda string.
 */
package lib.page.core

import kotlin.coroutines.Continuation

abstract class SuspendLambda(
    private val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    override fun getArity(): Int = arity

    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()

    constructor(arity: Int) : this(arity, null)
}

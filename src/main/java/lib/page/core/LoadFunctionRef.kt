/*
 * Holds a callable reference to MemberLoader's loadFunction as a value.
 */
package lib.page.core

internal val LoadFunctionRef = MemberLoader::loadFunction

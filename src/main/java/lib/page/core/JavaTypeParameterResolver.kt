/*
 * Resolves a Java type parameter to a result or null; the nested NullTypeParameterResolver always
 * returns null.
 */
package lib.page.core

interface JavaTypeParameterResolver {
    fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): JavaTypeParameterResult?

    object NullTypeParameterResolver : JavaTypeParameterResolver {
        override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): JavaTypeParameterResult? {
            return null
        }
    }
}

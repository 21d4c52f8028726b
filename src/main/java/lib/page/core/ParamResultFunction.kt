/*
 * Marker type for a one-argument function from P to R.
 */
package lib.page.core

interface ParamResultFunction<P, R>: Function1<P, R>

/*
 * Declares a generic function type with seven parameters, extending FunctionBase.
 */
package lib.page.core

interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> : FunctionBase<R> {
}

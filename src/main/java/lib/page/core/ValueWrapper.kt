/*
 * Abstract base that passes its single constructor value straight to ValueBase.
 */
package lib.page.core

abstract class ValueWrapper<Value>
    : ValueBase<Value> {
        
    constructor(value: Value): super(value)
}

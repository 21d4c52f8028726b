package lib.page.core

/**
 * Node of a singly linked list of [SimpleType](s); [next] is null at the end of the list.
 */
class TypeNode(val type: SimpleType, val next: TypeNode?)

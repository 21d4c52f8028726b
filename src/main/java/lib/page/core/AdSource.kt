/*
 * A marker type that adds no members of its own to AdSourceBase.
 */
package lib.page.core

interface AdSource
    : AdSourceBase

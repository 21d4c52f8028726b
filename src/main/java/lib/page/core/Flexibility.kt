/*
 * Declares three constants, two flexible variants and one inflexible.
 */
package lib.page.core

enum class Flexibility {
    FLEXIBLE_LOWER, FLEXIBLE_UPPER, INFLEXIBLE
}

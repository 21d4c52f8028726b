/*
 * Joins PrimaryContract and SecondaryContract into one type that a single implementation can
 * declare.
 */
package lib.page.core

interface CombinedContract : PrimaryContract, SecondaryContract

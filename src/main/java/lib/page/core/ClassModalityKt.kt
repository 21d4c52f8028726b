/*
 * True for a ViewController with final modality that is not an enum class.
 */
package lib.page.core

fun ViewController.isFinalNonEnum() = modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS

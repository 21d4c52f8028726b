package lib.page.core

/**
 * Named flag sets whose toString is the class name; MaskedFlags holds all bits except mask and
 * primary bits, and NoFlags holds none.
 */
abstract class FlagSet {
    abstract val flags: Int

    override fun toString() = this::class.java.simpleName

    object MaskedFlags : FlagSet() {
        override val flags = FlagBits.allBits() and (FlagBits.maskBits() or FlagBits.primaryBits()).inv()
    }

    object NoFlags : FlagSet() {
        override val flags = 0
    }


}

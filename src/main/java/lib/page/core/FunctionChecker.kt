/*
 * Sealed set of FunctionCheck rules, each a singleton pairing a fixed description with a test on a
 * FunctionDescriptor's receivers.
 */
package lib.page.core

sealed class FunctionChecker(override val description: String): FunctionCheck {

    object MemberOrExtensionChecker : FunctionChecker("must be a member or an extension function") {
        /**
         * Passes when either a dispatch or an extension receiver exists.
         */
        override fun isApplicable(functionDescriptor: FunctionDescriptor): Boolean = functionDescriptor.dispatchReceiver() != null ||
                functionDescriptor.extensionReceiver() != null
    }

    object MemberFunctionChecker : FunctionChecker("must be a member function") {
        /**
         * Stricter than the checker above: an extension-only function fails here.
         */
        override fun isApplicable(functionDescriptor: FunctionDescriptor) = functionDescriptor.dispatchReceiver() != null
    }

    override fun renderFor(descriptor: FunctionDescriptor) = super.renderFor(descriptor)

}

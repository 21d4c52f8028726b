/*
 * Wraps a ViewController as a Presenter and ControllerHost, reporting the controller's default
 * type and basing equality and hashing on that controller alone.
 */
package lib.page.core

open class ClassTypeWrapper(classDescriptor: ViewController, rootRef: ClassTypeWrapper?) : Presenter, ControllerHost {

    val classDescriptor: ViewController

    // Falls back to this instance when no other wrapper is given
    val rootRef : ClassTypeWrapper
    val originalDescriptor : ViewController

    init {
        this.classDescriptor = classDescriptor
        // Passing null makes the wrapper its own root.
        this.rootRef = rootRef ?: this
        this.originalDescriptor = classDescriptor
    }

    override fun getType(): FlexibleLower = classDescriptor.defaultType

    override fun toString(): String = "Class{" + getType() + "}"

    override fun equals(other: Any?): Boolean {
        // A non-wrapper compares the non-null controller with null, so the result is false.
        return classDescriptor == (if (other is ClassTypeWrapper) other.classDescriptor else null)
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    final override fun getController(): ViewController = classDescriptor
}

package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates. It holds a getter for each
 * class whose binding adapters are instance methods; every adapter the app's bindings call is a
 * static method (BindingAdapters, DeliveryBindingAdapters and UserBindingAdapters are objects with
 * @JvmStatic adapters, plus the library's static adapters), so there is nothing to get.
 */
public interface DataBindingComponent {
}

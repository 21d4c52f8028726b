package lib.page.core;

import com.google.common.base.Preconditions;

public final class ConstantHolder<T> implements ValueHolder<T> {
    public final T value;

    public ConstantHolder(T object) {
        // Null is rejected here, so get() never returns null.
        this.value = Preconditions.checkNotNull(object, "object");
    }

    @Override
    public T get() {
        return this.value;
    }

    // the argument is ignored; this holder always answers null here
    @Override
    public T orDefault(Object defVal) {
        return null;
    }
}

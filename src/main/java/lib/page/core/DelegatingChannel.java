/*
 * Forwards every ClientChannel call unchanged to the channel returned by delegate() and returns
 * that channel's result. Subclasses supply the target and override only the calls they need to
 * change.
 */
package lib.page.core;

import com.google.common.base.MoreObjects;

import java.util.concurrent.Executor;

public abstract class DelegatingChannel implements ClientChannel {

    /**
     * Called again on every forwarded call and not cached here, so a subclass may return a
     * different channel between calls.
     */
    public abstract ClientChannel delegate();

    @Override
    public void registerCallback(Transport.Callback callback, Executor executor) {
        delegate().registerCallback(callback, executor);
    }

    @Override
    public void addListener(StreamListener streamListener) {
        delegate().addListener(streamListener);
    }

    @Override
    public ConnectivityState getState() {
        return delegate().getState();
    }

    @Override
    public void removeListener(StreamListener streamListener) {
        delegate().removeListener(streamListener);
    }

    @Override
    public ClientStream newStream(MethodDescriptor<?, ?> method, CallOptions callOptions, Metadata headers, ClientStreamTracer[] tracers) {
        return delegate().newStream(method, callOptions, headers, tracers);
    }

    @Override
    public Runnable createRunnable(ManagedTransport.Task listener) {
        return delegate().createRunnable(listener);
    }

    @Override
    public String toString() {
        // The text includes the delegate's own toString output.
        return MoreObjects.toStringHelper(this)
                .add("delegate", delegate())
                .toString();
    }
}

/*
 * Stand-ins for grpc-core's client transport types, which the first-commit fragment
 * DelegatingChannel (grpc's ForwardingClientTransport under another name) delegates to:
 * ConnectionClientTransport -> ClientChannel, ManagedClientTransport.Listener -> StreamListener,
 * Transport.Callback, ManagedTransport.Task, ConnectivityState, ClientStream, MethodDescriptor,
 * CallOptions, Metadata, ClientStreamTracer. grpc is not part of this build; only the members
 * DelegatingChannel calls.
 */
package lib.page.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Stand-in for grpc's ConnectionClientTransport, as DelegatingChannel calls it. */
interface ClientChannel {
    void registerCallback(Transport.Callback callback, Executor executor);

    void addListener(StreamListener streamListener);

    ConnectivityState getState();

    void removeListener(StreamListener streamListener);

    ClientStream newStream(MethodDescriptor<?, ?> method, CallOptions callOptions, Metadata headers, ClientStreamTracer[] tracers);

    Runnable createRunnable(ManagedTransport.Task listener);
}

/** Stand-in for grpc's ClientTransport (only its ping callback). */
final class Transport {
    private Transport() {}

    /** Told when a ping answers or fails. */
    interface Callback {
        void onSuccess(long roundTripTimeNanos);

        void onFailure(Throwable cause);
    }
}

/** Stand-in for grpc's ManagedClientTransport (only its start task). */
final class ManagedTransport {
    private ManagedTransport() {}

    /** Work a transport hands back to run when it starts. */
    interface Task {
        void run(ClientChannel transport);
    }
}

/** Stand-in for grpc's ManagedClientTransport.Listener. */
interface StreamListener {
    void transportReady();

    void transportShutdown(Throwable reason);

    void transportTerminated();
}

/** Stand-in for grpc's ConnectivityState. */
enum ConnectivityState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }

/** Stand-in for grpc's ClientStream. */
interface ClientStream {
    void writeMessage(java.io.InputStream message);

    void halfClose();

    void cancel(Throwable reason);
}

/** Stand-in for grpc's MethodDescriptor: the full name of a method. */
final class MethodDescriptor<ReqT, RespT> {
    private final String fullMethodName;

    MethodDescriptor(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }

    String getFullMethodName() {
        return fullMethodName;
    }

    @Override
    public String toString() {
        return fullMethodName;
    }
}

/** Stand-in for grpc's CallOptions: an authority and a deadline. */
final class CallOptions {
    final String authority;
    final long deadlineNanos;

    CallOptions(String authority, long deadlineNanos) {
        this.authority = authority;
        this.deadlineNanos = deadlineNanos;
    }
}

/** Stand-in for grpc's Metadata: request headers. */
final class Metadata {
    private final Map<String, String> entries = new LinkedHashMap<>();

    /**
     * put here overwrites an earlier value for the key, unlike grpc's Metadata, which keeps every
     * value put under a key and returns the last one from get.
     */
    void put(String key, String value) {
        entries.put(key, value);
    }

    String get(String key) {
        return entries.get(key);
    }
}

/** Stand-in for grpc's ClientStreamTracer. */
abstract class ClientStreamTracer {
    void streamCreated() {}
}

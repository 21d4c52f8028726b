/*
 * Stand-ins for okhttp internals that the first-commit fragments in lib.page.core use under their
 * own names and that okhttp 4 keeps Kotlin-internal or shapes differently: the Android
 * SocketAdapter / DeferredSocketAdapter.Factory (as BouncyCastleSocketAdapter calls them),
 * Platform.alpnProtocolNames (-> ProtocolNames.toNames), RealInterceptorChain / RealCall /
 * Exchange (initExchange and copy are internal in okhttp), the task runner's Task (-> TaskBase,
 * runOnce -> onExecute), and the name JsonHttpClient gives MediaType (ContentType). Only the
 * members the fragments call.
 */
package lib.page.core

import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.platform.Platform

/** Stand-in for okhttp's android SocketAdapter, in the shape BouncyCastleSocketAdapter implements. */
interface SocketAdapter {
    val isSupported: Boolean
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}

/** Stand-in for okhttp's DeferredSocketAdapter: picks its adapter once a matching socket shows up. */
class DeferredSocketAdapter(private val socketAdapterFactory: Factory) {
    private var delegate: SocketAdapter? = null

    @Synchronized
    fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.create(sslSocket)
        }
        return delegate
    }

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}

/** Stand-in for okhttp's Platform.alpnProtocolNames. */
object ProtocolNames {
    @JvmStatic
    fun toNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
}

/** okhttp's MediaType.parse, under the name JsonHttpClient uses. */
object ContentType {
    @JvmStatic
    fun parse(value: String): MediaType = value.toMediaType()
}

/** Stand-in for okhttp's internal Exchange: the request a network exchange was opened for. */
class Exchange(val call: RealCall, val request: Request)

/** Stand-in for okhttp's internal RealCall: the client and request of one call. */
class RealCall(val client: OkHttpClient, val originalRequest: Request) {
    fun initExchange(chain: RealInterceptorChain): Exchange = Exchange(this, chain.request)
}

/** Stand-in for okhttp's internal RealInterceptorChain: runs its interceptors, then the call itself. */
class RealInterceptorChain(
    val call: RealCall,
    private val interceptors: List<Interceptor>,
    private val index: Int,
    val exchange: Exchange?,
    val request: Request,
    private val connectTimeoutMillis: Int,
    private val readTimeoutMillis: Int,
    private val writeTimeoutMillis: Int
) : Interceptor.Chain {

    fun copy(
        index: Int = this.index,
        exchange: Exchange? = this.exchange,
        request: Request = this.request,
        connectTimeoutMillis: Int = this.connectTimeoutMillis,
        readTimeoutMillis: Int = this.readTimeoutMillis,
        writeTimeoutMillis: Int = this.writeTimeoutMillis
    ) = RealInterceptorChain(call, interceptors, index, exchange, request, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis)

    override fun request(): Request = request

    override fun proceed(request: Request): Response {
        if (index < interceptors.size) {
            return interceptors[index].intercept(copy(index = index + 1, request = request))
        }
        // Past the last interceptor this stub builds a client with the chain's timeouts and
        // executes a fresh call; okhttp's chain instead fails its check that the index is below
        // the interceptor count, since its own last interceptor makes the network call.
        val client = call.client.newBuilder()
            .connectTimeout(connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeoutMillis.toLong(), TimeUnit.MILLISECONDS)
            .build()
        return client.newCall(request).execute()
    }

    /**
     * Always null here; okhttp's chain gives the connection of its open exchange.
     */
    override fun connection(): Connection? = null
    /**
     * A new Call on every call here, unlike okhttp's chain, which returns the RealCall it belongs
     * to.
     */
    override fun call(): Call = call.client.newCall(request)
    override fun connectTimeoutMillis(): Int = connectTimeoutMillis
    override fun withConnectTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
        copy(connectTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())
    override fun readTimeoutMillis(): Int = readTimeoutMillis
    override fun withReadTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
        copy(readTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())
    override fun writeTimeoutMillis(): Int = writeTimeoutMillis
    override fun withWriteTimeout(timeout: Int, unit: TimeUnit): Interceptor.Chain =
        copy(writeTimeoutMillis = unit.toMillis(timeout.toLong()).toInt())
}

/** Stand-in for okhttp's internal task runner Task (runOnce -> onExecute). */
abstract class TaskBase(val name: String, val cancelable: Boolean = true) {
    /** Runs the task once; returns the delay in ns before it runs again, or -1 for no repeat. */
    abstract fun onExecute(): Long

    override fun toString(): String = name
}

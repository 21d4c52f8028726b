/*
 * Adapts OkHttp's TLS setup to Bouncy Castle JSSE sockets. It recognizes BCSSLSocket instances,
 * writes the ALPN protocol list into the socket's SSL parameters, and reads back the negotiated
 * application protocol. The companion factory lets a DeferredSocketAdapter wait to build an
 * adapter until it sees a matching socket, and it matches only when BouncyCastlePlatform reports
 * support.
 */
package lib.page.core

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import javax.net.ssl.SSLSocket

import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        // A null protocol and an empty one both yield null, so callers get a single "no protocol"
        // value.
        return if (null == protocol || protocol == "") null else protocol
    }

    override fun configureTls(
        sslSocket: SSLSocket, hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of other types are left untouched rather than failing the cast below.
        if (matchesSocket(sslSocket)) {
            val sslParameters = (sslSocket as BCSSLSocket).getParameters()
            sslParameters.setApplicationProtocols(
                ProtocolNames.toNames(protocols).toTypedArray()
            )
            // The parameters are read, edited and then written back with setParameters as one
            // step.
            sslSocket.setParameters(sslParameters)
        }
    }

    override val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported

    companion object {
        private val ADAPTER_FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Unlike matchesSocket above, which checks only the socket type, this also
                // requires platform support.
                return BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }

        val factory: DeferredSocketAdapter.Factory
            get() = ADAPTER_FACTORY
    }
}

/*
 * Resolves a hostname to all of its IP addresses behind an interface, with SYSTEM as a shared
 * default that asks the platform resolver.
 */
package lib.page.core

import java.net.InetAddress
import java.net.UnknownHostException

interface DnsResolver {

    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {

        @JvmField
        val SYSTEM: DnsResolver = SystemDnsResolver()
    }

    class SystemDnsResolver : DnsResolver {

        override fun lookup(hostname: String): List<InetAddress> {
            try {
                return InetAddress.getAllByName(hostname).toList()
            } catch (e: NullPointerException) {
                val unknownHostException = UnknownHostException(
                    "Broken system behaviour for dns lookup of $hostname"
                )
                unknownHostException.initCause(e)
                throw unknownHostException
            }
        }
    }
}

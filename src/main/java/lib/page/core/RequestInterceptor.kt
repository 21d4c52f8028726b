package lib.page.core

import okhttp3.Interceptor
import okhttp3.Response

object RequestInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain that is not a RealInterceptorChain fails this cast with an exception.
        val realChain = chain as RealInterceptorChain
        // Opens the exchange for this call and passes the request on through a chain that carries it
        val network = realChain.call.initExchange(realChain)
        val original = realChain.copy(exchange = network)
        return original.proceed(realChain.request)
    }
}

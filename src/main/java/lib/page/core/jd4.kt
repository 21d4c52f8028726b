/*
 * jd4 answers a() by forwarding to resolver.b, so resolver must be assigned before the first call.
 */
package lib.page.core

class jd4 : ep2 {
    lateinit var resolver: tx1

    override fun a(javaClass: hx1): p20 {
        return resolver.b(javaClass)
    }
}

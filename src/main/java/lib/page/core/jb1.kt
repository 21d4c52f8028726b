package lib.page.core

/**
 * Six-parameter form of Function that yields R. The parameters are contravariant and the result is
 * covariant.
 */
interface jb1<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>

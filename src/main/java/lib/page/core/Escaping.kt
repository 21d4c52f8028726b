/*
 * PLAIN returns text unchanged, while HTML replaces angle brackets with their entities.
 */
package lib.page.core

enum class Escaping {
    PLAIN {
        override fun escape(string: String): String = string
    },
    HTML {
        override fun escape(string: String): String = string
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    };

    abstract fun escape(string: String): String
}

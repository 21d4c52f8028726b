package lib.page.core

/**
 * Category codes of the content database that the delivery code treats specially.
 */
object ContentCategoryUtils {
    /**
     * Today's prayer: the default category of a prayer content ("category_code" falls back to it
     * when a row has none). It is due at once on a fresh install.
     */
    const val PRAY_TYPE = "101"
}

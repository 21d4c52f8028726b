package lib.page.core

import android.graphics.Typeface
import android.widget.TextView

/**
 * Sets a TextView's typeface from a font family name ("sans-serif", "sans-serif-medium", ...) or
 * from a font file in the assets ("font/Barlow-Bold.ttf"), with a [Style].
 * Asset fonts are loaded once and cached; a font file that cannot be loaded leaves the default
 * family in place.
 */
object FontUtil {

    enum class Style(val typefaceStyle: Int) {
        NORMAL(Typeface.NORMAL),
        BOLD(Typeface.BOLD),
        ITALIC(Typeface.ITALIC),
        BOLD_ITALIC(Typeface.BOLD_ITALIC)
    }

    private val assetCache = HashMap<String, Typeface>()

    private fun isAssetFont(font: String): Boolean {
        val lower = font.lowercase()
        return lower.endsWith(".ttf") || lower.endsWith(".otf")
    }

    @JvmStatic
    @JvmOverloads
    fun setFont(view: TextView?, font: String, style: Style = Style.NORMAL) {
        if (view == null) return
        val base: Typeface? = if (isAssetFont(font)) {
            loadAsset(view, font)
        } else {
            Typeface.create(font, Typeface.NORMAL)
        }
        view.setTypeface(base ?: Typeface.DEFAULT, style.typefaceStyle)
    }

    private fun loadAsset(view: TextView, path: String): Typeface? {
        synchronized(assetCache) {
            assetCache[path]?.let { return it }
            return try {
                Typeface.createFromAsset(view.context.assets, path).also { assetCache[path] = it }
            } catch (e: Exception) {
                lib.page.core.util.CLog.w("FontUtil", "font not loaded: $path (${e.message})")
                null
            }
        }
    }
}

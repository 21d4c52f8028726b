/*
 * Binds a quiz verse row from two items: data gives the reference and translated text, and
 * arabData gives the Arabic text and the pronunciation lookup id. The title prefers the app's
 * chapter name, and isLayout false strips list styling. Pronunciation shows only when its
 * preference is on, and the translated text is hidden under an Arabic locale.
 */
package lib.bible.pray

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lib.bible.R
import lib.bible.data.BookItem
import lib.page.core.BibleApp
import lib.page.core.PronunciationDatabase
import lib.page.core.Prefs
import lib.page.core.util.CLog

class PrayViewHolderQuizQuran(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: TextView = itemView.findViewById(R.id.text_pray_title)

    var enContent: TextView = itemView.findViewById(R.id.text_pray_content_en)
    var arabContent: TextView = itemView.findViewById(R.id.text_pray_content_arab)

    var helpContent: TextView = itemView.findViewById(R.id.text_help_content_arab)

    fun bindwithView(data: BookItem, arabData: BookItem, isLayout: Boolean = true) {
        CLog.d("JDOE", "recyclerview bind ${data.contents}")

        // If the chapter name lookup throws, the error is logged and reported, and the title falls
        // back to the item's own title, chapter and verse.
        try {
            title.let {
                it.text = "${BibleApp.bibleSet.getChapterName(data.chapter)} ${data.chapter} : ${data.verse}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            title.let {
                it.text = "${data.title} ${data.chapter}:${data.verse}"
            }
        }

        // without the list layout: no title background, centered texts
        if (!isLayout) {
            title.background = null
            enContent.gravity = Gravity.CENTER
            arabContent.gravity = Gravity.CENTER
            helpContent.gravity = Gravity.CENTER

        }

        arabContent.let {
            it.text = arabData.contents
        }

        // pronunciation
        val db = PronunciationDatabase
        val db2 = PronunciationDatabase
        // The preference defaults to the database's isDebug flag when showPronunciationKey has
        // never been stored.
        if (Prefs.getBoolean(db2.showPronunciationKey, db2.isDebug)) {
            // If no database instance is returned, the text is set to null while the view stays
            // visible.
            helpContent.text = db.orCreateInstance
                ?.getPronunciation(arabData.id)
            helpContent.visibility = View.VISIBLE
        } else {
            helpContent.visibility = View.GONE
        }


        // Under an Arabic locale the Arabic line already carries the verse, so only the other
        // locales get the translated text.
        if (BibleApp.constants.currentLocale().language == "ar") {
            enContent.visibility = View.GONE
        } else {
            enContent.text = data.contents
        }
    }
}

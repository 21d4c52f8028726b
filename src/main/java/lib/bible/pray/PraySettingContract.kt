/*
 * Opens PraySettingActivity with the input string under the "data" extra, bringing an existing
 * instance to the front with FLAG_ACTIVITY_REORDER_TO_FRONT. Its result becomes an Int: the
 * "result" extra on RESULT_OK, otherwise 0.
 */
package lib.bible.pray

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PraySettingContract : ActivityResultContract<String, Int>() {

    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, PraySettingActivity::class.java)
        intent.putExtra("data", input)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return if (resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra also yields 0.
            intent?.getIntExtra("result", 0) ?: 0
        } else 0
    }

}

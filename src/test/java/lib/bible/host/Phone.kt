package lib.bible.host

import android.Manifest
import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import java.io.File
import java.time.Duration
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.BibleApp
import lib.page.core.Prefs
import lib.page.core.util.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSettings

/**
 * Runs the app as a phone would: launches the manifest's launcher activity, starts each activity
 * the app asks for through its real lifecycle (the one below is paused and stopped, a finished one
 * is destroyed, its result handed back to the screen that started it for one, and the one under
 * it resumed), lets the main looper's clock run, saves a PNG of each screen as it opens and of the
 * top screen when the time has passed, under
 * target/screens/<label>-NN-<Activity>.png, and prints which activity is on top. Google Play
 * services' sign-in screen is answered as Play services would (see [answerSignIn]).
 */
class Phone(private val app: Application, private val label: String = "start") {
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** Each started screen's caller (the screen on top when it was asked for) and the intent it was started with. */
    private val startedBy = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()
    private var shots = 0
    val shown = ArrayList<String>()

    val top: Activity? get() = stack.lastOrNull()?.get()
    val topName: String? get() = top?.javaClass?.name

    fun launch(): Phone {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent, byApp = false)
        return this
    }

    /** Lets [seconds] of the app's time pass, following what it starts and finishes. */
    fun run(seconds: Int = 10): Phone {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10) // work on background threads runs on real time
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
            }
            for (c in stack.filter { it.get().isFinishing }) {
                val wasTop = c === stack.last()
                c.pause().stop().destroy()
                stack.remove(c)
                val caller = startedBy.remove(c)?.takeIf { it.first in stack }
                val next = if (wasTop) stack.lastOrNull() else null
                next?.restart()
                caller?.let { (screen, intent) -> handBackResult(c.get(), screen.get(), intent) }
                next?.let { it.resume(); show(it.get()) }
            }
        }
        top?.let { save(it) }
        return this
    }

    /**
     * The user leaves the top screen for another app's (a system prompt, a settings page),
     * [whileAway] happens there, and the user comes back: the screen is paused and resumed.
     */
    fun leaveAndReturn(whileAway: () -> Unit = {}): Phone {
        val c = stack.lastOrNull() ?: return this
        c.pause()
        whileAway()
        c.resume()
        return this
    }

    /** The user turns the phone: the top screen is recreated, as the system does on a configuration change. */
    fun turn(): Phone {
        stack.lastOrNull()?.recreate()
        return this
    }

    private fun start(intent: Intent, byApp: Boolean = true) {
        if (intent.component?.className == SIGN_IN_SCREEN) {
            answerSignIn(intent)
            return
        }
        if (intent.component?.packageName != app.packageName) {
            // Another app's screen (system settings, a browser): the phone shows it, not this app.
            println("outside the app: ${intent.action ?: intent.component}")
            return
        }
        val below = stack.lastOrNull()?.takeUnless { it.get().isFinishing }
        below?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val c = Robolectric.buildActivity(type, intent).setup()
        below?.stop()
        if (byApp) stack.lastOrNull()?.let { startedBy[c] = it to intent }
        stack.add(c)
        show(c.get())
    }

    /**
     * Google Play services' sign-in screen (play-services-auth's SignInHubActivity, which hands the
     * choice over to Play services): on a phone the user picks the phone's Google account and Play
     * services returns it to the screen that asked. This host has no Play services, so it answers
     * in its place, with the phone's account.
     */
    private fun answerSignIn(intent: Intent) {
        val account = GoogleSignInAccount.zab( // the library's own reader of a stored account
            "{\"id\":\"1001\",\"email\":\"$ACCOUNT_EMAIL\",\"displayName\":\"$ACCOUNT_NAME\",\"photoUrl\":\"$ACCOUNT_PHOTO\"," +
                "\"expirationTime\":\"${System.currentTimeMillis() / 1000 + 3600}\",\"obfuscatedIdentifier\":\"1001\",\"grantedScopes\":[\"email\",\"profile\"]}")
        val data = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        println("sign-in answered for ${top?.javaClass?.name}: $ACCOUNT_EMAIL")
        shadowOf(top!!).receiveResult(intent, Activity.RESULT_OK, data)
    }

    /**
     * A finished screen's result goes back to the screen that started it for a result (its
     * onActivityResult / ActivityResultLauncher callback), as the system hands it back: with the
     * request code it was started with; a screen started without one hands nothing back.
     */
    private fun handBackResult(finished: Activity, caller: Activity, intent: Intent) {
        val instrumentation = shadowOf((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation)
        val target = ShadowInstrumentation::class.java.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(instrumentation, intent)
        val requestCode = target.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(target)
        if (requestCode < 0) return
        println("result of ${finished.javaClass.simpleName} (${shadowOf(finished).resultCode}) to ${caller.javaClass.simpleName}")
        shadowOf(caller).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    companion object {
        const val SIGN_IN_SCREEN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
        /** The Google account signed in on this phone. */
        const val ACCOUNT_EMAIL = "phone.user@gmail.com"
        const val ACCOUNT_NAME = "Phone User"
        const val ACCOUNT_PHOTO = "https://lh3.googleusercontent.com/a/phone-user"
    }

    private fun show(activity: Activity) {
        val name = activity.javaClass.name
        shown.add(name)
        println("top: $name")
        save(activity)
    }

    private fun save(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val view: View = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val file = saveScreen(view, "%s-%02d-%s".format(label, ++shots, activity.javaClass.simpleName))
        println("     screen saved: $file")
    }
}

/**
 * The state the first run leaves behind: tour seen, bible type chosen (as BibleSelectActivity
 * stores it), the book guide followed, and the permissions it asked for granted.
 */
fun firstRunDone(app: Application) {
    Utils.setSawTutorial()
    Prefs.putInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType)
    BibleApp.settings().setBibleType("bible")
    Prefs.putBoolean("IS_CLICK_BOOK", true)
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    ShadowSettings.setCanDrawOverlays(true)
}

/** Saves what [view] draws (a window, a dialog's window) as target/screens/<name>.png. */
fun saveScreen(view: View, name: String): File {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png")
    file.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The texts the user sees under [view]: shown TextViews only. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

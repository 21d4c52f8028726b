/*
 * Groups Android helpers in one object, so its extension functions need ViewExtensions2 in scope.
 * getScreenRect feeds getScrollDelta, which smoothScrollToView uses as its vertical target. The
 * compat helpers pick the API 33 overloads when available and the older ones otherwise.
 * textChangesToFlow wraps a TextWatcher in a flow.
 */
package lib.page.core

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import lib.page.core.util.CLog

object ViewExtensions2 {
    // 화면에서 뷰가 차지하는 영역을 구함
    fun getScreenRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The rect is built from the measured size, so before measurement it collapses to a point,
        // e.g. location (40,100) with a 0x0 size gives Rect(40,100,40,100).
        return Rect(
            location[0],
            location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight
        )
    }

    fun String.capitalize(): String {
        // Empty input is returned as is; otherwise only the first char is upper-cased with
        // Locale.ROOT, e.g. hello becomes Hello.
        if (this.length == 0) {
            return this
        }
        return substring(0, 1).uppercase(Locale.ROOT) + substring(1)
    }

// 스크롤뷰내의 자식뷰가 스크롤될 위치를 구함
    fun NestedScrollView.getScrollDelta(view: View): Int {
        // The child's screen top plus scrollY, measured from the scroll view's top and made
        // non-negative, e.g. |200 - (100 + 500)| = 400.
        return abs(getScreenRect(this).top - (this.scrollY + getScreenRect(view).top))
    }

    fun View.fadeIn(duration: Long = 1000) {
        val set = AlphaAnimation(0.0f, 1.0f)
        set.duration = duration
        // fillAfter keeps full alpha applied after the animation ends.
        set.fillAfter = true
        this.startAnimation(set)
    }

    // ### 코틀린에서 기본 매개변수
    // 1. 기본 매개변수가 있을 경우, 호출시마다 모든값을 넘겨줄 필요가 없다.
    // 2. 기본 매개변수는 자바에서 오버로딩으로 지원하는 기능을 코틀린에서도 제공한다.
    //   - 기본 매개변수를 사용하면 오버로딩으로 정의한 API를 더 간단하게 표현할 수 있다.
    // 3. 기본매개변수 + 매개변수 이름으로 지정한 매개변수 호출 = 자바의 빌더패턴
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
        // API 33+ takes the flags wrapped in PackageInfoFlags and older versions take the int;
        // both throw NameNotFoundException for an unknown package.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            getPackageInfo(packageName, flags)
        }
    }

    fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, clazz)
        } else {
            // Below API 33 the untyped extra is cast to T unchecked.
            getSerializableExtra(key) as T?
        }
    }

    fun String?.isBracketed() = this?.startsWith("[") == true && this.endsWith("]")

    fun String?.isBraced() = this?.startsWith("{") == true && this.endsWith("}")
    fun Int?.formatTwoDigits(): String {
        val valString = this.toString()
        // The receiver must be non-null, since !! throws otherwise; values under 10 get a leading
        // zero, e.g. 7 gives 07 and 12 stays 12.
        return if (this!! < 10) "0$this" else valString
    }

    fun LifecycleOwner.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launchWhenStarted {
            // Runs block each time the owner reaches STARTED and cancels it when the lifecycle
            // falls below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }

    fun NestedScrollView.smoothScrollToView(view: View) {
        this.smoothScrollTo(0, this.getScrollDelta(view))
    }

    fun EditText.textChangesToFlow() = callbackFlow<CharSequence?> {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                CLog.d("GHLEE", "textChangesToFlow() / TextWatcher onTextChanged text : $p0")
                // trySend does not suspend inside the callback; if the send fails, that change is
                // dropped.
                trySend(p0)
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        }
        addTextChangedListener(textWatcher)
        awaitClose {
            CLog.d("GHLEE", "textChangesToFlow() awaitClose 실행")
            removeTextChangedListener(textWatcher)
        }
    }.onStart {
        CLog.d("GHLEE", "textChangesToFlow() / onStart 발동") // 시작 시 현재 텍스트를 먼저 내보냄
        emit(text)
    }
}

/*
 * Shows the cached weather as a lottie icon, a temperature and a description, built in code over
 * the bound layout. It reads the JSON that WeatherController stores and never fetches itself,
 * except to start a fetch when nothing is cached yet. When opened with the isDelivery extra it
 * sets RESULT_OK in finish, so any close that goes through finish reports the delivery as
 * received.
 */
package lib.page.core.weather

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import lib.page.core.BaseActivity2
import lib.page.core.Prefs
import lib.page.core.databinding.ActivityWeatherBinding
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import org.json.JSONObject

/**
 * The weather delivery: the cached current weather (icon animation, temperature, description)
 * that [WeatherController] keeps under SERVICE_WEATHER. Opened as a delivery (extra "isDelivery")
 * it reports RESULT_OK when closed, so the caller counts the delivery as received.
 */
class WeatherActivity : BaseActivity2() {

    private lateinit var binding: ActivityWeatherBinding
    private var isDelivery = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isDelivery = intent.getBooleanExtra("isDelivery", false)

        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val icon = LottieAnimationView(this)
        // The icon is 160 dp on each side, for example 480 px at density 3.
        val size = (160 * resources.displayMetrics.density).toInt()
        column.addView(icon, LinearLayout.LayoutParams(size, size))
        val tempText = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
            setTextColor(Color.parseColor("#222222"))
            gravity = Gravity.CENTER
        }
        column.addView(tempText)
        val descText = TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(Color.parseColor("#555555"))
            gravity = Gravity.CENTER
        }
        column.addView(descText)
        (binding.root as ConstraintLayout).addView(column, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Constraining both top and bottom to the parent centres the column vertically.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })

        val cached = Prefs.getString(WeatherController.KEY_SERVICE_WEATHER, "")
        // An empty cache shows "-" and asks for data. requestWeatherData still does nothing while
        // the delivery switch is off or a fetch is under an hour old.
        if (cached.isEmpty()) {
            tempText.text = "-"
            // Nothing cached yet: ask for it, the next opening shows it.
            WeatherController().requestWeatherData(this)
        } else {
            try {
                val json = JSONObject(cached)
                // Example: {"temp":21.6,"description":"clear","icon":"sun"} shows "22°" and
                // "clear", and the icon looks up raw/wsun. A missing temp shows "-°".
                tempText.text = LocationUtils.getTemp(json.optDouble("temp")) + "°"
                descText.text = json.optString("description", "")
                val iconName = json.optString("icon")
                if (iconName.isNotEmpty()) {
                    // getRawResourceByName throws when no raw file exists for the icon. The view
                    // then stays empty, and the temperature and description remain.
                    try {
                        icon.setAnimation(WeatherConnection.getRawResourceByName("w$iconName"))
                        icon.repeatCount = -1
                        icon.playAnimation()
                    } catch (e: Exception) {
                        CLog.d("WeatherActivity", "no animation for $iconName")
                    }
                }
            } catch (e: Exception) {
                tempText.text = "-"
            }
        }
        // A tap anywhere closes the screen through finish, which sets the result below.
        binding.root.setOnClickListener { finish() }
        EventLogger.sendEventLog(if (isDelivery) "weather_delivery_open" else "weather_open")
    }

    override fun finish() {
        if (isDelivery) {
            // The result is set before super.finish() so that the caller receives it.
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }
}

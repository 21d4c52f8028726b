/*
 * Shows a single checkbox that switches the weather delivery on or off in Prefs, and holds the
 * pref keys that the delivery's other code reads. Turning it on seeds the delivery time, clears
 * the next arrival and, when the host activity lacks location access, opens the location dialog.
 * WeatherController fetches nothing while this switch is off.
 */
package lib.page.core.weather

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import lib.page.core.BaseActivity2
import lib.page.core.Prefs
import lib.page.core.R
import lib.page.core.databinding.DialogWeatherSettingCoreBinding
import lib.page.core.util.BaseCoreDialog

/**
 * Setting of the weather delivery: whether the day's weather arrives as a delivery. The pref keys
 * of the weather delivery live here (the arrival time of the next delivery, the chosen clock time
 * "HH:mm", and the switch).
 */
class DialogWeatherSettingCore(context: Context) : BaseCoreDialog(context, R.style.dialog_fullscreen) {

    companion object {
        /**
         * The switch is off until the user turns it on.
         */
        const val WEATHER_DEFAULT_BOOLEAN = false
        const val WEATHER_DELIVERY_ENABLED = "WEATHER_DELIVERY_ENABLED"
        const val WEATHER_DELIVERY_ARRIVE_TIME = "WEATHER_DELIVERY_ARRIVE_TIME"
        const val WEATHER_DELIVERY_INTERVAL_TIME = "WEATHER_DELIVERY_INTERVAL_TIME"
    }

    private lateinit var binding: DialogWeatherSettingCoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWeatherSettingCoreBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Here 16 dp becomes whole pixels, for example 32 at density 2.
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        // isChecked is set before the listener is attached, so opening the dialog writes nothing
        // to Prefs.
        val enabled = CheckBox(context).apply {
            text = "Weather delivery"
            isChecked = Prefs.getBoolean(WEATHER_DELIVERY_ENABLED, WEATHER_DEFAULT_BOOLEAN)
            setOnCheckedChangeListener { _, checked ->
                Prefs.putBoolean(WEATHER_DELIVERY_ENABLED, checked)
                // Turning the delivery off only stores false. The time and arrival prefs are kept
                // as they were.
                if (checked) {
                    // The clock time "HH:mm" the box reads; the other readers default to "09:00" too.
                    Prefs.putString(WEATHER_DELIVERY_INTERVAL_TIME, Prefs.getString("DEFAULT_WEATHER_TIME", "09:00"))
                    // The next arrival is computed again from the chosen time.
                    Prefs.putLong(WEATHER_DELIVERY_ARRIVE_TIME, 0L)
                    // Without the location no weather can be fetched: ask for it.
                    val activity = hostActivity()
                    // The location prompt is only offered on a BaseActivity2 host. On other hosts
                    // the switch is saved without it.
                    if (activity is BaseActivity2 && !activity.hasLocationPermission()) DialogWeatherLocationPermission(activity).show()
                }
            }
        }
        // The column is added to the root with no constraints, so it sits at the top of the sheet
        // at full width.
        column.addView(enabled)
        (binding.root as ConstraintLayout).addView(
            column,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        )
        // A tap on the backdrop closes the sheet. Each change has already been saved by the
        // listener.
        binding.root.setOnClickListener { dismiss() }
    }
}

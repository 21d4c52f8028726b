/*
 * Asks for the location the weather delivery needs. The button sends the system location prompt
 * through the host activity's result registry, so the answer outlives this dialog. It also lets
 * the weather be fetched as soon as either location permission is granted.
 */
package lib.page.core.weather

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import lib.page.core.R
import lib.page.core.databinding.DialogWeatherLocationPermissionBinding
import lib.page.core.util.BaseCoreDialog

/**
 * Asks for the location the weather delivery needs, shown when its switch is turned on without it.
 * The button sends the system's location prompt; once the location is allowed the weather is
 * fetched.
 */
class DialogWeatherLocationPermission(context: Context) : BaseCoreDialog(context, R.style.dialog_fullscreen) {

    private lateinit var binding: DialogWeatherLocationPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWeatherLocationPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.btnDone.setOnClickListener {
            // When the host is not a ComponentActivity the tap does nothing and the dialog stays
            // open.
            val activity = hostActivity() as? ComponentActivity ?: return@setOnClickListener
            // The result comes back through the activity's registry, after this dialog is gone.
            activity.activityResultRegistry.register("weather_location", ActivityResultContracts.RequestMultiplePermissions()) { result ->
                if (result.containsValue(true)) WeatherController().requestWeatherData(activity)
            }.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            // The dialog closes right after the prompt is launched. The callback above belongs to
            // the activity, not to this dialog.
            dismiss()
        }
        // A tap outside the button dismisses the dialog without asking.
        binding.root.setOnClickListener { dismiss() }
    }
}

package lib.page.core

/**
 * The weather background set the user chose; its name selects one entry of
 * [WeatherBgConfig.map].
 */
object WeatherBgType {
    const val TYPE_DEFAULT = "default"

    fun prefKey(): String = "weather_bg_type"

    fun defaultType(): String = TYPE_DEFAULT
}

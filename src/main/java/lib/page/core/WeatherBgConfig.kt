/*
 * Holds weather background settings that Gson reads from the "map" and "type" JSON keys, with
 * value-based equality over both fields.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

class WeatherBgConfig {
    @SerializedName("map")
    val map: HashMap<String, HashMap<String, List<Any>>> = HashMap()

    @SerializedName("type")
    private val type: List<Any> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherBgConfig) return false

        if (map != other.map) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = map.hashCode()
        // Combines the two field hashes with multiplier 31 and covers the same fields that equals
        // compares.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeatherBGConfig(map=$map, type=$type)"
    }
}

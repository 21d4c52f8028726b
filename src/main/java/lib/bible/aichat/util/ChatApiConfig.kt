/*
 * Resolves the chat API base address in priority order: a value assigned through baseUrl, then a
 * nonblank system property, then the built-in default. loadFrom copies an app string resource into
 * the assigned value, so after it runs the resource wins over the system property.
 */
package lib.bible.aichat.util

import android.content.Context

/**
 * Where the chat completions API lives (a BuildConfig-like setting). The address can be pointed
 * elsewhere, e.g. at a local stand-in server on 127.0.0.1: by a string resource named
 * "gpt_base_url" in the app, by the system property "lib.bible.gpt.base_url", or by setting
 * [baseUrl] before the first request. The value must end with "/".
 */
object ChatApiConfig {
    const val DEFAULT_BASE_URL = "https://api.openai.com/v1/chat/"
    const val RESOURCE_NAME = "gpt_base_url"
    const val PROPERTY_NAME = "lib.bible.gpt.base_url"

    @Volatile
    private var overrideUrl: String? = null

    var baseUrl: String
        get() = overrideUrl ?: System.getProperty(PROPERTY_NAME)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        set(value) {
            // Appends a missing trailing slash, e.g. "x" becomes "x/"; a system property value is
            // returned as it is, without this step.
            overrideUrl = if (value.endsWith("/")) value else "$value/"
        }

    /**
     * Reads the "gpt_base_url" string resource when the app defines one; without it the current
     * value stays.
     */
    fun loadFrom(context: Context): String {
        try {
            val id = context.resources.getIdentifier(RESOURCE_NAME, "string", context.packageName)
            if (id != 0) {
                val url = context.getString(id)
                if (url.isNotBlank()) baseUrl = url
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return baseUrl
    }
}

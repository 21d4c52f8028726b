/*
 * Process-wide singleton holding the CMS ad list. The constructor restores the copy saved in
 * prefs, and fetch replaces it from the network through update. Every change to the list rebuilds
 * mRollingList, so slot rotation only sees enabled units. Only update and restore replace
 * dataSource; mergePreloadModel only swaps its models map. The fetching flag keeps one request in
 * flight at a time and is cleared on every outcome of that request.
 */
package lib.page.core

import com.google.gson.Gson
import lib.page.core.util.CLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the CMS ad list ([dataSource]) and the order in which banner slots rotate through its
 * units ([mRollingList]). The list is cached in prefs and refreshed from the ad CMS.
 */
class AdLoopController private constructor() {

    var dataSource: AdPreloadHolder = AdPreloadHolder.empty()
        private set

    /**
     * This list is rebuilt in place by loadRollingList and never replaced, so callers holding this
     * reference see the new order.
     */
    val mRollingList: MutableList<String> = ArrayList()

    private var fetching = false

    init {
        restore()
    }

    /** Rebuilds the rotation order: the CMS order when sent, else every model key. */
    fun loadRollingList() {
        mRollingList.clear()
        val models = dataSource.models ?: return
        // Example: rollingList [a, b, c] with b disabled and c absent from models gives [a].
        // Without a rollingList, the map's own key order is used.
        val order = dataSource.rollingList ?: models.keys.toList()
        order.filter { models[it]?.enable == true }.forEach { mRollingList.add(it) }
    }

    /** Adds [model] (the remote-config preload unit) under its own key when it is not listed. */
    fun mergePreloadModel(model: AdPreloadHolder.Model?) {
        if (model == null || model.adKey.isBlank()) {
            return
        }
        // Builds a new map rather than writing into the current one. LinkedHashMap keeps the
        // existing key order and puts the new unit last.
        val models = LinkedHashMap(dataSource.models ?: emptyMap())
        // An existing key wins, so a CMS entry is never overwritten. The merged map is not written
        // to prefs, so it lasts only until the next restore or update.
        if (!models.containsKey(model.adKey)) {
            models[model.adKey] = model
            dataSource.models = models
            loadRollingList()
        }
    }

    /** Replaces the list and stores it for the next launch. */
    fun update(holder: AdPreloadHolder) {
        dataSource = holder
        // Stored as Gson JSON under PREF_KEY; restore reads the same form when the next instance
        // is constructed.
        Prefs.putString(PREF_KEY, Gson().toJson(holder))
        loadRollingList()
    }

    /** Asks the ad CMS for the list of [key] (the app id); the answer replaces the cached one. */
    fun fetch(key: String) {
        // A second call while a request is pending is dropped, even when it asks for a different
        // key.
        if (fetching) {
            return
        }
        fetching = true
        try {
            ApiClient.createService().fetchAdList(key).enqueue(object : Callback<AdPreloadHolder> {
                override fun onResponse(call: Call<AdPreloadHolder>, response: Response<AdPreloadHolder>) {
                    fetching = false
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        update(body)
                    } else {
                        CLog.w("AdCore", "ad list: HTTP ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<AdPreloadHolder>, t: Throwable) {
                    fetching = false
                    CLog.w("AdCore", "ad list failed: ${t.message}")
                }
            })
        } catch (e: Exception) {
            // enqueue threw before any callback could run, so the flag must be cleared here or
            // every later fetch would be ignored.
            fetching = false
            CLog.e("AdCore", "ad list request: $e")
        }
    }

    private fun restore() {
        try {
            val json = Prefs.getString(PREF_KEY, null as String?)
            if (!json.isNullOrEmpty()) {
                // A stored list that is empty or fails to parse leaves the empty holder in place.
                Gson().fromJson(json, AdPreloadHolder::class.java)?.let { dataSource = it }
            }
        } catch (e: Exception) {
            CLog.e("AdCore", "stored ad list unreadable: $e")
        }
        // Runs even when restoring failed, so the rotation always matches whatever dataSource now
        // holds.
        loadRollingList()
    }

    companion object {
        private const val PREF_KEY = "ad_preload_holder"

        @Volatile
        private var instance: AdLoopController? = null

        @JvmStatic
        fun getInstance(): AdLoopController {
            // Double-checked locking on the volatile field, so only the first caller builds the
            // instance.
            return instance ?: synchronized(this) {
                instance ?: AdLoopController().also { instance = it }
            }
        }
    }
}

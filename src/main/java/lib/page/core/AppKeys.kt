/*
 * Stores remote-configured keys and AI prompts in Prefs and reads them back with fixed fallbacks.
 * AppKeys returns an empty key until a setter has stored one. PromptDefaults returns built-in
 * prompt text until save has written a fetched value, and its Catholic fallbacks are the shared
 * text with CATHOLIC appended. Every read goes to Prefs with no cached copy, so a value saved by
 * one call is seen by the next read.
 */
package lib.page.core

/**
 * API keys the app gets from its remote configuration and keeps in [Prefs]; nothing is bundled,
 * so every key is empty until the configuration has stored one (features that need a key stay
 * off while it is empty).
 */
class AppKeys {
    /** Key of the Google translation help shown under Arabic verses. */
    val googleApiKey: String
        get() = Prefs.getString(KEY_GOOGLE_API_KEY, "")

    /**
     * Writes straight to Prefs; the getter reads Prefs again on every access, so no field here
     * needs refreshing.
     */
    fun setGoogleApiKey(key: String) {
        Prefs.putString(KEY_GOOGLE_API_KEY, key)
    }

    /** OAuth web client id for Google sign-in on the AI chat profile (empty: sign-in without an id token). */
    val googleClientId: String
        get() = Prefs.getString(KEY_GOOGLE_CLIENT_ID, "")

    fun setGoogleClientId(id: String) {
        Prefs.putString(KEY_GOOGLE_CLIENT_ID, id)
    }

    companion object {
        const val KEY_GOOGLE_API_KEY = "KEY_GOOGLE_API_KEY"
        const val KEY_GOOGLE_CLIENT_ID = "KEY_GOOGLE_CLIENT_ID"
    }
}

/**
 * The AI chat's default prompts and API key, used until the remote prompt model (FirebasePromptModel)
 * has been fetched; a fetched model stores its values here with [save]. "bbq" prompts serve the
 * Protestant edition, "cck" the Catholic one; step one asks for the short answer, step two for the
 * explanation, the verse prompt explains a chosen verse.
 */
object PromptDefaults {
    /**
     * Prefs keys under which a fetched prompt model is kept; each key pairs with one getter below
     * and one argument of save.
     */
    private const val KEY_API = "KEY_GPT_API_KEY"
    private const val KEY_BBQ_ONE = "KEY_PROMPT_BBQ_STEP_ONE"
    private const val KEY_BBQ_TWO = "KEY_PROMPT_BBQ_STEP_TWO"
    private const val KEY_CCK_ONE = "KEY_PROMPT_CCK_STEP_ONE"
    private const val KEY_CCK_TWO = "KEY_PROMPT_CCK_STEP_TWO"
    private const val KEY_BBQ_VERSE = "KEY_PROMPT_BBQ_VERSE"
    private const val KEY_CCK_VERSE = "KEY_PROMPT_CCK_VERSE"

    private const val STEP_ONE =
        "You answer questions about the Bible. Answer the user's question in a few sentences, in the user's language, and name the verses you rely on."
    private const val STEP_TWO =
        "Explain the previous answer in more depth for a reader of the Bible, in the user's language, quoting the verses it rests on."
    private const val VERSE =
        "Explain the meaning of the given Bible verse and its context in plain words, in the user's language."
    /**
     * Appended to the shared text for the cck fallbacks; cckStepOnePrompt, for example, falls back
     * to STEP_ONE followed by this sentence.
     */
    private const val CATHOLIC = " Follow the Catholic reading and the Catholic edition's book names."

    /**
     * Empty until save has stored a non-blank key; there is no built-in fallback for it.
     */
    fun apiKey(): String = Prefs.getString(KEY_API, "")

    fun bbqStepOnePrompt(): String = Prefs.getString(KEY_BBQ_ONE, STEP_ONE)

    fun bbqStepTwoPrompt(): String = Prefs.getString(KEY_BBQ_TWO, STEP_TWO)

    fun cckStepOnePrompt(): String = Prefs.getString(KEY_CCK_ONE, STEP_ONE + CATHOLIC)

    fun cckStepTwoPrompt(): String = Prefs.getString(KEY_CCK_TWO, STEP_TWO + CATHOLIC)

    fun bbqVersePrompt(): String = Prefs.getString(KEY_BBQ_VERSE, VERSE)

    fun cckVersePrompt(): String = Prefs.getString(KEY_CCK_VERSE, VERSE + CATHOLIC)

    /** Keeps values of a fetched prompt model; blank values leave the current ones. */
    fun save(apiKey: String?, bbqOne: String?, bbqTwo: String?, cckOne: String?, cckTwo: String?, bbqVerse: String?, cckVerse: String?) {
        // Skips null and blank values, so a model fetched with some fields missing keeps the
        // earlier stored or default text for those fields; save("k", null, null, null, null, null,
        // null) updates only the API key.
        fun put(key: String, value: String?) {
            if (!value.isNullOrBlank()) Prefs.putString(key, value)
        }
        put(KEY_API, apiKey)
        put(KEY_BBQ_ONE, bbqOne)
        put(KEY_BBQ_TWO, bbqTwo)
        put(KEY_CCK_ONE, cckOne)
        put(KEY_CCK_TWO, cckTwo)
        put(KEY_BBQ_VERSE, bbqVerse)
        put(KEY_CCK_VERSE, cckVerse)
    }
}

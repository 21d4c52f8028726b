/*
 * Holds the prompt set and model names that ChatRequestModel reads as JSON from Remote Config,
 * with defaults for anything the JSON leaves out. Model names start as fixed strings, and keys and
 * prompts start from BibleApp.promptDefaults() when the object is built. Gson then overwrites only
 * the fields present in the JSON, matched by their SerializedName keys. The bbq and cck fields are
 * alternatives, chosen in ChatRequestModel by the saved Bible type.
 */
package lib.bible.aichat.data

import com.google.gson.annotations.SerializedName
import lib.page.core.BibleApp

class FirebasePromptModel {
    @SerializedName("gpt_model")
    var gptModel: String = "gpt-3.5-turbo-0125"

    @SerializedName("gpt_model_2")
    var gptPrompt2Model: String = "gpt-3.5-turbo-0125"

    @SerializedName("api_key")
    var apiKey: String

    @SerializedName("bbq_step_one_prompt")
    var bbqStepOnePrompt: String

    @SerializedName("bbq_step_two_prompt")
    var bbqStepTwoPrompt: String

    @SerializedName("cck_step_one_prompt")
    var cckStepOnePrompt: String

    @SerializedName("cck_step_two_prompt")
    var cckStepTwoPrompt: String

    @SerializedName("verse_api_key")
    var verseApiKey: String

    @SerializedName("bbq_verse_prompt")
    var bbqversePrompt: String

    @SerializedName("cck_verse_prompt")
    var cckversePrompt: String

    init {
        apiKey = BibleApp.promptDefaults().apiKey()
        bbqStepOnePrompt =  BibleApp.promptDefaults().bbqStepOnePrompt()
        bbqStepTwoPrompt = BibleApp.promptDefaults().bbqStepTwoPrompt()
        cckStepOnePrompt =  BibleApp.promptDefaults().cckStepOnePrompt()
        cckStepTwoPrompt = BibleApp.promptDefaults().cckStepTwoPrompt()
        // verseApiKey starts from the same default as apiKey.
        verseApiKey = BibleApp.promptDefaults().apiKey()
        bbqversePrompt =  BibleApp.promptDefaults().bbqVersePrompt()
        cckversePrompt = BibleApp.promptDefaults().cckVersePrompt()
    }
}

/*
 * Builds chat completion requests for the assistant from prompts held in Firebase Remote Config,
 * the saved Bible type and the user's saved profile. getRcPromptModel loads the prompt set. Each
 * builder then picks the bbq or the cck prompt by Bible type, adds a profile message from
 * getUserProfilePrompt when there is one, adds the question, and wraps the list in a request.
 * Two-step answers call getStepOnePrompt first, because its response text is appended to the
 * system prompt by getStepTwoPrompt. getVersePrompt is a single request that sends no earlier
 * messages.
 */
package lib.bible.aichat.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.App
import lib.page.core.Prefs
import lib.page.core.util.CLog

/**
 * Request body. Messages keep the order the builders give them, and stream defaults to true, which
 * fits the delta-based chunks in ChatGPTResponse.
 */
data class ChatRequestModel(
        val model: String = "gpt-3.5-turbo-0125",
        var messages: MutableList<MessageModel>, // 역할 , content
        var temperature: Double = 1.0,
        var max_tokens: Int = 2500,
        var top_p: Int = 1,
        var frequency_penalty: Int = 0, // 반복단위
        var presence_penalty: Int = 0,
        var stream: Boolean = true
    ) {
        companion object {

            // RemoteConfig
            fun getRcPromptModel(): FirebasePromptModel {
                // getInstance returns the shared config, so the settings and fetch here affect
                // every reader of it.
                val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder().build()
                // Neither the settings update nor fetchAndActivate is awaited, so the read below
                // sees only values already activated, and a newly fetched set applies to later
                // calls.
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                mFirebaseRemoteConfig.fetchAndActivate()
                // The key ends with the last package segment; for example, a package
                // "lib.page.sample" reads "gpt_prompt_sample".
                val packagename = App.getAppContext().getPackageName()
                val last = packagename.split(".").toTypedArray()
                val gptPromptData = mFirebaseRemoteConfig.getString("gpt_prompt_" + last[last.size - 1])
                // Remote Config returns an empty string for an absent key, and Gson gives null for
                // that, so the elvis falls back to defaults. Because FirebasePromptModel has a
                // no-argument constructor, fields missing from the JSON keep the values from its
                // init block.
                val gptPromptModel = Gson().fromJson<FirebasePromptModel>(gptPromptData, FirebasePromptModel::class.java)
                    ?: FirebasePromptModel()
                return gptPromptModel
            }

            // 1단계 요청: 이전 대화, 프로필, 질문, 1단계 시스템 프롬프트
            fun getStepOnePrompt(question: String, lastDatas: List<MessageModel>): ChatRequestModel {

                // The prompt set is loaded on every request, so a newly activated config applies
                // to the next question.
                val gptPromptModel = getRcPromptModel()

                val roleSystemPrompt: String?

                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
                    // When no Bible type is saved, the default equals gbibleType, so the bbq
                    // prompt is chosen; any other saved value selects cck.
                    roleSystemPrompt = gptPromptModel!!.bbqStepOnePrompt
                } else {
                    roleSystemPrompt = gptPromptModel!!.cckStepOnePrompt
                }

                val mainPrompt = MessageModel(
                    "system",
                    roleSystemPrompt.toString()
                )

                // Null when the profile is switched off, is empty or fails to build; in that case
                // no profile message is added.
                val userProfilePrompt = getUserProfilePrompt()

                CLog.d("DEVLOG_0621", "gptPrompt1Model = " + gptPromptModel.gptModel);
                val messages: MutableList<MessageModel> = ArrayList<MessageModel>()
                // Order sent: earlier messages, then profile, then question, with the system
                // prompt last, right after the question.
                for (message in lastDatas) {
                    messages.add(message)
                }
                // profile check
                if (userProfilePrompt != null) {
                    messages.add(userProfilePrompt)
                }
                messages.add(MessageModel("user", question))
                messages.add(mainPrompt)
                // Uses the first-step model name from the config; the other request settings keep
                // their defaults.
                val chatGptRequestModel = ChatRequestModel(gptPromptModel.gptModel, messages)
                return chatGptRequestModel
            }


            // 2단계 요청: 1단계 응답을 시스템 프롬프트 뒤에 붙여 전달
            fun getStepTwoPrompt(
                question: String,
                stepOneResponse: String,
                lastDatas: List<MessageModel>
            ): ChatRequestModel {

                val gptPromptModel = getRcPromptModel()

                val roleSystemPrompt: String

                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
                    roleSystemPrompt = gptPromptModel.bbqStepTwoPrompt
                } else {
                    roleSystemPrompt = gptPromptModel.cckStepTwoPrompt
                }

                // The step-one response is joined with no separator, so any spacing or label must
                // already end the configured step-two prompt.
                val mainPrompt = MessageModel("system", roleSystemPrompt + stepOneResponse)

                val userProfilePrompt = getUserProfilePrompt()
                val messages: MutableList<MessageModel> = ArrayList<MessageModel>()
                for (message in lastDatas) {
                    messages.add(message)
                }
                // profile check
                if (userProfilePrompt != null) {
                    messages.add(userProfilePrompt)
                }
                messages.add(MessageModel("user", question))
                messages.add(mainPrompt)
                // Step two uses the separately configured second model name, so the two steps can
                // run on different models.
                val chatGptRequestModel = ChatRequestModel(gptPromptModel.gptPrompt2Model, messages)
                return chatGptRequestModel
            }

            // 사용자 프로필 메시지 생성, 사용 안 함/비어 있음/오류 시 null
            fun getUserProfilePrompt(): MessageModel? {
                try {
                    // The profile is included unless the user turned it off; it is on by default.
                    val useProfile = Prefs.getBoolean(AiChatActivity.USER_SET_USE_PROFILE, true)
                    if (!useProfile) {
                        return null
                    }
                    var profilePrompt: String = ""
                    profilePrompt += "";
                    val gender =
                        Prefs.getString(AiChatActivity.USER_GENDER, "")
                    // Only the two known gender values add an entry; any other stored value adds
                    // nothing.
                    if (gender == AiChatActivity.USER_GENDER_MAN) {
                        profilePrompt += "Gender" + ":" + App.getAppContext()
                            .getString(R.string.title_ai_profile_men) + ","
                    } else if (gender == AiChatActivity.USER_GENDER_WOMAN) {
                        profilePrompt += "Gender" + ":" + App.getAppContext()
                            .getString(R.string.title_ai_profile_girl) + ","
                    }
                    val job = Prefs.getString(AiChatActivity.USER_JOB, "")
                    // A job equal to the localized "no choice" label counts as unset.
                    if (job.length > 0 && App.getAppContext().getString(R.string.job_not_choice) != job) {
                        profilePrompt += "Job" + ":" + job;
                        profilePrompt += ",";
                    }
                    val age = Prefs.getInt(AiChatActivity.USER_AGE, 0)
                    // Zero is the default and means no age was set.
                    if (age != 0) {
                        profilePrompt += "Age" + ":" + age;
                        profilePrompt += ","
                    }
                    val nickName =
                        Prefs.getString(AiChatActivity.USER_NICKNAME, "")
                    if (nickName.length > 0) {
                        profilePrompt += "Name" + ":" + nickName;
                    }
                    // Every entry except Name ends with a comma, so a trailing one is removed; for
                    // example, man, age 30, no job and no name builds "Gender:<label>,Age:30," and
                    // ends as "Gender:<label>,Age:30".
                    if (profilePrompt.length > 0 && profilePrompt.last() == ',') {
                        profilePrompt = profilePrompt.dropLast(1)
                    }
                    CLog.d("DEVLOG", "getUserProfilePrompt = " + profilePrompt);
                    if (profilePrompt.isEmpty()) {
                        return null;
                    }
                    return MessageModel("user", profilePrompt)
                } catch (exception: Exception) {
                    // Any failure reading preferences or resources drops the profile rather than
                    // failing the request.
                    return null
                }
            }

            /**
             * Single verse request with the system prompt first, then the optional profile, then
             * the question; no chat history is included.
             */
            fun getVersePrompt(question: String): ChatRequestModel {
                val gptPromptModel = getRcPromptModel()
                val roleSystemPrompt: String
                if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
                    roleSystemPrompt = gptPromptModel.bbqversePrompt!!
                } else {
                    roleSystemPrompt = gptPromptModel.cckversePrompt!!
                }
                val userPrompt = MessageModel("user", question)
                val messages: MutableList<MessageModel> = mutableListOf<MessageModel>(
                    MessageModel(
                        "system",
                        roleSystemPrompt.toString()
                    ),
                )

                val userProfilePrompt = getUserProfilePrompt()
                if (userProfilePrompt != null) {
                    messages.add(userProfilePrompt)
                }
                messages.add(userPrompt)
                // Uses the first-step model name, the same one as getStepOnePrompt.
                val chatGptRequestModel = ChatRequestModel(gptPromptModel!!.gptModel, messages)
                return chatGptRequestModel
            }
        }
    }

/*
 * Runs as a background WorkManager job that gathers the AI chat question and answer parts from the
 * worker's input data. It adds device, app, locale and stored user-profile details and writes
 * everything as one flat string map to a single Firestore document. doWork fills contentObj step
 * by step and calls getUserProfilePrompt to condense the saved profile preferences into one
 * comma-separated line. The document id joins the advertising id with the stored question count,
 * so a repeat run with the same pair writes to the same document. Any exception on the way is
 * reported to Crashlytics and ends the job as a failure.
 */
package lib.bible.aichat

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.gun0912.tedpermission.provider.TedPermissionProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import lib.bible.R
import lib.bible.aichat.user.UserAiQuestionRepository
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.AppContextHolder
import lib.page.core.ViewExtensions2.getPackageInfoCompat
import lib.page.core.Prefs
import lib.page.core.TimeUtils
import lib.page.core.util.CLog

class GptWorker(val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        try {
            CLog.d("GHLEE", " doWork")

            val firestore = FirebaseFirestore.getInstance()
            val mRef = firestore.collection(ChatViewmodel.FIRESTORE_COLLECTION_NAME)

            // Every value is a string, and keys missing from inputData fall back to an empty
            // string.
            val contentObj = hashMapOf<String, String>()
            // 데이터
            contentObj["date"] = inputData.getString("date") ?: ""
            contentObj["advice"] =
                inputData.getString("advice") ?: "".removeFirstLeadingWhitespace()
            contentObj["bible_verse"] =
                inputData.getString("bible_verse") ?: "".removeFirstLeadingWhitespace()
            contentObj["prayer"] =
                inputData.getString("prayer") ?: "".removeFirstLeadingWhitespace()
            contentObj["relevant_question1"] =
                inputData.getString("relevant_question1") ?: "".removeFirstLeadingWhitespace()
            contentObj["relevant_question2"] =
                inputData.getString("relevant_question2") ?: "".removeFirstLeadingWhitespace()
            contentObj["relevant_question3"] =
                inputData.getString("relevant_question3") ?: "".removeFirstLeadingWhitespace()
            contentObj["recommended_questions"] =
                inputData.getString("recommended_questions") ?: ""
            contentObj["recommended_question"] =
                inputData.getString("recommended_question") ?: ""
            contentObj["question"] =
                inputData.getString("question") ?: ""
            contentObj["verse_question"] =
                inputData.getString("verse_question") ?: ""

            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val date = Date()
            // Replaces any input-supplied date with the current local time, so the stored date is
            // always when this job ran.
            contentObj["date"] = dateFormat.format(date)

            // Ad Id
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            // The advertising id is fetched in a blocking way, which the worker's background
            // thread allows; a null id becomes the text "null" here and in the document id.
            val id = adInfo.id.toString()
            contentObj["ad_id"] = id

            // package name
            contentObj["package_name"] = appContext.packageName

            // version
            contentObj["version"] =
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""

            // install date
            val installDate = appContext.packageManager.getPackageInfoCompat(
                appContext.packageName
            ).firstInstallTime
            // Install time is kept only to the hour.
            contentObj["install_date"] = TimeUtils.formatTime("yyyy-MM-dd HH", installDate)


            // The locales list exists only from API 24, so older devices store an empty string,
            // and any exception here also gives an empty string instead of failing the job.
            contentObj["user_display_language"] = try {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) appContext.resources.configuration.locales.get(
                    0
                ).toString() else "") ?: ""
            } catch (e: Exception) {
                ""
            }
        val manager = TedPermissionProvider.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM country is tried first, and the default locale's country is used only when the
        // SIM reports an empty one.
        var countryCode = manager.simCountryIso
            // if the country code is empty, try with locale
            if (countryCode.isEmpty()) {
                countryCode = Locale.getDefault().country
            }
            contentObj["user_country"] = countryCode

            // If the repository instance is null, this stores the text "null", which also becomes
            // part of the document id.
            contentObj["question_item_count"] = UserAiQuestionRepository.getInstance()?.getContentCount().toString()

            // 질문 목록 공유 설정 - 다른 사용자 질문 보기 공유여부
            contentObj["enable"] = if (Prefs.getBoolean(
                    AiChatActivity.USER_SET_MYQUESTION_SHARE,
                    AiChatActivity.DEFAULT_USER_MYQUESTION_SHARE
                )
            ) "1" else "0"

            // gbible 인지 판별
            contentObj["is_gbible"] = (Prefs.getInt(
                BibleSelectActivity.keyBibleType,
                BibleSelectActivity.gbibleType,
                false
            ) == BibleSelectActivity.gbibleType).toString()
            // 답변에 출력할 수신자 정보
            val sName = Prefs.getString(AiChatActivity.USER_ADDRESS, "")
            // The email and user_name keys are added only when a value is saved, so readers of the
            // document must handle their absence.
            if (sName.isNotEmpty()) {
                contentObj["email"]= sName
            }

            val sNickName = Prefs.getString(AiChatActivity.USER_NAME, "")
            if (sNickName.isNotEmpty()) {
                contentObj["user_name"]= sNickName
            }

            // 개인정보 요약
            val stringBuilder = getUserProfilePrompt()
            // personal_information is left out entirely when no profile field is set.
            if (stringBuilder != null) {
                contentObj["personal_information"] = stringBuilder.toString()
            }
            // For example, ad id "abc" with count 5 gives the document id "abc_5", and set
            // replaces any existing document with that id. The returned write task is not awaited,
            // so success is reported once the write has been issued.
            mRef.document("${id}_${contentObj["question_item_count"]}").set(contentObj)
            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Result.failure()
        }
    }

    // 사용자 프로필 정보 prompt
    fun getUserProfilePrompt() : StringBuilder? {
        // Builds "Key:value," segments in a fixed order of gender, job, age and name, and the name
        // segment has no trailing comma.
        val builder = StringBuilder("")
        // 성별 gender
        val sGender = Prefs.getString(AiChatActivity.USER_GENDER, "")
        // Any stored gender other than the two known constants adds nothing.
        builder.append(
            when (sGender) {
                AiChatActivity.USER_GENDER_MAN -> {
                    "Gender:${AppContextHolder.getAppContext().getString(R.string.title_ai_profile_men)},"
                }

                AiChatActivity.USER_GENDER_WOMAN -> {
                    "Gender:${AppContextHolder.getAppContext().getString(R.string.title_ai_profile_girl)},"
                }

                else -> {
                    ""
                }
            }
        )

        // 직업
        val sJob = Prefs.getString(AiChatActivity.USER_JOB, "")
        // Job is skipped when it is empty or equals the localized "not chosen" label.
        if (sJob.isNotEmpty() && AppContextHolder.getAppContext().getString(R.string.job_not_choice) != sJob) {
            builder.append("Job:${sJob},")
        }

        // 나이
        val nAge = Prefs.getInt(AiChatActivity.USER_AGE, 0)
        // An age of 0 means unset.
        if (nAge != 0) {
            builder.append("Age:${nAge},")
        }

        // 닉네임
        val sNickname = Prefs.getString(AiChatActivity.USER_NICKNAME, "")
        if (sNickname.isNotEmpty()) {
            builder.append("Name:${sNickname}")
        }
        // For example, gender man, job Teacher, age 30 and no nickname gives
        // "Gender:…,Job:Teacher,Age:30,", and this step strips the final comma.
        if (builder.isNotEmpty() && builder.last() == ',') {
            builder.deleteCharAt(builder.lastIndex)
        }
        // Returns null instead of an empty builder so the caller can omit the field.
        return if (builder.isEmpty()) {
            null
        } else
            builder
    }

    /**
     * Removes at most one leading whitespace character: "  a" becomes " a", and "" stays "".
     */
    fun String.removeFirstLeadingWhitespace(): String {
        return if (isNotEmpty() && get(0).isWhitespace()) {
            substring(1)
        } else {
            this
        }
    }
}

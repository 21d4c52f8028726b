/*
 * Lets the user choose one of two bible types, stores the choice in Prefs and in BibleApp
 * settings, clears the user's reading and recommendation data, then closes. When opened without
 * the CHANGE extra set to 1 and a type is already saved, it forwards to TutorialPermissionActivity
 * and finishes. The two buttons swap labels depending on buttonLocation(), and each click handler
 * uses the same check, so the type a button stores matches the label it shows.
 */
package lib.bible.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityBibleSelectBinding
import lib.page.core.AlarmSettings
import lib.page.core.BibleApp
import lib.page.core.BibleApp2
import lib.page.core.ContentDatabase
import lib.page.core.LastReadPosition
import lib.page.core.ModeConstants
import lib.page.core.Prefs
import lib.page.core.RecommendRepository
import lib.page.core.util.EventLogger
import lib.page.core.util.ViewExtensions.onThrottleClick

class BibleSelectActivity : LockScreenActivity2() {

    val binding by lazy {
        ActivityBibleSelectBinding.inflate(layoutInflater)
    }

    companion object {
        private val KEY_BIBLE_TYPE = "KEY_BIBLE_TYPE"
        private val KEY_BIBLE_REQUEST_DONE = "KEY_BIBLE_REQUEST_DONE"

        /**
         * Both stored values are positive, so the > 0 check in onCreate tells a saved choice apart
         * from the -1 default.
         */
        private val GBIBLE = 1
        private val KBIBLE = 2

        /** Pref key of the chosen bible type, and its two values. */
        val keyBibleType: String get() = KEY_BIBLE_TYPE
        val gbibleType: Int get() = GBIBLE
        val kbibleType: Int get() = KBIBLE

    }
    var recommendDbResetJob = Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the CHANGE == 1 path lets a user with a saved type stay on this screen. The
        // listener and view setup below still run after finish() is called, because there is no
        // return.
        if(intent.getIntExtra("CHANGE", 0) != 1){
            if (Prefs.getInt(KEY_BIBLE_TYPE, -1) > 0) {
                startActivity(Intent(this, TutorialPermissionActivity::class.java))
                finish()
            }
        }

        initListener()
        initView()
    }
    fun initListener(){
        onClickButtonK()
        onClickButtonG()
        onClickButtonCancel()
    }

    fun initView(){
        setCloseBtn()
        // A true result puts catholic on the upper button and christian on the lower one.
        if (buttonLocation()){
            binding.upBible.text = resources.getString(R.string.catholic)
            binding.downBible.text = resources.getString(R.string.christian)
        }else{
            binding.upBible.text = resources.getString(R.string.christian)
            binding.downBible.text = resources.getString(R.string.catholic)
        }
    }

    /**
     * Upper button: labelled catholic, it selects KBIBLE with settings type "cck". Labelled
     * christian, it selects GBIBLE with "bible". dataReset() runs before the settings resets in
     * both branches.
     */
    fun onClickButtonK(){
        binding.upBible.onThrottleClick {
            EventLogger.sendEventLog("select_up_bible_type")
            if (buttonLocation()){
                Prefs.putInt(keyBibleType, kbibleType)
                dataReset()
                BibleApp.settings().resetReadingData()
                BibleApp.settings().resetSelection()
                BibleApp.settings().setBibleType("cck")
                EventLogger.sendEventLog("select_cck_bible_type")
                finish()
            }else{
                Prefs.putInt(keyBibleType, gbibleType)
                dataReset()
                BibleApp.settings().resetReadingData()
                BibleApp.settings().resetSelection()
                BibleApp.settings().setBibleType("bible")
                EventLogger.sendEventLog("select_bbq_bible_type")
                finish()
            }
        }
    }
    /**
     * Lower button, mirroring onClickButtonK: labelled christian, it selects GBIBLE/"bible", and
     * labelled catholic, it selects KBIBLE/"cck". After finish() it also starts
     * TutorialPermissionActivity.
     */
    fun onClickButtonG(){
        binding.downBible.onThrottleClick {
            EventLogger.sendEventLog("select_down_bible_type")
            if (buttonLocation()) {
                Prefs.putInt(keyBibleType, gbibleType)
                dataReset()
                BibleApp.settings().resetReadingData()
                BibleApp.settings().resetSelection()
                BibleApp.settings().setBibleType("bible")
                EventLogger.sendEventLog("select_bbq_bible_type")
                finish()
            } else {
                Prefs.putInt(keyBibleType, kbibleType)
                dataReset()
                BibleApp.settings().resetReadingData()
                BibleApp.settings().resetSelection()
                BibleApp.settings().setBibleType("cck")
                EventLogger.sendEventLog("select_cck_bible_type")
                finish()
            }
            goPermissionActivity()
        }
    }




    /**
     * The button is only visible when CHANGE == 1 (see setCloseBtn), so it can only be tapped when
     * changing an existing choice.
     */
    fun onClickButtonCancel(){
        binding.buttonCancel.onThrottleClick { finish() }
    }



    /**
     * True when the main bible type equals any of typeOne, typeTwo or typeThree. For example, a
     * main type equal to typeTwo gives true and puts catholic on the upper button.
     */
    fun buttonLocation(): Boolean {
        when{
            BibleApp.settings().mainBibleType() == BibleApp.settings().typeOne() ->{
                return true
            }
            BibleApp.settings().mainBibleType() == BibleApp.settings().typeTwo() ->{
                return true
            }
            BibleApp.settings().mainBibleType() == BibleApp.settings().typeThree() ->{
                return true
            }
        }
        return false
    }

    fun setCloseBtn(){
        if (intent.getIntExtra("CHANGE", 0) == 1){
            binding.buttonCancel.visibility = View.VISIBLE
        }else{
            binding.buttonCancel.visibility = View.GONE
        }

    }

    suspend fun recommendReset(): Boolean {
        // The IO coroutine completes this deferred with resetUserData()'s result, and await()
        // suspends until it does.
        var done = CompletableDeferred<Boolean>()
        // Runs off the main thread, since dataReset() blocks it while waiting
        lifecycleScope.launch(Dispatchers.IO) {
            done.complete(RecommendRepository.resetUserData())
        }
        return done.await()
    }

    fun dataReset(){
        // runBlocking holds the caller until resetUserData() has returned, so the repository and
        // database teardown below only starts after the reset finishes.
        runBlocking {
            recommendReset()
        }
        RecommendRepository.clearInstance()
        ContentDatabase.instance()?.closeInstance()
        LastReadPosition.reset()
        LastReadPosition.setCurrentType(ModeConstants.ItemType.ItemTypeValues.bible)
        BibleApp2.clearCache()
        BibleApp.settings().setBookIndex(0)
        // A chapter index of -1 and an alarm of -1 are written as the reset values after book
        // index 0.
        BibleApp.settings().setChapterIndex(-1)
        AlarmSettings.setAlarm(-1)
    }
    fun goPermissionActivity(){
        startActivity(Intent(this, TutorialPermissionActivity::class.java))
    }
}

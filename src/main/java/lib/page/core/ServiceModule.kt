/*
 * Fills a BibleCatalog with the 66 book names and builds its Bible tables from a JSON array read
 * from Firebase Remote Config. The key is formed from the last segment of the app package name. A
 * usable remote array is saved to Prefs under RC_BIBLE_LIST and then turned into tables. When the
 * remote value gives no entries, or anything throws, the saved copy is used, and with none saved a
 * single built-in entry is used. The stored bible-type preference decides which group of entries
 * is kept on every path. onReady needs loadBibles to run before loadCustomBibles reads the first
 * table row.
 */
package lib.page.core

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import lib.bible.tutorial.BibleSelectActivity
import lib.page.core.util.CLog

class ServiceModule:BibleCatalog() {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Appends the books in order from Genesis to Revelation, 66 in all; chapterNames is not
     * cleared first, so each call adds another full set.
     */
    override fun initLists() {
        chapterNames.apply {
            add("Genesis")//創世記
            add("Exodus")//出埃及記
            add("Leviticus")//利未記
            add("Numbers")//民數記
            add("Deuteronomy")//申命記
            add("Joshua")//約書亞記
            add("Judges")//士師記
            add("Ruth")//路得記
            add("1Samuel")//撒母耳記上
            add("2Samuel")//撒母耳記下
            add("1Kings")//列王紀上
            add("2Kings")//列王紀下
            add("1Chronicles")//歷代志上
            add("2Chronicles")//歷代志下
            add("Ezra")//以斯拉記
            add("Nehemiah")//尼希米記
            add("Esther")//以斯帖記
            add("Job")//約伯記
            add("Psalms")//詩篇
            add("Proverbs")//箴言
            add("Ecclesiastes")//傳道書
            add("SongofSongs")//雅歌
            add("Isaiah")//以賽亞書
            add("Jeremiah")//耶利米書
            add("Lamentations")//耶利米哀歌
            add("Ezekiel")//以西結書
            add("Daniel")//但以理書
            add("Hosea")//何西阿書
            add("Joel")//約珥書
            add("Amos")//阿摩司書
            add("Obadiah")//俄巴底亞書
            add("Jonah")//約拿書
            add("Micah")//彌迦書
            add("Nahum")//拿鴻書
            add("Habakkuk")//哈巴谷書
            add("Zephaniah")//西番亞書
            add("Haggai")//哈該書
            add("Zechariah")//撒迦利亞書
            add("Malachi")//瑪拉基亞書
            add("Matthew")//馬太福音
            add("Mark")//馬可福音
            add("Luke")//路加福音
            add("John")//約翰福音
            add("Acts")//使徒行傳
            add("Romans")//羅馬書
            add("1Corinthians")//哥林多前書
            add("2Corinthians")//哥林多後書
            add("Galatians")//加拉太書
            add("Ephesians")//以弗所書
            add("Philippians")//腓立比書
            add("Colossians")//哥羅西書
            add("1Thessalonians")//帖撒羅尼迦前書
            add("2Thessalonians")//帖撒羅尼迦後書
            add("1Timothy")//提摩太前書
            add("2Timothy")//提摩太後書
            add("Titus")//提多書
            add("Philemon")//腓利門書
            add("Hebrews")//希伯來書
            add("James")//雅各書
            add("1Peter")//彼得前書
            add("2Peter")//彼得後書
            add("1John")//約翰一書
            add("2John")//約翰二書
            add("3John")//約翰三書
            add("Jude")//猶大書
            add("Revelation")//啟示錄
        }
    }

    override fun loadBibles() {
        try {
            // A Builder with no options set, so the default fetch settings apply.
            remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
            // The returned Task is not waited on, so getString below reads whatever values are
            // active at this moment.
            remoteConfig.fetchAndActivate()

            val packageName = getAppContext().packageName
            // Worked example: a package name of a.b.myapp splits into three parts, the last is
            // myapp, and the config key becomes bible_list_myapp.
            val array = packageName.split(".")
            val config = "bible_list_${array[array.size-1]}"
            val value = remoteConfig.getString(config)
            var content = ""
            for (char in value)
                content+=char

            Log.d("devlog", "configName  " + " ::   " + "[" +config + "]" + "   내용 ::  " + content)

            // Malformed JSON makes Gson throw, which sends control to the catch block and its same
            // fallback.
            val bibleModel = Gson().fromJson(content, Array<BibleEntry>::class.java)

            CLog.d("devlog", "BIBLEMODEL :: " + bibleModel)

            // Fallback order is the copy saved by saveBibleList first, then the built-in default
            // entry.
            if (bibleModel == null || bibleModel.isEmpty()) {
                val tmpString = Prefs.getString("RC_BIBLE_LIST", "")
                if (tmpString.isNullOrEmpty()) {
                    //get value denied
                    loadDefaultBibles()
                } else {
                    loadFromString(tmpString!!)//서버에서 fetch실패시 setSharePreference에 저장한 값을 가져온다.
                }
            } else {
                //get value success
                saveBibleList(bibleModel)//서버에서 fetch에 성공한 데이터를 setSharePreference에 저장한다.
                // The array was saved just before, so a later failed fetch can rebuild these same
                // tables through loadFromString.
                buildBookTables(bibleModel)
            }
        } catch (exception: Exception) {
            Log.d("devlog", "error " + " ::  " + exception)
            // Same fallback as the null-or-empty branch above, taken when any step of the remote
            // path throws.
            val tmpString = Prefs.getString("RC_BIBLE_LIST", "")
            if (tmpString.isEmpty()) {
                //get value denied
                loadDefaultBibles()
            } else {
                loadFromString(tmpString)//서버에서 fetch실패시 setSharePreference에 저장한 값을 가져온다.

            }
        }
    }

    /**
     * loadBibles must fill sideNames and bibleInfoByName before loadCustomBibles reads their first
     * entry.
     */
    override fun onReady() {
        super.onReady()
        loadBibles()
        // The language is set to langCht on every call, whichever Bible group was loaded.
        setCurrentLanguage(langCht)

        // The same preference test used in buildBookTables and loadDefaultBibles, so the primary
        // Bible matches the group that was loaded.
        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType)
            setPrimaryBible(bibleType)
        else
            setPrimaryBible(codeCck)

        loadCustomBibles()
    }

    override fun loadCustomBibles() {
        // Index 0 of a row is the file name. Worked example: bible_1126.db.zip split on _ gives
        // bible and 1126.db.zip. The second part split on a literal dot gives 1126 first, which
        // parses to 1126 and is passed to setQuizBase. No side name, no underscore or a
        // non-numeric part leaves the quiz base unchanged.
        val record = bibleInfoByName[sideNames.getOrNull(0)]
        if (record != null) {
            record.getOrNull(0)?.let { it ->
                val res = it.split("_")
                res?.let { it1 ->
                    val fileName = it1.getOrNull(1)
                    fileName?.let { it2 ->
                        val res = it2.split(".")
                        res?.let { it3 ->
                            it3.getOrNull(0)?.toIntOrNull()?.let { it4 ->
                                CLog.e("quizBase " + "Set value : $it4")
                                BibleApp.constants.setQuizBase(it4)
                            }
                        }
                    }

                }

            }
        }
    }

    fun loadFromString(tmpString: String) {
        val bibleModel = Gson().fromJson(tmpString, Array<BibleEntry>::class.java)
        CLog.d("devlog", "tmpString " + " -> " + tmpString)

        // Only ever called here with a non-empty string read from Prefs.
        buildBookTables(bibleModel)
    }

    fun buildBookTables(bibleModel: Array<BibleEntry>) {
        // An empty array leaves the tables from an earlier load in place.
        if (bibleModel.size > 0) {
            // Cleared so rows from an earlier load do not mix with this one; bibleInfoById is not
            // cleared, and its fixed key is simply overwritten below.
            sideNames.clear()
            bibleInfoByName.clear()
            entries.clear()

            if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
                for (t in bibleModel) {
                    // Entries of any other bibleType are dropped. sideNames keeps JSON order, so
                    // the first matching entry becomes the row that loadCustomBibles reads.
                    if (t.bibleType == "chr") {
                        sideNames.add(t.shortName)
                        // Row layout: 0 fileName, 1 language, 2 bibleType, 3 bookName, 4 subTitle,
                        // 5 title, 6 version, 7 extra.
                        bibleInfoByName.put(
                            t.shortName, arrayListOf(
                                t.fileName,
                                t.language,
                                t.bibleType,
                                t.bookName,
                                t.subTitle,
                                t.title,
                                t.version.toString(),
                                t.extra.toString()
                            )
                        )
                        entries.add(t)
                    }
                }

                // Written after the loop even when no entry matched the filter.
                bibleInfoById.put(AppConstants.GBIBLE_ID, arrayListOf("bible_1126.db", langCht))
            } else {
                for (t in bibleModel) {
                    // Mirror of the branch above for the other preference value, keeping only cck
                    // entries.
                    if (t.bibleType == "cck") {
                        sideNames.add(t.shortName)
                        bibleInfoByName.put(
                            t.shortName, arrayListOf(
                                t.fileName,
                                t.language,
                                t.bibleType,
                                t.bookName,
                                t.subTitle,
                                t.title,
                                t.version.toString(),
                                t.extra.toString()
                            )
                        )
                        entries.add(t)
                    }
                }

                // Same as the other branch, with the other fixed id and database file name.
                bibleInfoById.put(AppConstants.KBIBLE_ID, arrayListOf("bible_1127.db", langCht))
            }
        }
    }

    fun loadDefaultBibles() {
        // Clears the tables so the single default row ends up at index 0.
        if (sideNames.size > 0) {
            sideNames.clear()
            bibleInfoByName.clear()
            entries.clear()
        }

        if (Prefs.getInt(BibleSelectActivity.keyBibleType, BibleSelectActivity.gbibleType, false) == BibleSelectActivity.gbibleType) {
            // sideNames[0] is this entry only because the list was emptied just above.
            sideNames.add("CCB")
            // This row has seven items and no extra slot, but index 0 is still the zip file name,
            // so loadCustomBibles parses it the same way.
            bibleInfoByName.put(
                    sideNames[0], arrayListOf("bible_1126.db.zip",
                    langCht,
                    bibleType,
                    "創世記",
                    "",
                    "聖經當代譯本修訂版",
                    "1"
                ))
            bibleInfoById.put(
                AppConstants.GBIBLE_ID, arrayListOf(
                    "bible_1126.db",
                    langCht
                )
            )

            // Mirrors the table row; subTitle, version and extra keep their BibleEntry defaults.
            val bibleModel = BibleEntry()
            bibleModel.shortName = "CCB"
            bibleModel.fileName = "bible_1126.db.zip"
            bibleModel.bibleType = bibleType
            bibleModel.language = langCht
            bibleModel.bookName = "創世記"
            bibleModel.title = "聖經當代譯本修訂版"

            entries.add(bibleModel)
        } else {
            // As in the other branch, sideNames[0] is this entry because the list was emptied at
            // the top.
            sideNames.add("SBV")
            bibleInfoByName.put(
                    sideNames[0], arrayListOf(
                    "bible_1127.db.zip",
                    langCht,
                    codeCck,
                    "創世紀",
                    "",
                    "思高本",
                    "1"
                )
            )
            bibleInfoById.put(
                AppConstants.KBIBLE_ID, arrayListOf(
                    "bible_1127.db",
                    langCht
                )
            )

            val bibleModel = BibleEntry()
            bibleModel.shortName = "SBV"
            bibleModel.fileName = "bible_1127.db.zip"
            bibleModel.bibleType = codeCck
            bibleModel.language = langCht
            bibleModel.bookName = "創世紀"
            bibleModel.title = "思高本"

            entries.add(bibleModel)
        }
    }

    fun saveBibleList(bibleModel: Array<BibleEntry>) {
        CLog.d("devlog", "setSharePreference")
        // Stores the whole unfiltered array, so a later loadFromString applies whichever
        // bible-type filter the preference selects at that time.
        Prefs.putString("RC_BIBLE_LIST", Gson().toJson(bibleModel))
    }
}

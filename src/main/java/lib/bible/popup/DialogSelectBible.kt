/*
 * Shows a full-screen dialog where the user picks which bible database to read, with a favorites
 * row, a side-bible button and a done button. onCreate binds the fixed views and preloads an ad.
 * onAttachedToWindow then fills the titles, builds a new BibleAdapter, wires the clicks, tints the
 * title bar and loads the list. The adapter lists BibleApp.bibleSet's bibles sorted by sort key
 * and marks the selected key. It locks any bible whose database file is in neither the assets nor
 * the app's files, and downloads a locked one on a background thread, sending percent progress
 * through the row's main-thread Handler. Picking an available bible hands its key to keyListener
 * and dismisses; dismiss unregisters the adapter from EventBus and shows a native full-screen ad,
 * and the dialog really closes only through dismissDialog.
 */
package lib.bible.popup

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import org.greenrobot.eventbus.ThreadMode

import lib.bible.MainFragment
import lib.bible.R
import lib.page.core.AlarmSettings
import lib.page.core.BaseActivity2
import lib.page.core.BibleApp
import lib.page.core.BibleInfo
import lib.page.core.BibleItem
import lib.page.core.ContentRepository
import lib.page.core.DialogManager
import org.greenrobot.eventbus.EventBus
import lib.page.core.FontUtil
import lib.page.core.FullScreenAdDialog
import lib.page.core.LastReadPosition
import lib.page.core.ModeConstants
import org.greenrobot.eventbus.Subscribe
import lib.page.core.ThemeManager
import lib.page.core.ad.interstitial.AdDialog
import lib.page.core.util.CLog
import lib.page.core.util.ToastUtil2

/**
 * Configured by chaining withFragment, withListener and withKeyListener on the constructor.
 * mFragment must be set before the favorite or side-bible rows are tapped, because both handlers
 * read it, and an unset lateinit throws.
 */
class DialogSelectBible(context: Context) : FullScreenAdDialog(context) {

    /**
     * Passed to DialogManager when the favorite or side-bible row opens a further dialog; set only
     * through withFragment.
     */
    lateinit var mFragment: MainFragment
    /**
     * The first group of views is bound in onCreate. The item_favorite_* views are bound in
     * initFavoriteItem and the button_set_* views in initSideBibleViews, so those are usable only
     * after refreshContent has run.
     */
    private lateinit var layout_title: LinearLayout
    private lateinit var text_title: TextView
    private lateinit var bible_together: LinearLayout
    private lateinit var text_together: TextView
    private lateinit var item_favorite: LinearLayout
    private lateinit var item_favorite_icon: ImageView
    private lateinit var item_favorite_text: TextView
    private lateinit var item_favorite_check: ImageView
    private lateinit var list: RecyclerView
    /**
     * Replaced by a new adapter on every refreshContent, that is, on every attach to a window.
     */
    private lateinit var mAdapter: BibleAdapter
    private lateinit var button_set_side_bible: LinearLayout
    private lateinit var button_set_together_arrow: ImageView
    private lateinit var button_done: Button
    /**
     * Readable from outside but set only through withListener. It is called only from the favorite
     * row, when no alarm index is set.
     */
    var listener: BibleSelectedListener? = null
        private set
    /**
     * Receives the key of a bible row whose database is already present, just before the dialog
     * dismisses.
     */
    var keyListener: KeySelectedListener? = null
        private set

    /**
     * bibleSet.prepare() runs before setContentView and before any later step reads bibleSet for
     * titles or the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BibleApp.bibleSet.prepare()

        setContentView(R.layout.dialog_select_bible)

        // These lookups must happen here, because onAttachedToWindow's steps use text_title,
        // text_together, bible_together and list right away.
        layout_title = findViewById(R.id.layout_title)
        text_title = findViewById(R.id.text_title)
        item_favorite = findViewById(R.id.item_favorite)
        bible_together = findViewById(R.id.bible_together)
        text_together = findViewById(R.id.text_together)
        list = findViewById(R.id.list)
        button_done = findViewById(R.id.button_done)

        preloadAds()
    }

    /**
     * The cast of the current activity sits outside the try, so a current activity that is not a
     * BaseActivity2 throws a ClassCastException here. Only exceptions from preloadAd itself are
     * caught and printed.
     */
    fun preloadAds() {
        val activity = BibleApp.getCurrentActivity() as BaseActivity2
        try {
            activity.preloadAd("bible_selected", -1, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters: refreshContent creates mAdapter and binds button_set_side_bible, and
     * bindClickListeners and refreshAdapter use both. Run before it, they would hit uninitialized
     * lateinit fields.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        refreshContent()
        bindClickListeners()
        applyTitleColor()
        refreshAdapter()
    }

    /**
     * Picks the texts by app type. When getAppType equals getQuranType, the header icon becomes
     * setting_copy, and both titles and the together label use the quran strings. Otherwise only
     * the plain title and together strings are set, and the header icon is left as the layout has
     * it.
     */
    fun refreshContent() {
        val isSameAsMainBible = BibleApp.bibleSet.getAppType() == BibleApp.bibleSet.getQuranType()

        if (isSameAsMainBible) {
            val imgTitle = findViewById<ImageView>(R.id.img_set_bible_icon)
            imgTitle.setImageResource(R.drawable.setting_copy)
            val titleBible = findViewById<TextView>(R.id.text_title_bible)
            titleBible.setText(context.getString(R.string.title_bible_quran))
            text_title.setText(R.string.title_bible_quran)
            text_together.setText(R.string.set_together_quran)
        } else {
            text_title.setText(R.string.title_bible)
            text_together.setText(R.string.set_together)
        }

        // The adapter, the side-bible views and the favorite row are rebuilt on each attach, so
        // theme color and selection changes show up every time the dialog reappears.
        setupAdapter()
        initSideBibleViews()
        initFavoriteItem()

        // The single type has no together option, so the row is removed from the layout rather
        // than only hidden.
        if (BibleApp.bibleSet.getAppType() == BibleApp.bibleSet.getSingleType()) {
            bible_together.visibility = View.GONE
        } else {
            bible_together.visibility = View.VISIBLE
        }
    }

    /**
     * Each new adapter registers itself with EventBus in its init block, and dismiss unregisters
     * the adapter held in mAdapter.
     */
    fun setupAdapter() {
        mAdapter = BibleAdapter(context, this)
        // A vertical list of rows, unless the layout names its own layout manager.
        if (list.layoutManager == null) list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        list.adapter = mAdapter
    }

    /**
     * clearColorFilter runs before setColorFilter, so the arrow always gets the current
     * ThemeManager.appBarColor.
     */
    fun initSideBibleViews() {
        button_set_side_bible = findViewById(R.id.button_set_side_bible)
        button_set_together_arrow = findViewById(R.id.button_set_side_bible_arrow)
        button_set_together_arrow.clearColorFilter()
        button_set_together_arrow.setColorFilter(ThemeManager.appBarColor)
    }

    /**
     * The favorite row reuses the bible row's view ids (img_icon, text_bible, img_check), so it
     * looks like one more entry in the list.
     */
    fun initFavoriteItem() {
        item_favorite_icon = item_favorite.findViewById(R.id.img_icon)
        item_favorite_text = item_favorite.findViewById(R.id.text_bible)
        item_favorite_check = item_favorite.findViewById(R.id.img_check)

        item_favorite_icon.setImageResource(R.drawable.category_favorite)
        item_favorite_text.setText(R.string.favorite_verse)
        item_favorite_check.clearColorFilter()
        item_favorite_check.setColorFilter(ThemeManager.appBarColor)
        updateFavoriteCheck()
    }

    fun updateFavoriteCheck() {
        // The check and bold text appear only when the current type is neither bible nor recommend.
        val isBibleType = LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.bible
        val isRecommendType = LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.recommend

        // For example, while the current type is favorite, neither test matches, so the check
        // shows and the label turns bold.
        if (isBibleType || isRecommendType) {
            item_favorite_check.visibility = View.GONE
            FontUtil.setFont(item_favorite_text, "sans-serif")
        } else {
            item_favorite_check.visibility = View.VISIBLE
            FontUtil.setFont(item_favorite_text, "sans-serif", FontUtil.Style.BOLD)
        }
    }

    /**
     * Reloads bibles and selection from bibleSet and rebinds every row; mAdapter must already
     * exist.
     */
    fun refreshAdapter() {
        mAdapter.refreshData()
    }

    /**
     * Inside these lambdas, this is the dialog itself, so each handler gets the dialog plus the
     * tapped view.
     */
    fun bindClickListeners() {
        item_favorite.setOnClickListener {
            onFavoriteClicked(this, it)
        }

        button_set_side_bible.setOnClickListener {
            onSideBibleClicked(this, it)
        }

        button_done.setOnClickListener {
            onDoneClicked(this, it)
        }
    }

    /**
     * This does not call super.dismiss. It unregisters the adapter, then asks the activity for a
     * native full-screen ad, and the dialog closes only when that ad's listener reports onFail or
     * onDismiss.
     */
    override fun dismiss() {
        mAdapter.unRegEvent()

        val activity = BibleApp.getCurrentActivity() as BaseActivity2
        CLog.d("DEBUG_NT_AD", "ACTIVITY :: " + activity + "   bible_selected")

        val basicStartAudio: Int
        val basicRepeatAudio: Int

        // The audio pair depends on the app's package name. A name containing "quickquran" picks
        // quran_basic_start and quran_basic_repeat, and any other name picks basic_start and
        // basic_repeat. A null appPackageName throws at the !! below.
        val audioFile = BibleApp.appPackageName
        val isQuran = audioFile!!.contains("quickquran")
        basicStartAudio = if (isQuran) R.raw.quran_basic_start else R.raw.basic_start
        basicRepeatAudio = if (isQuran) R.raw.quran_basic_repeat else R.raw.basic_repeat

        if (BibleApp.getCurrentActivity() is BaseActivity2) {
            (BibleApp.getCurrentActivity() as BaseActivity2).showNativeFullScreenAds(object :
                AdDialog.Listener {
                override fun onFail() {
                    dismissDialog()
                }
                override fun onDismiss() {
                    dismissDialog()
                }
            }, "bible_selected", basicStartAudio, basicRepeatAudio, "")
        }
    }

    /**
     * Calls the base Dialog.dismiss and skips the overridden dismiss above, so the ad flow does
     * not run a second time.
     */
    fun dismissDialog() {
        super.dismiss()
    }

    /**
     * With no favorite ids (size 0), it only shows a top toast. With favorites and an alarm index
     * above -1, it opens the select-bible dialog for mFragment with this dialog. Otherwise it
     * notifies listener and shows the bible_selected full-screen ad.
     */
    private fun onFavoriteClicked(dialog: DialogSelectBible, view: View) {
        if (ContentRepository.getFavoriteIds().size <= 0) {
            ToastUtil2.messageTop(R.string.err_no_favorite_items, 0)
        } else {
            if (AlarmSettings.getAlarmIndex() > -1) {
                DialogManager.showSelectBibleDialog(dialog.mFragment, dialog)
            } else {
                dialog.listener?.onBibleSelected()
                dialog.showFullScreenAd("bible_selected")
            }
        }
    }

    private fun onSideBibleClicked(dialog: DialogSelectBible, view: View) {
        // The side bible cannot be opened in the favorite type. The toast text depends on whether
        // the app type is the Quran type.
        if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.favorite) {
            if (BibleApp.bibleSet.getAppType() == BibleApp.bibleSet.getQuranType()) {
                ToastUtil2.messageTop(R.string.err_prohibit_favorite_with_side_bible_quran, 0)
            } else {
                ToastUtil2.messageTop(R.string.err_prohibit_favorite_with_side_bible, 0)
            }
        } else {
            // Outside the favorite type, it opens the side menu for mFragment and shows the same
            // bible_selected ad placement.
            DialogManager.showSideMenuDialog(dialog.mFragment)
            dialog.showFullScreenAd("bible_selected")
        }
    }

    /**
     * Goes through the overridden dismiss, so closing with done also unregisters the adapter and
     * runs the native ad first.
     */
    private fun onDoneClicked(dialog: DialogSelectBible, view: View) {
        dialog.dismiss()
    }

    /**
     * Called on each attach, so a theme change since the last showing is applied to the title bar.
     */
    fun applyTitleColor() {
        layout_title.setBackgroundColor(ThemeManager.appBarColor)
    }

    /**
     * Returns the same dialog so that the three with* calls can be chained before show.
     */
    fun withFragment(fragment: MainFragment): DialogSelectBible {
        this.mFragment = fragment
        return this
    }

    fun withListener(listener: BibleSelectedListener): DialogSelectBible {
        this.listener = listener
        return this
    }

    fun withKeyListener(listener: KeySelectedListener): DialogSelectBible {
        this.keyListener = listener
        return this
    }

    /**
     * Keeps a reference to the dialog so that a row tap can reach keyListener, dismiss the dialog
     * or make it non-cancelable.
     */
    class BibleAdapter(
        context: Context,
        dialog: DialogSelectBible
    ) : RecyclerView.Adapter<BibleAdapter.ViewHolder>() {
        val TAG = "DialogSelectBible"
        var mContext: Context = context
        /**
         * -2 means not yet loaded. refreshData copies bibleSet.getSelectedKey() only while the
         * value is below -1, so after a row tap sets it, later refreshes keep the tapped key
         * instead of reloading it.
         */
        private var mSelectedKey = -2
        private var mbibleModelList: List<BibleItem> = emptyList()
        private val mDialog: DialogSelectBible = dialog
        /**
         * Set to true by every progress message below 100, and set back to false by the 100
         * message or by a failed download. Row taps do nothing but make the dialog non-cancelable
         * while it is true.
         */
        var isDownloading: Boolean = false
        /**
         * Holds the holder most recently bound in onBindViewHolder; setCheck and setLock draw into
         * it.
         */
        lateinit var mHolder: ViewHolder

        init {
            EventBus.getDefault().register(this)
        }

        fun getSelectedKey(): Int {
            return mSelectedKey
        }

        /**
         * Reloads the bible list and selection from bibleSet, wraps each BibleInfo together with
         * its list index in a BibleItem, sorts the items by the bible's sort key, swaps in the new
         * list and rebinds.
         */
        fun refreshData() {
            val set = BibleApp.bibleSet
            set.reloadBibles()
            set.reloadSelection()
            val list: List<BibleInfo> = set.getBibleList()

            val mShelfBookItemList: MutableList<BibleItem> = ArrayList()

            list.forEachIndexed { i, item ->
                mShelfBookItemList.add(BibleItem(item, i))
            }

            // A list of zero or one items is already in order, so the sort is skipped.
            if (mShelfBookItemList.size > 1) mShelfBookItemList.sortWith(BibleNameComparator())

            mbibleModelList = mShelfBookItemList

            if (mSelectedKey < -1) {
                mSelectedKey = BibleApp.bibleSet.getSelectedKey()
                CLog.d("BibleKey", "mSelectedKey " + mSelectedKey)
            }

            // Rebinding every row redraws all checks and locks, for example after a new selection
            // or a finished download.
            notifyDataSetChanged()
        }

        /**
         * Called from the dialog's dismiss. Without it, EventBus keeps holding this adapter.
         */
        fun unRegEvent() {
            EventBus.getDefault().unregister(this)
        }

        /**
         * compareValues orders by the natural order of the sort keys and places a null key before
         * any non-null one.
         */
        private class BibleNameComparator : Comparator<BibleItem> {
            override fun compare(key1: BibleItem, key2: BibleItem): Int {
                return compareValues(key1.getBible().getSortKey(), key2.getBible().getSortKey())
            }
        }

        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_select_bible, parent, false)
            return ViewHolder(view)
        }

        /**
         * mHolder must be assigned first, because setCheck and setLock below draw into mHolder
         * rather than into holder.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            mHolder = holder
            mHolder.applyTheme()
            val bible = mbibleModelList[position]
            val key = bible.getKey()

            mHolder.text_bible.text = bible.getBible().getName()
            mHolder.text_bible_full_name.text = bible.getBible().getFullName()

            // An empty full name removes the second line from the layout, so a row with only a
            // short name does not keep blank space.
            if (mHolder.text_bible_full_name.text == null || mHolder.text_bible_full_name.text!!.isEmpty()) {
                mHolder.text_bible_full_name.visibility = View.GONE
            } else {
                mHolder.text_bible_full_name.visibility = View.VISIBLE
            }

            setCheck(key, bible.getBible().getName())
            setLock(key, bible.getBible().getName())

            // While no download runs, a bible with no database copy starts a download for this
            // row. A bible with a copy becomes the selection: the list refreshes, keyListener gets
            // the key, and the dialog dismisses, which shows the ad.
            mHolder.layout_item.setOnClickListener {
                CLog.d("BibleDev", "isDownloading     $isDownloading")
                if (!isDownloading) {
                    if (!checkCache(BibleApp.bibleSet.getDatabasePath(bible.getBible().getName()))) {
                        // The row's own holder.handler is passed along, so the progress shows in
                        // the tapped row.
                        releaseBibleLock(position, holder.handler)
                    } else {
                        mSelectedKey = key
                        refreshData()
                        mDialog.keyListener?.onKeySelected(mSelectedKey)
                        mDialog.dismiss()
                    }
                } else {
                    mDialog.setCancelable(false)
                }
            }
        }

        /**
         * key is not used. The lock shows exactly when checkCache finds no database file with this
         * bible's name.
         */
        private fun setLock(key: Int, name: String) {
            if (checkCache(BibleApp.bibleSet.getDatabasePath(name))) {
                mHolder.layout_lock.visibility = View.GONE
            } else {
                mHolder.layout_lock.visibility = View.VISIBLE
            }
        }

        /**
         * Looks up the database path of the bible at this position, using the current sorted list.
         */
        private fun releaseBibleLock(position: Int, handler: Handler) {
            val bibleDB: String = BibleApp.bibleSet.getDatabasePath(mbibleModelList[position].getBible().getName())
            downloadFile(position, bibleDB, handler)
        }

        /**
         * Runs on a new thread and opens path as a URL. The bytes are saved with openFileOutput
         * under the file name part of path, which is the name checkCache's fileList scan looks
         * for. For example, a path ending in /abc.db is saved as abc.db in the app's files
         * directory.
         */
        fun downloadFile(position: Int, path: String, handler: Handler) {
            val myDB = File(path)
            var destFile: File? = null

            Thread(Runnable {
                try {
                    destFile = File(mContext.filesDir.path + "/databases/" + myDB.name)
                    CLog.d("BibleDev", "downloadFile   " + destFile!!.absolutePath)

                    // creates the parent folders, then clears the target path itself
                    destFile?.mkdirs()
                    destFile?.delete()

                    val url = URL(path)
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // HttpURLConnection returns -1 when the server sends no length, so the
                    // completeness check below applies only when the length is above 0.
                    val lenghtOfFile = urlConnection.contentLength

                    val `in` = BufferedInputStream(urlConnection.inputStream, 1024 * 2)

                    `in`.use {
                        val out = BufferedOutputStream(mContext.openFileOutput(myDB.name, Context.MODE_PRIVATE))

                        val buffer = ByteArray(1024 * 2)
                        var len1: Int
                        var total: Long = 0
                        var lastPer = -1
                        var failed = false
                        try {
                            // read returns -1 at end of stream. Each chunk of up to 2048 bytes is
                            // added to total, written and then reported.
                            while (`in`.read(buffer, 0, buffer.size).also { len1 = it } > -1) {
                                total += len1.toLong()
                                // Written before the progress goes out, so 100 means the whole file is on disk.
                                out.write(buffer, 0, len1)
                                out.flush()
                                // For example, with a length of 8192, the first 2048 bytes give
                                // 25, and after 8192 bytes the value is 100, which tells the row's
                                // handler the download is finished.
                                val per = (total.toDouble() / lenghtOfFile * 100.0).toInt()
                                lastPer = per
                                try {
                                    // The percent travels as Message.what, and the row's handler
                                    // reads it on the main thread.
                                    handler.sendEmptyMessage(per)
                                } catch (ex: java.lang.Exception) {
                                    CLog.d("BibleDev", "error >>>   $ex")
                                }
                            }
                        } catch (ex: java.lang.Exception) {
                            CLog.d("BibleDev", "while    error >>>   $ex")
                            failed = true
                        }
                        // Both streams are closed before the completeness check, so a thrown
                        // incomplete error leaves no file handle open when the partial file is
                        // deleted.
                        out.close()
                        `in`.close()
                        // A broken or short download ends in the catch below, which drops the
                        // partial file.
                        if (failed || (lenghtOfFile > 0 && total < lenghtOfFile)) {
                            throw java.io.IOException("download incomplete")
                        }
                        // This sends a closing 100 when the last chunk's percent was not exactly
                        // 100, and skips it when 100 was already sent, so DownloadEvent is posted
                        // once.
                        if (lastPer != 100) handler.sendEmptyMessage(100)
                    }
                } catch (ex: java.lang.Exception) {
                    // On any failure, it removes both the databases/ file and the openFileOutput
                    // file. It then clears isDownloading on the main thread, which lets the next
                    // tap try again.
                    ex.printStackTrace()
                    CLog.d("BibleDev", "downloadFile  error   $ex")
                    destFile?.delete()
                    mContext.deleteFile(myDB.name)
                    handler.post { isDownloading = false }
                }
            }).start()
        }

        /**
         * Returns true when the path's final name matches, exactly and with case, an entry under
         * assets/databases or a file in the app's files directory. Assets are checked first, and a
         * false result means the row shows as locked.
         */
        fun checkCache(path: String): Boolean {
            val myDB = File(path)
            Log.d(TAG, "checkCache!! :: [" + myDB.name + "]")

            val assetManager = mContext.resources.assets

            val assets = assetManager.list("databases")
            if (assets != null) {
                for (asset in assets) {
                    CLog.d(TAG, "NAME :: [$asset]")
                    if (asset.contentEquals(myDB.name)) {
                        CLog.d(TAG, "NAME equals true")
                        return true
                    } else {
                        Log.d(TAG, "checkCache!! :: [" + myDB.name + "]" + "    NAME :: [" + asset + "]")
                    }
                }
            }

            val files = mContext.fileList()
            if (files != null) {
                for (aFile in files) {
                    CLog.d(TAG, "CACHE NAME :: $aFile")
                    if (aFile.contentEquals(myDB.name)) {
                        CLog.d(TAG, "CACHE equals true")
                        return true
                    } else {
                        Log.d(TAG, "checkCache!! :: [" + myDB.name + "]" + "    CACHE :: [" + aFile + "]")
                    }
                }
            }
            return false
        }

        /**
         * Icon choice: a non-empty logo path is loaded through Glide with a transparent
         * placeholder, error and fallback. Otherwise the language code picks a flag, and an
         * unknown code gets ic_launcher. The selected key shows the icon at full opacity with the
         * check and bold text.
         */
        private fun setCheck(key: Int, name: String) {
            val logoPath = BibleApp.bibleSet.getLogoPath(name)
            val lang = BibleApp.bibleSet.getLanguage(name)
            if (key == mSelectedKey) {
                if (logoPath != "") {
                    Glide.with(mContext).load(logoPath)
                        .placeholder(R.drawable.bg_ic_transparent).error(R.drawable.bg_ic_transparent)
                        .fallback(R.drawable.bg_ic_transparent).into(mHolder.img_icon)
                } else if ("kr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_kr)
                } else if ("vul".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_latin)
                } else if ("es".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_es)
                } else if ("fr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_fr)
                } else if ("de".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_de)
                } else if ("it".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_it)
                } else if ("pt".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_pt)
                } else if ("po".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_po)
                } else if ("ro".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ro)
                } else if ("id".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_id)
                } else if ("en".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_en)
                } else if ("chs".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_chs)
                } else if ("cht".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_cht)
                } else if ("ar".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ar)
                } else if ("tr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_tr)
                } else if ("ru".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flags_russia)
                } else if ("nl".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_nl)
                } else if ("da".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_da)
                } else if ("fi".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_fi)
                } else if ("gr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_gr)
                } else if ("cs".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_cs)
                } else if ("hu".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_hu)
                } else if ("ur".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ur)
                } else if ("no".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_no)
                } else {
                    mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
                }
                mHolder.img_icon.alpha = 1f
                mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.text_bible, "sans-serif", FontUtil.Style.BOLD)
                FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif", FontUtil.Style.BOLD)
            } else {
                // The icon mapping is the same as above; only the opacity (0.3), the hidden check
                // and the regular font differ for rows that are not selected.
                if (logoPath != "") {
                    Glide.with(mContext).load(logoPath)
                        .placeholder(R.drawable.bg_ic_transparent).error(R.drawable.bg_ic_transparent)
                        .fallback(R.drawable.bg_ic_transparent).into(mHolder.img_icon)
                } else if ("kr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_kr)
                } else if ("vul".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_latin)
                } else if ("es".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_es)
                } else if ("fr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_fr)
                } else if ("de".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_de)
                } else if ("it".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_it)
                } else if ("pt".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_pt)
                } else if ("po".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_po)
                } else if ("ro".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ro)
                } else if ("id".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_id)
                } else if ("en".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_en)
                } else if ("chs".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_chs)
                } else if ("cht".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_cht)
                } else if ("ar".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ar)
                } else if ("tr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_tr)
                } else if ("ru".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flags_russia)
                } else if ("nl".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_nl)
                } else if ("da".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_da)
                } else if ("fi".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_fi)
                } else if ("gr".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_gr)
                } else if ("cs".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_cs)
                } else if ("hu".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_hu)
                } else if ("ur".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_ur)
                } else if ("no".contentEquals(lang)) {
                    mHolder.img_icon.setImageResource(R.drawable.flag_no)
                } else {
                    mHolder.img_icon.setImageResource(R.drawable.ic_launcher)
                }
                mHolder.img_icon.alpha = 0.3f
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_bible, "sans-serif")
                FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif")
            }

            // The favorite type overrides the styling above: every row is dimmed and unchecked,
            // whatever the selection.
            if (LastReadPosition.getCurrentType() == ModeConstants.ItemType.ItemTypeValues.favorite) {
                mHolder.img_icon.alpha = 0.3f
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_bible, "sans-serif")
                FontUtil.setFont(mHolder.text_bible_full_name, "sans-serif")
            }
        }

        /**
         * The count follows the list set by refreshData, so it is 0 until refreshData first runs.
         */
        override fun getItemCount(): Int {
            return mbibleModelList.size
        }

        /**
         * ThreadMode.MAIN delivers this on the main thread. Every adapter still registered
         * receives the event, not only the one whose row finished.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDownloadComplete(event: DownloadEvent) {
            // A finished download records that the user has released a bible lock.
            LastReadPosition.setNoteEnabled(true)
        }

        /**
         * An inner class of the adapter, so it is created only through an adapter instance, as the
         * row handler does.
         */
        inner class DownloadEvent

        /**
         * An inner class, so the handler below can change the owning adapter's isDownloading.
         */
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            internal var handler: Handler
            internal var layout_item: LinearLayout = view.findViewById(R.id.layout_item)
            internal var img_icon: ImageView = view.findViewById(R.id.img_icon)
            internal var text_bible: TextView = view.findViewById(R.id.text_bible)
            internal var text_bible_full_name: TextView = view.findViewById(R.id.text_bible_full)
            internal var img_check: ImageView = view.findViewById(R.id.img_check)
            internal var layout_lock: LinearLayout = view.findViewById(R.id.layout_lock)
            internal var underline: View = view.findViewById(R.id.underline)
            internal var progressField: RelativeLayout = view.findViewById(R.id.progress_field)
            internal var cirProgress: ProgressBar = view.findViewById(R.id.cir_progress)
            internal var textProgress: TextView = view.findViewById(R.id.text_progress)

            init {
                // The handler runs on the main looper, so progress sent from the download thread
                // updates the views safely on the UI thread. For example, what=40 shows the
                // progress field with 40 and the text "40%".
                handler = Handler(Looper.getMainLooper()) { message: Message ->
                    if (message.what == 100) {
                        layout_lock.visibility = View.GONE
                        progressField.visibility = View.GONE

                        isDownloading = false
                        EventBus.getDefault().post(DownloadEvent())
                    } else {
                        layout_lock.visibility = View.GONE
                        progressField.visibility = View.VISIBLE

                        cirProgress.progress = message.what
                        textProgress.text = String.format("%d%%", message.what)

                        isDownloading = true
                    }
                    true
                }
            }

            /**
             * Called on every bind, because recycled holders keep the tint from an earlier theme.
             */
            internal fun applyTheme() {
                img_check.clearColorFilter()
                img_check.setColorFilter(ThemeManager.appBarColor)
            }
        }
    }

    /**
     * Called from the favorite row when favorites exist and no alarm index is set.
     */
    interface BibleSelectedListener {
        fun onBibleSelected()
    }

    /**
     * Called with the tapped row's BibleItem key, after refreshData and before the dialog
     * dismisses.
     */
    interface KeySelectedListener {
        fun onKeySelected(key: Int)
    }
}

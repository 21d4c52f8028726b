/*
 * Shows the AI chat answer screen and fills its life, talk and pray sections and three related
 * questions from the ChatViewmodel that the host activity owns. Answers come in three ways: the
 * view model's flows, a stored QuestionContent typed out one character at a time, or a history
 * entry shown at once. Tapping a related question, picking a popular question or requesting an
 * interpretation all end in callSendDialog, which opens DialogAiSend and shows a native ad before
 * sendDialogAd runs. onViewCreated registers the collectors, builds the lists and wires every
 * control once. The views exist only between onCreateView and onDestroyView, and everything else
 * reaches them through binding.
 */
package lib.bible.aichat.ui.fragment

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.data.AnswerMode
import lib.bible.aichat.data.HistoryUserContent
import lib.bible.aichat.fragment.dialog.ContinueBottomFragment
import lib.bible.aichat.room.QuestionContent
import lib.bible.aichat.ui.adapter.InterpretationAdapter
import lib.bible.aichat.ui.adapter.QuestionAdapter
import lib.bible.aichat.ui.dialog.DialogAiSend
import lib.bible.aichat.user.QuestionUserContent
import lib.bible.aichat.util.MarginItemDecoration
import lib.bible.aichat.util.NetworkUtil
import lib.bible.databinding.FragmentAiAnswerBinding
import lib.bible.search.SearchActivity
import lib.page.core.BibleApp
import lib.page.core.ModeConstants
import lib.page.core.Prefs
import lib.page.core.TextConverter
import lib.page.core.util.CLog
import lib.page.core.util.EventLogger
import lib.page.core.ViewExtensions2.repeatOnStarted
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions.onThrottleClick

class AnswerFragment:Fragment() {
    /**
     * Nullable backing field for the view binding. onCreateView sets it and onDestroyView clears
     * it.
     */
    var _binding: FragmentAiAnswerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView. A collector
     * or click that outlives the view must not reach it.
     */
    val binding: FragmentAiAnswerBinding
        get() = _binding!!

    /**
     * Lazy, so the adapter is built at its first use in initRecyclerView, after onCreateView has
     * assigned the lateinit viewModel.
     */
    val recommendAdapter by lazy { QuestionAdapter(viewModel, recommendClick(this), false) }
    val interpretationAdapter by lazy { InterpretationAdapter(interpretationClick(this)) }
    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so every fragment that
     * asks the same activity gets this same instance.
     */
    lateinit var viewModel: ChatViewmodel

    /**
     * Holds the coroutine started by the QuestionContent overload of inputDbData. A newer
     * local-question event cancels it so two answers are never typed into the same views.
     */
    var localInpuJob: Job? = null
    companion object{
        /**
         * Takes no arguments; the fragment reads all of its state from the shared view model.
         */
        fun newInstance():AnswerFragment =
            AnswerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must run before anything touches the lazy adapters, which read viewModel when they are
        // built.
        viewModel = ViewModelProvider(requireActivity()).get(ChatViewmodel::class.java)

        _binding = FragmentAiAnswerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CLog.d("GHLEE_082", "answer destory")
        // After this, binding throws until a new view is created.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectUiState()
        collectGptApiData()
        collectVerseData()
        initRecyclerView()
        // Only CHAT and VERSE modes show the loading placeholders. The inputDbData overloads hide
        // the loaders themselves when they fill the text.
        if(viewModel.currentAnserMode==AnswerMode.CHAT || viewModel.currentAnserMode==AnswerMode.VERSE)
            startLoading()

        clickListener()

        repeatOnStarted {
            // Each new list replaces what the recommendation adapter shows.
            viewModel.randomQuestion.collectLatest {
                recommendAdapter.submitList(it)
            }
        }

        repeatOnStarted {
            viewModel.lastRequestQuestion.collectLatest {
                // The question passes through TextConverter.convert before it is shown.
                binding.textQuestion.text = TextConverter.convert(it)
            }
        }

        collectLocalQuestionData()
        collectHistoryItem()
        setUserQuestionShare()
    }

    /**
     * Puts the answer sections into their loading state. The life section switches to its
     * animation only while textLife is empty, so text already there stays visible. VERSE mode
     * hides the talk and pray sections and their headers and lines, leaving only life and the
     * related questions to load. Every other mode shows both sections with their animations. The
     * related-question loader always plays, and the continue button is hidden.
     */
    fun startLoading(){
        CLog.d("GHLEE_082", "start Laodig")
        binding.apply {
            if(textLife.text.isEmpty()) {
                fieldLoadingLife.visibility = View.VISIBLE
                lottieLoadingLife.playAnimation()
                textLife.visibility = View.GONE
            }

            if(viewModel.currentAnserMode == AnswerMode.VERSE){
                fieldLoadingPray.visibility = View.GONE
                fieldLoadingTalk.visibility = View.GONE
                fieldPrayHeader.visibility = View.GONE
                fieldTalkHeader.visibility = View.GONE
                lineTalk.visibility = View.GONE
                lineLife.visibility = View.GONE
            }else{
                lineLife.visibility = View.VISIBLE
                lineTalk.visibility = View.VISIBLE
                fieldPrayHeader.visibility = View.VISIBLE
                fieldTalkHeader.visibility = View.VISIBLE
                fieldLoadingPray.visibility = View.VISIBLE
                fieldLoadingTalk.visibility = View.VISIBLE
                lottieLoadingPray.playAnimation()
                lottieLoadingTalk.playAnimation()
            }

            lottieLoadingReleation.visibility = View.VISIBLE
            lottieLoadingReleation.playAnimation()

            textPray.visibility = View.GONE
            textTalk.visibility = View.GONE
            // fieldContinue stays hidden until the HistoryUserContent overload of inputDbData
            // shows it for an entry that can be continued.
            fieldContinue.visibility = View.GONE
        }
    }



    /**
     * Call this once per view: each call adds another MarginItemDecoration to recyclerRecommend.
     */
    fun initRecyclerView(){
        binding.recyclerRecommend.adapter = recommendAdapter
        binding.recyclerRecommend.addItemDecoration(MarginItemDecoration(10))

        binding.recyclerInterpertation.adapter = interpretationAdapter

        // The interpretation chips flow left to right and wrap onto new rows, aligned to the
        // start.
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        binding.recyclerInterpertation.layoutManager = flexboxLayoutManager

        // Starts with the verse keyword list, which matches btnVerse being selected on the next
        // line.
        interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_verse))

        // Selects the verse tab. If mCurrentBookItemList is still empty, only the selection
        // changes and the description text stays as it is.
        initInterpretationBtns(binding.btnVerse)
    }

    /**
     * chat is read with collect, so each emission is handled to the end, one after another.
     * contentLevel uses collectLatest, so a new value cancels the handling of the previous one.
     */
    fun collectGptApiData(){
        repeatOnStarted {
            viewModel.chat.collect(gptApiCollector(this@AnswerFragment))
        }

        repeatOnStarted {
            viewModel.contentLevel.collectLatest(contentLevelCollector(this@AnswerFragment))
        }

    }

    fun collectUiState(){
        repeatOnStarted {
            viewModel.uiState.collectLatest(uiStateCollector(this@AnswerFragment))
        }
    }

    fun collectVerseData(){
        // Launched in the view lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mCurrentBookItemList.collectLatest(verseDataCollector())
        }
    }

    fun clickListener(){
        binding.apply {
            btnPrayDownload.onThrottleClick {
                // Both actions suspend. They run on Main in the fragment's lifecycleScope and
                // receive this fragment and the clicked view.
                lifecycleScope.launch(Dispatchers.Main) {
                    prayDownloadAction(this@AnswerFragment, it)
                }
            }

            btnPrayShare.onThrottleClick {
                lifecycleScope.launch(Dispatchers.Main) {
                    prayShareAction(this@AnswerFragment, it)
                }
            }

            btnSearch.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_search")
                val intent = Intent(activity, SearchActivity::class.java)
                // Sends the primary-side bible name under the key "bible".
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings a SearchActivity that is already running
                // to the front instead of stacking a new one.
                intent.putExtra("bible", BibleApp.bibleSet.getPrimarySideName())
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }

            // Tapping the opinion field only logs an event.
            editOpinion.setOnClickListener {
                EventLogger.sendEventLog("click_gpt_edit_opinion")
            }

            btnUserOpinion.onThrottleClick {
                // Sends only while the opinion panel is visible and holds text. It then swaps to
                // the done panel and hides the keyboard. This clickEvaluateQuestion overload takes
                // a String; the rating taps use an Int overload.
                if(binding.fieldEvalutateOpinon.visibility == View.VISIBLE && binding.editOpinion.text.isNotEmpty()) {
                    EventLogger.sendEventLog("click_gpt_send_opinion")
                    viewModel.clickEvaluateQuestion(binding.editOpinion.text.toString())
                    binding.fieldEvalutateOpinon.visibility = View.GONE
                    binding.fieldEvalutateDone.visibility = View.VISIBLE
                    hideKeyboardFrom(
                        requireContext(),
                        binding.editOpinion
                    )
                }
            }

            btnBack.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_answer_back")
                setBackPressed()
            }

            // The cast throws ClassCastException if the host is not AiChatActivity. The same holds
            // for every other cast of activity in this class.
            btnReturnQuestion.onThrottleClick{
                EventLogger.sendEventLog("click_return_question")
                (activity as AiChatActivity).callQuestionFragmet(this@AnswerFragment)
            }

            btnRefresh.onThrottleClick{
                // The new list arrives through the randomQuestion flow collected in onViewCreated.
                viewModel.getRandomQuestion(listOf(1))
            }

            btnClose.onThrottleClick{
                EventLogger.sendEventLog("click_gpt_answer_close")
                activity?.finish()
            }

            // All three related-question rows share clickRelationText, which ignores an empty row.
            fieldRelation1.onThrottleClick {
                clickRelationText(binding.textRelation1)
            }

            fieldRelation2.onThrottleClick {
                clickRelationText(binding.textRelation2)
            }

            fieldRelation3.onThrottleClick {
                clickRelationText(binding.textRelation3)
            }

            btnPrayCopy.onThrottleClick {
                copyGPTText()
            }

            // Returning false leaves the touch unconsumed, so the throttled click still fires.
            // Pressing fieldRelation2 hides lineRelation1 until release or cancel, and
            // fieldRelation3 does the same for lineRelation2.
            fieldRelation2.setOnTouchListener { view, motionEvent ->
                setLineVisible(motionEvent, binding.lineRelation1)
                false
            }

            fieldRelation3.setOnTouchListener { view, motionEvent ->
                setLineVisible(motionEvent, binding.lineRelation2)
                false
            }

            // Also resets the rating panel to its unrated state.
            setEvaluateBtnClickListener()

            setInterpretationBtnClickListener()

            fieldContinue.onThrottleClick {
                // Ignores the tap when the continue field is not visible.
                if (this@AnswerFragment.binding.fieldContinue.visibility == View.VISIBLE) {
                    EventLogger.sendEventLog("click_ai_btn_continue")

                    val bottomFrg = ContinueBottomFragment.newInstance()
                    bottomFrg.setDismissListener(bottomDismiss(this@AnswerFragment))
                    // commitAllowingStateLoss keeps the add from throwing after the activity state
                    // is saved; in that case the transaction can be lost.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(bottomFrg, "ContinueBottomFragment").commitAllowingStateLoss()
                }
            }

            fieldHistory.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_history")
                val act = activity as AiChatActivity
                // This answer leaves first, as back does in HISTORY mode: left under the history, it
                // would take the entry tapped there, and the new answer screen would show it empty.
                act.supportFragmentManager.popBackStack()
                act.callHistroyFragment()
            }
        }
    }

    /**
     * Puts the rating panel back into its unrated state: the three static icons are shown, the
     * animations and the opinion and done panels are hidden, and the opinion text is cleared. The
     * click listeners are attached again. playingEvaluateLottie removes them, so this reset is
     * what allows a new rating, for example after continueGetData.
     */
    fun setEvaluateBtnClickListener(){
        binding.apply {
            fieldEvalutateBtn.visibility = View.VISIBLE
            imgSoso.visibility = View.VISIBLE
            imgGood.visibility = View.VISIBLE
            imgBest.visibility = View.VISIBLE

            lottieGood.visibility = View.GONE
            lottieBest.visibility = View.GONE
            lottieSoso.visibility = View.GONE

            fieldEvalutateOpinon.visibility = View.GONE
            fieldEvalutateDone.visibility = View.GONE

            editOpinion.setText("")

            fieldSoso.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_rate_soso")
                // The rating values are 1 for so-so, 2 for good and 3 for best.
                playingEvaluateLottie(binding.imgSoso, binding.lottieSoso, 1)
            }

            fieldGood.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_rate_good")
                playingEvaluateLottie(binding.imgGood, binding.lottieGood, 2)
            }

            fieldBest.onThrottleClick {
                EventLogger.sendEventLog("click_gpt_rate_best")
                playingEvaluateLottie(binding.imgBest, binding.lottieBest, 3)
            }
        }
    }

    /**
     * Ignores taps until textRelation3 has text. Then it removes all three rating listeners so
     * only one rating counts until the next reset, and swaps the tapped icon for its animation.
     * When the animation ends, the opinion panel replaces the rating buttons. The score is sent to
     * the view model right away, not when the animation ends.
     */
    fun playingEvaluateLottie(imageView: ImageView, playView: LottieAnimationView, i: Int){

        binding.apply {
            if(this@AnswerFragment.binding.textRelation3.text.isEmpty()) return


            // Passing null replaces the throttled listeners set in setEvaluateBtnClickListener,
            // and only that method attaches them again.
            fieldSoso.setOnClickListener (null)
            fieldGood.setOnClickListener (null)
            fieldBest.setOnClickListener (null)

            // INVISIBLE keeps the icon's space, so the animation shows in place without moving the
            // row.
            imageView.visibility = View.INVISIBLE
            playView.visibility = View.VISIBLE
            playView.playAnimation()

            playView.addAnimatorListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    binding.fieldEvalutateOpinon.visibility = View.VISIBLE
                    binding.fieldEvalutateBtn.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })

            viewModel.clickEvaluateQuestion(i)
        }

    }

    /**
     * All three tabs go through initInterpretationBtns with the tapped view.
     */
    fun setInterpretationBtnClickListener(){

        binding.apply {
            btnBook.onThrottleClick {
                initInterpretationBtns(it)
            }

            btnVerse.onThrottleClick {
                initInterpretationBtns(it)
            }

            btnChapter.onThrottleClick {
                initInterpretationBtns(it)
            }
        }
    }


    /**
     * Clears all three selections, then uses the first item of mCurrentBookItemList to pick the
     * keyword list and description. Book and chapter both use the book keyword array. Any view
     * other than btnBook or btnChapter takes the verse branch. Example: with a first item of title
     * John, chapter 3, verse 16 and a last item of verse 18 in bible mode, the description reads
     * "John 3:16 ~ John 3:18". With one item it reads "John 3:16". Other item types with several
     * items take their text from the activity's getQuestionMent.
     */
    fun initInterpretationBtns(v: View){
        binding.apply {
            btnBook.isSelected = false
            btnChapter.isSelected = false
            btnVerse.isSelected = false

            viewModel.mCurrentBookItemList.value.firstOrNull()?.let {
                if(v==btnBook){
                    interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_book))
                    binding.textInterpretationDes.text = it.title
                }else if(v==btnChapter){
                    interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_book))
                    binding.textInterpretationDes.text = it.title + " " + resources.getString(R.string.main_ai_chapter, it.chapter.toString())
                }else{

                    interpretationAdapter.submitList(resources.getStringArray(R.array.array_ai_interpretation_verse))
                    if(viewModel.mCurrentBookItemList.value.size ==1)
                        binding.textInterpretationDes.text = it.title + " " + it.chapter + ":" + it.verse
                    else{
                        if(viewModel.currentType == ModeConstants.ItemType.ItemTypeValues.bible){
                            viewModel.mCurrentBookItemList.value.lastOrNull()?.let { lastItem->
                                binding.textInterpretationDes.text = it.title + " " + it.chapter + ":" + it.verse + " ~ " + lastItem.title + " " + lastItem.chapter + ":" + lastItem.verse
                            }
                        }else{
                            binding.textInterpretationDes.text = (activity as AiChatActivity).getQuestionMent(it)
                        }
                    }
                }
            }

            // Runs even when the list is empty, so the selection always follows the tap.
            // requestInterpertation reads these isSelected flags later.
            v.isSelected = true
        }
    }

    /**
     * Builds plain text from the question under its header, then the life, talk and pray answers,
     * each with a header only if its text is not empty. After those come the related-questions
     * header, all three related lines (blank ones too) and a closing string. Every part ends with
     * a newline.
     */
    fun copyGPTText() {
        EventLogger.sendEventLog("click_gpt_copy_text")
        binding.apply {
            var txt: StringBuilder = StringBuilder("")

            txt.append("●" + resources.getString(R.string.question_edit_title) + "\n")
            txt.append(textQuestion.text.toString() + "\n")

            if (textLife.text.length > 0) {
                txt.append("●" + resources.getString(R.string.answer_life_header) + "\n")
                txt.append(binding.textLife.text.toString() + "\n")
            }

            if (textTalk.text.length > 0) {
                txt.append("●" + resources.getString(R.string.answer_talk_header) + "\n")
                txt.append(binding.textTalk.text.toString() + "\n")
            }

            if (textPray.text.length > 0) {
                txt.append("●" + resources.getString(R.string.answer_pray_header) + "\n")
                txt.append(binding.textPray.text.toString() + "\n")
            }

            txt.append("●" + resources.getString(R.string.answer_reletion_question) + "\n")

            txt.append(binding.textRelation1.text.toString() + "\n")
            txt.append(binding.textRelation2.text.toString() + "\n")
            txt.append(binding.textRelation3.text.toString() + "\n")
            txt.append(resources.getString(R.string.str_ai_text_copy) + "\n")

            // If the fragment is detached, activity is null and the cast throws, so this needs an
            // attached fragment.
            val clipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("copy", txt.toString())

            // The toast is shown before the clip is set.
            Toast.makeText(activity, resources.getString(R.string.complete_copy), Toast.LENGTH_SHORT)
                .show()
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Builds the share image. topField and fieldShareDownloadRegion are drawn one below the other
     * on a solid background, and a strip is added underneath with the intro drawable placed 30 px
     * from the right edge and 30 px from the top. Example: a 1080×2000 region, a 150-high topField
     * and a 400×200 drawable give a 1080×2150 screen part and a 1080×260 strip with the drawable
     * at x=650, y=30, so the result is 1080×2410. The views must be laid out, because
     * Bitmap.createBitmap throws for a zero width or height.
     */
    suspend fun getBitmapFromView(): Bitmap {
        val deferred = CompletableDeferred<Bitmap>()
        val introBitmap = BitmapFactory.decodeResource(resources, R.drawable.share_app_intro)

        val screenBitmap = Bitmap.createBitmap(binding.fieldShareDownloadRegion.width,
            binding.fieldShareDownloadRegion.height + binding.topField.height, Bitmap.Config.ARGB_8888)
        val screenCanvas = Canvas(screenBitmap)
        screenCanvas.drawColor(Color.parseColor("#241d4e"))
        binding.topField.draw(screenCanvas)
        // Shifts the canvas down by topField's height so the region is drawn below it and not on
        // top of it.
        screenCanvas.translate(0f, binding.topField.height.toFloat())
        binding.fieldShareDownloadRegion.draw(screenCanvas)

        // The strip is 60 px taller than the drawable: 30 px above it and 30 px below it.
        val introRegion = Bitmap.createBitmap(binding.fieldShareDownloadRegion.width, introBitmap.height + 60,
            Bitmap.Config.ARGB_8888)
        val introCanvas = Canvas(introRegion)
        introCanvas.drawColor(Color.parseColor("#D7D6FF"))
        introCanvas.drawBitmap(introBitmap, (binding.fieldShareDownloadRegion.width - introBitmap.width - 30).toFloat(), 30f, null)

        // the capture is taken, so the hidden buttons can be shown again
        lifecycleScope.launch(Dispatchers.Main) {
            goneViewForScreen(false)
        }

        val result = Bitmap.createBitmap(binding.fieldShareDownloadRegion.width,
            binding.fieldShareDownloadRegion.height + binding.topField.height + introRegion.height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(result)
        resultCanvas.drawBitmap(screenBitmap, 0f, 0f, null)
        // The strip starts where the screen part ends, at the sum of the region and topField
        // heights.
        resultCanvas.drawBitmap(introRegion, 0f, (binding.fieldShareDownloadRegion.height + binding.topField.height).toFloat(), null)
        // Completed on the spot, so await returns at once; the deferred only wraps the result.
        deferred.complete(result)
        return deferred.await()
    }

    /**
     * With ok true, it hides the back and close buttons, captures the share image on
     * Dispatchers.Default and returns it, and getBitmapFromView shows the buttons again. With ok
     * false, it only shows the buttons and returns null. INVISIBLE, unlike GONE, keeps the
     * buttons' space, so the layout does not shift before the capture.
     */
    suspend fun goneViewForScreen(ok: Boolean): Bitmap? {
        if (ok) {
            binding.btnBack.visibility = View.INVISIBLE
            binding.btnClose.visibility = View.INVISIBLE
        } else {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnClose.visibility = View.VISIBLE
        }

        var deferred = CompletableDeferred<Bitmap?>()
        if (!ok) {
            deferred.complete(null)
        } else {
            withContext(Dispatchers.Default) {
                deferred.complete(getBitmapFromView())
            }
        }
        return deferred.await()
    }

    fun collectLocalQuestionData(){
        repeatOnStarted {
            viewModel.clickLocalQuestionEvent.collectLatest{
                if(localInpuJob != null)
                    localInpuJob?.cancel()
                // localInpuJob is set only by the QuestionContent overload. That overload returns
                // as soon as it launches, so the cancellation of collectLatest cannot reach the
                // running job, and the explicit cancel above is what stops an earlier answer from
                // still being typed.
                inputDbData(it)
            }
        }
    }

    fun collectHistoryItem(){
        CLog.d("GHLEE_082", "collectHistoryItem")
        repeatOnStarted {
            viewModel.clickHistoryEvent.collectLatest{
                inputDbData(it)
            }
        }
    }

    /**
     * Shows a history entry at once, with no typing effect, and ignores a null event. The loaders
     * are hidden but not cancelled. If both content2 and content3 are null or empty, the talk and
     * pray sections are hidden as in VERSE mode; otherwise both are shown with their text. The
     * entry is added to the assistant list, and canContinueQuestion decides whether the continue
     * button shows.
     */
    suspend fun inputDbData(historyUserContent: HistoryUserContent?){

        if(historyUserContent ==null)
            return

        val item = historyUserContent.data
        CLog.d("GHLEE_082","history data ${item.content3}")
        viewModel.storeMap.clear()
        binding.apply {
            fieldLoadingPray.visibility = View.GONE
            fieldLoadingLife.visibility = View.GONE
            fieldLoadingTalk.visibility = View.GONE
            lottieLoadingReleation.visibility = View.GONE

            textRelation1.visibility = View.VISIBLE

            // A null question sets the text to null, which a TextView shows as empty.
            textQuestion.text = item.question?.let { TextConverter.convert(it) }
            textLife.text = item.content1

            if(item.content2.isNullOrEmpty() && item.content3.isNullOrEmpty()){
                fieldPrayHeader.visibility = View.GONE
                fieldTalkHeader.visibility = View.GONE
                lineTalk.visibility = View.GONE
                lineLife.visibility = View.GONE
                textTalk.visibility = View.GONE
                textPray.visibility = View.GONE
            }else{
                lineLife.visibility = View.VISIBLE
                lineTalk.visibility = View.VISIBLE

                fieldPrayHeader.visibility = View.VISIBLE
                fieldTalkHeader.visibility = View.VISIBLE
                textTalk.visibility = View.VISIBLE
                textPray.visibility = View.VISIBLE

                textTalk.text = item.content2
                textPray.text = item.content3
            }

            textRelation1.text = item.relevant_question1
            textRelation2.text = item.relevant_question2
            textRelation3.text = item.relevant_question3
        }

        // Passes the history data as it is. The QuestionContent overload converts its data to
        // QuestionUserContent first.
        viewModel.addAssistantList(item)

        if (historyUserContent.canContinueQuestion) binding.fieldContinue.visibility = View.VISIBLE
        else binding.fieldContinue.visibility = View.GONE
    }

    /**
     * Launches the typing on Main in the fragment's lifecycleScope and returns at once, keeping
     * the job in localInpuJob. The related questions are filled first, so rating is allowed right
     * away. Life, talk and pray are then typed one after another, and the answer is added to the
     * assistant list only after all three finish, so a cancelled job never adds it. A null content
     * ends the job immediately.
     */
    suspend fun inputDbData(questionContent: QuestionContent?) {
        localInpuJob = lifecycleScope.launch(Dispatchers.Main) {
            if(questionContent==null)
                return@launch
            CLog.d("GHLEE_082","answer local start")
            binding.apply{
                textRelation1.text = questionContent.relevant_question1
                textRelation2.text = questionContent.relevant_question2
                textRelation3.text = questionContent.relevant_question3
            }

            inputString(questionContent.content1, binding.textLife, binding.fieldLoadingLife, binding.lottieLoadingLife)
            inputString(questionContent.content2, binding.textTalk, binding.fieldLoadingTalk, binding.lottieLoadingTalk)
            inputString(questionContent.content3, binding.textPray, binding.fieldLoadingPray, binding.lottieLoadingPray)

            viewModel.addAssistantList(questionContentToQuestionUserContent(questionContent))
        }
    }

    /**
     * Copies the question, the three answer contents and the three related questions field by
     * field.
     */
    internal fun questionContentToQuestionUserContent(target: QuestionContent): QuestionUserContent =
        QuestionUserContent(
            question = target.question,
            content1 = target.content1,
            content2 = target.content2,
            content3 = target.content3,
            relevant_question1 = target.relevant_question1,
            relevant_question2 = target.relevant_question2,
            relevant_question3 = target.relevant_question3
        )

    /**
     * Hides the loader and shows target, then grows the text one character at a time. Example:
     * "Hi" shows "H" and then "Hi". inputStringStep runs between characters on Dispatchers.IO.
     * Each withContext is a suspension point, so cancelling the job stops the text partway
     * through. Null data leaves the target's text unchanged but makes it visible.
     */
    suspend fun inputString(data: String?, target: TextView, fieldLoadingPray: LinearLayout?, lottieLoadingPray: LottieAnimationView?) {
        handlingLoading(target, fieldLoadingPray, lottieLoadingPray)

        var str: StringBuilder = StringBuilder("")
        data?.toCharArray()?.let {
            for (c in it) {
                target.text = str.append(c)
                withContext(Dispatchers.IO) {
                    inputStringStep()
                }
            }
        }
    }

    /**
     * The loader views are nullable; a null one is skipped.
     */
    fun handlingLoading(target: TextView, field: LinearLayout?, lottie: LottieAnimationView?){
        target.visibility = View.VISIBLE
        field?.visibility = View.GONE
        lottie?.cancelAnimation()
    }

    /**
     * Uses the view's window token with no flags to close the soft keyboard.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun onClickPopularQuestion(data: QuestionContent) {
        EventLogger.sendEventLog("click_gpt_popular_in_answer")
        // A null question becomes an empty string. The stored content goes along in LOCAL mode.
        callSendDialog(data.question ?: "", AnswerMode.LOCAL, data)
    }

    /**
     * Builds the interpretation question from the selected tab. Book uses the first item's title.
     * Chapter adds the formatted chapter, or gives null when the list is empty. In bible mode a
     * range such as "John 3:16 ~ John 3:18" is built, and any other type asks the view model for
     * getLastQuestionMent. The event name joins the tab and the index, for example
     * gpt_answer_chapter_2. The request is always sent in VERSE mode, and a null question becomes
     * an empty string.
     */
    fun requestInterpertation(keyword: String, i: Int) {
        viewModel.lastClickType = keyword
        val question: String? = if (binding.btnBook.isSelected) {
            resources.getString(R.string.main_ai_question, keyword,
                viewModel.mCurrentBookItemList.value.firstOrNull()?.title)
        } else if (binding.btnChapter.isSelected) {
            viewModel.mCurrentBookItemList.value.firstOrNull()?.let {
                resources.getString(R.string.main_ai_question, keyword,
                    it.title + " " + resources.getString(R.string.main_ai_chapter, it.chapter.toString()))
            }
        } else if (viewModel.currentType == ModeConstants.ItemType.ItemTypeValues.bible) {
            val items = viewModel.mCurrentBookItemList.value
            var range = items.firstOrNull()?.title + " " + items.firstOrNull()?.chapter + ":" + items.firstOrNull()?.verse
            if (items.size > 1) {
                range = range + " ~ " + items.lastOrNull()?.title + " " + items.lastOrNull()?.chapter + ":" + items.lastOrNull()?.verse
            }
            resources.getString(R.string.main_ai_question, keyword, range)
        } else {
            viewModel.getLastQuestionMent(keyword, resources.getString(R.string.main_ai_question))
        }

        EventLogger.sendEventLog("gpt_answer_" + (if (binding.btnBook.isSelected) "book"
            else if (binding.btnChapter.isSelected) "chapter" else "verse") + "_" + i)

        callSendDialog(question ?: "", AnswerMode.VERSE)
    }

    /**
     * Does nothing when no view exists. post queues the scroll to run after the current
     * main-thread work, such as pending layout.
     */
    fun scrollToTop() {
        _binding?.let {
            it.scroll.post { it.scroll.scrollTo(0, 0) }
        }
    }

    /**
     * Does nothing when the fragment has no activity. The send callback's mode parameter shadows
     * this method's mode, so sendDialogAd gets the mode reported by the dialog, with the original
     * questionContent.
     */
    fun callSendDialog(question: String, mode: AnswerMode, questionContent: QuestionContent? = null){
        activity?.supportFragmentManager?.let { fragmentManager ->
            DialogAiSend.newInstance(question, mode).apply {
                onClickSend = { text, mode ->
                    (this@AnswerFragment.activity as AiChatActivity).showNativeAd(AiChatActivity.adACtion, R.raw.delivery_pray,
                        message = "", afterWork = sendDialogAd(this@AnswerFragment, mode, text, questionContent))
                }
            }.show(fragmentManager, "DialogAiSend")
        }
    }

    /**
     * Everything runs in the ad's afterWork. It preloads the next ad, records the continued
     * question, scrolls to the top, resets the rating panel for the new answer and then requests
     * the chat prompt.
     */
    fun continueGetData(question: String) {
        (activity as AiChatActivity).showNativeAd(AiChatActivity.adACtion, R.raw.delivery_pray,
            message = "", afterWork = {
                (activity as AiChatActivity).preloadAdForAI(AiChatActivity.adACtion, R.raw.delivery_pray)
                viewModel.clickContinueQuestion(question)
                scrollToTop()
                setEvaluateBtnClickListener()
                viewModel.requestChatPrompt(question)
            })
    }


    /**
     * Press hides the line, release or cancel shows it again, and move and other actions leave it
     * as it is.
     */
    fun setLineVisible(motionEvent: MotionEvent, line: View){
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                line.visibility = View.GONE
                return
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                line.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Without a network it shows an error toast and stops. An empty row, meaning its related
     * question is not loaded yet, is ignored. Otherwise the converted text is sent in CHAT mode.
     */
    fun clickRelationText(target: TextView){
        if(!NetworkUtil.checkNetworkEnable(requireContext())){
            ToastUtil2.message(R.string.send_report_error, Toast.LENGTH_SHORT)
            return
        }

        if(target.text.isEmpty())
            return

        callSendDialog(TextConverter.convert(target.text.toString()), AnswerMode.CHAT)
    }

    /**
     * In HISTORY mode it pops this answer and opens the history screen. In other modes it pops
     * when the back stack holds more than one entry and finishes the activity otherwise. Example:
     * one entry leads to finish. A missing fragment manager also finishes.
     */
    fun setBackPressed(){
        if(viewModel.currentAnserMode == AnswerMode.HISTORY) {
            activity?.supportFragmentManager?.popBackStack()
            (activity as AiChatActivity).callHistroyFragment()
        }else{
            activity?.supportFragmentManager?.let {
                if(it.backStackEntryCount >1)
                    activity?.supportFragmentManager?.popBackStack()
                else
                    activity?.finish()
            } ?: activity?.finish()
        }
    }

    /**
     * Reads the saved choice with its default and sets the checkbox before attaching the listener,
     * so the first assignment neither logs an event nor writes to Prefs.
     */
    fun setUserQuestionShare() {
        val check = Prefs.getBoolean(AiChatActivity.USER_SET_MYQUESTION_SHARE, AiChatActivity.DEFAULT_USER_MYQUESTION_SHARE)
        binding.checkUserQuestionShare.isChecked = check
        binding.checkUserQuestionShare.setOnCheckedChangeListener { p0, p1 ->
            if(p1)  EventLogger.sendEventLog("check_gpt_answer_share_on")
            else EventLogger.sendEventLog("check_gpt_answer_share_off")
            Prefs.putBoolean(AiChatActivity.USER_SET_MYQUESTION_SHARE, p1)
        }
    }

}

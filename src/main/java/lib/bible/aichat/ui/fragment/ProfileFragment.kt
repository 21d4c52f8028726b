/*
 * A profile screen for the AI chat, where the user sets a nickname, gender, age bracket and job
 * and can sign in or out with Google. Every choice is written to Prefs as soon as it changes.
 * onViewCreated restores the saved values, themes the views, attaches listeners and builds the
 * sign-in client, in that order. setProfile switches between the login panel and the account panel
 * based on three stored strings, and both sign-in and sign-out call it again after updating those
 * strings. The activity-result launcher is a property initializer, so it is registered before the
 * fragment is created, as the result API requires.
 */
package lib.bible.aichat.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lib.bible.R
import lib.bible.aichat.AiChatActivity
import lib.bible.aichat.ChatViewmodel
import lib.bible.aichat.ui.dialog.AiJobBottomFragment
import lib.bible.databinding.FragmentAiProfileBinding
import lib.page.core.DialogHelper
import lib.page.core.NativeAdHelper
import lib.page.core.Prefs
import lib.page.core.BibleApp
import lib.page.core.ThemeManager
import lib.page.core.dp
import lib.page.core.util.CLog
import lib.page.core.ViewExtensions2
import lib.page.core.util.ToastUtil2
import lib.page.core.util.ViewExtensions

class ProfileFragment : androidx.fragment.app.Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    var _binding: FragmentAiProfileBinding? = null
    val binding get() = _binding!!
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var viewModel: ChatViewmodel

    companion object {
        fun newInstance() =
            ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the host activity, so every fragment of the same activity gets the same
        // ChatViewmodel instance.
        viewModel =
            ViewModelProvider(requireActivity()).get(ChatViewmodel::class.java)
        _binding = FragmentAiProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 텍스트 컬러 지정
        setColors()
        // 성별 선택
        var gender = Prefs.getString(AiChatActivity.USER_GENDER, "")
        // Only the exact strings "MALE" and "FEMALE" check a box; an empty or unknown value leaves
        // both unchecked.
        if (gender == "MALE") {
            binding.checkMan.isChecked = true
        } else if (gender == "FEMALE") {
            binding.checkWoman.isChecked = true
        }
        // 직업선택
        var job = Prefs.getString(AiChatActivity.USER_JOB, "")
        // An empty stored job means no choice yet, so the placeholder string is shown instead.
        if (job.length == 0) {
            binding.btnJob.text = resources.getString(R.string.job_not_choice)
        } else {
            binding.btnJob.text = job
        }

        // Runs after setColors, and its applyAgeTheme call replaces the purple age text colors
        // that setColors just set.
        applyTheme()

        // 체크박스 텍스트도 반응하게
        checkListener()

        // 초기값
        initView()

        // 나이 초기화
        var age = Prefs.getInt(AiChatActivity.USER_AGE, 0)
        // The default 0, or any value outside 10, 20, …, 80, matches no branch in setSelected, so
        // no age button ends up selected.
        setSelected(age)

        // Must run before clickListener, because the sign-in and sign-out handlers use
        // googleSignInClient, which is lateinit.
        getGooleApi()

        clickListener()

        setProfile()

        // 등록된 닉네임이 있다면 반영
        setInitNameField()

        // 이름 입력라을 디바운스 비슷하게 받는다.
        with(ViewExtensions2) {
            // debounce(500) waits until the text has stopped changing for 500 ms before saving.
            // The filter drops empty text, so clearing the field never overwrites the stored
            // nickname.
            repeatOnStarted {
                binding.editName.textChangesToFlow()
                    .debounce(500)
                    .filter { it?.length!! > 0 }
                    .onEach { value ->
                        CLog.d("DEVLOG", "user name set $value")
                        Prefs.putString(AiChatActivity.USER_NICKNAME, value.toString())
                    }
                    .launchIn(this)
            }
        }
    }

    fun setInitNameField() {
        val userName = Prefs.getString(AiChatActivity.USER_NICKNAME, "")
        if (userName.length != 0) {
            binding.editName.setText(userName)
        }
    }

    fun setProfile() {
        var userEmail = Prefs.getString(AiChatActivity.USER_ADDRESS, "")
        var userName = Prefs.getString(AiChatActivity.USER_NAME, "")
        var userProfile = Prefs.getString(AiChatActivity.USER_PHOTO_URL, "")

        val layoutParams =
            binding.fieldJob.layoutParams as LinearLayout.LayoutParams
        // All three values must be non-empty to show the account panel. For example, a signed-in
        // account with no photo stores "" as its URL, so the login panel still shows.
        if (userEmail.length > 0 && userName.length > 0 && userProfile.length > 0) {
            binding.fieldLogin.visibility = View.GONE
            binding.fieldProfile.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(userProfile)
                .placeholder(R.drawable.bg_profile_sample) // 기본 프로필 이미지
                .into(binding.imgEmailProfile)

            binding.textAdress.text = userEmail
            binding.textName.text = userName
            binding.btnLogout.visibility = View.VISIBLE

            // In the signed-in layout the job field gets no bottom margin; the signed-out branch
            // adds 66dp of bottom margin instead.
            layoutParams.setMargins(0, 12.dp, 0, 0)
            binding.fieldJob.layoutParams = layoutParams
        } else {
            binding.fieldLogin.visibility = View.VISIBLE
            binding.fieldProfile.visibility = View.GONE
            binding.btnLogout.visibility = View.GONE

            layoutParams.setMargins(0, 12.dp, 0, 66.dp)
            binding.fieldJob.layoutParams = layoutParams
        }
    }

    /**
     * Kept as a field so checkListener can restore the themed grey/pressed colors when a gender
     * box is unchecked.
     */
    var textColorState: ColorStateList? = null
    fun applyTheme() {
        // A ColorStateList uses the first row that matches, and the empty row matches every state,
        // so it must stay last as the fallback.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),  // pressed
            intArrayOf()                               // default (비선택)
        )

        val colors = intArrayOf(
            ThemeManager.primaryColor,
            ("#666666").toColorInt()
        )

        textColorState = ColorStateList(states, colors)
        binding.textMan.setTextColor(textColorState)
        binding.textWoman.setTextColor(textColorState)

        applyAgeTheme()

        binding.checkMan.background =
            ContextCompat.getDrawable(this.requireContext(), ThemeManager.genderManBg)
        binding.checkWoman.background =
            ContextCompat.getDrawable(this.requireContext(), ThemeManager.genderWomanBg)
        binding.fieldTop.setBackgroundColor(ThemeManager.appBarColor)
        val buttonDoneColor = intArrayOf(
            ThemeManager.appBarSelColor,
            ThemeManager.appBarColor
        )
        // The done button's tint is appBarSelColor while pressed and appBarColor otherwise, using
        // the same state order as the gender text.
        binding.buttonDone.backgroundTintList = ColorStateList(states, buttonDoneColor)
    }

    /**
     * These colors respond to state_selected, which setSelected, clickAge and resetAll toggle
     * through isSelected on the age buttons.
     */
    fun applyAgeTheme() {
        // ===== 선택 상태 컬러 (state_selected) =====
        val stateListDrawable = arrayOf(
            intArrayOf(android.R.attr.state_selected), // selected
            intArrayOf()                            // default
        )
        val textColors = intArrayOf(
            ThemeManager.primaryColor,            // 선택 색
            "#666666".toColorInt()       // 기본 색 (비선택)
        )
        // 텍스트 컬러 적용
        val textColorStateList =
            ColorStateList(stateListDrawable, textColors)

        binding.textAge10.setTextColor(textColorStateList)
        binding.textAge20.setTextColor(textColorStateList)
        binding.textAge30.setTextColor(textColorStateList)
        binding.textAge40.setTextColor(textColorStateList)
        binding.textAge50.setTextColor(textColorStateList)
        binding.textAge60.setTextColor(textColorStateList)
        binding.textAge70.setTextColor(textColorStateList)
        binding.textAge80.setTextColor(textColorStateList)

        binding.btnAge10.background =
            getAgeThemeDrawable(R.drawable.bg_left_top_select)

        binding.btnAge20.background =
            getAgeThemeDrawable(R.drawable.bg_center_select)

        binding.btnAge30.background =
            getAgeThemeDrawable(R.drawable.bg_center_select)

        binding.btnAge40.background =
            getAgeThemeDrawable(R.drawable.bg_right_top_select)

        binding.btnAge50.background =
            getAgeThemeDrawable(R.drawable.bg_left_bottom_select)

        binding.btnAge60.background =
            getAgeThemeDrawable(R.drawable.bg_center_select)

        binding.btnAge70.background =
            getAgeThemeDrawable(R.drawable.bg_center_select)

        binding.btnAge80.background =
            getAgeThemeDrawable(R.drawable.bg_right_bottom_select)
    }

    // Drawable StateListDrawable 의 stroke 컬러를 동적으로 변경
    fun getAgeThemeDrawable(drawableResId: Int): Drawable? {
        // The resource is expected to be a StateListDrawable whose first child is a
        // GradientDrawable. If the cast fails, children[0] throws a ClassCastException or an index
        // error; a drawable that is not a StateListDrawable is returned unchanged.
        val drawable = ContextCompat.getDrawable(this.requireContext(), drawableResId)

        if (drawable is StateListDrawable) {
            val drawableContainer = drawable.constantState
                    as? DrawableContainer.DrawableContainerState

            val children = drawableContainer?.children ?: emptyArray()

            // 선택된 상태의 drawable의 stroke 색상 변경
            // 그리고 배경 alpha 를 적용한다
            val selectedShape = children[0] as GradientDrawable
            selectedShape.setStroke(
                2.dp, // stroke width
                ThemeManager.primaryColor
            )
            // Alpha 26 out of 255 is about 10% opacity, so the selected fill is a faint tint of
            // primaryColor under its 2dp stroke.
            children[0].let { selected ->
                (selected as GradientDrawable).setColor(
                    ColorUtils.setAlphaComponent(
                        ThemeManager.primaryColor,
                        26 // 알파 26 (약 10%)
                    )
                )
            }
        }
        return drawable
    }

    /**
     * A checked box paints its label solid primaryColor. Unchecking it restores the state list
     * from applyTheme, and does nothing if applyTheme has not run yet.
     */
    fun checkListener() {
        binding.checkMan.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.textMan.setTextColor(ThemeManager.primaryColor)
            } else {
                textColorState?.let {
                    binding.textMan.setTextColor(it)
                }
            }
        }
        binding.checkWoman.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.textWoman.setTextColor(ThemeManager.primaryColor)
            } else {
                textColorState?.let {
                    binding.textWoman.setTextColor(it)
                }
            }
        }
    }

    fun initView() {
        var gender = Prefs.getString(AiChatActivity.USER_GENDER, "")
        if (gender == "MALE") {
            binding.checkMan.isChecked = true
        } else if (gender == "FEMALE") {
            binding.checkWoman.isChecked = true
        }

        var job = Prefs.getString(AiChatActivity.USER_JOB, "")
        if (job.length == 0) {
            binding.btnJob.text = resources.getString(R.string.job_not_choice)
        } else {
            binding.btnJob.text = job
        }
    }

    /**
     * An ID token is requested only when googleClientId is non-empty; otherwise the client asks
     * for the default sign-in data plus email.
     */
    fun getGooleApi() {
        val gaso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .apply { BibleApp.keys.googleClientId.takeIf { it.isNotEmpty() }?.let { requestIdToken(it) } }
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gaso)
    }

    /**
     * Clears every age button first, then selects only the one matching age. bringToFront moves
     * that button to the end of its parent's drawing order, so it is drawn over its siblings.
     */
    fun setSelected(age: Int) {
        resetAll()
        when (age) {
            10 -> {
                binding.btnAge10.bringToFront()
                binding.btnAge10.isSelected = true
            }

            20 -> {
                binding.btnAge20.bringToFront()
                binding.btnAge20.isSelected = true
            }

            30 -> {
                binding.btnAge30.bringToFront()
                binding.btnAge30.isSelected = true
            }

            40 -> {
                binding.btnAge40.bringToFront()
                binding.btnAge40.isSelected = true
            }

            50 -> {
                binding.btnAge50.bringToFront()
                binding.btnAge50.isSelected = true
            }

            60 -> {
                binding.btnAge60.bringToFront()
                binding.btnAge60.isSelected = true
            }

            70 -> {
                binding.btnAge70.bringToFront()
                binding.btnAge70.isSelected = true
            }

            80 -> {
                binding.btnAge80.bringToFront()
                binding.btnAge80.isSelected = true
            }

            else -> {

            }
        }
    }

    /**
     * The job sheet gets selectJob as its callback. selectJob only changes the button text, and
     * this fragment never writes USER_JOB itself.
     */
    fun clickListener() {
        // 직업선택
        binding.btnJob.setOnClickListener {
            activity?.supportFragmentManager?.let {
                AiJobBottomFragment.newInstance(::selectJob).show(it, "JobSelectDialog")
            }
        }

        // 성별선택
        binding.btnMan.setOnClickListener {
            setGenderBtn(true)
        }
        binding.btnWoman.setOnClickListener {
            setGenderBtn(false)
        }

        with(ViewExtensions) {
            // 나이
            binding.btnAge10.onThrottleClick {
                clickAge(10, it)
            }
            binding.btnAge20.onThrottleClick {
                clickAge(20, it)
            }
            binding.btnAge30.onThrottleClick {
                clickAge(30, it)
            }
            binding.btnAge40.onThrottleClick {
                clickAge(40, it)
            }
            binding.btnAge50.onThrottleClick {
                clickAge(50, it)
            }
            binding.btnAge60.onThrottleClick {
                clickAge(60, it)
            }
            binding.btnAge70.onThrottleClick {
                clickAge(70, it)
            }
            binding.btnAge80.onThrottleClick {
                clickAge(80, it)
            }

            // 저장
            binding.buttonDone.onThrottleClick {
                // Saving only hides the keyboard and shows a toast, because each value has already
                // been written to Prefs when it changed.
                showSaveToast()
            }

            // 닫기
            binding.btnClose.onThrottleClick {
                closeProfile()
            }

            // google login
            binding.btnGoogleLogin.onThrottleClick {
                signIn()
            }

            // google logout
            binding.btnLogout.onThrottleClick {
                // signOut runs only from actionYes, so dismissing or refusing the dialog leaves
                // the account signed in.
                DialogHelper.showConfirmDialog(
                    resources.getString(R.string.title_ai_profile_logout),
                    object : DialogHelper.ActionListener {
                        fun actionNo() {}

                        override fun actionYes() {
                            signOut()
                        }
                    })
            }
        }
    }

    private fun showSaveToast() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.editName.windowToken, 0)
        ToastUtil2.messageTop(resources.getString(R.string.my_delivery_edit_save_toast), 0)
    }

    private fun closeProfile() {
        // When the activity was opened with the "isProfile" extra set to true, closing finishes
        // it. Otherwise the host must be an AiChatActivity, and it is asked to switch to the
        // question fragment.
        var needClose = activity?.intent?.getBooleanExtra("isProfile", false) ?: false
        if (needClose) {
            activity?.finish()
        } else {
            (activity as AiChatActivity).callQuestionFragmet(this)
        }
    }

    /**
     * The two boxes act as a radio pair that can also be cleared. Example: Man is checked and the
     * user taps Woman, so Man is unchecked, Woman is checked and the woman value is stored.
     * Tapping the checked Woman again unchecks only it and stores "".
     */
    fun setGenderBtn(clickTargetIsMan: Boolean) {
        val selected = if (clickTargetIsMan) binding.checkMan else binding.checkWoman
        val other = if (clickTargetIsMan) binding.checkWoman else binding.checkMan

        val oldState = selected.isChecked
        if (oldState == false) {
            other.isChecked = oldState
        }
        selected.isChecked = !oldState

        if (oldState == false) {
            if(clickTargetIsMan) {
                setGender(AiChatActivity.USER_GENDER_MAN)
            } else {
                setGender(AiChatActivity.USER_GENDER_WOMAN)
            }
        } else {
            Prefs.putString(AiChatActivity.USER_GENDER, "")
        }
    }

    fun setGender(value: String) {
        Prefs.putString(AiChatActivity.USER_GENDER, value)
    }

    /**
     * Tapping an unselected bracket selects it and stores its age; for example, moving from 30 to
     * 50 stores 50. Tapping the selected bracket deselects it and stores 0, which setSelected
     * treats as no choice on the next load.
     */
    fun clickAge(age: Int, view: View) {
        if (view.isSelected == false) { // 새롭게 선택
            // setSelected also calls resetAll, so this first reset repeats work but leaves the
            // result the same.
            resetAll()
            setSelected(age)

            Prefs.putInt(AiChatActivity.USER_AGE, age)
        } else { // 선택 해제
            view.isSelected = false

            Prefs.putInt(AiChatActivity.USER_AGE, 0)
        }
    }

    /**
     * Clearing isSelected switches each age button and label back to its default, unselected
     * colors.
     */
    fun resetAll() {
        binding.btnAge10.isSelected = false
        binding.btnAge20.isSelected = false
        binding.btnAge30.isSelected = false
        binding.btnAge40.isSelected = false
        binding.btnAge50.isSelected = false
        binding.btnAge60.isSelected = false
        binding.btnAge70.isSelected = false
        binding.btnAge80.isSelected = false
    }

    fun selectJob(job: String) {
        binding.btnJob.text = job
    }

    // 텍스트 색상 지정
    fun setColors() {
        val colors = intArrayOf(
            ("#7658f0").toColorInt(),   // selected (보라)
            ("#666666").toColorInt()    // default  (회색)
        )

        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),  // selected
            intArrayOf()                                // default
        )

        val colorStateList = ColorStateList(states, colors)

        binding.textAge10.setTextColor(colorStateList)
        binding.textAge20.setTextColor(colorStateList)
        binding.textAge30.setTextColor(colorStateList)
        binding.textAge40.setTextColor(colorStateList)
        binding.textAge50.setTextColor(colorStateList)
        binding.textAge60.setTextColor(colorStateList)
        binding.textAge70.setTextColor(colorStateList)
        binding.textAge80.setTextColor(colorStateList)
    }

    // 구글 로그인 처리
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val curIntent = result.data
            // A cancelled or failed sign-in reaches handleSignInResult as a failed task, not as an
            // exception thrown here.
            val task = GoogleSignIn.getSignedInAccountFromIntent(curIntent)
            handleSignInResult(task)
        }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult rethrows a failure as ApiException, which is only logged below, so Prefs
            // and the visible panel stay as they were.
            val account = completedTask.getResult(ApiException::class.java)
            Prefs.putString(
                AiChatActivity.USER_ADDRESS, account?.email ?: ""
            )
            Prefs.putString(
                AiChatActivity.USER_NAME, account?.displayName ?: ""
            )
            Prefs.putString(
                AiChatActivity.USER_PHOTO_URL, account?.photoUrl?.toString() ?: ""
            )

            // Refreshes the panels from the values just stored; a missing email, name or photo
            // keeps the login panel visible.
            setProfile()
        } catch (e: ApiException) {
            CLog.w("DEVLOG_0627", "GoogleSignIn signInResult:failed code=" + e.statusCode)
        }
    }

    /**
     * Relies on getGooleApi having already initialised googleSignInClient in onViewCreated.
     */
    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        getResult.launch(signInIntent)
    }

    private fun signOut() {
        // Stored account data is cleared only when sign-out succeeds. After the clear, setProfile
        // sees empty strings and shows the login panel again.
        googleSignInClient.signOut()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Prefs.putString(
                        AiChatActivity.USER_ADDRESS, ""
                    )
                    Prefs.putString(
                        AiChatActivity.USER_NAME, ""
                    )
                    Prefs.putString(
                        AiChatActivity.USER_PHOTO_URL, ""
                    )

                    setProfile()
                }
            }
    }
}

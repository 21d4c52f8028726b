/*
 * Screen for adding or editing one UserInfo entry of the type in the "type" extra (defaulting to
 * "pray"), with text, at most one picture and a shown/hidden flag. The image view's
 * contentDescription holds the current picture's location. Gallery picks, camera results, a loaded
 * entry and the delete button write it, and the save, enable-save, add-image and keyboard checks
 * read it. Saving goes through the view model, and the entry is handed back to the caller through
 * setResult with "is_new" or "is_remove" flags. A KeyboardVisibilityListener calls
 * onVisibilityChanged when the keyboard hides, which reloads the current picture.
 */
package lib.bible.userdelivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.bible.LockScreenActivity2
import lib.bible.R
import lib.bible.databinding.ActivityUserEditBinding
import lib.bible.pray.PrayPinchActivity
import lib.page.core.DialogHelper
import lib.page.core.ViewExtensions2.getSerializableExtraCompat
import lib.page.core.ThemeManager
import lib.page.core.UserInfo
import lib.page.core.VisibilityChangeListener
import lib.page.core.util.BottomSheetGalleryPicker2
import lib.page.core.util.CLog
import lib.page.core.util.CameraPreviewActivity
import lib.page.core.util.EventLogger
import lib.page.core.util.ToastUtil2

class UserEditActivity : LockScreenActivity2(), VisibilityChangeListener {
    /**
     * Assigned in onCreate before any other setup; the listeners below reach their views through
     * it.
     */
    lateinit var binding: ActivityUserEditBinding

    /**
     * Set only by gallery picks; onVisibilityChanged uses it only while it still equals the image
     * view's description.
     */
    var pickedImageUri: Uri? = null

    /**
     * Created lazily on first access from the userRepository this activity inherits.
     */
    val viewModel: UserContentViewModel by lazy {
        val userRepository = userRepository
        ViewModelFactory(userRepository).create(UserContentViewModel::class.java)
    }

    /**
     * Opens the bottom-sheet gallery picker, first asking the media provider to refresh its
     * external image list if read permission is already granted.
     */
    private fun pickFromCustomGallery() {
        // 갤러리 피커를 열기 전에 미디어 목록을 갱신
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                val contentResolver = contentResolver
                contentResolver.refresh(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null)
            }
        }

        // The dismiss callback clears galleryPicker, so while a sheet is open another call opens
        // nothing.
        if (galleryPicker == null) {
            galleryPicker = BottomSheetGalleryPicker2.Builder(
                onImagesSelectedListener,
                { galleryPicker = null },
            )
                .peekHeight(R.dimen.peekHeight)
                .columnSize(R.dimen.columnSize)
                .setTitle(getString(R.string.select_picker))
                .build()

            galleryPicker?.let {
                val supportFragmentManager = supportFragmentManager
                it.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * Attaches the keyboard listener to the fieldMother layout and forwards c so
     * onVisibilityChanged can compare against the loaded entry's image.
     */
    private fun setKeyboardVisibleListener(listener: VisibilityChangeListener, c: UserInfo?) {
        val layout = binding.fieldMother
        layout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(layout, listener, c))
    }

    /**
     * Non-null while a picker sheet is open.
     */
    var galleryPicker: BottomSheetGalleryPicker2? = null

    /**
     * Registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires; it receives the CameraPreviewActivity result launched
     * from the picker's camera option.
     */
    val activityCameraResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),

            ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // The camera screen returns its image location in the "data_url" extra.
                    // pickedImageUri is not set here, so a later keyboard-hide reload leaves
                    // this image as shown.
                    val path = intent.getStringExtra("data_url")
                    binding.imgView.contentDescription = path
                    binding.imgView.visibility = View.VISIBLE
                    binding.imgDelete.visibility = View.VISIBLE
                    Glide.with(binding.imgView)
                        .load(path) // 이미지 URI
                        .into(binding.imgView)
                }
            }
        }
    /**
     * A camera choice hands off to CameraPreviewActivity; a gallery pick shows only the first URI
     * of the list and records it in pickedImageUri.
     */
    private val onImagesSelectedListener = object : BottomSheetGalleryPicker2.OnImagesSelectedListener {
        override fun onImagesSelected(uris: List<Uri>, fromCamera: Boolean) {
            CLog.d("jdoe", "fromCamera   $fromCamera")
            if (fromCamera) {
                val intent = Intent(this@UserEditActivity, CameraPreviewActivity::class.java)
                activityCameraResultLaunch.launch(intent)
            } else {
                // An empty list leaves the screen unchanged.
                if (uris.isNotEmpty()) {
                    binding.imgView.contentDescription = uris[0].toString()
                    binding.imgView.visibility = View.VISIBLE
                    binding.imgDelete.visibility = View.VISIBLE
                    pickedImageUri = uris[0]
                    Glide.with(this@UserEditActivity)
                        .load(uris[0]) // 이미지 URI
                        .into(binding.imgView)
                }
            }
        }

        // When the picker needs a permission, shows a warning dialog whose Yes opens this app's
        // settings.
        override fun permissionRequest(titleRes: Int, contentRes: Int, buttonRes: Int) {
            DialogHelper.showPermissionDialog(
                R.drawable.warning,
                titleRes,
                getString(contentRes),
                buttonRes,
                SettingsOpenAction(this@UserEditActivity),
            )
        }
    }

    /**
     * A null c means a new entry of the intent's type; otherwise c itself is edited and returned.
     * Cancel, delete, keyboard focus and the show/hide row are wired in both modes.
     */
    private fun setUserContent(c: UserInfo?) {
        if (c == null) {
            // For example, type "note" logs "my_delivery_note_add".
            val type = intent.getStringExtra("type") ?: "pray"

            EventLogger.sendEventLog("my_delivery_${type}_add")

            // A new entry has nothing to delete.
            binding.btnDelete.visibility = View.GONE
            binding.btnSave.setOnClickListener {
                // Saving needs text or a picture; with both empty only a hint toast appears.
                if (binding.editView.length() <= 0 && binding.imgView.contentDescription.isNullOrBlank()) {
                    // 입력 내역이 없을 경우 메시지를 표시 한다
                    ToastUtil2.message(resources.getString(R.string.hint_memo_edit))
                } else {
                    val type = intent.getStringExtra("type") ?: "pray"
                    val c = UserInfo()
                    c.type = type
                    c.text = binding.editView.text.toString()
                    c.time = System.currentTimeMillis() // Event time
                    // Checked means shown while the field means hidden, hence the negation.
                    c.hidden = !binding.checkShow.isChecked

                    // A blank description means no picture, so c.image is left unset.
                    val image = binding.imgView.contentDescription.toString()
                    if (!image.isBlank()) {
                        c.image = image
                    }

                    try {
                        // The insert runs on the IO dispatcher; its returned id is stored in c
                        // before c goes back with is_new = true.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val id = viewModel.insertUserContent(c)
                            c.id = id.toInt()
                            CLog.w("Grace Done")
                            val intent1 = Intent()
                            intent1.putExtra("is_new", true)
                            intent1.putExtra("user_content", c)
                            setResult(Activity.RESULT_OK, intent1)
                            finish()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finish()
                    }
                }
            }
        } else {
            // Edit mode fills the form from c; the same object is changed and returned on save.
            binding.editView.setText(c.text)

            if (!c.image.isBlank()) {
                binding.imgView.visibility = View.VISIBLE
                binding.imgView.contentDescription = c.image
                binding.imgDelete.visibility = View.VISIBLE
                // 글라이드를 이용해 이미지를 가져와서 보여줌
                Glide.with(this)
                    .load(c.image) // 이미지 URI
                    .into(binding.imgView)
            }

            // Unlike add mode, this handler makes no empty-input check.
            binding.btnSave.setOnClickListener {
                c.text = binding.editView.text.toString()
                c.hidden = !binding.checkShow.isChecked

                val image = binding.imgView.contentDescription.toString()
                // A blank description clears c.image, so removing the picture alone clears the
                // stored image.
                if (!image.isBlank()) {
                    c.image = image
                } else {
                    c.image = ""
                }

                viewModel.updateUserContent(c)
                val intent = Intent()
                // The result carries only user_content, with neither is_new nor is_remove, which
                // marks an edit.
                intent.putExtra("user_content", c)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }

        // Focuses the text field and shows the keyboard once the form is filled; its later hiding
        // is reported by the keyboard listener.
        binding.editView.requestFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.editView, 1)

        // In add mode the button is hidden, yet a null c here skips the delete and still returns
        // is_remove with a null entry.
        binding.btnDelete.setOnClickListener {
            val dsc = resources.getString(R.string.des_delete_my_data_info_one)
            DialogHelper.showConfirmDialog(
                dsc,
                object : DialogHelper.ActionListener {
                    override fun actionYes() {
                        if (c != null) viewModel.onDeleteItem(c)

                        val intent = Intent()
                        intent.putExtra("is_remove", true)
                        intent.putExtra("user_content", c)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                },
            )
        }

        // A new entry starts unchecked: a null c falls back to hidden = true, which negates to
        // false.
        binding.checkShow.isChecked = !(c?.hidden ?: true)

        // callOnClick only runs the checkbox's own click listener; the checked state is inverted
        // on the main thread below. c.hidden is flipped and written straight to the repository, so
        // in edit mode the flag is stored without pressing save.
        binding.fieldShow.setOnClickListener {
            binding.checkShow.callOnClick()
            lifecycleScope.launch(Dispatchers.IO) {
                if (c != null) {
                    c.hidden = !c.hidden // 상태 반대로 보여주기
                }
                withContext(Dispatchers.Main) {
                    // 화면 반영
                    binding.btnSave.isEnabled = true

                    binding.checkShow.isChecked = !binding.checkShow.isChecked

                    // After the inversion, checked means the entry is now shown; a type outside
                    // the four listed shows no toast.
                    if (binding.checkShow.isChecked) {
                        // 감추기 클릭시
                        val type = intent.getStringExtra("type") ?: "pray"
                        when (type) {
                            "pray" -> ToastUtil2.messageTop(R.string.setting_my_delivery_toast_pray, 0)
                            "note" -> ToastUtil2.messageTop(R.string.setting_my_delivery_toast_note, 0)
                            "wish" -> ToastUtil2.messageTop(R.string.setting_my_delivery_toast_wish, 0)
                            "todo" -> ToastUtil2.messageTop(R.string.setting_my_delivery_toast_todo, 0)
                        }
                    }
                }
                // Runs only after the main-thread block finishes, since withContext suspends; a
                // null c writes nothing.
                c?.let { viewModel.repository.update(it) }
            }
        }
    }

    /**
     * Colors the title bar from ThemeManager and chooses title and hide-label texts by the "type"
     * extra; an unlisted type keeps the layout's texts.
     */
    fun applyTheme() {
        binding.textTitle.setBackgroundColor(ThemeManager.appBarColor)
        val type = intent.getStringExtra("type") ?: "pray"
        CLog.d("sibal", "type $type")
        when (type) {
            "pray" -> {
                binding.textTitle.text = resources.getString(R.string.my_delivery_main_mylist_title)
                binding.textShow.text = resources.getString(R.string.hide_pray_state)
            }

            "note" -> {
                binding.textTitle.text = resources.getString(R.string.my_delivery_main_mynote_title)
                binding.textShow.text = resources.getString(R.string.hide_note_state)
            }

            "wish" -> {
                binding.textTitle.text = resources.getString(R.string.my_delivery_main_mywish_title)
                binding.textShow.text = resources.getString(R.string.hide_wish_state)
            }

            "todo" -> {
                binding.textTitle.text = resources.getString(R.string.my_delivery_main_mytodo_title)
                binding.textShow.text = resources.getString(R.string.hide_todo_state)
            }
        }
    }

    /**
     * Holds the absolute path of the file most recently made by createImageFile.
     */
    var imagePath: String? = null

    /**
     * Creates an empty JPEG in the app's external Pictures directory, named "JPEG_" plus a
     * yyyyMMdd_HHmmss stamp; createTempFile adds a generated part, so two calls in the same second
     * still get different files.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(
            Environment.DIRECTORY_PICTURES,
        )

        return File.createTempFile(
            "JPEG_" + timeStamp + "_",
            ".jpg",
            storageDir,
        ).apply {
            CLog.e("File Path : $absolutePath")
            imagePath = absolutePath
        }
    }

    /**
     * Order matters: the binding must exist and the description must be reset before
     * setUserContent, which may fill it from c. The keyboard listener is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit)
        // No picture yet: the image view's description holds the picked image's location ("" = none).
        binding.imgView.contentDescription = ""

        // Absent for a new entry, which puts setUserContent into add mode.
        val c = intent.getSerializableExtraCompat("user_content", UserInfo::class.java)

        applyTheme()
        setUserContent(c)

        binding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Save is enabled when there is text or a picture: empty text with description ""
            // disables it, while empty text with a picture enables it.
            override fun afterTextChanged(s: Editable?) {
                var isOver = false
                if (s?.length == 0) {
                    isOver = if (binding.imgView.contentDescription.isBlank()) {
                        false
                    } else {
                        true
                    }
                } else {
                    isOver = true
                }
                binding.btnSave.isEnabled = isOver
            }
        })

        // Only one picture is allowed, and a non-blank description means one is attached. Save is
        // enabled as soon as the picker opens, before anything is chosen.
        binding.fieldAddImage.setOnClickListener {
            val type = intent.getStringExtra("type") ?: "pray"
            EventLogger.sendEventLog("my_delivery_${type}_image_add")

            // 이미지가 있는지 판단
            if (binding.imgView.contentDescription.isBlank()) {
                pickFromCustomGallery()
                if (!binding.btnSave.isEnabled) binding.btnSave.isEnabled = true
            } else {
                ToastUtil2.message(getString(R.string.picker_limit_msg))
            }
        }

        // 이미지 삭제처리 피커에서 선택된 이미지
        binding.imgDelete.setOnClickListener {
            // Clears the picture and its location, then leaves save enabled only if text remains.
            binding.imgView.setImageResource(android.R.color.transparent)
            binding.imgView.contentDescription = ""
            binding.imgView.visibility = View.GONE
            binding.imgDelete.visibility = View.GONE

            // 저장 버튼의 tracker 처리
            if (!binding.btnSave.isEnabled) binding.btnSave.isEnabled = true

            if (binding.editView.text.toString().isEmpty()) binding.btnSave.isEnabled = false
        }

        // 이미지를 상세보기로 보기 처리
        binding.imgView.setOnClickListener {
            // Opens the pinch viewer on the stored location, which may be a URI string or a camera
            // path.
            val intent = Intent(this, PrayPinchActivity::class.java)
            intent.putExtra(PrayPinchActivity.imgUrl, it.contentDescription?.toString())
            startActivity(intent)
        }

        // Passing this makes the activity its own keyboard listener.
        setKeyboardVisibleListener(this, c)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On keyboard hide, reloads the picture if the description still matches the gallery pick
     * (checked first) or the loaded entry's image; otherwise nothing is reloaded.
     */
    override fun onVisibilityChanged(visibility: Boolean, c: UserInfo?) {
        // 가시성이 변경될 때의 동작 추가
        if (!visibility) {
            CLog.d("JROE", "path -> $pickedImageUri")
            if (pickedImageUri != null && pickedImageUri.toString() == binding.imgView.contentDescription?.toString()) {
                Glide.with(this@UserEditActivity)
                    .load(pickedImageUri) // 이미지 URI
                    .into(binding.imgView)
            } else if (c != null && c.image == binding.imgView.contentDescription?.toString()) {
                Glide.with(this@UserEditActivity)
                    .load(c.image) // 이미지 URI
                    .into(binding.imgView)
            }
        }
    }
}

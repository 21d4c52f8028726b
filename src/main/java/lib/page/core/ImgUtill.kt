/*
 * Saves a Bitmap as a PNG in the shared DCIM area, or shares one through a chooser. ImageSave
 * picks the route by SDK level. Below Q it needs the write-storage permission and writes a file
 * directly through writeImageFile. From Q onward it inserts a pending MediaStore row through
 * insertMediaStoreImage. Both writers return the saved location as a string, or an empty string
 * when writing fails, printing any caught exception instead of rethrowing it. shareBitmap writes a
 * fixed-name file to the external cache and passes a FileProvider URI to an ACTION_SEND chooser.
 */
package lib.page.core

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lib.bible.R

object ImgUtill {
    /**
     * The view stays disabled while the save runs and is re-enabled before returning. The result
     * is an absolute file path below Q, a content URI string from Q on, and an empty string when
     * permission is missing.
     */
    suspend fun ImageSave(view: View, bitmap: Bitmap, fileName: String? = null): String {
        view.isEnabled = false
        var filePath = ""
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    view.context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                filePath = withContext(Dispatchers.IO) {
                    val path = writeImageFile(bitmap, view, fileName)
                    // Toast needs the main thread, so the IO block switches back before yielding
                    // the path.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            view.context,
                            view.resources.getString(R.string.complete_download),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    path
                }
            } else {
                // Nothing is saved on this branch: the request is sent, which needs the view's
                // context to be an Activity or the cast throws, and the empty path is returned
                // without waiting for the answer.
                ActivityCompat.requestPermissions(
                    view.context as Activity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )

            }
        } else {
            filePath = withContext(Dispatchers.IO) {
                insertMediaStoreImage(bitmap, view, fileName)
            }
            // After withContext returns, execution is back on the caller's dispatcher, so the
            // toast is shown directly.
            Toast.makeText(
                view.context,
                view.resources.getString(R.string.complete_download),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        view.isEnabled = true
        return filePath
    }

    // Q 버전 이상
    @RequiresApi(Build.VERSION_CODES.Q)
    fun insertMediaStoreImage(bitmap: Bitmap, view: View, fName: String?): String {
        // Without a name, the current time in milliseconds is used, e.g. 1234567890123.png.
        val fileName = fName ?: "${System.currentTimeMillis()}.png"
        val contentValues = ContentValues()

        contentValues.apply {
            // 일반 공유 폴더에 write pending 후 저장
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/ImageSave")
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // IS_PENDING 1 keeps the row hidden from other apps until its bytes are written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // MediaStore에 이미지 파일 URI 저장
        val uri =
            view.context.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

        if (uri != null) {
            try {
                val image = view.context.contentResolver?.openFileDescriptor(uri, "w", null)

                if (image != null) {
                    val fos = FileOutputStream(image.fileDescriptor)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                    contentValues.clear()
                    // Clear all values and write-complete
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    // The update sends only IS_PENDING 0, which makes the finished image visible.
                    view.context.contentResolver?.update(uri, contentValues, null, null)
                }
                // Any exception thrown above skips this return and falls through to the empty
                // result.
                return uri.toString()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    // Q 버전 미만
    fun writeImageFile(bitmap: Bitmap, view: View, fileName: String?): String {
        val fName = fileName ?: "${System.currentTimeMillis()}.png"
        // This folder is lowercase imageSave, unlike the DCIM/ImageSave relative path used from Q
        // on.
        val root = Environment.getExternalStorageDirectory().absolutePath + "/DCIM/imageSave"
        val myDir = File(root)

        if (!myDir.exists()) myDir.mkdirs()

        try {
            // An existing file of the same name is overwritten: createNewFile returns false and
            // the stream truncates it.
            val file = File("$myDir/$fName")
            file.createNewFile()
            val out = FileOutputStream(file)

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close() // 닫아줘야 함
            // The scanner broadcast lets galleries pick up the new file.
            view.context?.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            return file.absolutePath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The whole body runs on the IO dispatcher, including the startActivity call.
     */
    suspend fun shareBitmap(view: View, bitmap: Bitmap) = withContext(Dispatchers.IO) {
        // 1. Save the image to the external cache folder for sharing
        val externalRootDir = File(view.context?.externalCacheDir, "my_images/")
        if (!externalRootDir.exists()) {
            externalRootDir.mkdirs()
        }

        // Every call reuses share.png, so the previously shared image is replaced.
        val file = File(externalRootDir, "share.png")

        val fileOutputStream: FileOutputStream
        try {
            fileOutputStream = FileOutputStream(file)
            // The quality value 70 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException){
            e.printStackTrace()
        }


        // 2. Share the file with ACTION_SEND intent.
        val uri = FileProvider.getUriForFile(
            view.context, view.context.applicationContext?.packageName + ".provider", file)
        // The authority packageName plus ".provider" must match a declared FileProvider, or
        // getUriForFile throws.
        val intent = Intent(Intent.ACTION_SEND)
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; the read grant lets
        // the target app open the provider URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/png"
        view.context.startActivity(Intent.createChooser(intent, "Share with"))
    }
}

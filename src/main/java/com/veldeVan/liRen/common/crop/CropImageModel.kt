/*
 * Runs the avatar flow from cropping to upload. onStartCrop opens the uCrop screen for a square
 * JPEG crop, written to the given file. The Intent that crop returns must then be passed to
 * onHandleCropResult. That method shrinks the file if it is over the size cap and uploads it with
 * the user id. On success both listeners are told; on failure only the upload listener is. The
 * upload's Disposable is shared with destroy, which cancels a pending upload.
 */
package com.veldeVan.liRen.common.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.content.ContextCompat
import com.veldeVan.liRen.R
import com.veldeVan.liRen.api.ApiClient
import com.veldeVan.liRen.api.AppPreferences
import com.veldeVan.liRen.common.contract.CropImageContract
import com.veldeVan.liRen.util.compressToFile
import com.veldeVan.liRen.util.schedulerMapSubscribe
import com.yalantis.ucrop.UCrop
import io.reactivex.disposables.Disposable
import java.io.File
import java.net.URI
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

class CropImageModel(
        val activity: Activity,
        val listener: CropImageContract.Model.Listener,
        val uploadAvatarListener: CropImageContract.Model.UploadAvatarListener
) : CropImageContract.Model, AnkoLogger {

    private var disposable: Disposable? = null
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; any cropped file larger than this is recompressed before
     * upload.
     */
    private val MAX_FILE_SIZE = 2 * 1024 * 1024
    /**
     * 750 px caps both the bitmap uCrop decodes and the width and height of the cropped result.
     */
    private val MAX_SIZE = 750

    override fun onStartCrop(img: Uri, destinationFile: File) {
        val destinationUri = Uri.fromFile(destinationFile)
        val uCrop = UCrop.of(img, destinationUri)
        val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
        val white = ContextCompat.getColor(activity, R.color.colorWhite)
        val options = UCrop.Options().apply {
            withAspectRatio(1f, 1f)
            setMaxBitmapSize(MAX_SIZE)
            withMaxResultSize(MAX_SIZE, MAX_SIZE)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setToolbarColor(primary)
            setStatusBarColor(primary)
            setActiveWidgetColor(primary)
            setToolbarWidgetColor(white)
        }
        uCrop.withOptions(options)
        // The crop result comes back through the activity, not here, and must be handed to
        // onHandleCropResult.
        uCrop.start(activity)
    }

    override fun onHandleCropResult(result: Intent) {
        val output = UCrop.getOutput(result)
        // Converts uCrop's file-scheme Uri into a java.net.URI so File can open it.
        var file = File(URI(output.toString()))
        val fileSize = file.length()
        info { "onHandleCropResult: file size = ${fileSize / 1024}kb" }
        // A 3,000,000-byte file is compressed; a 1,000,000-byte file is uploaded unchanged.
        if (fileSize > MAX_FILE_SIZE) {
            info { "onHandleCropResult: compressing..." }
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            // Reassigned so the upload below sends the file compressToFile returns.
            file = bitmap.compressToFile(MAX_FILE_SIZE, file)
        }
        val userId = RequestBody.create(MultipartBody.FORM, AppPreferences.getUserId())
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        // Keeping the subscription lets destroy cancel it; a later call replaces the stored
        // reference.
        disposable = ApiClient.userService()
                .uploadAvatar(userId, body)
                .schedulerMapSubscribe({
                    // The image url is passed on before the upload listener hears of success.
                    listener.onGetCropImage(it.url)
                    uploadAvatarListener.onUploadAvatar()
                }, {
                    uploadAvatarListener.onUploadAvatarFailed(it)
                })
    }

    override fun destroy() {
        disposable?.dispose()
    }
}

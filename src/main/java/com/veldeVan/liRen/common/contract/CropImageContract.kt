/*
 * Sets out the image crop flow: the presenter starts a crop into a destination file and takes
 * activity results, while the model runs the crop and can be destroyed.
 */
package com.veldeVan.liRen.common.contract

import android.content.Intent
import android.net.Uri
import com.veldeVan.liRen.base.contract.BaseContract
import java.io.File

interface CropImageContract {
    /**
     * Any crop view is itself a Model.Listener, receiving the image URL string or a failure whose
     * throwable may be null.
     */
    interface View: Model.Listener
    interface Presenter {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
        fun startCrop(img: Uri, destinationFile: File)
    }

    interface Model : BaseContract.Destroyable {
        fun onStartCrop(img: Uri, destinationFile: File)
        fun onHandleCropResult(result: Intent)
        interface Listener {
            fun onGetCropImage(imgUrl: String)
            fun onGetCropImageFailed(throwable: Throwable?)
        }
        interface UploadAvatarListener {
            fun onUploadAvatar()
            fun onUploadAvatarFailed(throwable: Throwable)
        }
    }
}

/*
 * Merges the pick, crop, upload and avatar contracts into one view type and one presenter type,
 * which also takes image pick callbacks and can be destroyed.
 */
package com.veldeVan.liRen.common.contract

import com.veldeVan.liRen.base.contract.BaseContract
import com.veldeVan.liRen.common.callback.ImagePickCallback

interface SetAvatarContract {
    interface View: CropImageContract.Model.UploadAvatarListener, CropImageContract.View, PickImageContract.View, AvatarContract.View
    interface Presenter: CropImageContract.Presenter, PickImageContract.Presenter, ImagePickCallback, BaseContract.Destroyable
}

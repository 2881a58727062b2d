/*
 * Runs the avatar flow on Android result callbacks: chooseImage opens an image picker under
 * REQUEST_PICK, and onActivityResult passes a picked image to the crop model, which crops it into
 * a fixed cache file, then hands the crop result or crop error on. One SetAvatarContract.View
 * instance is stored as the avatar view and the crop view, and is passed as both callbacks of
 * CropImageModel. destroy drops the view references and should be the last call.
 */
package com.veldeVan.liRen.common.avatar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.veldeVan.liRen.common.contract.AvatarContract;
import com.veldeVan.liRen.common.contract.CropImageContract;
import com.veldeVan.liRen.common.contract.SetAvatarContract;
import com.veldeVan.liRen.common.crop.CropImageModel;
import com.veldeVan.liRen.net.IntentUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Drives picking, cropping and uploading an avatar. One View object serves as the view, the crop
 * callback and the model's listener.
 */
public class AvatarPresenter implements SetAvatarContract.Presenter {

    /**
     * Request code for the picker; onActivityResult tests it before the UCrop codes, so it must
     * differ from UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_PICK = 0;
    private static final String IMAGE_EXTENSION = "jpg";
    /**
     * Every crop writes to this same name in the cache directory, so each new crop replaces the
     * previous file.
     */
    private static final String AVATAR_FILE_NAME = "avatar." + IMAGE_EXTENSION;

    private final CropImageContract.Model cropModel;
    private CropImageContract.View cropView;
    private AvatarContract.View view;
    private Activity activity;

    public AvatarPresenter(Activity activity, SetAvatarContract.View view) {
        this.activity = activity;
        this.view = view;
        this.cropView = view;
        this.cropModel  = new CropImageModel(activity, view, view);
    }

    @Override
    public void chooseImage(@NonNull Activity activity, @NonNull CharSequence title) {
        IntentUtils.pickImage(activity, title, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        if (requestCode == REQUEST_PICK) {
            // Any pick result other than RESULT_OK, a user cancel included, is reported as
            // onCancel.
            if (resultCode == Activity.RESULT_OK) {
                onImagePicked(data.getData());
            } else {
                onCancel();
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            cropModel.onHandleCropResult(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            cropView.onGetCropImageFailed(UCrop.getError(data));
        }
    }

    @Override
    public void onImagePicked(Uri source) {
        startCrop(source, new File(activity.getCacheDir(), AVATAR_FILE_NAME));
    }

    @Override
    public void onCancel() {
        view.onCancel();
    }

    @Override
    public void startCrop(@NonNull Uri source, @NonNull File dest) {
        cropModel.onStartCrop(source, dest);
    }

    @Override
    public void destroy() {
        cropView = null;
        view = null;
        cropModel.destroy();
    }

}

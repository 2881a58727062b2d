/*
 * Shows the profile of the user whose id AppPreferences.getUserId() returns, and lets that user
 * change the avatar. onResume fetches personal data on every resume, and accept writes it into the
 * views. Empty fields show a fixed placeholder, and the invite id row links to
 * EditInviteIdActivity only while it is empty. Avatar picking goes through the AvatarPresenter
 * created in initData: onAvatarClicked opens the chooser and onActivityResult forwards results to
 * it. The SetAvatarContract.View callbacks hand a picked uri back to it and show the cropped file
 * or a failure toast.
 */
package com.veldeVan.liRen.me;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.avatar.AvatarPresenter;
import com.veldeVan.liRen.common.contract.SetAvatarContract;
import com.veldeVan.liRen.login.pojo.UserInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailActivity extends BaseActivity implements Consumer<UserInfo>, SetAvatarContract.View {
    private static final String TAG = "ProfileDetailActivity";
    @BindView(R.id.activity_profile_detail_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_profile_detail_age)
    TextView age;
    @BindView(R.id.activity_profile_detail_avatar)
    CircleImageView avatar;
    @BindView(R.id.activity_profile_detail_citizenIdNumber)
    TextView citizenIdNumber;
    @BindView(R.id.activity_profile_detail_id)
    TextView id;
    @BindView(R.id.activity_profile_detail_inviteId)
    TextView inviteId;
    @BindView(R.id.activity_profile_detail_name)
    TextView name;
    @BindView(R.id.activity_profile_detail_phoneNumber)
    TextView phoneNumber;
    private Disposable subscription;
    /**
     * Created in initData and destroyed in onDestroy. onAvatarClicked, onActivityResult and
     * cropImage all call it, so each needs initData to have run first.
     */
    private SetAvatarContract.Presenter imagePicker;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileDetailActivity.class));
        Log.i(TAG, "start: ");
    }

    @OnClick(R.id.activity_profile_detail_avatar)
    public void onAvatarClicked() {
        imagePicker.chooseImage(this, getString(R.string.dialog_title_choose_avatar));
        Log.i(TAG, "onAvatarClicked: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded unfiltered, so the presenter receives all request codes of
        // this activity.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on each resume, so an invite id entered in EditInviteIdActivity shows after
        // returning. Each call disposes the earlier request and replaces the handle kept for
        // onDestroy.
        ApiClient.dispose(subscription);
        subscription = ApiClient
                .userService().getPersonalData(AppPreferences.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper<UserInfo>())
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_profile_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imagePicker = new AvatarPresenter(this, this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        imagePicker.destroy();
        ApiClient.dispose(subscription);
    }

    @Override
    public void cropImage(Uri uri) {
        imagePicker.onImagePicked(uri);
    }

    @Override
    public void onChooseImageFailed() {
        showToast(R.string.toast_choose_image_failed);
    }

    @Override
    public void onGetCropImage(String imagePath) {
        // The cropped image path is shown directly in the avatar view; onUploadAvatar leaves it
        // unchanged.
        Glide.with(this)
                .load(imagePath)
                .into(avatar);
        Log.d(TAG, "onGetCropImage: ");
    }

    @Override
    public void onGetCropImageFailed(Throwable throwable) {
        showToast(R.string.toast_crop_image_failed);
    }

    @Override
    public void onUploadAvatar() {

    }

    @Override
    public void onUploadAvatarFailed(Throwable throwable) {
        showToast(R.string.toast_upload_avatar_failed);
    }

    @Override
    public void accept(UserInfo info) throws Exception {
        Log.d(TAG, "accept: " + info);
        id.setText(info.getId());
        name.setText(info.getName());
        // valueOrUnfilled turns null or empty values into the placeholder, while id, name and
        // phone number are shown as they arrive.
        citizenIdNumber.setText(valueOrUnfilled(info.getCitizenIdNo()));
        age.setText(valueOrUnfilled(info.getAge()));
        phoneNumber.setText(info.getPhoneNumber());
        String inviterId = info.getInviterId();
        inviteId.setText(valueOrUnfilled(inviterId));
        // This is the same emptiness test as valueOrUnfilled, so the row is a link exactly when it
        // shows the placeholder.
        if (inviterId == null || inviterId.isEmpty()) {
            inviteId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openActivity(EditInviteIdActivity.class);
                }
            });
            inviteId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_right_c7, 0);
        } else {
            // accept runs after every resume, so a row made clickable earlier must lose its
            // listener and arrow once an inviter id is present. Otherwise it would keep opening
            // EditInviteIdActivity.
            inviteId.setOnClickListener(null);
            inviteId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // A null or failing avatar URL leaves the default avatar in place, since it serves as both
        // the placeholder and the error image.
        Glide.with(this)
                .load(info.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(avatar);
    }

    /**
     * Returns the fixed placeholder text for null or "". For example, "" gives the placeholder,
     * while " " (one space) is returned unchanged because isEmpty does not trim.
     */
    private String valueOrUnfilled(String value) {
        return value == null || value.isEmpty() ? "未填写" : value;
    }
}

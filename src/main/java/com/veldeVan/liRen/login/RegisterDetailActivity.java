/*
 * Collects name, citizen ID number, age, inviter ID and an avatar for a newly registered user,
 * then submits them with registerUser under the user id already in AppPreferences. The activity
 * itself is the success consumer of that request: accept reads the response status and either
 * opens SetPasswordActivity or shows the server's message. An AvatarPresenter handles avatar
 * selection and calls back through the SetAvatarContract.View methods. onActivityResult forwards
 * results to it, and onDestroy destroys it and releases the submit subscription.
 */
package com.veldeVan.liRen.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.common.avatar.AvatarPresenter;
import com.veldeVan.liRen.common.contract.SetAvatarContract;
import com.veldeVan.liRen.common.pojo.ResponseInfo;
import com.veldeVan.liRen.login.util.LoginFlow;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseCode;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing Consumer lets nextStep pass this activity as the success handler. The raw
 * ResponseInfo arrives unmapped, so accept checks its status itself.
 */
public class RegisterDetailActivity extends BaseActivity
        implements Consumer<ResponseInfo<Void>>, SetAvatarContract.View {
    private static final String TAG = "RegisterDetailActivity";

    @BindView(R.id.activity_register_detail_actionBar) ActionBar actionBar;
    @BindView(R.id.activity_register_detail_avatar) CircleImageView avatar;
    @BindView(R.id.activity_register_detail_name) EditText name;
    @BindView(R.id.activity_register_detail_name_clear) ImageView nameClear;
    @BindView(R.id.activity_register_detail_id) EditText citizenIdNo;
    @BindView(R.id.activity_register_detail_citizenIdNo_clear) ImageView idClear;
    @BindView(R.id.activity_register_detail_age) EditText age;
    @BindView(R.id.activity_register_detail_age_clear) ImageView ageClear;
    @BindView(R.id.activity_register_detail_inviterId) EditText inviterId;
    @BindView(R.id.activity_register_detail_inviterId_clear) ImageView inviterIdClear;

    private Disposable submitDisposable;

    /**
     * Created in initData with this activity passed twice. Every avatar call and onDestroy assume
     * it is already set.
     */
    private SetAvatarContract.Presenter avatarPicker;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_register_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LoginFlow.addActivity(this);
        avatarPicker = new AvatarPresenter(this, this);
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
        avatarPicker.destroy();
        ApiClient.dispose(submitDisposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the presenter, whatever its request code.
        avatarPicker.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.activity_register_detail_avatar)
    public void pickAvatar() {
        // Starts avatar selection. The presenter later reports back through cropImage,
        // onGetCropImage and the failure callbacks below.
        avatarPicker.chooseImage(this, getString(R.string.dialog_title_choose_avatar));
    }

    @OnTextChanged(value = R.id.activity_register_detail_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterNameChanged(CharSequence s) {
        // The same pattern holds for all four fields: the clear icon shows while the field has
        // text and becomes INVISIBLE when the field is emptied, including by its clear button.
        if (s.length()>0)
            nameClear.setVisibility(View.VISIBLE);
        else nameClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_register_detail_name_clear)
    public void clearName() {
        name.setText("");
    }

    @OnTextChanged(value = R.id.activity_register_detail_id, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterCitizenIdNoChanged(CharSequence s) {
        if (s.length()>0)
            idClear.setVisibility(View.VISIBLE);
        else idClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_register_detail_citizenIdNo_clear)
    public void clearCitizenIdNo() {
        citizenIdNo.setText("");
        Log.i(TAG, "clearCitizenIdNo: ");
    }

    @OnTextChanged(value = R.id.activity_register_detail_inviterId, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterInviterIdChanged(CharSequence s) {
        if (s.length()>0)
            inviterIdClear.setVisibility(View.VISIBLE);
        else inviterIdClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_register_detail_inviterId_clear)
    public void clearInviterId() {
        inviterId.setText("");
        Log.i(TAG, "clearInviterId: ");
    }

    @OnTextChanged(value = R.id.activity_register_detail_age, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAgeChange(CharSequence s) {
        if (s.length()>0)
            ageClear.setVisibility(View.VISIBLE);
        else ageClear.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.activity_register_detail_age_clear)
    public void clearAge() {
        age.setText("");
        Log.i(TAG, "clearAge: ");
    }

    @OnClick(R.id.activity_register_detail_nextStep)
    public void nextStep() {
        // The value is trimmed before the check, so an input of " 0 " is rejected too. Any other
        // value, including an empty one, is sent.
        final String inviterIdString = inviterId.getText().toString().trim();
        if(inviterIdString.equals("0")){

            showToast("无效邀请人ID");
        }else{

        final String citizenIdNoString = citizenIdNo.getText().toString().trim();
        final String nameString = name.getText().toString().trim();
        final String ageString = age.getText().toString().trim();

        // Releasing the previous submission first keeps only the latest one in submitDisposable.
        ApiClient.dispose(submitDisposable);
        // Age is sent as the trimmed text, not as a number. The user id comes from AppPreferences,
        // not from this screen.
        submitDisposable = ApiClient.userService().registerUser(AppPreferences.getUserId(),
                nameString, citizenIdNoString, ageString, inviterIdString)
                .subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainScheduler)
                .subscribe(this, new ErrorHandler(this, TAG));}
    }
    @Override
    public void cropImage(Uri sourceUri) {
        avatarPicker.onImagePicked(sourceUri);
    }

    @Override
    public void onChooseImageFailed() {
        showToast(R.string.toast_choose_image_failed);
    }

    @Override
    public void onGetCropImage(String localUrl) {
        // Loads the cropped file's local path into the avatar, with Glide's default animation
        // turned off by dontAnimate.
        Glide.with(this).load(localUrl).dontAnimate().into(avatar);
    }

    @Override
    public void onGetCropImageFailed(Throwable error) {
        showToast(R.string.toast_crop_image_failed);
    }

    /**
     * A successful upload needs no action here; onGetCropImage has already shown the cropped
     * image.
     */
    @Override
    public void onUploadAvatar() {

    }

    @Override
    public void onUploadAvatarFailed(Throwable error) {
        showToast(R.string.toast_upload_avatar_failed);
    }


    @Override
    public void accept(ResponseInfo<Void> responseInfo) throws Exception {
        // Only ResponseCode.SUCCESS continues to SetPasswordActivity, passing the same stored user
        // id that was registered. Any other status shows the response's msg and stays on this
        // screen.
        if (responseInfo.getStatus() == ResponseCode.SUCCESS) {
            SetPasswordActivity.start(this, AppPreferences.getUserId());
        } else {
            showToast(responseInfo.getMsg());
        }
    }

}

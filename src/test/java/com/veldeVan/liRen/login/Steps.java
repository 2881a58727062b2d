/*
 * register makes the stub's three registration calls in order and returns the new id. click taps
 * and then drains the main looper. changeAvatar answers both the chooser and the uCrop results
 * itself, then waits for Glide to show the uploaded image. Every method blocks until its effects
 * are done, so a test can assert right after it returns.
 */
package com.veldeVan.liRen.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.ApiService;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests share: a user registered through the stub backend, a click that lets
 * ButterKnife's debouncing take the next one, and changing an avatar.
 */
public final class Steps {
    private Steps() {
    }

    /** Registers the phone with the password (code, phone, password) and answers the user id. */
    public static String register(String phone, String password) {
        ApiService.UserApi api = ApiClient.userService();
        // Each call blocks on its first response, so the calls run in order; the sent code is not
        // passed to any later call.
        api.sendRegisterCode(phone).blockingFirst();
        // The data returned for the phone registration is the new user's id, which the password
        // call needs.
        String id = api.registerPhone(phone).blockingFirst().getData();
        api.registerPassword(id, password, password).blockingFirst();
        return id;
    }

    public static void click(View view) {
        view.performClick();
        // Without draining the looper, work posted by the tap, such as starting an activity or
        // showing a toast, would not have run when the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the avatar, picks an image, lets uCrop write it and waits until the upload shows. */
    public static void changeAvatar(Activity activity, ImageView avatar) throws Exception {
        click(avatar);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // Answering the chooser with RESULT_OK and a content URI makes the activity start the crop
        // step, which the next lines read.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // UCropActivity never really runs, so the test writes an 8 by 8 JPEG to the output URI's
        // path itself and then returns that URI as the crop result.
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Glide loads the image asynchronously; a GlideDrawable on the avatar marks the end of the
        // whole flow.
        Await.until(() -> avatar.getDrawable() instanceof GlideDrawable);
    }
}

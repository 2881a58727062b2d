package com.veldeVan.liRen.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        AppPreferences.setUserId(Steps.register("13600000003", "pw"));
        RegisterDetailActivity activity = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        ImageView avatar = activity.findViewById(R.id.activity_register_detail_avatar);
        click(avatar);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        Await.until(() -> avatar.getDrawable() instanceof GlideDrawable);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInviterOfZeroIsRefused() {
        RegisterDetailActivity activity = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.activity_register_detail_inviterId)).setText(" 0 ");
        click(activity.findViewById(R.id.activity_register_detail_nextStep));
        assertEquals("无效邀请人ID", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}

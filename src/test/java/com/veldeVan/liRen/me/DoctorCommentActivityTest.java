/*
 * Drives a doctor rating end to end against the stub backend. A registered user rates and comments
 * through DoctorCommentActivity, then AllCommentActivity must list that single comment with the
 * user's name and score. Both screens are opened the way the app opens them: their static start
 * helpers are called on the application context, and the captured intent is replayed into
 * Robolectric, so the extras those helpers set reach the activities.
 */
package com.veldeVan.liRen.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.doctor.AllCommentActivity;
import com.veldeVan.liRen.login.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorCommentActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend must be running before any test builds an activity, because both screens
        // here load or post their data through it.
        StubBackend.start();
    }

    @Test
    public void ratesTheDoctorAndTheCommentIsListed() throws Exception {
        // The comment is posted as the stored user, so the id must be saved before the activity is
        // built; the registered name is what the comment list later shows.
        AppPreferences.setUserId(Users.register("郑一", "430102199001010006", "33"));
        DoctorCommentActivity.start(RuntimeEnvironment.getApplication(), "3", "appt-rate-1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DoctorCommentActivity activity = Robolectric.buildActivity(DoctorCommentActivity.class, intent).setup().get();
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(4.5f);
        // Setting the bar to 4.5 must be mirrored into the score label with one decimal, which
        // proves that half ratings are kept.
        assertEquals("4.5", ((TextView) activity.findViewById(R.id.ratingBarScore)).getText().toString());
        ((EditText) activity.findViewById(R.id.doctorComment)).setText("看诊很仔细");
        Steps.click(activity.findViewById(R.id.activity_appointment_comment_commit));
        // Submission is asynchronous, and the screen finishing is the sign that the post went
        // through.
        Await.until(activity::isFinishing);

        AllCommentActivity.start(RuntimeEnvironment.getApplication(), "3");
        AllCommentActivity comments = Robolectric.buildActivity(AllCommentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = comments.findViewById(R.id.activity_refreshable_list_list);
        // The list fills asynchronously. Exactly one row is expected because, among the shown
        // tests, only this one comments on doctor 3.
        Await.until(() -> list.getChildCount() == 1);
        assertEquals("看诊很仔细", ((TextView) list.getChildAt(0).findViewById(R.id.commentContent)).getText().toString());
        assertEquals("郑一", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("4.5", ((TextView) list.getChildAt(0).findViewById(R.id.score)).getText().toString());
    }
}

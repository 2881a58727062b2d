/*
 * Tests the doctor detail fragment without a backend. show parses a DoctorInfo from JSON with the
 * app's own Gson and hosts the fragment in a bare FragmentActivity. The tests then read the
 * rendered views through text. The first test checks the rating, the last comment, the comment
 * count and the skill, and that the all-comments link starts AllCommentActivity with the doctor
 * id. The second test checks the placeholder shown when a doctor has no comments.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.common.pojo.DoctorInfo;
import com.veldeVan.liRen.login.Steps;
import com.veldeVan.liRen.net.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DoctorDetailFragmentTest {

    /**
     * Returns a started host activity whose content is a DoctorDetailFragment built from the
     * parsed doctor.
     */
    private static FragmentActivity show(String doctorJson) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DoctorInfo doctor = JsonUtil.getGson().fromJson(doctorJson, DoctorInfo.class);
        // commitNow adds the fragment synchronously, so its views can be found as soon as show
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DoctorDetailFragment.newInstance(doctor)).commitNow();
        return activity;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRatingAndLastCommentAndOpensAllComments() {
        FragmentActivity activity = show("{\"id\":\"1\",\"docScore\":4.5,\"content\":\"很耐心\","
                + "\"commentCounts\":\"3\",\"docSkill\":\"高危妊娠管理\",\"docSummary\":\"从医二十年\"}");
        // A delta of 0 demands exactly 4.5, the docScore in the JSON.
        assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.fragment_doctor_profile_detail_ratingBar)).getRating(), 0f);
        assertEquals("4.5", text(activity, R.id.fragment_doctor_profile_detail_ratingBarScore));
        assertEquals("很耐心", text(activity, R.id.fragment_doctor_profile_detail_lastComment));
        // The commentCounts string "3" is shown inside the label as "评价(3)".
        assertEquals("评价(3)", text(activity, R.id.fragment_doctor_profile_detail_commentsCount));
        assertEquals("高危妊娠管理", text(activity, R.id.fragment_doctor_profile_detail_skill));

        Steps.click(activity.findViewById(R.id.fragment_doctor_profile_detail_allComments));
        // The link must start AllCommentActivity with id "1" in DATA_DOCTOR_ID.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("DATA_DOCTOR_ID"));
    }

    @Test
    public void aDoctorWithoutCommentsSaysSo() {
        // Only the id and a count of "0" are given, with no content field, and the last-comment
        // view must show the placeholder.
        FragmentActivity activity = show("{\"id\":\"2\",\"commentCounts\":\"0\"}");
        assertEquals("暂无评价", text(activity, R.id.fragment_doctor_profile_detail_lastComment));
    }
}

/*
 * Exercises the health-management flow against the stub backend: the daily punch-in screen and its
 * score dialog, the self test as a chain of screens linked by intents, and the record screen with
 * its date picker. newUser makes a fresh account for each test, so punch records and self-test
 * state never leak between tests. punch makes that user current, fills every rating and radio
 * group, and presses clock-in. Results that depend on the backend are awaited with Await.
 * Debounced clicks need the main looper drained with idle before the next click takes effect.
 */
package com.veldeVan.liRen.homepage.health.manage;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.homepage.health.manage.pojo.SelfTestInfo;
import com.veldeVan.liRen.homepage.health.manage.view.PunchCardDialog;
import com.veldeVan.liRen.login.LoginActivity;
import com.veldeVan.liRen.net.ResponseDataMapper;
import com.veldeVan.liRen.view.RatingBarPlus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthManageActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /** A new user, registered at the backend, who has taken the self test when asked. */
    private static String newUser(boolean selfTested) {
        // The number is "13" followed by the last nine digits of System.nanoTime, zero-padded to
        // nine. For example, a nanoTime of 12345678901234 leaves 678901234, giving 13678901234.
        // The modulo keeps the suffix to at most nine digits.
        String mobile = String.format(Locale.ROOT, "13%09d", System.nanoTime() % 1_000_000_000L);
        // A code is requested before registering, and blockingFirst makes each call finish before
        // the next one starts.
        ApiClient.userService().sendRegisterCode(mobile).blockingFirst();
        // The response is mapped to its String payload, which serves as the new user's id.
        String user = ApiClient.userService().registerPhone(mobile)
                .map(new ResponseDataMapper<String>()).blockingFirst();
        if (selfTested) {
            // With this summary on record, the punch card shows scores instead of offering the
            // self test.
            ApiClient.healthService().submitTestSummary(user, Collections.singletonMap("answer_0", "8")).blockingFirst();
        }
        return user;
    }

    private static String text(Object root, int id) {
        // Accepts either a Dialog or an Activity, because both have findViewById but share no
        // common type for it. Any other root fails the cast.
        View view = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs every pending main-looper task, so a click held back by a debounce is carried out
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns right after pressing clock-in, so the caller must itself wait for the dialog or the
     * started activity.
     */
    private HealthManageActivity punch(String user) {
        AppPreferences.setUserId(user);
        HealthManageActivity activity = Robolectric.buildActivity(HealthManageActivity.class).setup().get();
        ((RatingBarPlus) activity.findViewById(R.id.activity_health_manage_water)).setRatingScore(3);
        ((RatingBarPlus) activity.findViewById(R.id.activity_health_manage_exercise)).setRatingScore(4);
        // The expected 72 points in the first test depend on exactly these three selections,
        // together with water 3 and exercise 4 above.
        activity.findViewById(R.id.activity_health_manage_rest1).performClick();
        activity.findViewById(R.id.activity_health_manage_emotion0).performClick();
        activity.findViewById(R.id.activity_health_manage_sleep2).performClick();
        activity.findViewById(R.id.activity_health_manage_clockIn).performClick();
        return activity;
    }

    @Test
    public void thePunchCardShowsItsScores() throws Exception {
        punch(newUser(true));
        // The dialog appears only after the backend answers, so the test waits specifically for a
        // PunchCardDialog rather than any dialog.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof PunchCardDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // breakfast 20 + water 8 + exercise 10 + rest 9 + emotion 5 + sleep 20
        assertEquals("72分", text(dialog, R.id.dialog_score));
        // The water row shows the points listed in the comment above (8), not the rating of 3 that
        // was set.
        assertEquals("8", text(dialog, R.id.dialog_water));
    }

    @Test
    public void withoutASelfTestThePunchCardOffersIt() throws Exception {
        HealthManageActivity activity = punch(newUser(false));
        // For a user without a self test, the dialog offers the test, and its selfTest view starts
        // it.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selfTest).performClick();
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent test = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfTestActivity.class.getName(), test.getComponent().getClassName());
        // The intent carries the whole question list served by the stub backend, which holds ten
        // questions.
        assertEquals(10, ((ArrayList<?>) test.getSerializableExtra("DATA_SELF_TEST_INFO")).size());
    }

    @Test
    public void anUnknownUserIsSentToLogin() throws Exception {
        // An empty user id counts as not logged in, so clocking in starts LoginActivity.
        HealthManageActivity activity = punch("");
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity consumes the intent it returns, so each assertion sees only the
        // start caused by the click just before it.
        activity.findViewById(R.id.actionBar_rightTv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppPreferences.setUserId("1");
        activity.findViewById(R.id.actionBar_rightTv).performClick();
        assertEquals(HealthDocActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSelfTestAsksEachQuestionThenShowsTheResult() throws Exception {
        AppPreferences.setUserId(newUser(false));
        ArrayList<SelfTestInfo> questions = ApiClient.healthService().getHealthTests()
                .map(new ResponseDataMapper<ArrayList<SelfTestInfo>>()).blockingFirst();
        Intent next = new Intent().putExtra("DATA_SELF_TEST_INFO", questions).putExtra("DATA_INDEX", 0);
        SelfTestActivity screen = null;
        // Each screen is built from the intent the previous screen started, so the loop walks the
        // chain exactly as a user would, carrying the question list along.
        for (int i = 0; i < questions.size(); i++) {
            screen = Robolectric.buildActivity(SelfTestActivity.class, next).setup().get();
            assertEquals(questions.get(i).getQuestion(), text(screen, R.id.activity_selfTest_question));
            // Every question gets the same answer, rdo2, and the expected 100 points depend on
            // that choice.
            screen.findViewById(R.id.activity_selfTest_rdo2).performClick();
            idle(); // the answers and the next button share one debounce
            screen.findViewById(R.id.activity_selfTest_next).performClick();
            // The lambda needs an effectively final variable, and screen is reassigned each round.
            SelfTestActivity current = screen;
            Await.until(() -> shadowOf(current).peekNextStartedActivity() != null);
            next = shadowOf(screen).getNextStartedActivity();
        }
        // After the last question, the chain starts the result screen instead of another question
        // screen.
        assertEquals(SelfTestResultActivity.class.getName(), next.getComponent().getClassName());
        SelfTestResultActivity result = Robolectric.buildActivity(SelfTestResultActivity.class, next).setup().get();
        assertEquals("您的健康自测结果为：100分", text(result, R.id.activity_selfTestResult_score));
        assertTrue(text(result, R.id.activity_selfTestResult_description).startsWith("专家建议：您的生活习惯很好"));
        // The finish button is debounced like the others, so idle runs before checking that
        // HealthManageActivity was started.
        result.findViewById(R.id.activity_selfTestResult_finish).performClick();
        idle();
        assertEquals(HealthManageActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShorterSelfTestEndsAtItsLastQuestion() throws Exception {
        AppPreferences.setUserId(newUser(false));
        // The first three questions are copied into a new ArrayList because subList returns a view
        // that is not Serializable and so cannot be put into the intent.
        ArrayList<SelfTestInfo> questions = new ArrayList<>(ApiClient.healthService().getHealthTests()
                .map(new ResponseDataMapper<ArrayList<SelfTestInfo>>()).blockingFirst().subList(0, 3));
        // Starting at index 2, the last of three questions, shows that the end is decided by the
        // list's size and not by a fixed count of ten.
        SelfTestActivity screen = Robolectric.buildActivity(SelfTestActivity.class,
                new Intent().putExtra("DATA_SELF_TEST_INFO", questions).putExtra("DATA_INDEX", 2)).setup().get();
        screen.findViewById(R.id.activity_selfTest_rdo2).performClick();
        idle();
        screen.findViewById(R.id.activity_selfTest_next).performClick();
        Await.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SelfTestResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnansweredQuestionIsNotPassed() {
        ArrayList<SelfTestInfo> questions = ApiClient.healthService().getHealthTests()
                .map(new ResponseDataMapper<ArrayList<SelfTestInfo>>()).blockingFirst();
        SelfTestActivity screen = Robolectric.buildActivity(SelfTestActivity.class,
                new Intent().putExtra("DATA_SELF_TEST_INFO", questions).putExtra("DATA_INDEX", 3)).setup().get();
        // No answer is chosen, so pressing next must only show a toast and start nothing.
        screen.findViewById(R.id.activity_selfTest_next).performClick();
        // The debounced click has to run before the toast and started-activity checks.
        idle();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theRecordShowsTheLastCardAndThePickerLoadsAnotherDay() throws Exception {
        String user = newUser(true);
        // A card is submitted straight through the service so the record screen has something to
        // show. The test expects it to score 72, like the punch in the first test.
        ApiClient.healthService().submitPunchCard(user, 2, 3, 4, 2, 1, 3).blockingFirst();
        AppPreferences.setUserId(user);
        HealthDocActivity activity = Robolectric.buildActivity(HealthDocActivity.class).setup().get();
        Await.until(() -> "72分".equals(text(activity, R.id.activity_health_doc_clockInScore)));
        Calendar day = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added and the result padded. For example, a
        // month value of 2 is shown as 03.
        assertEquals(String.format(Locale.ROOT, "%4d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.activity_health_doc_date));
        // The record screen reuses the punch screen's view ids for its ratings and radio buttons.
        assertEquals(3.0, ((RatingBarPlus) activity.findViewById(R.id.activity_health_manage_water)).getRatingScore(), 0);
        assertTrue(((RadioButton) activity.findViewById(R.id.activity_health_manage_sleep2)).isChecked());

        activity.findViewById(R.id.actionBar_rightTv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A freshly registered user has no card for yesterday, so picking that day must produce
        // the no-record toast.
        day.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "这一天没有打卡记录".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Drives the due-date page of MainActivity against the stub backend. The tests cover the date
 * picker's bounds and the cycle calculator. They also cover the countdown and week tips in a zone
 * behind UTC, the replace broadcast, and the switch from entering a due date to the recorded view.
 * Each test builds its own MainActivity with breedPage and clicks views through Steps.click, then
 * reads toasts, dialogs and AppPreferences back. Waits use Await because tips and articles arrive
 * from the backend.
 */
package com.veldeVan.liRen.breed;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldeVan.liRen.Await;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.StubBackend;
import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.launch.MainActivity;
import com.veldeVan.liRen.net.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static com.veldeVan.liRen.Started.nextName;
import static com.veldeVan.liRen.login.Steps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BreedFragmentTest {

    /**
     * Started once per class; tips and articles come from it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        StubBackend.start();
    }

    /**
     * Index 2 of the main pager holds the due-date page these tests use.
     */
    private static MainActivity breedPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        return main;
    }

    /** Today moved by the days, as the due-date row shows it. */
    private static Calendar today(int days) {
        // Keeps the current time of day, so today(282) is 282 days from now to the millisecond.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    private static void pickDueDate(MainActivity main, Calendar day) {
        click(main.findViewById(R.id.fragment_due_unrecorded_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // MONTH is zero-based, as DatePickerDialog expects, so it passes unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // The positive button confirms the picked date into the date row.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aDueDateOutsideTodayTo282DaysAheadIsRefused() {
        MainActivity main = breedPage();
        pickDueDate(main, today(-1));
        click(main.findViewById(R.id.fragment_due_unrecorded_submit));
        assertEquals("请选择正确的预产期", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next assertion sees only the second.
        ShadowToast.reset();
        pickDueDate(main, today(283));
        click(main.findViewById(R.id.fragment_due_unrecorded_submit));
        assertEquals("请选择正确的预产期", ShadowToast.getTextOfLatestToast());
        // -1 means no due date was stored.
        assertEquals(-1, AppPreferences.getDueDateMillis());
    }

    @Test
    public void theCalculatorNeedsATwoDigitCycleAndCountsTheDueDateFromTheLastPeriod() {
        MainActivity main = breedPage();
        click(main.findViewById(R.id.fragment_due_unrecorded_calculator));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_calculator_period)).setText("7");
        click(dialog.findViewById(R.id.dialog_calculator_calculate));
        assertEquals("请正确填写月经周期天数", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_calculator_period)).setText("28");
        click(dialog.findViewById(R.id.dialog_calculator_calculate));
        // With a 28-day cycle and the rest of the dialog as it opens, the due date lands 282 days
        // from today.
        Calendar due = today(282);
        assertEquals(DateUtil.formatDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DATE)),
                ((TextView) main.findViewById(R.id.fragment_due_unrecorded_date)).getText().toString());
    }

    @Test
    public void aThirdCycleDigitIsCutOffAndTheCycleMovesTheDueDate() {
        MainActivity main = breedPage();
        click(main.findViewById(R.id.fragment_due_unrecorded_calculator));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText period = dialog.findViewById(R.id.dialog_calculator_period);
        period.setText("35");
        // The field holds two characters at most, so the appended digit is dropped.
        period.append("5");
        assertEquals("35", period.getText().toString());
        click(dialog.findViewById(R.id.dialog_calculator_calculate));
        // Each cycle day over 28 moves the due date one day later: a 35-day cycle gives 282 + 7 =
        // 289 days.
        Calendar due = today(282 + 35 - 28);
        assertEquals(DateUtil.formatDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DATE)),
                ((TextView) main.findViewById(R.id.fragment_due_unrecorded_date)).getText().toString());
    }

    @Test
    public void behindUtcTheCountIsTheSpanAndADayChangeShowsItsOwnTips() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so the local day and the UTC day differ for part of each day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Due 86 days and 2 hours from now; the count still shows 86, the whole days of the
            // span.
            long due = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(86) + TimeUnit.HOURS.toMillis(2);
            AppPreferences.setDueDateMillis(due);
            // The start is 282 days before the due date, so today is 282 - 86 = 196 days in, which
            // is 28 whole weeks.
            AppPreferences.setPregnantMillis(due - TimeUnit.DAYS.toMillis(282));
            MainActivity main = breedPage();
            TextView countDown = main.findViewById(R.id.fragment_due_recorded_countDown);
            TextView description = main.findViewById(R.id.fragment_due_recorded_countDownDescription);
            assertEquals("86天", countDown.getText().toString());
            Await.until(() -> description.getText().toString().startsWith("孕28周"));

            click(main.findViewById(R.id.view_actionbar_breed_leftIv));   // a day back
            // 87 days left puts today 195 days in, which is 27 weeks and 6 days.
            assertEquals("87天", countDown.getText().toString());
            Await.until(() -> description.getText().toString().startsWith("孕27周"));
            // The tip shown belongs to the new day, not to the one first loaded.
            assertEquals("记得做排畸超声检查。", ((TextView) main.findViewById(R.id.fragment_due_recorded_note)
                    .findViewById(R.id.view_breed_item_content)).getText().toString());
        } finally {
            // Restores the zone so that later tests run in the usual one.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void replacingThePageLeavesOneDayPageAlsoWhenNoneWasAdded() {
        // Due yesterday with a start 283 days ago, past the end of the count.
        AppPreferences.setDueDateMillis(today(-1).getTimeInMillis());
        AppPreferences.setPregnantMillis(today(-283).getTimeInMillis());
        MainActivity main = breedPage();
        ViewGroup container = main.findViewById(R.id.fragment_breed_fragmentContainer);
        // No day page is added in this state.
        assertEquals(0, container.getChildCount());
        BreedFragment.sendReplaceFragmentBroadcast(main);
        BreedFragment.sendReplaceFragmentBroadcast(main);
        // Runs the posted work, so that both broadcasts and what they start are complete.
        shadowOf(Looper.getMainLooper()).idle();
        // Two replacements still leave one page: each one replaces the container's content rather
        // than adding to it.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aDueDateIsStoredAndTheDayInformationAndCounterTakeOver() throws Exception {
        MainActivity main = breedPage();
        ViewGroup articles = main.findViewById(R.id.articleContainer);
        // Waits for the unrecorded page's articles first, so they have loaded before the switch.
        Await.until(() -> articles.getChildCount() > 0);
        pickDueDate(main, today(100));
        click(main.findViewById(R.id.fragment_due_unrecorded_submit));
        // Stored as a future time, since the picked day is 100 days ahead.
        assertTrue(AppPreferences.getDueDateMillis() > System.currentTimeMillis());
        Await.until(() -> main.findViewById(R.id.fragment_due_recorded_countDown) != null);
        // The day action bar shows once a due date is recorded.
        assertEquals(View.VISIBLE, main.findViewById(R.id.abBreed).getVisibility());

        TextView countDown = main.findViewById(R.id.fragment_due_recorded_countDown);
        TextView description = main.findViewById(R.id.fragment_due_recorded_countDownDescription);
        // 100 days left gives 282 - 100 = 182 days in, which is 26 whole weeks.
        Await.until(() -> description.getText().toString().startsWith("孕26周"));
        String dayLeft = countDown.getText().toString();
        String shown = description.getText().toString();
        click(main.findViewById(R.id.view_actionbar_breed_rightIv));   // a day on
        // The next day has one day fewer left, and its description must differ from the one
        // before.
        int left = Integer.parseInt(dayLeft.replace("天", "")) - 1;
        Await.until(() -> (left + "天").equals(countDown.getText().toString())
                && !shown.equals(description.getText().toString()));
        click(main.findViewById(R.id.fragment_due_recorded_note));
        // A tap on the day's note opens TipDetailActivity.
        assertEquals(TipDetailActivity.class.getName(), nextName(main));
    }
}

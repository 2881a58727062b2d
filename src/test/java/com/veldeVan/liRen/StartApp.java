/*
 * Drives the app as a user would and prints the main screen for a manual look. The stub backend
 * starts first; LaunchActivity is then built, its clock moved on, and Started.next waits for the
 * screen it opens. When that screen is LeadingActivity, the guide's last page is tapped to reach
 * MainActivity. MainActivity is built from the intent it was given, and Await.until waits for the
 * homepage to show a banner or its no-data view. print then writes the visible texts to standard
 * output.
 */
package com.veldeVan.liRen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldeVan.liRen.launch.LaunchActivity;
import com.veldeVan.liRen.launch.LeadingActivity;
import com.veldeVan.liRen.launch.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program (README: "Starting the program"): the stub backend, then LaunchActivity under
 * Robolectric; it follows the launch through the first-launch guide into MainActivity and prints
 * what the main screen then shows. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")   // a phone's screen
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run first: it sets liRen.apiBaseUrl, which the next line prints.
        StubBackend.start();
        System.out.println("stub backend: " + System.getProperty("liRen.apiBaseUrl"));

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Moves the main looper clock on by a second, so tasks that LaunchActivity posts with up
        // to that delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = Started.next(launch);
        System.out.println("LaunchActivity opened " + next.getComponent().getShortClassName());
        // Otherwise the intent LaunchActivity sent is used as is for MainActivity below.
        if (next.getComponent().getClassName().equals(LeadingActivity.class.getName())) {
            Activity guide = Robolectric.buildActivity(LeadingActivity.class, next).setup().get();
            ViewPager pages = guide.findViewById(R.id.viewPager);
            // The guide's tap is taken on its last page, so the pager is turned there first.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            // Lets the pager lay out the new page before its children are searched.
            shadowOf(Looper.getMainLooper()).idle();
            // The pager can keep neighbouring pages as children too, so every child with a click
            // listener is clicked and the others are passed over.
            for (int i = 0; i < pages.getChildCount(); i++) {
                if (pages.getChildAt(i).hasOnClickListeners()) {
                    pages.getChildAt(i).performClick();
                }
            }
            next = Started.next(guide);
            System.out.println("a tap on the guide's last page opened " + next.getComponent().getShortClassName());
        }

        // Built with the intent of whichever screen opened it, so the extras that intent carries
        // reach MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The banner container's first child is the ViewPager whose adapter is checked below.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_homepage_banner)).getChildAt(0);
        // Either outcome ends the wait: a banner adapter, or the homepage's no-data view made
        // visible.
        Await.until(() -> banner.getAdapter() != null
                || main.findViewById(R.id.fragment_homepage_noData).getVisibility() == View.VISIBLE);
        System.out.println("MainActivity shows:");
        if (banner.getAdapter() != null) {
            System.out.println("  the banner of " + banner.getAdapter().getCount() + " article pictures");
        }
        print(main.getWindow().getDecorView());
    }

    /** Prints the texts on the screen, in layout order, one row of them a line. */
    private static void print(View root) {
        // All texts go into one buffer, and collect marks the row ends with newlines.
        StringBuilder row = new StringBuilder();
        collect(root, row);
        // Blank lines, for example from a vertical layout whose child showed nothing, are dropped.
        for (String line : row.toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                System.out.println("  " + line.trim());
            }
        }
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and views with no on-screen area, such as offscreen pager pages, add
        // nothing.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // Texts in the same row are kept apart by two spaces; line breaks inside a text
                // become spaces so that each text stays on one line.
                out.append(text.toString().replace('\n', ' ')).append("  ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // the children of a vertical layout are rows of their own
            boolean rows = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.VERTICAL;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
                if (rows) {
                    out.append('\n');
                }
            }
        }
    }
}

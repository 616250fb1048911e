/*
 * Builds and sets up MainActivity, then polls until the home recycler view exists and has at least
 * one child. Each round sleeps 20 ms and runs the main looper, and the run fails after 15 seconds.
 * It then walks the decor view and prints each distinct non-empty text of the shown views, once,
 * in the order first found.
 */
package com.dorrinia.bigmachinetv;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Launches the app in its host: MainActivity under Robolectric, against the backend (stand-in) already
 * running at BuildConfig.BASE_URL. Waits for the home screen to load and prints its visible texts.
 * Not a test (the normal run skips it): mvn -B -ntp test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws InterruptedException {
        System.out.println("Launching MainActivity against " + BuildConfig.BASE_URL);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View screen = activity.getWindow().getDecorView();
        View artists = activity.findViewById(R.id.home_recycler_view);
        // The deadline is checked at the top of each round, so a backend that never answers ends
        // the run with a message naming the base URL instead of hanging.
        long deadline = System.currentTimeMillis() + 15_000;
        while (artists == null || !(((ViewGroup) artists).getChildCount() > 0)) {
            if (System.currentTimeMillis() > deadline) {
                fail("the home screen did not load from " + BuildConfig.BASE_URL + " (is the backend stand-in running?)");
            }
            Thread.sleep(20);
            // Network answers are delivered on the main looper, so the list can fill only while
            // the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            // The view is looked up again each round because it may not have been in the hierarchy
            // on the earlier pass.
            artists = activity.findViewById(R.id.home_recycler_view);
        }
        // LinkedHashSet drops repeated texts while keeping first-seen order.
        Set<String> texts = new LinkedHashSet<>();
        collect(screen, texts);
        System.out.println("First screen (home), visible texts:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, Set<String> texts) {
        // A hidden view and its whole subtree are skipped, because isShown is false when the view
        // or any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

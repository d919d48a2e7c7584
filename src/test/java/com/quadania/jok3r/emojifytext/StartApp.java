/*
 * Runs the real launch path under Robolectric and prints what the first screen after the splash
 * shows. start(Intent) builds and resumes whatever activity an intent names, the main looper is
 * moved past the splash delay, and print walks the resulting view tree depth first.
 */
package com.quadania.jok3r.emojifytext;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric: mvn -q test -Dtest=StartApp
 * It opens the manifest's launch activity, lets the splash time out, opens the activity the
 * splash asked for and prints that screen's texts and hints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher activity, so the splash class is
        // never named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // Five seconds covers the splash time-out checked in SplashScreenTest; with a shorter wait
        // no activity has been started yet and the next start() fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        System.out.println(main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so any activity in the app
        // can be started; the cast is unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // If a view has a hint, it is printed in brackets after the text.
            System.out.println("  " + text.getText() + (text.getHint() == null ? "" : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric test of the splash screen built through the EasySplashScreen stub. It checks the
 * window flags, the order, colour and size of the texts, and the hand-over to MainActivity after
 * five seconds.
 */
package com.quadania.jok3r.emojifytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void splashShowsFiveSecondsThenOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The content view's first child is the splash layout; it also holds two plain spacer
        // Views, which the loop skips.
        ViewGroup view = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view.getBackground() != null);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                // The texts are collected in layout order: header, before-logo, after-logo,
                // footer.
                texts.append(text.getText()).append('|');
                // Child 0 is the header, the only yellow text.
                int color = i == 0 ? Color.YELLOW : Color.WHITE;
                assertEquals(color, text.getCurrentTextColor());
            } else if (child instanceof ImageView) {
                assertTrue(((ImageView) child).getDrawable() != null);
            }
        }
        assertEquals("EMOJIFY YOUR MESSAGES|Team Example's|Emojifier V.1.01|Copyright 2018|", texts.toString());
        TextView header = (TextView) view.getChildAt(0);
        // getTextSize is in pixels, and dividing by scaledDensity gives 24 sp.
        assertEquals(24f, header.getTextSize() / header.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // The switch is posted to the main looper with a delay: nothing has started at 4900 ms,
        // and another 100 ms, 5000 ms in all, starts MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}

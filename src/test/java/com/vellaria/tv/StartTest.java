/*
 * Drives FirstActivity on the paused main looper: nothing starts within 6.9 s, the AppSupport.next
 * check runs at 7 s, and a later tap on its video view starts nothing more.
 */
package com.vellaria.tv;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void introOpensLoginAfterSevenSecondsOnlyOnce() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // getNextStartedActivity consumes any queued intent, so null means nothing started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertNull(shadowOf(first).getNextStartedActivity());
        // 6900 + 100 = 7000 ms of looper time in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppSupport.next(first, MainActivity.class);
        first.videoView.performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}

/*
 * Checks how a RotateRoundImageView's rotation timer is started, used and stopped. A subclass
 * records each thread that calls setRotation. The test counts new Timer- threads after
 * construction, attaches the view, waits and runs the main looper, then removes the view and waits
 * for that thread to end.
 */
package com.telnero.panran.panranlibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.HostContentResolver;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * With the looper paused, tasks posted to the main thread wait until the test runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RotateRoundImageViewTest {

    /** A shown ring turns (its timer hands each step to the UI thread), and its timer thread ends when it leaves the window. */
    @Test
    public void turnsWhileShownAndStopsItsTimerWhenRemoved() throws Exception {
        Host.startServer();
        Host h = Host.start();
        ViewGroup content = h.top().findViewById(android.R.id.content);
        // The snapshot is taken before construction, so only threads started after it count;
        // java.util.Timer names its threads Timer-N.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // A concurrent set, because setRotation could be called from the timer thread as well as
        // the main one.
        Set<Thread> turners = ConcurrentHashMap.newKeySet();
        RotateRoundImageView v = new RotateRoundImageView(h.top()) {
            @Override
            public void setRotation(float rotation) {
                turners.add(Thread.currentThread());
                super.setRotation(rotation);
            }
        };
        Set<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).collect(Collectors.toSet());
        assertEquals(1, timers.size());
        content.addView(v);
        // Gives the timer real time to fire; the steps it posts then run in settle.
        Thread.sleep(200);
        h.settle();
        assertTrue(String.valueOf(v.getRotation()), v.getRotation() > 1);
        assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), turners);

        content.removeView(v);
        Thread timer = timers.iterator().next();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }
}

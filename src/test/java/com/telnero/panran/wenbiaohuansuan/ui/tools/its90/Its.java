package com.telnero.panran.wenbiaohuansuan.ui.tools.its90;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.host.Host;
import com.telnero.panran.wenbiaohuansuan.host.TestUsers;

/** Steps shared by the thermometry tests. */
final class Its {
    /** Starts the app (a fresh named user logged in, or none) and taps the given views in turn. */
    static Host open(boolean login, String... taps) throws Exception {
        Host.startServer();
        Host h = Host.start();
        if (login) TestUsers.login().setName("t");
        else Conts.setCurrentUser(null);
        for (String t : taps) h.tap(t);
        return h;
    }

    /** Types id/value pairs, then taps the last argument. */
    static void fill(Host h, String... idValueTap) {
        for (int i = 0; i + 1 < idValueTap.length; i += 2) h.type(idValueTap[i], idValueTap[i + 1]);
        h.tap(idValueTap[idValueTap.length - 1]);
    }

    /** Backs out to the home screen (closing any range hint first). */
    static void home(Host h) {
        for (int i = 0; i < 6 && !h.top().getClass().getSimpleName().equals("MainActivity"); i++) h.back();
    }

    static double num(Host h, String id) {
        return Double.parseDouble(text(h, id).replaceAll("[^-0-9.E]", ""));
    }

    static String text(Host h, String id) {
        return ((TextView) h.find(id)).getText().toString();
    }

    static void toast(Host h, String expected, String... idValueTap) {
        fill(h, idValueTap);
        assertEquals(expected, h.toast());
    }
}

/*
 * Drives the app by hand under Robolectric: it starts the stub server when that class is on the
 * class path, starts a Host and prints its screen. It then reads standard input one line at a
 * time, runs each command on the Host and prints the new screen after it. A command that throws is
 * printed as a stack trace, and the loop goes on until "quit" or the end of input.
 */
package com.telnero.panran.wenbiaohuansuan.host;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Runs the app for a user: one command a line on standard input, the screen after each (.ci/start). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = HostContentResolver.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppRunner {
    static final String HELP = "commands: screen | tap <id or text> | swipe <id or text> <up|down|left|right> | type <id> <text> | back | pick <file> | shot <file.png> | quit";

    @Test
    public void run() throws Exception {
        // An autoflushing UTF-8 stream on file descriptor 1, so each screen reaches the reader as
        // soon as it is printed.
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        try {
            // Host.startServer throws ClassNotFoundException when stubserver.StubServer is absent,
            // and the app then runs without it.
            Host.startServer();
        } catch (ClassNotFoundException e) {
            out.println("(no server replacement on the class path)");
        }
        Host h = Host.start();
        // Host prints its own notices, such as intents leaving the app and saved pictures, to this
        // same stream.
        h.out = out;
        out.print(h.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // Splitting only once keeps the argument's inner spaces: "type query hello world"
            // gives the verb "type" and the argument "query hello world".
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            out.println("> " + line);
            try {
                switch (w[0]) {
                    case "quit": return;
                    case "screen": h.settle(); break;
                    case "tap": h.tap(arg); break;
                    // The lookahead splits only at the last run of spaces, so a key with spaces
                    // stays whole: "Top news up" gives "Top news" and "up".
                    case "swipe": String[] d = arg.split("\\s+(?=\\S+$)"); h.swipe(d[0], d.length > 1 ? d[1] : ""); break;
                    case "type": String[] a = arg.split("\\s+", 2); h.type(a[0], a.length > 1 ? a[1] : ""); break;
                    case "back": h.back(); break;
                    case "pick": h.pick(arg); break;
                    case "shot": h.settle(); h.shot(arg); break;
                    // Skips the screen dump, because an unknown verb changed nothing.
                    default: out.println(HELP); continue;
                }
            } catch (Throwable t) {
                // A missing view or a crash reported by settle lands here, and the session goes
                // on.
                t.printStackTrace(out);
            }
            out.print(h.screen());
        }
    }
}

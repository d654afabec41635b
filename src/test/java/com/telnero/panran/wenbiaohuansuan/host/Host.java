/*
 * Hosts the app's activities under Robolectric and keeps its own back stack of ActivityControllers
 * in place of the system's. Each action (tap, swipe, type, back, pick) works on the top window and
 * then calls settle. Settle launches the activities the app asked for, removes finished ones,
 * delivers their results, and idles the main looper until no network thread has run for a while.
 * Window roots come from WindowManagerGlobal, so a dialog or popup over the activity is dumped and
 * searched before the activity itself. Intents that leave the app are recorded, and camera or
 * picker requests wait for pick.
 */
package com.telnero.panran.wenbiaohuansuan.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;
import com.arialyy.aria.core.Aria;

/** The app's host under Robolectric: back stack, steps, settling and screen dumps. */
public class Host {
    /**
     * Used only when the package manager gives no launch intent.
     */
    static final String LAUNCHER = "com.telnero.panran.wenbiaohuansuan.ui.main.MainActivity";
    /**
     * Class-name prefixes that netBusy looks for in the stack frames of other threads.
     */
    static final String[] NET = {"okhttp3.", "retrofit2.", "rx.", "com.bumptech.glide.", "sun.net.www.protocol.http."};

    /**
     * One back-stack record: the controller and activity, the activity that started it, and the
     * intent and request code to answer when it finishes. req is -1 when no result is wanted.
     * stopped records whether stop has been called, so pause and stop are not repeated.
     */
    static class Entry {
        ActivityController<? extends Activity> c;
        Activity a, caller;
        Intent intent;
        int req;
        boolean stopped;
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<Entry> stack = new ArrayList<>();
    public PrintStream out = System.out;
    /**
     * An outside camera or picker request awaiting pick; only caller, intent and req are set, and
     * a newer request replaces it.
     */
    Entry pending;
    /**
     * The latest Host, which start closes before making a new one.
     */
    static Host last;
    Intent lastExternal;
    /**
     * How many toasts screen has already shown, so each toast is printed once.
     */
    int toasts;
    /**
     * Reused by frame and remade only when the window size changes.
     */
    Bitmap frame;
    /**
     * Set by the uncaught-exception handler on any thread; settle rethrows it on the calling
     * thread.
     */
    static volatile Throwable crashed;

    /** Starts the server replacement in this process (stubserver.StubServer.ensureStarted). */
    public static void startServer() throws Exception {
        // Reflection keeps the server optional: without the class this throws
        // ClassNotFoundException.
        Class.forName("stubserver.StubServer").getMethod("ensureStarted").invoke(null);
    }

    /** Grants the manifest's permissions, starts the launcher activity and settles twice (late image loads land). */
    public static Host start() throws Exception {
        if (last != null) last.close();
        Host h = last = new Host();
        // Set on every start, so crashes on background threads are recorded for settle to report.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            System.err.println("Crash in thread " + t.getName() + ":");
            e.printStackTrace();
            crashed = e;
        });
        String[] perms = h.app.getPackageManager().getPackageInfo(h.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Grants every requested permission up front, so permission checks pass without prompts.
        if (perms != null) shadowOf(h.app).grantPermissions(perms);
        Intent i = h.app.getPackageManager().getLaunchIntentForPackage(h.app.getPackageName());
        // Request code -1: the launcher has no caller waiting for a result.
        h.launch(i != null ? i : new Intent(Intent.ACTION_MAIN).setClassName(h.app, LAUNCHER), -1);
        h.settle();
        h.settle();
        return h;
    }

    /** The activity on top of the back stack, or null when the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).a;
    }

    /** The last intent that left the app (dialer, browser, share...), or null. */
    public Intent lastExternal() {
        return lastExternal;
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Text dump of the top window: title line, one line per visible view, then a new toast. */
    public String screen() {
        Activity a = top();
        if (a == null) return "(app closed)\n";
        View root = topRoot();
        StringBuilder sb = new StringBuilder("== ").append(a.getClass().getSimpleName()).append(" \"").append(a.getTitle()).append('"');
        // When the top window is not the activity's decor, the title line names the latest dialog
        // if its decor is that window, and otherwise calls the window a popup.
        if (root != a.getWindow().peekDecorView()) {
            Dialog d = ShadowDialog.getLatestDialog();
            boolean dialog = d != null && d.getWindow() != null && d.getWindow().peekDecorView() == root;
            sb.append(" + ").append(dialog ? "dialog " + d.getClass().getSimpleName() : "popup");
        }
        sb.append('\n');
        dump(root, root, sb);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            sb.append("toast: ").append(toast()).append('\n');
        }
        return sb.toString();
    }

    /** The visible view in the top window with this id name, else with this text (exact, then part). */
    public View find(String key) {
        if (top() == null) return null;
        View root = topRoot();
        // Slot 0 takes the first id match, slot 1 the first exact text match, slot 2 the first
        // text containing the key, each in depth-first order. An id match beats an exact match,
        // which beats a partial one: for the key "Save", buttons "Save draft" and then "Save" give
        // "Save".
        View[] hit = new View[3];
        search(root, root, key, hit);
        View decor = top().getWindow().peekDecorView();
        // a popup that takes no focus (a hint) leaves the window below it usable
        if (hit[0] == null && hit[1] == null && hit[2] == null && root != decor && root.getLayoutParams() instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) search(decor, decor, key, hit);
        return hit[0] != null ? hit[0] : hit[1] != null ? hit[1] : hit[2];
    }

    /** Clicks the view with this id name or text (a list row by its text), then settles; where nothing clickable
     *  holds it (a label over a control, a page's image), a finger's touch at its centre goes through the window. */
    public void tap(String key) {
        // Climbs to the first clickable ancestor, stopping at a child of an AdapterView, because
        // list rows are clicked through their list.
        View v = need(key), c = v;
        while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView)) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        // A row that is not clickable itself: a spinner opens through performClick, and other
        // lists get performItemClick with the row's position and id, which reaches their
        // item-click listener.
        if (c != null && !c.isClickable() && c.getParent() instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) c.getParent();
            int pos = av.getPositionForView(c);
            if (av instanceof AbsSpinner) av.performClick();
            else av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
        } else if (c != null) {
            c.performClick();
        } else {
            // Nothing clickable above it: a zero-length drag sends a down and an up at the centre,
            // so touch listeners still see a tap.
            drag(v, 0, 0);
        }
        settle();
    }

    /** Drags a finger across the middle of the view with this id name or text (up, down, left or right), then settles. */
    public void swipe(String key, String direction) {
        View v = need(key);
        // A quarter of the size each way makes the drag span half the view through its centre; a
        // 1080-pixel-wide view swiped left goes from centre+270 to centre-270.
        int x = v.getWidth() / 4, y = v.getHeight() / 4;
        switch (direction) {
            case "up": drag(v, 0, -y); break;
            case "down": drag(v, 0, y); break;
            case "left": drag(v, -x, 0); break;
            case "right": drag(v, x, 0); break;
            default: throw new IllegalArgumentException("swipe takes up, down, left or right");
        }
        settle();
    }

    /** A finger put down at the view's centre less (dx, dy), moved a frame at a time to its centre plus (dx, dy), lifted. */
    void drag(View v, int dx, int dy) {
        View root = v.getRootView();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // The centre in window coordinates, which the root's dispatchTouchEvent takes.
        float x = loc[0] + v.getWidth() / 2f, y = loc[1] + v.getHeight() / 2f;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Every event shares this down time, so views read them as one gesture.
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x - dx, y - dy);
        // A tap is a down, then an up one 16 ms frame later; a drag is a down, nine moves and an
        // up, one frame apart, so it has a speed.
        int steps = dx == 0 && dy == 0 ? 1 : 10;
        for (int i = 1; i <= steps; i++) {
            main.idleFor(16, TimeUnit.MILLISECONDS);
            // Step i sits at start + 2*d*i/steps and ends at centre + d; with y = 1000 and dy =
            // -200 the finger goes from 1200 to 800.
            touch(root, down, i < steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x - dx + 2f * dx * i / steps, y - dy + 2f * dy * i / steps);
        }
    }

    static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        // Marks the event as coming from a touchscreen, as a finger's would.
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Sets the text of the text field with this id name, then settles. */
    public void type(String id, String text) {
        View v = need(id);
        if (!(v instanceof TextView)) throw new IllegalArgumentException(id + " is no text field");
        // Focus first, so the field's focus listeners run as they would after a user's tap.
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
    }

    /** The back key: closes the top dialog or popup, else activity.onBackPressed(); then settles. */
    public void back() {
        Activity a = top();
        if (a == null) return;
        View root = topRoot();
        // On the activity's own window back goes to onBackPressed; otherwise the key pair goes to
        // the dialog or popup root, which handles it as it would a real key.
        if (root == a.getWindow().peekDecorView()) {
            a.onBackPressed();
        } else {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Answers the pending image choice (file:// Uri) or photo (file copied to EXTRA_OUTPUT) with this file. */
    public void pick(String file) throws Exception {
        if (pending == null) throw new IllegalStateException("no pending image choice or photo");
        File f = new File(file).getAbsoluteFile();
        if (!f.isFile()) throw new IllegalArgumentException("no file " + f);
        Entry p = pending;
        // Cleared before the answer, so a second pick needs a new request.
        pending = null;
        // inner unwraps a chooser, so the check sees the real request's action.
        Intent in = inner(p.intent), data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(in.getAction())) {
            Uri o = in.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
            if (o != null) {
                try (OutputStream os = "file".equals(o.getScheme()) ? new FileOutputStream(o.getPath()) : app.getContentResolver().openOutputStream(o)) {
                    Files.copy(f.toPath(), os);
                }
            }
        } else {
            data.setData(Uri.fromFile(f));
        }
        // The result goes to the activity that made the request, under its original intent and
        // request code.
        shadowOf(p.caller).receiveResult(p.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Saves a PNG picture of the top window to this file. */
    public void shot(String file) throws Exception {
        if (top() == null) throw new IllegalStateException("the app has closed");
        View root = topRoot();
        // The picture takes the window's current layout size.
        int w = root.getWidth(), h = root.getHeight();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream os = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("saved " + file + " (" + w + "x" + h + ")");
    }

    /** Runs the main looper and the stack until started activities, finishes and network calls are done. */
    public void settle() {
        // Each round steps, waits for the looper and network to go quiet, then steps again, and
        // ends once that second step changes nothing, after at most 20 rounds. Activities started
        // by a newly created one are launched in the next round.
        for (int i = 0; i < 20; i++) {
            step();
            waitQuiet();
            if (!step()) break;
        }
        // A crash from any thread since the last settle is reported once here, then cleared.
        Throwable e = crashed;
        crashed = null;
        if (e != null) throw new AssertionError("the app crashed", e);
    }

    View need(String key) {
        View v = find(key);
        // The message carries the current screen dump, so a failing command shows what was there.
        if (v == null) throw new IllegalArgumentException("no view " + key + " on\n" + screen());
        return v;
    }

    /**
     * Scans window roots from the last added down. Above the activity's decor, any visible root
     * owned by this activity is returned; below it, only a DecorView is. Falls back to the decor.
     */
    View topRoot() {
        Activity a = top();
        View decor = a.getWindow().peekDecorView();
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        String[] names = g.getViewRootNames();
        boolean below = false;
        for (int i = names.length - 1; i >= 0; i--) {
            View r = g.getRootView(names[i]);
            if (r == decor) {
                below = true;
                continue;
            }
            // below the activity's window only a dialog counts (one shown in onResume is added before it)
            if (r != null && r.getVisibility() == View.VISIBLE && owner(r.getContext()) == a
                    && (!below || r.getClass().getSimpleName().equals("DecorView"))) return r;
        }
        return decor;
    }

    /**
     * Unwraps ContextWrappers until it reaches an Activity; a window made from any other context
     * has no owner and is skipped.
     */
    static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Hidden means not VISIBLE itself, or placed wholly left or right of the root, as a pager's
     * off-screen pages are. Zero widths skip the side check. Because dump and search stop at a
     * hidden view, its children are skipped too.
     */
    static boolean hidden(View v, View root) {
        if (v.getVisibility() != View.VISIBLE) return true;
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return v.getWidth() > 0 && root.getWidth() > 0 && (loc[0] >= root.getWidth() || loc[0] + v.getWidth() <= 0);
    }

    /**
     * Ids of 0 or less have no name, and framework ids get the "android:" prefix. An id without a
     * resource entry throws a RuntimeException, which gives null.
     */
    static String idName(View v) {
        if (v.getId() <= 0) return null;
        try {
            String n = v.getResources().getResourceEntryName(v.getId());
            return "android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" + n : n;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * TextViews give their text and other leaf views their content description; ViewGroups give
     * "", so a container is never matched by its description.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim();
        return v instanceof ViewGroup || v.getContentDescription() == null ? "" : v.getContentDescription().toString().trim();
    }

    void dump(View v, View root, StringBuilder sb) {
        if (hidden(v, root)) return;
        String id = idName(v), t = text(v), d = "";
        if (!t.isEmpty()) d += " \"" + t.replace("\n", "\\n") + "\"";
        else if (v instanceof TextView && ((TextView) v).getHint() != null) d += " hint \"" + ((TextView) v).getHint() + "\"";
        if (v instanceof WebView) d += " url " + ((WebView) v).getUrl();
        if (v instanceof Checkable) d += ((Checkable) v).isChecked() ? " [x]" : " [ ]";
        if (!v.isEnabled()) d += " (disabled)";
        // A line only for views with an app id or something to show, for example btn_ok Button
        // "OK". Views with only a framework id print nothing, but their children are still walked.
        if ((id != null && !id.startsWith("android:")) || !d.isEmpty())
            sb.append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName()).append(d).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), root, sb);
    }

    /**
     * Fills each slot once, so later matches never replace earlier ones.
     */
    void search(View v, View root, String key, View[] hit) {
        if (hidden(v, root)) return;
        String t = text(v);
        if (hit[0] == null && (key.equals(idName(v)))) hit[0] = v;
        if (hit[1] == null && key.equals(t)) hit[1] = v;
        if (hit[2] == null && !t.isEmpty() && t.contains(key)) hit[2] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) search(((ViewGroup) v).getChildAt(i), root, key, hit);
    }

    /** Starts the logged intents and removes finished activities; true when the stack changed. */
    boolean step() {
        ShadowApplication sa = shadowOf(app);
        List<IntentForResult> started = new ArrayList<>();
        // Each request is put at the front, which reverses the order
        // getNextStartedActivityForResult hands them out.
        for (IntentForResult r; (r = sa.getNextStartedActivityForResult()) != null; ) started.add(0, r);
        // Clears the rest of the log, so these starts are not read again in the next round.
        sa.clearNextStartedActivities();
        boolean changed = !started.isEmpty();
        for (IntentForResult r : started) launch(r.intent, r.requestCode);
        // Walks from the top down, so removing by index keeps lower indices valid. A finished
        // entry is paused, removed, answered, then the new top resumes before the old one is
        // stopped and destroyed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.a.isFinishing() && !e.a.isDestroyed()) continue;
            changed = true;
            if (!e.stopped) e.c.pause();
            stack.remove(i);
            // Answers only when a result was asked for (req >= 0) and the caller is still on the
            // stack.
            if (e.req >= 0 && e.caller != null && stack.stream().anyMatch(x -> x.a == e.caller))
                shadowOf(e.caller).receiveResult(e.intent, shadowOf(e.a).getResultCode(), shadowOf(e.a).getResultIntent());
            resumeTop();
            if (!e.stopped) e.c.stop();
            if (!e.a.isDestroyed()) e.c.destroy();
        }
        return changed;
    }

    void launch(Intent intent, int req) {
        Class<? extends Activity> cls = internal(intent);
        Activity caller = top();
        // An intent outside this package is recorded and reported, and no activity runs for it.
        if (cls == null) {
            lastExternal = intent;
            out.println("-> leaves the app: " + inner(intent).toUri(0));
            String act = String.valueOf(inner(intent).getAction());
            // Only camera and picker requests made for a result are kept for pick.
            if (req >= 0 && caller != null && (act.equals(MediaStore.ACTION_IMAGE_CAPTURE) || act.equals(Intent.ACTION_GET_CONTENT)
                    || act.equals(Intent.ACTION_PICK) || act.equals(Intent.ACTION_OPEN_DOCUMENT))) {
                pending = entry(intent, req, caller);
                out.println("   (answer with: pick <file>)");
            }
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK drops the whole stack. CLEAR_TOP finds the topmost entry of the target class
        // and drops all above it. With SINGLE_TOP that entry gets the intent and is resumed;
        // otherwise it is dropped too and a fresh one is started. Without a match the new activity
        // is just pushed.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) drop(stack.remove(stack.size() - 1));
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).a.getClass() != cls) continue;
                while (stack.size() > i + 1) drop(stack.remove(stack.size() - 1));
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.get(i).c.newIntent(intent);
                    resumeTop();
                    return;
                }
                drop(stack.remove(i));
                break;
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The old top is paused before the new activity is created and stopped only after its
        // setup, in the usual order of these steps.
        if (below != null && !below.stopped) below.c.pause();
        Entry e = entry(intent, req, caller);
        // Built with the intent, so the activity's getIntent returns it; setup then takes it
        // through create, start and resume.
        e.c = Robolectric.buildActivity(cls, intent);
        e.a = e.c.get();
        stack.add(e);
        e.c.setup();
        if (below != null && !below.stopped) {
            below.c.stop();
            below.stopped = true;
        }
    }

    static Entry entry(Intent intent, int req, Activity caller) {
        Entry e = new Entry();
        e.intent = intent;
        e.req = req;
        e.caller = caller;
        return e;
    }

    /**
     * Takes the explicit component first; otherwise it resolves the intent and keeps only an
     * activity in this app's package. An unknown class or a non-Activity class gives null, and the
     * intent counts as external.
     */
    Class<? extends Activity> internal(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && app.getPackageName().equals(ri.activityInfo.packageName)) name = ri.activityInfo.name;
        }
        try {
            return name == null ? null : Class.forName(name, true, Host.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    /**
     * For a chooser this is the intent wrapped in EXTRA_INTENT, or the chooser itself when none is
     * wrapped; any other intent is returned as is.
     */
    static Intent inner(Intent i) {
        Intent in = Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : null;
        return in != null ? in : i;
    }

    /** Ends the EventBus and download registrations of the activities an earlier test of this JVM left
     *  (not their lifecycle: their onDestroy would write into this test's preferences). */
    void close() {
        for (Entry e : stack) {
            if (EventBus.getDefault().isRegistered(e.a)) EventBus.getDefault().unregister(e.a);
            Aria.download(e.a).unRegister();
        }
        stack.clear();
    }

    /**
     * Pauses and stops only an entry not yet stopped, and destroys only an activity not yet
     * destroyed.
     */
    void drop(Entry e) {
        if (!e.stopped) e.c.pause().stop();
        if (!e.a.isDestroyed()) e.c.destroy();
    }

    /**
     * Brings back only a stopped top, through restart and resume; a top that is already running is
     * left as it is.
     */
    void resumeTop() {
        if (stack.isEmpty()) return;
        Entry t = stack.get(stack.size() - 1);
        if (t.stopped) {
            t.c.restart().resume();
            t.stopped = false;
        }
    }

    /** Idles the main looper in 40 ms steps until no network call has run for 500 ms (at most 10 s). */
    void waitQuiet() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Wall-clock time bounds the 10 s limit and the 500 ms quiet window, while the looper's
        // clock moves 40 ms each pass; calls that end at 2.1 s stop the loop at about 2.6 s.
        long start = System.currentTimeMillis(), quiet = start;
        while (System.currentTimeMillis() - start < 10000) {
            main.idleFor(40, TimeUnit.MILLISECONDS);
            frame();
            long now = System.currentTimeMillis();
            if (netBusy()) quiet = now;
            else if (now - quiet >= 500) break;
            // A 20 ms sleep gives background threads real time to run between looper passes.
            LockSupport.parkNanos(20_000_000);
        }
        // A last idle runs whatever is due now.
        main.idle();
    }

    /** Draws the top window as a phone's frame does, so scrollers and animations advance. */
    void frame() {
        if (top() == null) return;
        View root = topRoot();
        // Before layout the window has no size and nothing is drawn.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight())
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
    }

    /**
     * Busy means some other thread is RUNNABLE with a frame whose class starts with a NET prefix;
     * threads that are blocked or waiting are not counted.
     */
    static boolean netBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() != Thread.State.RUNNABLE) continue;
            for (StackTraceElement f : e.getValue())
                for (String p : NET) if (f.getClassName().startsWith(p)) return true;
        }
        return false;
    }
}

/*
 * Runs the app interactively instead of as a test: main turns arguments into system properties,
 * then runs one of two Robolectric host classes through JUnitCore, chosen by render mode, and each
 * host's single test runs a Session on the sandbox's main thread. The Session keeps its own stack
 * of activity controllers and loops: Swing listeners put mouse and key input on a queue, each item
 * goes to the topmost window, the main looper is idled, started and finished activities and
 * services are followed, and the top activity, its dialogs and the latest toast are rendered into
 * an image. The frame is repainted and the PNG rewritten only when the pixels changed.
 */
package com.prisavan.shiyicheng.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of running the app here (no test): starts the launcher activity of the manifest in a Robolectric
 * sandbox and shows it in a Swing window. Mouse presses, drags and releases are passed on to the app as touches (a
 * click is a tap, a drag a swipe; a right click is the Back key); typed keys go to the focused field of the top window
 * (Enter is its editor action). An activity that the app starts is built and shown, and the one below comes back (with
 * the result) when it finishes; the shown dialogs of the top activity and the latest toast are drawn over it. A
 * permission request is answered as a user who allows the manifest's permissions; a started service is created and
 * started with its intent, and destroyed when stopped. The window closes when the app has finished its last activity.
 * Arguments key=value: window=true, seconds=N (close after N s; 0 = when closed), png=file (the app's picture, kept
 * current), render=native|wireframe (default native on Linux x86_64, where Robolectric's native graphics run).
 * A key with a dot is set as it is, e.g. app.baseUrl=http://127.0.0.1:PORT/ (the backend the app talks to).
 */
public final class AppViewer {

    /**
     * Arguments with no '=' or starting with '=' are ignored; a key without a dot gets the viewer.
     * prefix, so seconds=30 sets viewer.seconds=30, while a dotted key such as app.baseUrl is set
     * unchanged.
     */
    public static void main(String[] args) {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) {
                String k = a.substring(0, eq);
                System.setProperty(k.contains(".") ? k : "viewer." + k, a.substring(eq + 1));
            }
        }
        // Done only when a window is asked for, so a run without one keeps AWT headless.
        if (Boolean.getBoolean("viewer.window")) {
            // Robolectric sets java.awt.headless=true; AWT reads it once, so start AWT before any sandbox exists
            System.setProperty("java.awt.headless", "false");
            java.awt.Toolkit.getDefaultToolkit();
        }
        String arch = System.getProperty("os.arch");
        // Native is the default only on Linux with amd64 or x86_64; viewer.render overrides it,
        // and any value other than native selects the wireframe host.
        boolean x86 = System.getProperty("os.name").startsWith("Linux") && (arch.equals("amd64") || arch.equals("x86_64"));
        String render = System.getProperty("viewer.render", x86 ? "native" : "wireframe");
        System.out.println("[viewer] render=" + render + " app.baseUrl=" + System.getProperty("app.baseUrl"));
        // Request.method runs just the run test, so the runner builds the sandbox with that host's
        // qualifiers and graphics mode; failure traces go to stderr and the exit status is 1.
        Result r = new JUnitCore().run(Request.method("native".equals(render) ? NativeHost.class : WireframeHost.class, "run"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Both hosts use a 360x640 dp screen at mdpi, one pixel per dp, and differ only in graphics
     * mode and in which drawing path the Session takes.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class NativeHost {
        @Test
        public void run() throws Exception {
            new Session(true).run();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public static class WireframeHost {
        @Test
        public void run() throws Exception {
            new Session(false).run();
        }
    }

    /** One started activity of the app. */
    static final class Screen {
        ActivityController<? extends Activity> controller;
        Intent intent;
        /**
         * -1 for the launcher and for intents started without a result; follow() returns a result
         * only when this is non-negative.
         */
        int requestCode;
        /**
         * Set when a screen started over this one paused and stopped it; follow() restarts and
         * resumes it once it is on top again.
         */
        boolean covered;
    }

    /** Runs on Robolectric's main thread, inside the sandbox. */
    static final class Session {
        final boolean nativeRender;
        final Application app = RuntimeEnvironment.getApplication();
        /**
         * Bottom first; the last element is the screen that is drawn and given input.
         */
        final List<Screen> stack = new ArrayList<>();
        /** Input from the window: {kind, x, y, time}; kinds are MotionEvent's DOWN, UP, MOVE, or BACK, or KEY (x = char). */
        final LinkedBlockingQueue<long[]> input = new LinkedBlockingQueue<>();
        /**
         * Negative so they cannot clash with MotionEvent action codes, which are non-negative.
         */
        static final int BACK = -1, KEY = -2;
        /**
         * Keyed by class name, so a service started again reuses its controller instead of being
         * created twice.
         */
        final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        /**
         * Grows with every start command across all services, so each command gets a new start id.
         */
        int startId;
        /**
         * The window that got the gesture's DOWN; later events of the gesture go to it even if
         * another window opens meanwhile.
         */
        Window gesture;
        Rect gestureAt;
        /**
         * gestureDown is the sandbox uptime at the DOWN and gestureTime the Swing event time of
         * it; their pairing lets touch() replay later events with Swing's spacing.
         */
        long gestureDown, gestureTime;
        /**
         * The number of toasts already seen, so that a change marks a new toast.
         */
        int toasts;
        long toastUntil;
        View toastView;
        /**
         * Set on the Swing thread when the window closes and read by the loop on the sandbox
         * thread, hence volatile.
         */
        volatile boolean closed;

        Session(boolean nativeRender) {
            this.nativeRender = nativeRender;
        }

        void run() throws Exception {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            // Started with requestCode -1, so the launcher never receives a result.
            start(launch, -1);
            follow();
            BufferedImage[] shown = {render()};
            JFrame frame = Boolean.getBoolean("viewer.window") ? window(shown) : null;
            String png = System.getProperty("viewer.png", "");
            long seconds = Long.getLong("viewer.seconds", 0);
            // With seconds 0 there is no time limit, and the loop ends only when the window closes
            // or the stack empties.
            long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
            int[] last = null;
            while (!closed && !stack.isEmpty() && System.currentTimeMillis() < end) {
                boolean changed = false;
                // The first poll waits up to 100 ms, later ones drain the queue without waiting;
                // input stops being handled once the stack is empty, since windows() needs a top
                // activity.
                for (long[] in = input.poll(100, TimeUnit.MILLISECONDS); in != null && !stack.isEmpty(); in = input.poll()) {
                    handle(in);
                    changed |= follow();
                }
                // Advances the simulated clock by 100 ms and runs what falls due, so posted work,
                // timers and animations move on at about the pace of the loop.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                changed |= follow();
                if (stack.isEmpty()) {
                    break;
                }
                if (changed && frame != null) {
                    frame.setTitle(top().getClass().getSimpleName());
                }
                BufferedImage img = render();
                // The array is the new image's own pixel store; comparing it with the last shown
                // one skips repaints and PNG writes when nothing on screen changed.
                int[] px = ((DataBufferInt) img.getRaster().getDataBuffer()).getData();
                if (!Arrays.equals(px, last)) {
                    last = px;
                    shown[0] = img;
                    if (frame != null) {
                        SwingUtilities.invokeLater(frame::repaint);
                    }
                    if (!png.isEmpty()) {
                        ImageIO.write(img, "png", new File(png));
                    }
                }
                // Without a window and with no time limit the loop runs once, so a single picture
                // is made and, with png set, written.
                if (frame == null && seconds == 0) {
                    break;
                }
            }
            System.out.println(stack.isEmpty() ? "[viewer] the app finished its last activity" : "[viewer] closed");
            if (frame != null) {
                SwingUtilities.invokeAndWait(frame::dispose);
            }
        }

        Activity top() {
            return stack.get(stack.size() - 1).controller.get();
        }

        /** Builds and shows a started activity over the current one. */
        void start(Intent intent, int requestCode) throws ClassNotFoundException {
            // An intent that resolves to no activity is only logged and nothing is pushed, so the
            // app stays on its current screen.
            ComponentName cn = intent.resolveActivity(app.getPackageManager());
            if (cn == null) {
                System.out.println("[viewer] no activity here for " + intent);
                return;
            }
            if (!stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                // The screen below is paused and stopped, not destroyed, so it can come back with
                // its state.
                below.controller.pause().stop();
                below.covered = true;
            }
            Screen s = new Screen();
            s.intent = intent;
            s.requestCode = requestCode;
            // The copy carries the resolved component, so an implicit intent reaches the activity
            // explicitly, while s.intent keeps the original for receiveResult.
            s.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class),
                    new Intent(intent).setComponent(cn)).setup();
            stack.add(s);
            System.out.println("[viewer] showing " + cn.getClassName());
        }

        /** Follows the app: activities it started come on top, finished ones go. Returns whether the top changed. */
        boolean follow() throws Exception {
            boolean changed = false;
            // Each started intent is taken off the application's record once and marks the top as
            // changed; the permission-request intents that requestPermissions produces are
            // answered instead of shown.
            for (ShadowActivity.IntentForResult n; (n = shadowOf(app).getNextStartedActivityForResult()) != null; changed = true) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(n.intent.getAction())) {
                    allow(n);
                } else {
                    start(n.intent, n.requestCode);
                }
            }
            services();
            // Walking from the top down means a removal by index does not shift the indices still
            // to visit; any screen in the stack may have finished.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.controller.get().isFinishing()) {
                    continue;
                }
                stack.remove(i);
                ShadowActivity finished = shadowOf(s.controller.get());
                // A result goes back only when the finished screen was the top one, there is a
                // screen below and it was started for a result. Example: with three screens the
                // top at i=2 finishes; after removal the size is 2, so i equals the size and the
                // screen at index 1 receives the result.
                if (i > 0 && i == stack.size() && s.requestCode >= 0) {
                    shadowOf(stack.get(i - 1).controller.get()).receiveResult(s.intent, finished.getResultCode(), finished.getResultIntent());
                }
                (s.covered ? s.controller : s.controller.pause().stop()).destroy();
                System.out.println("[viewer] finished " + s.controller.get().getClass().getName());
                changed = true;
            }
            // Only the new top is restarted and resumed, once, however many screens above it
            // finished in this pass.
            if (!stack.isEmpty() && stack.get(stack.size() - 1).covered) {
                Screen s = stack.get(stack.size() - 1);
                s.controller.restart().resume();
                s.covered = false;
            }
            return changed;
        }

        /** The top activity's window and the shown dialogs it owns, bottom first. */
        List<Window> windows() {
            // A dialog counts when its context, unwrapped through ContextWrappers until an
            // Activity is reached, is the top activity, so one built on a themed wrapper of it is
            // included; dialogs of covered activities are neither drawn nor given input. Order
            // follows getShownDialogs, so the last one is treated as topmost.
            List<Window> list = new ArrayList<>();
            list.add(top().getWindow());
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                Context c = d.getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (d.isShowing() && c == top()) {
                    list.add(d.getWindow());
                }
            }
            return list;
        }

        JFrame window(BufferedImage[] shown) throws Exception {
            JFrame[] frame = new JFrame[1];
            // Built on the Swing event thread while this thread waits; the panel paints whatever
            // image shown[0] holds, and the loop replaces that element and asks for a repaint. The
            // panel's size is taken from the first render.
            SwingUtilities.invokeAndWait(() -> {
                JPanel panel = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        super.paintComponent(g);
                        g.drawImage(shown[0], 0, 0, null);
                    }
                };
                panel.setPreferredSize(new Dimension(shown[0].getWidth(), shown[0].getHeight()));
                MouseAdapter mouse = new MouseAdapter() {
                    @Override
                    public void mousePressed(MouseEvent e) {
                        touch(e, MotionEvent.ACTION_DOWN);
                    }

                    @Override
                    public void mouseDragged(MouseEvent e) {
                        touch(e, MotionEvent.ACTION_MOVE);
                    }

                    @Override
                    public void mouseReleased(MouseEvent e) {
                        // A right release queues BACK; the touch call after it adds nothing for
                        // the right button, because touch only queues left-button events, so right
                        // presses and drags never reach the app.
                        if (SwingUtilities.isRightMouseButton(e)) {
                            input.add(new long[] {BACK, 0, 0, 0});
                        }
                        touch(e, MotionEvent.ACTION_UP);
                    }

                    void touch(MouseEvent e, int action) {
                        if (SwingUtilities.isLeftMouseButton(e)) {
                            // Swing's event time is queued with the position so the gesture can be
                            // replayed with the same spacing in sandbox time.
                            input.add(new long[] {action, e.getX(), e.getY(), e.getWhen()});
                        }
                    }
                };
                panel.addMouseListener(mouse);
                panel.addMouseMotionListener(mouse);
                panel.setFocusable(true);
                panel.addKeyListener(new KeyAdapter() {
                    @Override
                    public void keyTyped(java.awt.event.KeyEvent e) {
                        char c = e.getKeyChar();
                        // Only printable characters, Backspace and Enter are passed on; Delete
                        // (127) and undefined characters are dropped.
                        if ((c >= ' ' || c == '\b' || c == '\n') && c != 127 && c != java.awt.event.KeyEvent.CHAR_UNDEFINED) {
                            input.add(new long[] {KEY, c, 0, 0});
                        }
                    }
                });
                frame[0] = new JFrame(top().getClass().getSimpleName());
                frame[0].addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Only sets the flag; the loop notices it within about 100 ms and disposes
                        // of the frame itself.
                        closed = true;
                    }
                });
                frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame[0].setContentPane(panel);
                frame[0].pack();
                frame[0].setLocation(0, 0);
                frame[0].setVisible(true);
                panel.requestFocusInWindow();
            });
            System.out.println("[viewer] window open; click, drag and type into it to use the app");
            return frame[0];
        }

        /** Input goes to the topmost window: a gesture in its own coordinates, a key to its focused field. */
        void handle(long[] in) {
            List<Window> windows = windows();
            // The last window is the topmost shown dialog of the top activity, or the activity's
            // own window when none is shown.
            Window win = windows.get(windows.size() - 1);
            int kind = (int) in[0];
            if (kind == BACK) {
                System.out.println("[viewer] back");
                // A key press needs both a down and an up event, so both are dispatched to the
                // window's decor view.
                win.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                win.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (kind == KEY) {
                key(win.getDecorView().findFocus(), (char) in[1]);
            } else {
                touch(win, kind, in[1], in[2], in[3]);
            }
        }

        /** One touch of a gesture, at the time that it has after the gesture's start. */
        void touch(Window win, int action, long x, long y, long time) {
            if (action == MotionEvent.ACTION_DOWN) {
                System.out.println("[viewer] touch " + x + "," + y);
                gesture = win;
                gestureAt = place(win);
                gestureDown = SystemClock.uptimeMillis();
                gestureTime = time;
            } else if (gesture == null) {
                return;
            }
            // The looper is idled by how much later this event came after the DOWN in Swing time
            // than has passed in sandbox time, so long presses and swipe speeds match. Example:
            // DOWN at Swing time 1000, this MOVE at 1300, 200 ms of sandbox time since the DOWN:
            // idle 100 ms more.
            long wait = gestureDown + time - gestureTime - SystemClock.uptimeMillis();
            if (wait > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
            }
            // Positions are made relative to where the window sat at the DOWN; every event of the
            // gesture keeps gestureDown as its down time, as MotionEvent expects.
            MotionEvent e = MotionEvent.obtain(gestureDown, SystemClock.uptimeMillis(), action, x - gestureAt.left, y - gestureAt.top, 0);
            gesture.getDecorView().dispatchTouchEvent(e);
            e.recycle();
            if (action == MotionEvent.ACTION_UP) {
                System.out.println("[viewer] release " + x + "," + y);
                gesture = null;
            }
        }

        /** A typed character, Backspace ('\b') or Enter ('\n', the field's editor action) for the focused field. */
        void key(View focus, char c) {
            // Keys reach only a focused EditText; with no focus findFocus gives null and the key
            // is dropped.
            if (!(focus instanceof EditText)) {
                return;
            }
            EditText field = (EditText) focus;
            if (c == '\n') {
                // Enter runs the field's IME action taken from its options, such as search or
                // done, instead of inserting a line break.
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                return;
            }
            Editable text = field.getText();
            int start = Math.min(field.getSelectionStart(), field.getSelectionEnd());
            int end = Math.max(field.getSelectionStart(), field.getSelectionEnd());
            // A negative selection means the field has no cursor, so input goes to the end of the
            // text.
            if (start < 0) {
                start = end = text.length();
            }
            if (c != '\b') {
                text.replace(start, end, String.valueOf(c));
            } else if (end > 0) {
                // Backspace removes the selection, or else the one character before the cursor,
                // and does nothing at position 0. Example: "abc" with the cursor at 2 becomes
                // "ac".
                text.delete(start == end ? start - 1 : start, end);
            }
        }

        /** A permission request, answered as a user who allows it: what the manifest asks for is granted. */
        void allow(ShadowActivity.IntentForResult n) throws PackageManager.NameNotFoundException {
            // Each asked permission is granted only when the manifest requests it, the rest are
            // answered as denied; the answers reach the top activity under the key the platform
            // uses for permission results, so its permission callback receives them.
            String[] asked = n.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            List<String> manifest = Arrays.asList(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            int[] results = new int[asked.length];
            for (int i = 0; i < asked.length; i++) {
                boolean allowed = manifest.contains(asked[i]);
                if (allowed) {
                    shadowOf(app).grantPermissions(asked[i]);
                }
                results[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            System.out.println("[viewer] permissions " + Arrays.toString(asked) + " answered " + Arrays.toString(results));
            shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", n.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        }

        /** Services that the app started are created (once) and started with the intent; stopped ones are destroyed. */
        void services() throws ClassNotFoundException {
            // Each started-service intent is taken once; the first start of a class creates the
            // service, and every start runs onStartCommand with a new start id.
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                String name = i.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
                    System.out.println("[viewer] service " + name);
                }
                services.get(name).withIntent(i).startCommand(0, ++startId);
            }
            for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
                // Stopping a service that was never started here is ignored.
                ServiceController<? extends Service> stopped = services.remove(i.getComponent().getClassName());
                if (stopped != null) {
                    stopped.destroy();
                }
            }
            // Services that stopped themselves are destroyed and dropped; destroy returns the
            // controller, so the non-null test is there only to call destroy within the predicate.
            services.values().removeIf(c -> shadowOf(c.get()).isStoppedBySelf() && c.destroy() != null);
        }

        /** The latest toast's view, laid out, while it is shown. */
        View toast(int width) {
            // A new toast is detected by the shown count changing; it stays 3.5 s if long, else 2
            // s, in wall-clock time. Without its own view it is drawn as a padded white-on-dark
            // text box, at most nine tenths of the screen wide, e.g. 324 px on a 360 px screen.
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast t = ShadowToast.getLatestToast();
                toastUntil = System.currentTimeMillis() + (t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
                toastView = t.getView();
                if (toastView == null) {
                    TextView text = new TextView(app);
                    text.setText(ShadowToast.getTextOfLatestToast());
                    text.setTextColor(0xFFFFFFFF);
                    text.setBackgroundColor(0xE0333333);
                    text.setPadding(24, 12, 24, 12);
                    toastView = text;
                }
                toastView.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                toastView.layout(0, 0, toastView.getMeasuredWidth(), toastView.getMeasuredHeight());
            }
            return System.currentTimeMillis() < toastUntil ? toastView : null;
        }

        /** Where a window sits on the screen (the top activity's window), as its layout parameters say. */
        Rect place(Window win) {
            View root = top().getWindow().getDecorView();
            View decor = win.getDecorView();
            WindowManager.LayoutParams lp = win.getAttributes();
            Rect at = new Rect();
            // Places a window of its decor's size inside the top activity's screen by its gravity
            // and x, y offsets. Example: a 300x200 dialog with CENTER gravity on a 360x640 screen
            // sits at (30, 220).
            Gravity.apply(lp.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            return at;
        }

        BufferedImage render() {
            View root = top().getWindow().getDecorView();
            // At least 1x1 so an image can be made before the first layout.
            int w = Math.max(1, root.getWidth());
            int h = Math.max(1, root.getHeight());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            for (Window win : windows()) {
                WindowManager.LayoutParams lp = win.getAttributes();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // A window that dims what is behind it darkens everything drawn so far by its
                    // dimAmount, e.g. 0.6 gives alpha 153, before the window itself is drawn.
                    g.setColor(new Color(0, 0, 0, Math.round(255 * lp.dimAmount)));
                    g.fillRect(0, 0, w, h);
                }
                Rect at = place(win);
                paint(g, win.getDecorView(), at.left, at.top);
            }
            View toast = toast(w);
            if (toast != null) {
                // The toast is centred horizontally, an eighth of the screen height above the
                // bottom edge.
                paint(g, toast, (w - toast.getWidth()) / 2, h - toast.getHeight() - h / 8);
            }
            g.dispose();
            return img;
        }

        /** Draws a laid-out view at its place on the screen. */
        void paint(Graphics2D g, View v, int left, int top) {
            // Natively the view is drawn into a bitmap through Robolectric's graphics and its ARGB
            // pixels copied into an image; a view of zero size draws nothing. The wireframe walk
            // is started at the offset minus the view's own left and top, because it adds them
            // back.
            if (nativeRender && v.getWidth() > 0 && v.getHeight() > 0) {
                Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bmp));
                BufferedImage part = new BufferedImage(bmp.getWidth(), bmp.getHeight(), BufferedImage.TYPE_INT_ARGB);
                int[] px = new int[bmp.getWidth() * bmp.getHeight()];
                bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
                part.setRGB(0, 0, bmp.getWidth(), bmp.getHeight(), px, 0, bmp.getWidth());
                g.drawImage(part, left, top, null);
            } else if (!nativeRender) {
                wireframe(g, v, left - v.getLeft(), top - v.getTop());
            }
        }

        /** Boxes, colours and texts of the laid-out views, where native graphics don't run. */
        void wireframe(Graphics2D g, View v, int ox, int oy) {
            // Invisible and gone views are skipped with their children. Each view's place adds its
            // left and top to its parent's, minus the parent's scroll, so scrolled content is
            // drawn where it scrolled to.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
            int x = ox + v.getLeft() - (parent != null ? parent.getScrollX() : 0);
            int y = oy + v.getTop() - (parent != null ? parent.getScrollY() : 0);
            Drawable bg = v.getBackground();
            // Only plain colour backgrounds are filled; every drawn view gets a faint outline.
            if (bg instanceof ColorDrawable) {
                g.setColor(new Color(((ColorDrawable) bg).getColor(), true));
                g.fillRect(x, y, v.getWidth(), v.getHeight());
            }
            g.setColor(new Color(0, 0, 0, 60));
            g.drawRect(x, y, v.getWidth() - 1, v.getHeight() - 1);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                g.setColor(new Color(tv.getCurrentTextColor(), true));
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, Math.round(tv.getTextSize()))));
                // The text is drawn at its baseline, or at least one text size down when the
                // baseline is smaller, with a font of the text size but not below 8.
                g.drawString(String.valueOf(tv.getText()), x + tv.getTotalPaddingLeft(), y + Math.max(tv.getBaseline(), Math.round(tv.getTextSize())));
            }
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    wireframe(g, vg.getChildAt(i), x, y);
                }
            }
        }
    }
}

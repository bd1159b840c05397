package com.prisavan.shiyicheng.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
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
import java.util.List;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the app here (no test): starts the launcher activity of the manifest in a Robolectric
 * sandbox and shows it in a Swing window. Clicks are passed on to the app as taps (a right click is the Back key);
 * an activity that the app starts is built and shown, and the one below comes back (with the result) when it
 * finishes; the shown dialogs of the top activity are drawn over it. The window closes when the app has finished its
 * last activity.
 * Arguments key=value: window=true, seconds=N (close after N s; 0 = when closed), png=file (the app's picture, kept
 * current), render=native|wireframe (default native on Linux x86_64, where Robolectric's native graphics run).
 * A key with a dot is set as it is, e.g. app.baseUrl=http://127.0.0.1:PORT/ (the backend the app talks to).
 */
public final class AppViewer {

    public static void main(String[] args) {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) {
                String k = a.substring(0, eq);
                System.setProperty(k.contains(".") ? k : "viewer." + k, a.substring(eq + 1));
            }
        }
        if (Boolean.getBoolean("viewer.window")) {
            // Robolectric sets java.awt.headless=true; AWT reads it once, so start AWT before any sandbox exists
            System.setProperty("java.awt.headless", "false");
            java.awt.Toolkit.getDefaultToolkit();
        }
        String arch = System.getProperty("os.arch");
        boolean x86 = System.getProperty("os.name").startsWith("Linux") && (arch.equals("amd64") || arch.equals("x86_64"));
        String render = System.getProperty("viewer.render", x86 ? "native" : "wireframe");
        System.out.println("[viewer] render=" + render + " app.baseUrl=" + System.getProperty("app.baseUrl"));
        Result r = new JUnitCore().run(Request.method("native".equals(render) ? NativeHost.class : WireframeHost.class, "run"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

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
        int requestCode;
        boolean covered;
    }

    /** Runs on Robolectric's main thread, inside the sandbox. */
    static final class Session {
        final boolean nativeRender;
        final Application app = RuntimeEnvironment.getApplication();
        final List<Screen> stack = new ArrayList<>();
        final LinkedBlockingQueue<int[]> clicks = new LinkedBlockingQueue<>();
        volatile boolean closed;

        Session(boolean nativeRender) {
            this.nativeRender = nativeRender;
        }

        void run() throws Exception {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) {
                throw new IllegalStateException("no launcher activity in the manifest");
            }
            start(launch, -1);
            follow();
            BufferedImage[] shown = {render()};
            JFrame frame = Boolean.getBoolean("viewer.window") ? window(shown) : null;
            String png = System.getProperty("viewer.png", "");
            long seconds = Long.getLong("viewer.seconds", 0);
            long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE;
            int[] last = null;
            while (!closed && !stack.isEmpty() && System.currentTimeMillis() < end) {
                int[] c = clicks.poll(100, TimeUnit.MILLISECONDS);
                if (c != null) {
                    tap(c[0], c[1], c[2] == 1);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                boolean changed = follow();
                if (stack.isEmpty()) {
                    break;
                }
                if (changed && frame != null) {
                    frame.setTitle(top().getClass().getSimpleName());
                }
                BufferedImage img = render();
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
            ComponentName cn = intent.resolveActivity(app.getPackageManager());
            if (cn == null) {
                System.out.println("[viewer] no activity here for " + intent);
                return;
            }
            if (!stack.isEmpty()) {
                Screen below = stack.get(stack.size() - 1);
                below.controller.pause().stop();
                below.covered = true;
            }
            Screen s = new Screen();
            s.intent = intent;
            s.requestCode = requestCode;
            s.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class),
                    new Intent(intent).setComponent(cn)).setup();
            stack.add(s);
            System.out.println("[viewer] showing " + cn.getClassName());
        }

        /** Follows the app: activities it started come on top, finished ones go. Returns whether the top changed. */
        boolean follow() throws ClassNotFoundException {
            boolean changed = false;
            for (ShadowActivity.IntentForResult n; (n = shadowOf(app).getNextStartedActivityForResult()) != null; changed = true) {
                start(n.intent, n.requestCode);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.controller.get().isFinishing()) {
                    continue;
                }
                stack.remove(i);
                ShadowActivity finished = shadowOf(s.controller.get());
                if (i > 0 && i == stack.size() && s.requestCode >= 0) {
                    shadowOf(stack.get(i - 1).controller.get()).receiveResult(s.intent, finished.getResultCode(), finished.getResultIntent());
                }
                (s.covered ? s.controller : s.controller.pause().stop()).destroy();
                System.out.println("[viewer] finished " + s.controller.get().getClass().getName());
                changed = true;
            }
            if (!stack.isEmpty() && stack.get(stack.size() - 1).covered) {
                Screen s = stack.get(stack.size() - 1);
                s.controller.restart().resume();
                s.covered = false;
            }
            return changed;
        }

        /** The top activity's window and the shown dialogs it owns, bottom first. */
        List<Window> windows() {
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
            SwingUtilities.invokeAndWait(() -> {
                JPanel panel = new JPanel() {
                    @Override
                    protected void paintComponent(Graphics g) {
                        super.paintComponent(g);
                        g.drawImage(shown[0], 0, 0, null);
                    }
                };
                panel.setPreferredSize(new Dimension(shown[0].getWidth(), shown[0].getHeight()));
                panel.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseReleased(MouseEvent e) {
                        clicks.add(new int[] {e.getX(), e.getY(), SwingUtilities.isRightMouseButton(e) ? 1 : 0});
                    }
                });
                frame[0] = new JFrame(top().getClass().getSimpleName());
                frame[0].addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        closed = true;
                    }
                });
                frame[0].setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame[0].setContentPane(panel);
                frame[0].pack();
                frame[0].setLocation(0, 0);
                frame[0].setVisible(true);
            });
            System.out.println("[viewer] window open; click into it to tap the app");
            return frame[0];
        }

        /** A tap goes to the topmost window, in its own coordinates; a right click is the Back key. */
        void tap(int x, int y, boolean back) {
            List<Window> windows = windows();
            Window win = windows.get(windows.size() - 1);
            View decor = win.getDecorView();
            Rect at = place(win);
            if (back) {
                System.out.println("[viewer] back");
                decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return;
            }
            System.out.println("[viewer] tap " + x + "," + y);
            long t = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - at.left, y - at.top, 0);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x - at.left, y - at.top, 0);
            decor.dispatchTouchEvent(down);
            decor.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }

        /** Where a window sits on the screen (the top activity's window), as its layout parameters say. */
        Rect place(Window win) {
            View root = top().getWindow().getDecorView();
            View decor = win.getDecorView();
            WindowManager.LayoutParams lp = win.getAttributes();
            Rect at = new Rect();
            Gravity.apply(lp.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            return at;
        }

        BufferedImage render() {
            View root = top().getWindow().getDecorView();
            int w = Math.max(1, root.getWidth());
            int h = Math.max(1, root.getHeight());
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            for (Window win : windows()) {
                WindowManager.LayoutParams lp = win.getAttributes();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    g.setColor(new Color(0, 0, 0, Math.round(255 * lp.dimAmount)));
                    g.fillRect(0, 0, w, h);
                }
                View decor = win.getDecorView();
                Rect at = place(win);
                if (nativeRender && decor.getWidth() > 0 && decor.getHeight() > 0) {
                    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                    decor.draw(new Canvas(bmp));
                    BufferedImage part = new BufferedImage(bmp.getWidth(), bmp.getHeight(), BufferedImage.TYPE_INT_ARGB);
                    int[] px = new int[bmp.getWidth() * bmp.getHeight()];
                    bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
                    part.setRGB(0, 0, bmp.getWidth(), bmp.getHeight(), px, 0, bmp.getWidth());
                    g.drawImage(part, at.left, at.top, null);
                } else if (!nativeRender) {
                    wireframe(g, decor, at.left - decor.getLeft(), at.top - decor.getTop());
                }
            }
            g.dispose();
            return img;
        }

        /** Boxes, colours and texts of the laid-out views, where native graphics don't run. */
        void wireframe(Graphics2D g, View v, int ox, int oy) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
            int x = ox + v.getLeft() - (parent != null ? parent.getScrollX() : 0);
            int y = oy + v.getTop() - (parent != null ? parent.getScrollY() : 0);
            Drawable bg = v.getBackground();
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

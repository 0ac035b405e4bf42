package com.drameto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.LancherEntry.EntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Starts the app as its users do, on the mixer stand-in's network, and drives it as a finger would. */
public class TestApp {
    public static final String MIXER_ADDR = System.getProperty("mixer.addr", "10.77.0.2");
    public static final String MIXER_LOG = System.getProperty("mixer.log", "/tmp/drameto-mixer.log");

    /** The app's own address setting; written before anything starts (the heartbeat sends at once). */
    public static void setSendAddr(String addr) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE)
                .edit().putString("SendAddr", addr).commit();
    }

    /** On the mixer stand-in, which first forgets what earlier tests left: launcher, splash, then the home. */
    public static App_Home_Controller startHome() {
        setSendAddr(MIXER_ADDR);
        forgetMixer();
        return launch();
    }

    /** The mixer stand-in clears the parameters it holds, on every model's port (a test hook, not the protocol). */
    public static void forgetMixer() {
        for (int port : mixer.Mixer.PORTS) sendToMixer(mixer.Mixer.FORGET, port);
    }

    /** A datagram to the mixer stand-in from a port of its own (the app holds 5188). */
    public static void sendToMixer(String frame, int port) {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] b = frame.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(b, b.length, InetAddress.getByName(MIXER_ADDR), port));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launcher, splash, then the home screen that EntryActivity starts. */
    public static App_Home_Controller launch() {
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent home = waitFor(() -> shadowOf(entry).getNextStartedActivity(), 5000);
        return Robolectric.buildActivity(App_Home_Controller.class, home).setup().get();
    }

    /** Runs the main looper, its clock following real time, until the supplier gives non-null. */
    public static <T> T waitFor(Supplier<T> what, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            T t = what.get();
            if (t != null || System.currentTimeMillis() > end) return t;
            idle(20);
        }
    }

    public static void idle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The started activity that the intent names, set up. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** The first view of the type below root, depth first, that the test accepts. */
    public static <V extends View> V find(View root, Class<V> type, Predicate<V> which) {
        if (type.isInstance(root) && which.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type, which);
                if (v != null) return v;
            }
        return null;
    }

    public static <V extends View> V find(View root, Class<V> type) {
        return find(root, type, v -> true);
    }

    /** The button that shows the string. */
    public static Basic_Button button(View root, int titleId) {
        return find(root, Basic_Button.class, b -> b.titleInt == titleId);
    }

    /** A finger from (x0,y0) to (x1,y1), in the view's own coordinates, through the window's hit testing. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++)
            touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    static void touch(View v, int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) paint(v.getRootView());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window as the screen does (widgets compute their touch areas while drawing). */
    public static void paint(View root) {
        if (root.getWidth() > 0 && root.getHeight() > 0)
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Lines of the mixer stand-in's log: every frame it has received. */
    public static List<String> mixerLog() {
        try {
            return Files.readAllLines(Paths.get(MIXER_LOG), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the mixer has received, after line `from` of its log, a frame starting with `prefix`. */
    public static String sent(int from, String prefix) {
        return waitFor(() -> {
            List<String> log = mixerLog();
            for (int i = from; i < log.size(); i++)
                if (log.get(i).startsWith(prefix)) return log.get(i);
            return null;
        }, 8000); // a heartbeat period (3 s) and then some
    }

    /** The LJYZY_20 model (application id ljyzy_20) in this tq_22_mid test build: the model set as EntryActivity sets it. */
    public static org.robolectric.android.controller.ActivityController<App_Home_Controller> startLjyzy() {
        setSendAddr(MIXER_ADDR);
        // ProHandle.cur_Activity, set as EntryActivity (an Update_Center_Activity) sets it
        Robolectric.buildActivity(com.drameto.AppPro.App_Data_Center.Update_Center_Activity.class).create();
        com.drameto.AppPro.DeviceItem.InitDevice(com.drameto.AppPro.KSEnum.DeviceType.DeviceType_LJYZY_20, false);
        return Robolectric.buildActivity(App_Home_Controller.class).setup();
    }

    /** The BLE device that the app saved as the one last used (it reconnects to it). */
    public static void setBleDevice(String mac) {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppDefaultKey", Context.MODE_PRIVATE)
                .edit().putString("BleAutoConnectMac", mac).commit();
    }
}

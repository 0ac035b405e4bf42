package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.LancherEntry.EntryActivity;
import com.drameto.Menu_Setup.KSMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Starts the app as its users do, on the mixer stand-in's network, and drives it as a finger would. */
public class TestApp {
    /**
     * Overridable with -Dmixer.addr; the mixer here must answer UDP on every port in
     * mixer.Mixer.PORTS.
     */
    public static final String MIXER_ADDR = System.getProperty("mixer.addr", "10.77.0.2");
    /**
     * Each line is a frame the mixer received, so tests take its size as a mark before acting and
     * search only after it.
     */
    public static final String MIXER_LOG = System.getProperty("mixer.log", "/tmp/drameto-mixer.log");

    /** The app's own address setting; written before anything starts (the heartbeat sends at once). */
    public static void setSendAddr(String addr) {
        // commit, not apply: the write has finished when this returns, so the launch that follows
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE)
                .edit().putString("SendAddr", addr).commit();
    }

    /** On the mixer stand-in, which first forgets what earlier tests left: launcher, splash, then the home. */
    public static App_Home_Controller startHome() {
        return startHome(null);
    }

    /**
     * As startHome, in the build whose application id is appId (it picks the model; null: this build's own).
     * The address is written first: every model has its own default address.
     */
    public static App_Home_Controller startHome(String appId) {
        // Order matters: the address first, then the mixer cleared, then the launch, so nothing an
        // earlier test left is synced back.
        setSendAddr(MIXER_ADDR);
        forgetMixer();
        // Static, read by Entry.getPackageName, so it must be set before the launch; with null the
        // plain EntryActivity is used and this is unused.
        Entry.appId = appId;
        App_Home_Controller home = launch(appId == null ? EntryActivity.class : Entry.class);
        // Fails if the launch replaced the address with the model's own default.
        assertEquals(MIXER_ADDR, SetupItem.SendAddr);
        return home;
    }

    /** As startHome, then connected to the mixer stand-in, with what it synced back applied. */
    public static App_Home_Controller startConnected() {
        return startConnected(null);
    }

    public static App_Home_Controller startConnected(String appId) {
        App_Home_Controller home = startHome(appId);
        // The ternary turns false into null so waitFor keeps polling; waitFor gives null on
        // timeout, hence the assert.
        assertNotNull("not connected to the mixer stand-in at " + MIXER_ADDR,
                waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 20000));
        // Lets the sync begin; without it the next wait could pass at once, before on_synchronize
        // is set.
        idle(1000);
        // The result is not asserted: after 8 s the test goes on either way.
        waitFor(() -> !SetupItem.on_synchronize && SetupItem.update_array.isEmpty() ? true : null, 8000);
        return home;
    }

    /** The launcher of a build whose application id is appId. */
    public static class Entry extends EntryActivity {
        /**
         * One value for every Entry instance: only one launch at a time can carry its own id.
         */
        static String appId;

        @Override
        public String getPackageName() {
            // The launcher reads the model from this id, so returning appId selects that model's
            // build.
            return appId;
        }
    }

    /** The mixer stand-in clears the parameters it holds, on every model's port (a test hook, not the protocol). */
    public static void forgetMixer() {
        // Each model listens on its own port, so every port is cleared.
        for (int port : mixer.Mixer.PORTS) sendToMixer(mixer.Mixer.FORGET, port);
    }

    /** A datagram to the mixer stand-in from a port of its own (the app holds 5188). */
    public static void sendToMixer(String frame, int port) {
        // Bound to any free port, never 5188, and closed when the block ends.
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] b = frame.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(b, b.length, InetAddress.getByName(MIXER_ADDR), port));
        } catch (IOException e) {
            // Unchecked, so a send failure fails the test.
            throw new RuntimeException(e);
        }
    }

    /** The launcher last started (its controller kept, as every screen's, for tests that leave and come back). */
    public static EntryActivity entry;
    /**
     * Keyed by the activity instance and never cleared here.
     */
    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Launcher, splash, then the home screen that EntryActivity starts. */
    public static App_Home_Controller launch() {
        return launch(EntryActivity.class);
    }

    static App_Home_Controller launch(Class<? extends EntryActivity> launcher) {
        entry = setUp(launcher, null);
        // getNextStartedActivity removes the intent it returns; polling waits until the splash has
        // started the home.
        Intent home = waitFor(() -> shadowOf(entry).getNextStartedActivity(), 5000);
        return setUp(App_Home_Controller.class, home);
    }

    static <A extends Activity> A setUp(Class<A> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and makes the window visible, so views
        // are laid out.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so back() can drive this screen's lifecycle later.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The controller of a screen started here. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> ActivityController<A> controller(A activity) {
        // null for an activity not started through setUp; back() on it then throws.
        return (ActivityController<A>) controllers.get(activity);
    }

    /** The screen that `from` has just opened, set up. */
    public static <A extends Activity> A opened(Activity from, Class<A> type) {
        // This consumes the started intent, so a second opened() for the same start finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return setUp(type, intent);
    }

    /** Back on a screen from the one it opened. */
    public static void back(Activity to) {
        // The opener's pause and stop are played only now, then restart, start and resume, as when
        // the opened screen finishes.
        controller(to).pause().stop().restart().start().resume();
        idle(50);
    }

    /** The menu, from its button on the home screen. */
    public static KSMenuActivity menu(App_Home_Controller home) {
        // menuBtn is read by reflection from the first Top_Setup_Panel on screen.
        tap(field(onScreen(home.getWindow().getDecorView(), Top_Setup_Panel.class).get(0), "menuBtn"));
        return opened(home, KSMenuActivity.class);
    }

    /** Runs the main looper, its clock following real time, until the supplier gives non-null. */
    public static <T> T waitFor(Supplier<T> what, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            T t = what.get();
            // The supplier is tried once more after the deadline; on timeout this returns null, so
            // callers assert.
            if (t != null || System.currentTimeMillis() > end) return t;
            idle(20);
        }
    }

    public static void idle(long ms) {
        try {
            // Real sleep lets network threads run; idleFor then moves the main looper's clock by
            // the same ms, so both advance together.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the home's top nav box on this page of strips. */
    public static void homePage(View root, int page) {
        Home_Nav_Obscure nav = find(root, Home_Nav_Obscure.class, View::isShown);
        // fat_w is the width of one page's slot; e.g. fat_w 100, page 2 gives x = 250, the slot's
        // centre.
        int slider = field(nav, "fat_w");
        float x = slider * page + slider / 2f, y = nav.getHeight() / 2f;
        // Same start and end: a tap at that point, sent through the window's hit testing.
        drag(nav, x, y, x, y);
    }

    public static void tap(View v) {
        // At the view's centre; touch paints the window first on DOWN.
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Every view of the type below root (root included), depth first, whether shown or not. */
    public static <V extends View> List<V> all(View root, Class<V> type) {
        return collect(root, type, v -> true, new ArrayList<>());
    }

    /** The views of a type under root that are on screen (shown, with a visible area), in tree order. */
    public static <V extends View> List<V> onScreen(View root, Class<V> type) {
        // collect does not enter a view that fails the test, so children of a hidden view are
        // skipped too.
        return collect(root, type, v -> v.isShown() && v.getGlobalVisibleRect(new Rect()), new ArrayList<>());
    }

    static <V extends View> List<V> collect(View v, Class<V> type, Predicate<View> enter, List<V> into) {
        // A rejected view ends the walk down that branch.
        if (!enter.test(v)) return into;
        if (type.isInstance(v)) into.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, enter, into);
        return into;
    }

    /** The first view of the type below root, depth first, that the test accepts. */
    public static <V extends View> V find(View root, Class<V> type, Predicate<? super V> which) {
        // null when no view matches.
        return all(root, type).stream().filter(which).findFirst().orElse(null);
    }

    public static <V extends View> V find(View root, Class<V> type) {
        return find(root, type, v -> true);
    }

    /** The shown button that shows the string. */
    public static Basic_Button button(View root, int titleId) {
        // titleInt is compared with the string resource id; hidden buttons are skipped.
        return find(root, Basic_Button.class, b -> b.titleInt == titleId && b.isShown());
    }

    public static Basic_Button button(Activity a, int titleId) {
        return button(a.getWindow().getDecorView(), titleId);
    }

    /** The button on screen under root that shows this text (its title, or its one label's). */
    public static Basic_Button button(View root, String text) {
        for (Basic_Button b : onScreen(root, Basic_Button.class))
            if (text.equals(text(b)) || (text(b) == null && texts(b).equals(Collections.singletonList(text)))) return b;
        // The message lists every text on screen to show what was there.
        throw new AssertionError("no button \"" + text + "\" on screen: " + texts(root));
    }

    /** The text a label or button paints (they paint it themselves). */
    public static String text(View v) {
        if (v instanceof Basic_Label) return field(v, "textInfo");
        if (v instanceof Home_Mode_Btn) return ((Home_Mode_Btn) v).text;
        if (v instanceof Basic_Button) return ((Basic_Button) v).title;
        return null;
    }

    /** The texts on screen under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Views with null or empty text are left out.
        for (View v : onScreen(root, View.class)) if (text(v) != null && !text(v).isEmpty()) out.add(text(v));
        return out;
    }

    /** A field of the app's object, private or inherited. */
    public static <T> T field(Object o, String name) {
        return ReflectionHelpers.getField(o, name);
    }

    /** The resource that the widget's bitmap (its field of that name) was decoded from. */
    public static int imageResource(View v, String bitmapField) {
        return shadowOf((Bitmap) field(v, bitmapField)).getCreatedFromResId();
    }

    /** The views of the dialog shown last. */
    public static View dialog() {
        // getLatestDialog gives null when no dialog was shown, so this then throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the confirm button of the dialog on top, and runs what it does. */
    public static void confirm() {
        Confirm_Operation ask = find(dialog(), Confirm_Operation.class);
        idle(50);
        tap(field(ask, "confirmBtn"));
        idle(100);
    }

    /** A finger from (x0,y0) to (x1,y1), in the view's own coordinates, through the window's hit testing. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        // Ten moves; e.g. x from 0 to 100 gives 10, 20, … 100.
        for (int i = 1; i <= 10; i++)
            touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    static void touch(View v, int action, float x, float y) {
        // Only on DOWN: widgets compute their touch areas while drawing, so they must be drawn
        // before the finger lands.
        if (action == MotionEvent.ACTION_DOWN) paint(v.getRootView());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Window coordinates are the view's location plus the local point; dispatched from the
        // root, a view covered by another will not get it.
        MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
        // Runs what the touch posted before the next event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view as the screen does (widgets compute their thumbs and touch areas while drawing); the picture. */
    public static Bitmap paint(View v) {
        // An unlaid view has no size; touch ignores the null.
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return null;
        Bitmap picture = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(picture));
        return picture;
    }

    /** A finger takes the seekbar's thumb where it is drawn and moves it to (x, y), in the bar's coordinates. */
    public static void dragThumb(Basic_SeekBar bar, float x, float y) {
        // Drawing first updates bitmap_startX/Y to the thumb's current place.
        paint(bar);
        float w = bar.getWidth(), h = bar.getHeight();
        // Wider than high is horizontal; the thumb is taken to be h wide, so its centre is
        // bitmap_startX + h/2.
        if (w > h) drag(bar, (float) field(bar, "bitmap_startX") + h / 2, h / 2, x, y);
        else drag(bar, w / 2, (float) field(bar, "bitmap_startY") + w / 2, x, y);
    }

    /** A finger slides the horizontal seekbar's thumb to the value. */
    public static void slideToValue(Basic_SeekBar bar, float value) {
        // Pixels per step: width 440, height 40, range 0–100, precision 1 gives 4 px.
        float h = bar.getHeight(), section = (bar.getWidth() - h) / (bar.maxValue - bar.minValue) * bar.precision;
        // The +0.5 puts the finger mid-step; with 4 px steps, value 25 lands at x = 102.
        dragThumb(bar, section * (Math.round((value - bar.minValue) / bar.precision) + 0.5f), h / 2);
    }

    /** A finger slides the seekbar's thumb to the fraction `to` (0 = minimum end) of its track. */
    public static void slideToFraction(Basic_SeekBar bar, float to) {
        float w = bar.getWidth(), h = bar.getHeight();
        // Vertical bars count from the bottom; w 40, h 440, to 0.25 gives y = 0.75 × 400 + 1 =
        // 301.
        if (w > h) dragThumb(bar, to * (w - h) + 1, h / 2);
        else dragThumb(bar, w / 2, (1 - to) * (h - w) + 1);
    }

    /** Frames from the mixer, handed on as the network does. */
    public static void receive(String... frames) {
        // Frames skip the network and go straight to the app's handler; idle then runs what they
        // posted.
        for (String frame : frames) KSReceiveData.handleReceive(frame, false);
        idle(100);
    }

    /** Lines of the mixer stand-in's log: every frame it has received. */
    public static List<String> mixerLog() {
        try {
            // The whole file is read on every poll.
            return Files.readAllLines(Paths.get(MIXER_LOG), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the mixer has received, after line `from` of its log, a frame starting with `prefix`. */
    public static String sent(int from, String prefix) {
        return sentIn(TestApp::mixerLog, from, prefix);
    }

    /** As sent, a frame whose data (from its 8th field on) begins with these values. */
    public static String sent(int from, String prefix, String... data) {
        return sentIn(TestApp::mixerLog, from, prefix, data);
    }

    public static String sent(int from, String prefix, float... data) {
        String[] values = new String[data.length];
        // String.valueOf(2f) is "2.0", so this overload matches only frames that write values that
        // way.
        for (int i = 0; i < data.length; i++) values[i] = String.valueOf(data[i]);
        return sentIn(TestApp::mixerLog, from, prefix, values);
    }

    /** As sent, in the frames that a device has received (a list it keeps). */
    public static String sentIn(Supplier<List<String>> frames, int from, String prefix, String... data) {
        String frame = waitFor(() -> {
            List<String> got = frames.get();
            // Lines before `from` are ignored, so frames from earlier steps cannot match.
            for (int i = from; i < got.size(); i++) {
                // With no data only the prefix is checked; a frame too short for the data gives
                // null and does not match.
                if (got.get(i).startsWith(prefix) && (data.length == 0 || List.of(data).equals(dataOf(got.get(i), data.length))))
                    return got.get(i);
            }
            return null;
        }, 8000); // a heartbeat period (3 s) and then some
        assertNotNull("no frame " + prefix + String.join(":", data), frame);
        return frame;
    }

    static List<String> dataOf(String frame, int count) {
        List<String> fields = List.of(frame.split(":"));
        // Field 7 is the 8th; "a:b:c:d:e:f:g:2:1" with count 1 gives ["2"].
        return fields.size() < 7 + count ? null : fields.subList(7, 7 + count);
    }

    /** The LJYZY_20 model (application id ljyzy_20) in this tq_22_mid test build: the model set as EntryActivity sets it. */
    public static ActivityController<App_Home_Controller> startLjyzy() {
        setSendAddr(MIXER_ADDR);
        forgetMixer();
        // ProHandle.cur_Activity, set as EntryActivity (an Update_Center_Activity) sets it
        Robolectric.buildActivity(com.drameto.AppPro.App_Data_Center.Update_Center_Activity.class).create();
        // Before the home is built, so the home is built for this model.
        com.drameto.AppPro.DeviceItem.InitDevice(com.drameto.AppPro.KSEnum.DeviceType.DeviceType_LJYZY_20, false);
        // This controller is not put in controllers, so back() cannot be used with it.
        return Robolectric.buildActivity(App_Home_Controller.class).setup();
    }

    /** The BLE device that the app saved as the one last used (it reconnects to it). */
    public static void setBleDevice(String mac) {
        // Another preferences file than the one setSendAddr writes.
        RuntimeEnvironment.getApplication().getSharedPreferences("AppDefaultKey", Context.MODE_PRIVATE)
                .edit().putString("BleAutoConnectMac", mac).commit();
    }
}

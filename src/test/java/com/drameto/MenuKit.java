package com.drameto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.LancherEntry.EntryActivity;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.tq_22_mid.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** Finds the widgets a finger reaches on the menu and its screens. */
public class MenuKit {
    public static EntryActivity entry;
    public static ActivityController<App_Home_Controller> homeControl;

    /** As TestApp.startHome (keeping the launcher and the home's controller), then connected, the sync over. */
    public static App_Home_Controller home() {
        TestApp.setSendAddr(TestApp.MIXER_ADDR);
        TestApp.forgetMixer();
        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        Intent home = TestApp.waitFor(() -> shadowOf(entry).getNextStartedActivity(), 5000);
        homeControl = Robolectric.buildActivity(App_Home_Controller.class, home).setup();
        if (TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 20000) == null)
            throw new AssertionError("not connected to the mixer stand-in at " + TestApp.MIXER_ADDR);
        TestApp.idle(1000);
        return homeControl.get();
    }

    /** The home screen's menu button, then the menu it starts. */
    public static KSMenuActivity menu(App_Home_Controller home) {
        TestApp.tap(field(find(home.selfView, Top_Setup_Panel.class, v -> true), "menuBtn"));
        return TestApp.next(home, KSMenuActivity.class);
    }

    /** First view under root (depth first) of the type that passes the test. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> ok) {
        if (type.isInstance(root) && ok.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type, ok);
                if (t != null) return t;
            }
        return null;
    }

    /** The shown button titled with the string id. */
    public static Basic_Button button(View root, int title) {
        return find(root, Basic_Button.class, b -> b.titleInt == title && b.isShown());
    }

    public static Basic_Button button(Activity a, int title) {
        return button(a.getWindow().getDecorView(), title);
    }

    /** Taps the confirm button of the dialog on top, and runs what it does. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        TestApp.idle(50);
        TestApp.tap(button(find(d.getWindow().getDecorView(), Confirm_Operation.class, v -> true), R.string.home_053));
        TestApp.idle(50);
    }

    /** The text a Basic_Label shows. */
    public static String text(View label) {
        return field(label, "textInfo");
    }

    /** Draws the view as the screen does (widgets place their thumbs while drawing). */
    public static void drawn(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger takes the horizontal bar's thumb where it is drawn and slides it to the value. */
    public static void slide(Basic_SeekBar bar, float value) {
        drawn(bar);
        float start = field(bar, "bitmap_startX"), h = bar.getHeight();
        float section = (bar.getWidth() - h) / (bar.maxValue - bar.minValue) * bar.precision;
        TestApp.drag(bar, start + h / 2, h / 2, section * Math.round((value - bar.minValue) / bar.precision) + section / 2, h / 2);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // in a superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        throw new RuntimeException("no field " + name);
    }

    /** A frame that comes alone (not in a sync burst: the app holds some of those until the sync ends). */
    public static void receiveAlone(String frame) {
        TestApp.waitFor(() -> SetupItem.on_synchronize || System.currentTimeMillis() - KSSendData.curTimeStamp < 850 ? null : true, 8000);
        receive(frame);
    }

    /** Frames as the mixer sends them, through the app's receiving path. */
    public static void receive(String... frames) {
        for (String f : frames) com.drameto.AppPro.KSReceiveData.handleReceive(f, false);
        TestApp.idle(100);
    }
}

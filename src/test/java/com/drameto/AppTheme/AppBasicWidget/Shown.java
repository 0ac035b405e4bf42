package com.drameto.AppTheme.AppBasicWidget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the screen shows, read from the app's own views (labels and buttons paint their text themselves). */
public class Shown {
    /** The text a label or button paints. */
    public static String text(View v) {
        if (v instanceof Basic_Label) return ((Basic_Label) v).textInfo;
        if (v instanceof Home_Mode_Btn) return ((Home_Mode_Btn) v).text;
        if (v instanceof Basic_Button) return ((Basic_Button) v).title;
        return null;
    }

    /** The views of a type under root that are on screen (shown, with a visible area), in tree order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The texts on screen under root. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, View.class)) if (text(v) != null && !text(v).isEmpty()) out.add(text(v));
        return out;
    }

    /** The button on screen under root that shows this text (its title, or its one label's). */
    public static Basic_Button button(View root, String text) {
        for (Basic_Button b : all(root, Basic_Button.class))
            if (text.equals(text(b)) || (text(b) == null && texts(b).equals(Collections.singletonList(text)))) return b;
        throw new AssertionError("no button \"" + text + "\" on screen: " + texts(root));
    }
}

package com.drameto;

import android.view.View;

import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Top_Content.Home_Nav_Bar;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.Menu_Setup.Menu_Left_Setup;

import java.util.ArrayList;
import java.util.List;

/** What one model's build (its application id picks the model) shows of its own: strips, channel groups, menu items. */
public class ModelApp {
    /** The names on the channel strips of the pro home's first page (Main first), and its channel groups. */
    public static List<String> strips(View root) {
        // Strips whose bottom button has no text are skipped.
        List<String> names = new ArrayList<>();
        for (Home_Basic_Comm_Bar bar : TestApp.onScreen(root, Home_Basic_Comm_Bar.class))
            if (!TestApp.texts(bar.btn_Bottom).isEmpty()) names.add(TestApp.texts(bar.btn_Bottom).get(0));
        return names;
    }

    /**
     * The texts of the first channel-group bar, in screen order.
     */
    public static List<String> groups(View root) {
        return TestApp.texts(TestApp.onScreen(root, Home_Nav_Bar.class).get(0));
    }

    /** The items of the menu's left column. */
    public static List<String> menuLeft(KSMenuActivity menu) {
        // The texts of the first left-column view.
        return TestApp.texts(TestApp.onScreen(menu.getWindow().getDecorView(), Menu_Left_Setup.class).get(0));
    }
}

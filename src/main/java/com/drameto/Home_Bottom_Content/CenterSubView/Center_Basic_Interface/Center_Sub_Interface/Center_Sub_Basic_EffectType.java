/*
 * Shows a container with two header labels above a table, plus a square reload button in the
 * bottom-right corner. The panel is its own button listener, and a tap goes to reload_Tap, which
 * does nothing here so that subclasses can fill it in. Layout sizes the button first, then fits
 * the container above it, then places the labels and the table inside the container.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.EffectType_Bg_Contain;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Basic_EffectType extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener {

    // MARK: -- subview
    Basic_Button reload_btn;
    Basic_Label num_tv, name_tv;
    EffectType_Bg_Contain bg_contain;
    protected UITableView tableView;

    // MARK: -- init
    public  Center_Sub_Basic_EffectType(Context context) {
        super(context);
        this.addView(bg_contain = new EffectType_Bg_Contain(context));
        bg_contain.addView(num_tv = new Basic_Label(context));
        num_tv.setText("序号");
        num_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        num_tv.setFontBold(true);
        num_tv.setTextColor(R.color.white);
        num_tv.setFontSize(30.0F);
        num_tv.setBgColor(R.color.AppThemeNavColor);

        bg_contain.addView(name_tv = new Basic_Label(context));
        name_tv.setText("名称");
        name_tv.setFontBold(true);
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(30.0F);
        name_tv.setBgColor(R.color.AppThemeNavColor);

        bg_contain.addView(tableView = new UITableView(context));
        // 刷新按钮
        this.addView(reload_btn = new Basic_Button(context));
        reload_btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reload_btn.setTitle("Load", Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reload_btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Selected);
        // The panel is the button's delegate, so btn_Touch below receives every tap on reload_btn.
        reload_btn.setDelegate(this);
	}

    // MARK: -- layoutSubviews
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The reload button is a fixed 80 × 80 square whose top-left corner sits 120 in from the
        // right and bottom edges, e.g. width 1000 gives org_x 880.
        size_w = 80;
        size_h = size_w;

        org_x = width - size_w * 3 / 2;
        org_y = height - size_h * 3 / 2;
        reload_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = spaceX * 2;
        org_y = spaceY;
        size_w = width - org_x * 2;
        // The container stops spaceY above the top of the reload button, so the button has to be
        // framed first.
        size_h = reload_btn.min_y - spaceY;
        bg_contain.setFrame_2(org_x, org_y, size_w, size_h);

        space = 8;
        org_x = space;
        org_y = 0;
        size_h = 70;
        // The number column is three times the 70 header height (210 wide), and the name label
        // takes the rest of the container width minus the margin.
        size_w = size_h * 3;
        num_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = num_tv.max_x;
        size_w = bg_contain.width - org_x - space;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = space;
        org_y = num_tv.max_y;
        size_w = bg_contain.width - org_x * 2;
        // The table fills the container from the bottom of the header down. This depends on
        // bg_contain having been framed earlier in this pass.
        size_h = bg_contain.height - org_y;
        tableView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    // MARK: -- Action..
    @Override
    public void btn_Touch(Basic_Button btn) {
        // reload
        this.reload_Tap();
    }

    /**
     * Called on each reload tap. It does nothing by default and is meant to be overridden.
     */
    protected void reload_Tap() {

    }
}

/*
 * Lays out a value label, a two-image button, an electric icon, an indicator image, a name label
 * and a Home_Basic_Dial inside a square area centered vertically, using a grid of height/7 cells.
 * It only creates, styles and positions these children; no listeners are attached here.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Home_Dial_Board extends Basic_View {

    Basic_Label tv_value;
    Basic_Button btn_48v;
    Basic_ImageView img_electric, img_indicate;
    Basic_Label tv_name;

    Home_Basic_Dial home_dial;

    public Home_Dial_Board(Context context) {
        super(context);

        // Frames for these children are set only in layoutSubviews.
        addView(tv_value = new Basic_Label(context));
        addView(btn_48v = new Basic_Button(context));
        addView(img_electric = new Basic_ImageView(context));
        addView(img_indicate = new Basic_ImageView(context));
        addView(tv_name = new Basic_Label(context));


        tv_value.setText(R.string.home_254);
        tv_value.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_value.setFontBold(true);
        tv_value.setTextColor(R.color.white);


        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_48v.setBgImage(R.mipmap.home_basic_bar_48_on, Basic_Button.ButtonState.ButtonState_Selected);

        img_electric.setImage(R.mipmap.signal_off);

        img_indicate.setImage(R.mipmap.home_basic_bar_c_on);
        img_indicate.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);

        tv_name.setText(R.string.home_254);
        tv_name.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        tv_name.setFontBold(true);
        tv_name.setTextColor(R.color.white);

        addView(home_dial = new Home_Basic_Dial(context));

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // spaceY is the margin above and below a width × width square, which assumes the view is
        // at least as tall as it is wide.
        spaceY = (height - width)/2;
        //单元格高度
        int unit = height /7;

        // For example, height 700 and width 500 give spaceY 100 and unit 100. The button is then
        // 80 × 80 with space 10, placed at x 410, y 200.
        size_w = unit * 8 / 10;
        size_h = size_w;
        space = (unit - size_w) / 2;
        org_x = width - unit + space;
        org_y = spaceY + unit;
        btn_48v.setFrame_2(org_x, org_y, size_w, size_h);

        // The icon is half the button's size and centered under it, with its bottom one unit above
        // the square's lower edge. In the example: 40 × 40 at x 430, y 460.
        size_w = btn_48v.size_w / 2;
        org_x = btn_48v.min_x + (btn_48v.size_w - size_w) / 2;
        size_h = size_w;
        org_y = height - spaceY - unit - size_h;
        img_electric.setFrame_2(org_x, org_y, size_w, size_h);


        size_h = unit;
        size_w = size_h;
        // size_h cancels out, so space is spaceY / 2. In the example the indicator is 100 × 100 at
        // x 100, y 550.
        space = (size_h + spaceY - size_h)/2;
        org_y = height - size_h - spaceY + space;
        org_x = unit;
        img_indicate.setFrame_2(org_x, org_y, size_w, size_h);

        // The name label starts half an indicator width past img_indicate.max_x and stretches to
        // the view's right and bottom edges.
        org_x = img_indicate.max_x + img_indicate.size_w / 2;
        org_y = height - unit - spaceY;
        size_w = width - org_x;
        size_h = height - org_y;
        tv_name.setFrame_2(org_x, org_y, size_w, size_h);

        // The value label runs across the full width at the top, using the name label's height, so
        // it must be laid out after tv_name.
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = tv_name.size_h;
        tv_value.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = 0;
        org_y = spaceY;
        size_w = width;
        size_h = size_w;
        // The dial fills the square, and padding unit insets its drawing. It is added last, so it
        // draws over the other children wherever they overlap.
        home_dial.setFrame_2(org_x, org_y, size_w, size_h);
        home_dial.setPadding(unit);
    }
}

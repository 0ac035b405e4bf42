/*
 * A table row cell that shows an index number in a fixed-width left column and a name in the rest
 * of the row. setNum_index stripes rows by the parity of the index, setName fills the name, and
 * check_on marks a row with a background image and green text.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.tq_22_mid.R;

public class Sub_EffectType_Cell extends UI_Reuse_Cell {
    int num_index = 0;
    String name = "";

    Basic_Label num_tv;
    Basic_Label name_tv;

    public Sub_EffectType_Cell(Context context) {
        super(context);

        num_tv = new Basic_Label(context);
        addView(num_tv);
        num_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        num_tv.setTextColor(R.color.white);
        num_tv.setFontSize(25);
        num_tv.setBgColor(R.color.AppThemeNavColor);

        name_tv = new Basic_Label(context);
        addView(name_tv);
        name_tv.setTextColor(R.color.white);
        name_tv.setFontSize(25);
        name_tv.setBgColor(R.color.AppThemeNavColor);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The number column is pinned at 210 wide and full height; the name label then starts at
        // num_tv.max_x, read after num_tv's frame is set, and takes the remaining width.
        org_x = 0;
        org_y = 0;
        size_h = height;
        size_w = 210;
        num_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = num_tv.max_x;
        size_w = width - org_x;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setNum_index(int _index) {
        num_index = _index;
        num_tv.setText(num_index + "");

        // Even indexes get the EffectType_01 stripe and odd ones a clear background, replacing the
        // nav colour from the constructor; e.g. 4 is striped, 3 is not, and -3 leaves remainder -1
        // so it is clear.
        if (num_index % 2 == 0) {
            num_tv.setBgColor(R.color.EffectType_01);
            name_tv.setBgColor(R.color.EffectType_01);
        } else {
            num_tv.setBgColor(R.color.clear);
            name_tv.setBgColor(R.color.clear);
        }
    }

    public void setName(String _name) {
        name = _name;
        name_tv.setText(name);
    }

    public void check_on(Boolean isOn)
    {
        if (isOn)
        {
            this.setBgImage(R.mipmap.music_cell_bg_on);

            num_tv.setTextColor(R.color.green);
            name_tv.setTextColor(R.color.green);
        }
        else
        {
            // Turning off restores the constructor's white text colour on both labels.
            this.setBgImage(0);

            num_tv.setTextColor(R.color.white);
            name_tv.setTextColor(R.color.white);
        }
    }
}

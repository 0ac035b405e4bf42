/*
 * Draws the play popup's title bar in one of two layouts chosen by setUsb_mode. USB mode shows two
 * centred bold labels side by side. The other mode shows an icon followed by a left-aligned bold
 * title. The constructor creates no children, so setUsb_mode must run before layoutSubviews,
 * because layoutSubviews uses the views of whichever mode is set.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Paly_Pop_TitleBar extends Basic_View {

    Basic_ImageView bleIcon;
    Basic_Label title_tv;

    Basic_Label  music_name_tv, music_time_tv;

    /**
     * Picks the branch in layoutSubviews. Only the views created for the mode passed to
     * setUsb_mode exist, so this flag must match that mode.
     */
    Boolean usb_mode = true;

    public Paly_Pop_TitleBar(Context context) {
        super(context);
    }


    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;

        if (usb_mode) {
            addView( music_name_tv = new Basic_Label( context ) );
            music_name_tv.setText(R.string.home_237);
            music_name_tv.setTextAlignment( Basic_Label.KSTextAlignment.KSTextAlignment_Center );
            music_name_tv.setTextColor( R.color.white );
            music_name_tv.setFontBold(true);
            music_name_tv.setFontSize( 30.0f );

            addView( music_time_tv = new Basic_Label( context ) );
            music_time_tv.setText(R.string.home_238);
            music_time_tv.setTextAlignment( Basic_Label.KSTextAlignment.KSTextAlignment_Center );
            music_time_tv.setTextColor( R.color.white );
            music_time_tv.setFontBold(true);
            music_time_tv.setFontSize( 30.0f );
        } else {
            addView(bleIcon = new Basic_ImageView(context));
            bleIcon.setImage(R.mipmap.pop_title_ble_icon);
            bleIcon.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

            addView(title_tv = new Basic_Label(context));
            title_tv.setText(R.string.home_239);
            title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
            title_tv.setTextColor(R.color.white);
            title_tv.setFontBold(true);
            title_tv.setFontSize(30.0f);
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (usb_mode) {
            org_x = 0;
            org_y = 0;
            // The first label takes 487/894 of the width and the second takes the rest. At width
            // 894 that is 487 and 407.
            size_w = width*487/894;
            size_h = height;

            music_name_tv.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = music_name_tv.max_x;
            size_w = width - org_x;
            music_time_tv.setFrame_2(org_x, org_y, size_w, size_h);
        }
        else {
            org_x = width*334/894;
            // The icon is 36/60 of the bar height, centred vertically, and keeps a 38:59
            // width-to-height ratio. At height 60 it is 36 high, sits at y 12 and is about 23
            // wide.
            size_h = height*36/60;
            org_y = (height - size_h)/2;
            size_w = size_h*38/59;
            bleIcon.setFrame_2(org_x, org_y, size_w, size_h);

            // The title starts 15 units right of the icon and runs at full bar height to the right
            // edge.
            org_x = bleIcon.max_x + 15;
            org_y = 0;
            size_h = height;
            size_w = width-org_x;
            title_tv.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }


}

/*
 * Draws one reusable table row for a USB track: a striped or checked background, a check icon and
 * a label showing index and name. setMusicItem resets every image and the text from the given
 * item, so a reused cell keeps nothing from its previous row.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppPro.MusicItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.tq_22_mid.R;

public class USB_Music_Cell extends UI_Reuse_Cell {

    Basic_ImageView music_ImgV;

    MusicItem musicItem;

    public USB_Music_Cell(Context context) {
        super(context);

        addView(music_ImgV = new Basic_ImageView(context));
        music_ImgV.setImage(R.mipmap.music_cell_off);

        label.setTextColor(R.color.white);
        label.setFontSize(23.0f);
        label.setText("");
    }

    public void setMusicItem(MusicItem musicItem) {
        this.musicItem = musicItem;

        // Even indexes get no background image (0) and odd ones get the stripe. A checked item
        // then replaces either with the check background.
        if( musicItem.musicIndex%2 ==  0) {
            bgImageV.setImage(0);
        } else {
            bgImageV.setImage(R.mipmap.music_cell_bg_off);
        }

        if( musicItem.musicCheck ) {
            bgImageV.setImage(R.mipmap.music_cell_bg_check);

            music_ImgV.setImage(R.mipmap.music_cell_on);
        } else {

            music_ImgV.setImage(R.mipmap.music_cell_off);
        }

        // For example, index 5 named "Song" shows as "5 ===> Song".
        label.setText(musicItem.musicIndex + " ===> " + musicItem.musicName);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The icon is a square half the row height, starts one row height from the left and is
        // centred vertically. The label begins half an icon width after it. At height 60 the icon
        // is 30×30 at x 60, y 15, and the label starts at x 105.
        org_x = height;
        size_h = height/2;
        size_w = size_h;
        org_y = (height - size_h)/2;
        music_ImgV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = music_ImgV.max_x+size_w/2;
        org_y = 0;
        size_h = height;
        size_w = width-org_x;
        label.setFrame_2( org_x,  org_y,  size_w,  size_h);
    }

}

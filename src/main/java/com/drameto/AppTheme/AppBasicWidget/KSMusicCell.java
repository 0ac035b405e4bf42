/*
 * A list row showing one music entry, with an icon at the left and the entry's name filling the
 * rest. setMusicItem picks images and text colour from the item's state. A checked item gets the
 * highlighted background, the "on" icon and green text. Any other item has its background cleared
 * and an icon that depends on whether it is a directory.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.MusicItem;
import com.drameto.tq_22_mid.R;

public class KSMusicCell extends KSListCell {
    public MusicItem musicItem;

    Basic_Label titleTV;
    Basic_ImageView musicIconV;


    public void setMusicItem(MusicItem _musicItem){
        musicItem=_musicItem;

        // The item must be non-null because its name is read at once.
        titleTV.setText(musicItem.musicName);
        if(musicItem.musicCheck){
            setBgImage(R.mipmap.music_cell_bg_on);
            musicIconV.setImage(R.mipmap.music_cell_on);
            titleTV.setTextColor(R.color.green);
        }
        else{
            setBgImage(0);
            if(musicItem.is_Dir){
                musicIconV.setImage(R.mipmap.doc_tap_off);
            }
            else {
                musicIconV.setImage(R.mipmap.music_cell_off);
            }
            titleTV.setTextColor(R.color.white);
        }
    }



    public KSMusicCell(Context context) {
        super(context);
        musicIconV=new Basic_ImageView(context);
        addView(musicIconV);

        titleTV=new Basic_Label(context);
        addView(titleTV);
        titleTV.setTextColor(R.color.white);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The margin is a third of the row height, so a 60-pixel row gives a 20x20 icon at
        // (20,20).
        space=height/3;


        org_x=space;
        org_y=space;
        size_h=height-2*space;
        size_w=size_h;
        musicIconV.setFrame_2(org_x,org_y,size_w,size_h);

        // The label starts one margin right of the icon and leaves one margin free at the right
        // edge.
        org_x=musicIconV.max_x+space;
        org_y=0;
        size_w=width-org_x-space;
        size_h=height;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);
    }
}

/*
 * Splits the automix top bar into a bus switch on the left third and the slider panel on the
 * remaining two thirds, and forwards update calls to whichever child shows that value.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

public class AutoMix_NavBar extends Basic_View{
    AutoMix_Switch autoMix_switch;
    AutoMix_Nav_SeekContent nav_seekContent;

    public AutoMix_NavBar(Context context) {
        super(context);
        this.addView(autoMix_switch = new AutoMix_Switch(context));
        this.addView(nav_seekContent = new AutoMix_Nav_SeekContent(context));

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        spaceX = width/30;
        spaceY = height/20;
        org_x = spaceX;
        org_y = spaceY;
        // With width 900, spaceX is 30 and each third is (900-90)/3 = 270; the switch runs from 30
        // to 300 and the slider panel from 330 to 870.
        size_w = (width - spaceX*3)*1/3;
        size_h = height- spaceY*2;
        autoMix_switch.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = autoMix_switch.max_x + spaceX;
        size_w *= 2;
        nav_seekContent.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void update_automix_h(int automixType) {
        nav_seekContent.update_automix_h(automixType);
    }

    public void update_automix_enable(ChannelItem channelItem) {
        autoMix_switch.update_automix_enable(channelItem);
    }

}

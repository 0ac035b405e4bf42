/*
 * Noise generator screen that stacks a state bar, a noise type picker, a level slider panel and a
 * channel assignment grid, and lays them out from the navigation bar down. Changes arriving
 * through update_noise are routed by signal number to the matching child's refresh method. Each
 * child then re-reads its own model and redraws only its own part.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

/**
 * -噪音發生器控制界面
 */
public class KSNoise_GeneratorActivity extends Update_Center_Activity {
    Noise_StateBar noise_State;
    NoiseType_Check noiseType_check;
    Seek_Content seek_content;
    Noise_AssignContent noise_Assign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hiddenNavBar(false);
        setTitle(R.string.home_089);

        addView(noise_State = new Noise_StateBar(context));
        addView(noiseType_check = new NoiseType_Check(context));
        addView(seek_content = new Seek_Content(context));
        addView(noise_Assign = new Noise_AssignContent(context));
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = UILogic.longBarH;
        noise_State.setFrame_2(org_x, org_y, size_w, size_h);

        // Two equal rows share the height left under the state bar after three gaps; e.g. height
        // 800, state bar max_y 100 and spaceY 10 give H = (800 - 100 - 30) / 2 = 335.
        int H = (height - noise_State.max_y - spaceY * 3) / 2;
        org_y = noise_State.max_y + spaceY;
        size_w = (width - spaceX * 3) / 2;
        size_h = H;
        noiseType_check.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = noiseType_check.max_x + spaceX;
        // The slider panel sits beside the type picker in the same row but is only two thirds as
        // tall, 223 for H = 335.
        size_h = H * 2 / 3;
        seek_content.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = spaceX;
        org_y = noiseType_check.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = H;
        noise_Assign.setFrame_2(org_x, org_y, size_w, size_h);
    }

    //更新噪音开关状态
    public void update_noise_State() {
        noise_State.update_noise_State();
    }

    //更新噪音类型
    public void update_NoiseType() {
        noiseType_check.update_NoiseType();
    }

    //更新噪音音量
    public void update_noise_seek(int progress) {
        seek_content.update_noise_seek(progress);
    }

    //更新噪音对象指定
    public void update_noise_assign(int index) {
        noise_Assign.update_noise_assign(index);
    }

    @Override
    public void update_noise(ChannelItem channelItem, int signal, int progress) {
        // Signals 0 to 3 select state, type, level and assignment; any other value refreshes
        // nothing.
        if (signal == 0) {
            update_noise_State();
        } else if (signal == 1) {
            update_NoiseType();
        }

        if (signal == 2) {
            update_noise_seek(progress);
        } else if (signal == 3) {
            // For an assignment change, the paired side channel's button is refreshed as well when
            // the incoming channel is not Main, and then the button matching progress is
            // refreshed.
            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                if(channelItem.channelType != KSEnum.ChannelType.ChannelType_Main) {
                    update_noise_assign(side_channelItem.noiseAssignIndex);
                }
            }
            update_noise_assign(progress);
        }
    }
}

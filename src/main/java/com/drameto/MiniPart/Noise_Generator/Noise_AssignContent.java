/*
 * Grid of toggle buttons, under a title label, that assigns the noise output to channels from
 * ProHandle's assignment list. Each button's id is its list index. Building and layout both stop
 * after the first Main channel, and that channel gets a fixed title instead of its fixName. A tap
 * flips the button and stores noiseAssign on the channel. Where a paired side channel can be
 * saved, the flag is stored on that channel too. The new state is then posted with the channel's
 * noiseAssignIndex. update_noise_assign redraws one button from its stored state.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Noise_AssignContent extends Basic_View {
    Basic_Label titleTv;
    ArrayList<ChannelItem> assignChItemArray;

    public Noise_AssignContent(Context context) {
        super(context);
        assignChItemArray = ProHandle.getAssignChItemArray();

        addView(titleTv = new Basic_Label(context));
        titleTv.setText(R.string.home_008);
        titleTv.setTextColor(R.color.white);
        titleTv.setFontSize(30);

        for (int i = 0; i < assignChItemArray.size(); i++) {
            final ChannelItem channelItem = assignChItemArray.get(i);
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            // Buttons flagged noiseAssign_hidden are still created and placed, so ids and grid
            // positions stay aligned with list indexes.
            btn.hidden(channelItem.noiseAssign_hidden);
            btn.setId(i);
            btn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setTitle(channelItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    button.setSelecteMe(!button.selecteMe);

                    int index = button.getId();
                    ChannelItem channelItem = assignChItemArray.get(index);
                    Boolean isOn = button.selecteMe;
                    channelItem.noiseAssign = isOn;

                    // The side channel takes the new state, and its button is refreshed here
                    // unless it is Main.
                    if (ProHandle.canSaveSide(channelItem)) {
                        ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                        side_channelItem.noiseAssign = isOn;
                        if (side_channelItem.channelType != KSEnum.ChannelType.ChannelType_Main) {
                            update_noise_assign(side_channelItem.noiseAssignIndex);
                        }
                    }

                    int state = isOn ? 1 : 0;
                    KSSendData.postCom(KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, channelItem.noiseAssignIndex, 3, KSEnum.DataType.DataType_Int, state);
                }
            });

            // Initial selection mirrors the channel's stored noiseAssign.
            btn.setSelecteMe(channelItem.noiseAssign);

            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
                btn.setTitle(R.string.home_052, Basic_Button.ButtonState.ButtonState_Normal);
                break;
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        titleTv.setFrame_2(org_x, org_y, size_w, size_h);

        // H is the button width and W its height; e.g. longBarH 49 gives 107 by 49.
        int H = UILogic.longBarH * 215 / 98;
        int W = UILogic.longBarH;

        // Eight columns with nine equal gaps; a width of 1000 gives hSpace = (1000 - 856) / 9 =
        // 16.
        hSpace = (width - H * 8) / 9;
        vSpace = W / 4;

        for (int i = 0; i < assignChItemArray.size(); i++) {
            Basic_Button btn = (Basic_Button) findViewById(i);
            ChannelItem channelItem = assignChItemArray.get(i);
            // Index i goes to column i % 8 and row i / 8; with the numbers above, i = 9 lands at x
            // 139 and y 12 + 49 + 61 = 122, below a title that ends at 49.
            org_x = hSpace + (hSpace + H) * (i % 8);
            org_y = vSpace + titleTv.max_y + (vSpace + W) * (i / 8);
            size_w = H;
            size_h = W;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
                break;
            }
        }
    }

    //更新对象指定
    public void update_noise_assign(int index) {
        for (int i = 0; i < assignChItemArray.size(); i++) {
            ChannelItem channelItem = assignChItemArray.get(i);

            // Only the first channel with this noiseAssignIndex is redrawn, using its stored
            // noiseAssign.
            if (channelItem.noiseAssignIndex == index) {
                Basic_Button btn = (Basic_Button) findViewById(i);
                btn.setSelecteMe(channelItem.noiseAssign);
                break;
            }
        }
    }
}

/*
 * Builds the preset page: a name input bar, a save button and a preset list, plus a current-effect
 * button for the FX channel and a power-on scene selector for the global preset on two device
 * types. Taps on save and every list action are passed on unchanged to one
 * App_Common_Preset_Listener. If no listener is set, the taps are dropped. layoutSubviews puts the
 * buttons in a top row and gives the list the space below them.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class App_Common_Preset extends Basic_View {
    public Preset_List_Group list_group;
    public Basic_Button save_Btn;
    public Top_Input_Bar input_bar;
    public Basic_Button cur_effect_Btn;
    public PowerOn_Scene_Btn powerOn_Scene_Btn;
    /**
     * The channel type fixes which optional children exist; cur_effect_Btn and powerOn_Scene_Btn
     * stay null when they are not created, and layout checks for that.
     */
    public App_Common_Preset(Context context, KSEnum.ChannelType channel) {
        super(context);
       addView(input_bar = new Top_Input_Bar(context));
       addView(save_Btn = new Basic_Button(context));
       save_Btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
       save_Btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
       save_Btn.setTitle(R.string.home_035, Basic_Button.ButtonState.ButtonState_Normal);
       save_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
       save_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

       if (channel == KSEnum.ChannelType.ChannelType_FX) {
           addView(cur_effect_Btn = new Basic_Button(context));
           cur_effect_Btn.setBgImage(R.mipmap.bg_cur_effect, Basic_Button.ButtonState.ButtonState_Normal);
           cur_effect_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
       }
       if (channel == KSEnum.ChannelType.ChannelType_GlobalPreset) {
           input_bar.title_TV.setText(R.string.home_161);

           // The power-on scene selector exists only on RS6015 and RS6012 devices.
           switch (DeviceItem.deviceType) {
               case DeviceType_RS6015:
               case DeviceType_RS6012: {
                   addView(powerOn_Scene_Btn = new PowerOn_Scene_Btn(context));
                   break;
               }
               default:
                   break;
           }
       }

       save_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
           @Override
           public void btn_Touch(Basic_Button sender) {
               if (delegate != null){
                   delegate.save();
               }
           }
       });

        // Each list callback is passed to the page delegate, with a null check so taps before
        // setDelegate do nothing.
        addView(list_group = new Preset_List_Group(context, channel));
        list_group.setDelegate(new Preset_List_Group.Preset_List_Group_Listener() {
            @Override
            public void recall() {
                if (delegate != null) {
                    delegate.recall();
                }
            }

            @Override
            public void delete() {
                if (delegate != null) {
                    delegate.delete();
                }
            }

            @Override
            public void copy_to_internal() {
                if (delegate != null) {
                    delegate.copy_to_internal();
                }
            }

            @Override
            public void copy_to_usb() {
                if (delegate != null) {
                    delegate.copy_to_usb();
                }
            }

            @Override
            public void checkChildItem(PresetChildItem childItem) {
                if (delegate != null) {
                    delegate.checkChildItem(childItem);
                }
            }
        });
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // The gaps scale with the view: a width of 1000 gives 100 pixels between top-row items.
        spaceX = width/10;
        spaceY = height/15;
        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        // Widths keep the image aspect ratios: with a bar height of 72, the input bar is 655 wide,
        // save is 72 * 215 / 98 = 157 and the effect button is 264.
        size_w = size_h * 655 / 72;
        input_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  = input_bar.max_x + spaceX;
        size_w  = size_h * 215 / 98;
        save_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        if (cur_effect_Btn != null) {
            org_x = save_Btn.max_x + spaceX;
            size_w = size_h * 264 / 72;
            cur_effect_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
        if (powerOn_Scene_Btn != null){
            // The scene selector is seven bar heights wide and pinned to the right edge, not
            // placed after the other buttons.
            size_w = size_h * 7;
            org_x = width - size_w;
            powerOn_Scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
        org_x =0;
        // The list fills the full width below the top row and leaves one vertical gap at the
        // bottom.
        org_y = save_Btn.max_y + spaceY;
        size_w = width - org_x*2;
        size_h = height - org_y - spaceY;
        list_group.setFrame_2(org_x, org_y, size_w, size_h);
    }

    private App_Common_Preset_Listener delegate;
    public void setDelegate(App_Common_Preset_Listener delegate){
        this.delegate = delegate;
    }

    public interface App_Common_Preset_Listener{
        void delete();
        void save();
        void copy_to_internal();
        void copy_to_usb();
        void recall();
        void checkChildItem(PresetChildItem childItem);
    }

    /**
     * A null preset clears the name shown in the input bar.
     */
    public void setCurPreset(PresetChildItem childItem){
        if (childItem != null) {
            input_bar.info_TV.setText(childItem.name);
        }
        else {
            input_bar.info_TV.setText("");
        }
    }

    /**
     * powerOn_Scene_Btn exists only for the global preset on RS6015 and RS6012, so on any other
     * page this must not be called.
     */
    public void update_powerOn_Scene(String sceneName){
        powerOn_Scene_Btn.update_powerOn_Scene(sceneName);
    }

}

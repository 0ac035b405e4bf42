/*
 * Button that shows the current power-on scene and opens a drop-down list of scene presets under
 * itself. Tapping selects the button, which flips the arrow, and shows a PopupWindow holding a
 * PowerOn_Scene_List. Picking a scene closes the popup, updates the label, stores the scene in
 * ProHandle.powerOn_Scene and posts its index to the device. Closing the popup in any way clears
 * the selection again.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class PowerOn_Scene_Btn extends Basic_Button implements Basic_Button.ButtonTap_Listener  {
    Basic_Label tv_title;
    Basic_Label tv_curScene;
    Basic_Button btn_arrow;
    PowerOn_Scene_List scene_list;
    PopupWindow popupWindow;

    /**
     * Keeps the arrow's selected state in step, so the arrow points up while the list is open and
     * down otherwise.
     */
    @Override
    public void setSelecteMe(Boolean selectMe){
        super.setSelecteMe(selectMe);
        btn_arrow.setSelecteMe(selectMe);
    }

    public PowerOn_Scene_Btn(Context context) {
        super(context);
        setBgImage(R.mipmap.bg_poweron_scene, Basic_Button.ButtonState.ButtonState_Normal);
        addView(tv_title = new Basic_Label(context));
        addView(tv_curScene = new Basic_Label(context));
        addView(btn_arrow = new Basic_Button(context));

        tv_title.setText(R.string.home_160);
        tv_title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_title.setFontBold(true);
        tv_title.setTextColor(R.color.black);


        tv_curScene.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_curScene.setTextColor(R.color.white);
        // The initial label comes from ProHandle's power-on scene at construction.
        PresetChildItem scene =    ProHandle.powerOn_Scene();
        tv_curScene.setText(scene.name);

        btn_arrow.setBgImage(R.mipmap.arrow_down, Basic_Button.ButtonState.ButtonState_Normal);
        btn_arrow.setBgImage(R.mipmap.arrow_upward, Basic_Button.ButtonState.ButtonState_Selected);
        setDelegate(this);

        scene_list = new PowerOn_Scene_List(context);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(scene_list);
        popupWindow.setOutsideTouchable(true);
        // Also runs when the popup is closed by an outside touch, because the popup is
        // outside-touchable.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setSelecteMe(false);
            }
        });

        scene_list.setDelegate(new PowerOn_Scene_List.PowerOn_Scene_List_Listener() {
            @Override
            public void powerOn_Scene(Basic_Button sender) {
                popupWindow.dismiss();
                tv_curScene.setText(sender.title);

                // The button id is its row in the scene list, which is the same order as
                // ProHandle.getScenePresetItems, so id picks the matching scene and is also the
                // value sent.
                int id = sender.getId();
                ArrayList<PresetChildItem> scenes = ProHandle.getScenePresetItems();
                ProHandle.powerOn_Scene = scenes.get(id);
                KSSendData.postCom(KSEnum.PacketType.Packet_Preset_Scene, KSEnum.SignalType.Signal_GlobalPreset, 2, 1,
                        KSEnum.DataType.DataType_Int, id);
            }
        });
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The title takes 253/709 of the width, matching the background image's title area.
        size_w = width * 253 / 709;
        size_h = height;
        tv_title.setFrame_2(org_x, org_y, size_w, size_h);

        // The arrow is a square of half the height, centred vertically, with a gap of half its
        // width to the right edge: a height of 60 gives a 30 by 30 arrow at y 15 and x = width -
        // 45.
        size_h = height/2;
        size_w  = size_h ;
        space =   (height-size_h)/2;
        org_x = width - size_w - size_w/2;
        org_y = space;
        btn_arrow.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = tv_title.max_x;
        org_y = 0;
        // The scene label fills the space between the title and the arrow.
        size_w = btn_arrow.min_x - org_x;
        size_h = height;
        tv_curScene.setFrame_2(org_x, org_y , size_w, size_h);


        int size = ProHandle.getScenePresetItems().size();
        size_w = width - tv_title.max_x;
        // Height matches PowerOn_Scene_List's layout: a half-bar pointer, one bar per scene and a
        // one-pixel gap between bars, so 3 scenes with a bar height of 72 give 36 + 216 + 2 = 254.
        popupWindow.setHeight(UILogic.longBarH /2 + (UILogic.longBarH * size)+(size-1));
        popupWindow.setWidth(size_w);
    }

    @Override
    public void btn_Touch(Basic_Button sender){
        sender. setSelecteMe(true);
        // Offset by the title width, so the popup sits under the scene label and arrow, which is
        // the width it was given.
        popupWindow.showAsDropDown(sender, tv_title.size_w, 0);
    }

    public void update_powerOn_Scene(String sceneName){
        tv_curScene.setText(sceneName);
    }
}

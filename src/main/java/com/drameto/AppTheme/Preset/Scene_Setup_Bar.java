/*
 * A panel that assigns preset names to numbered quick-scene slots. The field initializer takes the
 * slot list from the global preset item, and the constructor makes one QuickSceneBtn per entry,
 * with the entry's index as its view id. Layout and refresh find the buttons again by that id.
 * Tapping a slot makes it the single selected one in lastTempBtn. Setup writes the name of the
 * child item given to setPresetChildItemTo into that slot, and clear writes an empty string. Both
 * update the shared list in place and post the whole list through KSSendData.postCom.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Scene_Setup_Bar extends Basic_View {
    QuickSceneBtn lastTempBtn;
    PresetItem presetItem;
    PresetChildItem childItem;
    /**
     * This runs before the constructor body and also fills presetItem; dataArray is the same list
     * object as presetItem's field, so set() here changes that item's data. The number of slot
     * buttons is fixed by the list's size at this point.
     */
    ArrayList<String> dataArray = (presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset)).en_scene_Setup_DataArray;
    Basic_Label titleTV ;
    Basic_Button setup;
    Basic_Button clear;

    public Scene_Setup_Bar(Context context) {
        super(context);
        this.addView(titleTV = new Basic_Label(context));

        titleTV.setText(R.string.home_038);
        titleTV.setTextColor(R.color.white);
        titleTV.setFontSize(30);
        titleTV.setFontBold(true);


        for(int i=0;i<dataArray.size();i++){
            QuickSceneBtn qBtn = new QuickSceneBtn(context);
            this.addView(qBtn);
            // The id equals the list index; findViewById in layout and update, and the
            // dataArray.set calls in doSetup and doClear, depend on this match, while setNumTo
            // shows one-based numbers.
            qBtn.setId(i);
            qBtn.setNumTo(i+1);
            qBtn.setInfoToLine(dataArray.get(i));

            qBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button basic_button) {
                    // Single selection: tapping the already selected slot returns early and it
                    // stays selected; otherwise the previous slot is cleared first.
                    if(lastTempBtn!=null){
                        if (lastTempBtn == basic_button)return;
                        lastTempBtn.setSelecteMe(false);
                    }
                    lastTempBtn = (QuickSceneBtn) basic_button;
                    basic_button.setSelecteMe(true);
                }
            });
        }

        this.addView(setup = new Basic_Button(context));
        this.addView(clear = new Basic_Button(context));

        setup.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        setup.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
        clear.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        clear.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);

        setup.setTitle(R.string.home_017, Basic_Button.ButtonState.ButtonState_Normal);
        clear.setTitle(R.string.home_098, Basic_Button.ButtonState.ButtonState_Normal);
        setup.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        setup.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        clear.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        clear.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        setup.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                    doSetup();
            }
        });
        clear.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                    doClear();
            }
        });
    }

    public void layoutSubviews(){
        super.layoutSubviews();

        spaceX = width/20;
        spaceY = height/20;
        org_x = spaceX;
        org_y = spaceY;
        size_w = width - 2*spaceX;
        size_h = height/8 ;
        titleTV.setFrame_2( org_x,org_y,size_w,size_h);

        // The two action buttons are a fixed 50 by 100, with the leftover width split into three
        // equal gaps, and are anchored spaceY above the bottom edge.
        size_h = 50;
        size_w = size_h*2;
        spaceX = (width - 2*size_w)/3;
        spaceY = height/20;
        org_x = spaceX;
        org_y = height - size_h - spaceY;
        setup.setFrame_2( org_x,org_y,size_w,size_h);

        org_x = setup.max_x + spaceX;
        clear.setFrame_2( org_x,org_y,size_w,size_h);

        // The slot grid fills the band between the title's bottom and the action buttons' top.
        int quickScene_spaceH = clear.min_y - titleTV.max_y;

        spaceY = quickScene_spaceH/10;
        int childW = width/2;
        // Slots form two columns (i % 2) and rows of childH (i / 2), sized for three rows. With a
        // height of 400, the title ends at 70 and the buttons start at 330, giving a band of 260,
        // spaceY 26, childH 69 and a first row at 96; slot 3 goes in the right column at y 165.
        int childH = (quickScene_spaceH - 2*spaceY)/3;
        int start_Y = titleTV.max_y+spaceY;
        for(int i=0;i<dataArray.size();i++){
            QuickSceneBtn sceneBtn = (QuickSceneBtn)this.findViewById(i);
            org_x = i%2 *childW;
            org_y = (i/2)*childH + start_Y;
            size_w = childW;
            size_h = childH;
            sceneBtn.setFrame_2( org_x,org_y,size_w,size_h);
        }
    }

    /**
     * doSetup does nothing until a child item has been stored here.
     */
    public void setPresetChildItemTo(PresetChildItem child){
        childItem = child;
    }

    /**
     * Setup needs both a selected slot and a child item. The name is shown on the button and
     * written to the list at the button's id, then the full list is posted.
     */
    void doSetup(){
        if(lastTempBtn ==null)return;
        if(childItem==null)return;

        lastTempBtn.setInfoToLine(childItem.name);

        int index = lastTempBtn.getId();
        dataArray.set(index,childItem.name);
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_QuickScene, KSEnum.SignalType.Signal_Main, 0, 0,KSEnum.DataType.DataType_Int,dataArray);
    }
    /**
     * Clearing needs only a selected slot; it blanks the slot's line and list entry, then posts
     * the full list just as setup does.
     */
    void doClear(){
        if(lastTempBtn ==null)return;
        lastTempBtn.setInfoToLine("");

        int index = lastTempBtn.getId();
        dataArray.set(index,"");
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_QuickScene, KSEnum.SignalType.Signal_Main, 0, 0,KSEnum.DataType.DataType_Int,dataArray);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.sceneSetup));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);

        super.dispatchDraw(canvas);
    }

    /**
     * This re-reads every list entry into its button by id, so the labels follow changes made to
     * the shared list outside this panel.
     */
    public void update_QuickScene_Setup() {
        for(int i=0;i<dataArray.size();i++){
            String str = dataArray.get(i);
            QuickSceneBtn sceneBtn = (QuickSceneBtn)this.findViewById(i);
            sceneBtn.setInfoToLine(str);
        }
    }
}

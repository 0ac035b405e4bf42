/*
 * Shows which bus the automix controls currently apply to and lets the user switch automix on or
 * off for that bus. The constructor builds a title, a drop-down arrow button, an enable button and
 * a popup holding an AutoMix_Buses_List, then picks the bus list by device type: main items on
 * TF10/TF12, aux items otherwise. The chosen index lives in the shared SetupItem, so it is read at
 * construction and written back on every pick. Picking a bus in the popup updates curChannelItem,
 * refreshes both buttons and passes the item to the delegate. The enable button flips the current
 * item's automix_enable flag and posts it to the device, while update_automix_enable lets outside
 * code refresh the button after the flag changes elsewhere.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.PopupWindow;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class AutoMix_Switch extends Basic_View {

    /**
     * Optional listener told which bus was picked; when it is null the pick still updates this
     * view and the shared SetupItem.
     */
    public void setDelegate(AutoMix_Switch_Listener delegate) {
        this.delegate = delegate;
    }

    public interface AutoMix_Switch_Listener {
        public void busesCheckAt(ChannelItem channelItem);
    }
    private AutoMix_Switch_Listener delegate;

    /**
     * Fetched once; its automix_busesCheckAt field is the selected index into automix_Array and is
     * both read here and written on each pick.
     */
    SetupItem     setupItem     = ProHandle.getSetupItem();
    Basic_Label   title_Tv      ;
    AutoMix_Arrow_Button arrow_Button ;
    Basic_Button  enableBtn     ;
    AutoMix_Buses_List autoMix_List  ;
    PopupWindow   popupWindow   ;


    /**
     * Buses offered in the popup; its size also sets the popup height in layoutSubviews.
     */
    ArrayList<ChannelItem> automix_Array;
    /**
     * Bus whose enable state the enable button mirrors; update_automix_enable compares against it
     * by reference.
     */
    ChannelItem curChannelItem;

    public AutoMix_Switch(Context context) {
        super(context);

        addView(title_Tv      = new Basic_Label(context));
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                title_Tv.setText(R.string.home_331);
            }
            break;
            default:{
                title_Tv.setText(R.string.home_090);
            }
            break;
        }
        title_Tv.setFontSize(30);
        title_Tv.setFontBold(true);
        title_Tv.setTextColor(R.color.white);
        title_Tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        addView(arrow_Button  = new AutoMix_Arrow_Button(context));
        addView(enableBtn     = new Basic_Button(context));
        enableBtn    .setTitle(R.string.home_023, Basic_Button.ButtonState.ButtonState_Normal);
        // Only the normal-state background depends on the model; the selected state always uses
        // automix_on.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:{
                enableBtn    .setBgImage(R.mipmap.setup_big_btn, Basic_Button.ButtonState.ButtonState_Normal);
            }
            break;
            default:{
                enableBtn    .setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.ButtonState_Normal);
            }
            break;
        }
        enableBtn    .setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.ButtonState_Selected);
        enableBtn    .setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        autoMix_List = new AutoMix_Buses_List(context);
        popupWindow  = new PopupWindow();
        popupWindow.setContentView(autoMix_List);
        // A touch outside the popup dismisses it, which fires the dismiss listener that clears the
        // arrow's selected look.
        popupWindow.setOutsideTouchable(true);

        // TF10/TF12 hide the title and the arrow, so no bus picker is shown there and the stored
        // index selects from the main items instead of the aux items.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                title_Tv.hidden(true);
                arrow_Button.hidden(true);
                automix_Array = ProParm.main_Items;
                // The stored index must be within automix_Array, otherwise get throws
                // IndexOutOfBoundsException during construction.
                curChannelItem = automix_Array.get(setupItem.automix_busesCheckAt);
            }break;

            default:{
                automix_Array = ProParm.aux_Items;
                curChannelItem = automix_Array.get(setupItem.automix_busesCheckAt);
            }break;
        }

        arrow_Button.setTitle(curChannelItem.fixName);
        enableBtn   .setSelecteMe(curChannelItem.automix_enable);

        arrow_Button.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The arrow's selected look marks the popup as open; the dismiss listener resets
                // it to false however the popup closes.
                btn.setSelecteMe(!btn.selecteMe);
                popupWindow.showAsDropDown(btn);
            }
        });

        autoMix_List.setDelegate(new AutoMix_Buses_List.AutoMix_Buses_List_Listener() {
            @Override
            public void busesCheckAt(int index) {
                // Closes the popup and stores the index before refreshing, so the shared SetupItem
                // already holds the new choice when the delegate runs.
                popupWindow.dismiss();
                setupItem.automix_busesCheckAt = index;
                curChannelItem = automix_Array.get(index);
                arrow_Button.setTitle(curChannelItem.fixName);
                enableBtn   .setSelecteMe(curChannelItem.automix_enable);

                if(delegate != null)
                    delegate.busesCheckAt(curChannelItem);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_Button.setSelecteMe(false);
            }
        });

        enableBtn   .setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Toggles the button, copies the state into the current bus item, then sends 1 for
                // on or 0 for off keyed by that bus's channel number.
                btn.setSelecteMe(!btn.selecteMe);
                curChannelItem.automix_enable = btn.selecteMe;
                int sendData = curChannelItem.automix_enable?1:0;
                KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_Enable, KSEnum.SignalType.Signal_Main, curChannelItem.channelNum, 0, KSEnum.DataType.DataType_Int, sendData);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The left three fifths hold the title and arrow and the right two fifths the enable
        // button; e.g. width 500, height 300 gives w 300, spaceY 50 and a title 300 wide and 50
        // high at y 50.
        int w=width*3/5;
        spaceY = height/6;
        org_x=0;
        org_y=spaceY;
        size_w=w;
        size_h=(height-spaceY*2)/4;
        title_Tv.setFrame_2(org_x,org_y,size_w,size_h);


        space = w / 15;
        size_h = UILogic.longBarH*4/3;
        org_x = space;
        size_w = w - space*2;
        // Centers the arrow vertically in the space left below the title.
        org_y = (height-title_Tv.max_y-size_h)/2+title_Tv.max_y;
        arrow_Button.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = arrow_Button.size_h;
        // The enable button takes the arrow's height with a 182:85 width ratio and is centered
        // within the right two fifths of the view.
        size_w=size_h*182/85;
        org_y = (height-title_Tv.max_y-size_h)/2+title_Tv.max_y;
        org_x=arrow_Button.max_x+space+(width*2/5-size_w)/2;
        enableBtn.setFrame_2(org_x,org_y,size_w,size_h);

        // One row per bus plus half a row of padding, as wide as the title column.
        popupWindow.setHeight(automix_Array.size()*UILogic.longBarH + UILogic.longBarH/2);
        popupWindow.setWidth(title_Tv.size_w);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Paints a rounded background over the whole view before the children draw on top of it.
        start_X=0;
        start_Y=0;
        end_X=width;
        end_Y=height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.sceneSetup));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    public void update_automix_enable(ChannelItem channelItem){
        // Reference comparison, so a change to any other bus item leaves the button as it is.
        if(channelItem == curChannelItem){
            enableBtn   .setSelecteMe(curChannelItem.automix_enable);
        }
    }

}

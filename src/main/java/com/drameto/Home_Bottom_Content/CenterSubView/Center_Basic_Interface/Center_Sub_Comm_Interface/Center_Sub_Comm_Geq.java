/*
 * Connects the graphic-EQ panel from Center_Sub_Basic_Geq to a channel's stored data and to
 * outgoing commands. User input arrives through the listener callbacks that the constructor
 * registers on this object. Each callback writes the value into channelItem, copies it into
 * side_channelItem when ProHandle.canSaveSide allows, and posts a packet with KSSendData.postCom.
 * Incoming data goes the other way: the static save_ methods parse strings into a ChannelItem, and
 * the update_ methods repaint the panel only when canUpdate accepts that item. For Packet_Btn_Geq,
 * index 0 is the bypass flag and index 1 is a reset, both when sending and when receiving.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Geq;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Comm_Geq extends Center_Sub_Basic_Geq implements Center_Sub_Basic_Geq.Center_Sub_Basic_Geq_Listener {


    public Center_Sub_Comm_Geq(Context context) {
        super(context);
        // Registering itself as the listener routes the panel's slider, bypass and reset callbacks
        // into the overrides below; without it, touches would neither be stored nor sent.
        setCenter_Geq_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        switch (ch_io_type){

            case Input_Channel:{

            }
            break;

            case Output_Channel:{

            }
            break;
        }
    }

    @Override
    public void reloadDisplay(){
        // Bypass is drawn first, then one bar for each entry of geqBarValueArray, so the array
        // length sets how many bars are refreshed.
        this.update_GeqByPass(channelItem.geqByPass);

        for (int i=0; i<channelItem.geqBarValueArray.length; i++){
            this.update_GeqSeekBar(i,channelItem.geqBarValueArray[i]);
        }
    }

    @Override
    public void geq_SeekBarChange(int barIndex, float value) {

        // The stored value, the mirrored value and the sent value are all the result of
        // KSTool.scale_one, so they stay identical.
        value = KSTool.scale_one(value);

        channelItem.geqBarValueArray[barIndex] = value;
        // side_channelItem gets the value only when ProHandle.canSaveSide allows it, but the
        // packet that follows is sent in every case, with barIndex as its index field.
        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.geqBarValueArray[barIndex] = value;
        }

        //发送数据

        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Geq,channelItem.signalType,channelItem.channelNum,barIndex,
                KSEnum.DataType.DataType_Float,value);
    }

    @Override
    public void geq_Touch(Boolean geqByPass) {
        channelItem.geqByPass = geqByPass;

        if(ProHandle.canSaveSide(channelItem)){
            side_channelItem.geqByPass = geqByPass;
        }
        //发送数据
        int isBool = geqByPass ? 1 : 0;

        // The flag is sent as the float 1 or 0 under index 0, which matches save_Geq_Btn: on
        // receipt, index 0 is read as bypass.
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Geq,channelItem.signalType,channelItem.channelNum,0,
                KSEnum.DataType.DataType_Float,isBool);
    }

    @Override
    public void reset_Touch() {
        // Nothing is changed until the user confirms in this dialog, which is sized by
        // UILogic.tip_popW and tip_popH.
        final Confirm_Operation confirm_operation = new Confirm_Operation(context);
        confirm_operation.setDetail(R.string.home_022);
        show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);

        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // Reset order: both items are reinitialised through resetPara, then the panel is
                // redrawn from channelItem, then index 1 with value 0 is sent. save_Geq_Btn treats
                // index 1 as a reset on the receiving side.
                resetPara(channelItem);
                if(ProHandle.canSaveSide(channelItem)){
                    resetPara(side_channelItem);
                }

                reloadDisplay();

                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Geq,channelItem.signalType,channelItem.channelNum,1,
                        KSEnum.DataType.DataType_Float,0);

                dismiss_CusDialog();
            }

            @Override
            public void cancel() {

                // Cancel only closes the dialog and leaves all values as they were.
                dismiss_CusDialog();
            }

        });
    }




    //store received values into the channel item
    public static void save_Geq_SeekBar(ChannelItem itemTag,int barIndex,String value){
        // Float.valueOf throws NumberFormatException on text that is not a number, and a barIndex
        // outside geqBarValueArray throws ArrayIndexOutOfBoundsException. No repaint happens here.
        float floatValue = Float.valueOf(value);


        itemTag.geqBarValueArray[barIndex] = floatValue;

    }

    public static void save_Geq_Btn(ChannelItem itemTag,int btnIndex,String value){
        float floatValue = Float.valueOf(value);

        if(btnIndex == 0){

            // Only exactly 1.0 sets bypass; 0, 0.5 or any other value clears it. Indexes other
            // than 0 and 1 are ignored.
            boolean isBool = floatValue == 1 ? true : false;

            itemTag.geqByPass = isBool;

        }else if (btnIndex == 1){

            ProHandle.geq_Init(itemTag);

        }
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem itemTag,int barIndex){
        // When canUpdate rejects itemTag nothing is drawn, and the stored value appears at the
        // next reloadDisplay.
        if (canUpdate(itemTag)){
            float value = itemTag.geqBarValueArray[barIndex];
            update_GeqSeekBar(barIndex,value);
        }

    }

    @Override
    public void update_Geq_Btn(ChannelItem itemTag,int btnIndex){
        if(canUpdate(itemTag)){
            if(btnIndex == 0){

                update_GeqByPass(itemTag.geqByPass);

            }else if (btnIndex == 1){
                // Index 1 follows a reset, so every control is redrawn. reloadDisplay reads
                // channelItem, not itemTag.
                reloadDisplay();
            }
        }
    }


    //reset the last touched bar to 0
    @Override
    public void paramDefault(){
        // This works only on the bar touched last and does nothing if no bar has been touched.
        // geq_SeekBarChange stores and sends 0 but does not move the bar, so update_GeqSeekBar
        // redraws it.
        if (geq_scrollView.lastSeekBar != null){

            this.geq_SeekBarChange(geq_scrollView.lastSeekBar.barIndex,0);
            this.update_GeqSeekBar(geq_scrollView.lastSeekBar.barIndex,0);
        }
    }

    protected void resetPara(ChannelItem itemTag){
        // This is the protected hook that both the confirm path and side-item resets go through.
        ProHandle.geq_Init(itemTag);
    }
}

/*
 * Shows one channel's automix settings toward the bus chosen in AutoMix_Switch, as a vertical
 * strip of an on/off button, a weight label, a weight slider, a route level label and the channel
 * name. The channel item keeps per-bus arrays indexed by the bus's channelNum:
 * automix_switch_Array, automix_weight_Seek_Array and routType_Aux_Seek_Array. buses_Change sets
 * curAuxChItem and loads all three values, and must run before any tap or update_ call because
 * those dereference curAuxChItem. Taps and drags write the array entry for the current bus and
 * post it to the device with the bus and channel numbers. The update_ methods refresh the strip
 * after values change elsewhere, reading index 0 on TF10/TF12 and otherwise only when the changed
 * bus is the one shown.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Automix_Bar extends Basic_View {

    /**
     * Lets the anonymous listeners below reach this bar's fields explicitly.
     */
    Automix_Bar self=this;
    public ChannelItem   channelItem;
    /**
     * Bus the strip currently shows; it stays null until buses_Change is first called.
     */
    ChannelItem   curAuxChItem;
    DecimalFormat format;
    private Path linePath;
    Basic_Button autoBtn    ;
    Basic_Label  curTV      ;
    Automix_SeekBar automix_seekBar;
    Basic_Label  inputValueTV ;

    Basic_Button chNameBtn  ;

    public Automix_Bar(Context context, final ChannelItem channelItem) {
        super(context);

        setBgColor(R.color.AppThemeNavColor);

        this.channelItem = channelItem;

        // With the final "#0.0" pattern, values show at least one integer digit and one decimal,
        // e.g. 7 shows as "7.0" and 0.56 as "0.6".
        format = new DecimalFormat();
        format.applyPattern("00")   ;
        format.applyPattern("#0.0") ;

        linePath = new Path();

        addView(autoBtn  = new Basic_Button(context));
        autoBtn .setTitle(R.string.home_110, Basic_Button.ButtonState.ButtonState_Normal);
        // The normal state shows home_110 on automix_on and the selected state shows home_107 on
        // automix_off; the selected state mirrors this channel's switch entry for the current bus.
        autoBtn .setTitle(R.string.home_107, Basic_Button.ButtonState.ButtonState_Selected);
        autoBtn .setBgImage(R.mipmap.automix_on, Basic_Button.ButtonState.ButtonState_Normal);
        autoBtn .setBgImage(R.mipmap.automix_off, Basic_Button.ButtonState.ButtonState_Selected);

        addView(curTV = new Basic_Label(context));
        curTV   .setTextColor(R.color.white);
        curTV   .setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        curTV   .setText("123");

        addView(automix_seekBar = new Automix_SeekBar(context));

        addView(inputValueTV = new Basic_Label(context));
        inputValueTV.setTextColor(R.color.white);
        inputValueTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        inputValueTV.setText("123");


        addView(chNameBtn = new Basic_Button(context));
        chNameBtn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Normal);
        chNameBtn.setTitle(channelItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);
        chNameBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        autoBtn .setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Toggles the button, stores the result in this channel's entry for the current
                // bus, then posts 1 or 0 with the bus number and this channel's number.
                btn.setSelecteMe(!btn.selecteMe);
                Boolean isMuteBool = btn.selecteMe;
                self.channelItem.automix_switch_Array[curAuxChItem.channelNum]= isMuteBool;
                int sendData = isMuteBool?1:0;
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Automix_Channel, channelItem.signalType, curAuxChItem.channelNum, self.channelItem.channelNum, KSEnum.DataType.DataType_Int, sendData);
            }
        });

        automix_seekBar.setDelegate(new Automix_SeekBar.Automix_SeekBar_Listener() {
            @Override
            public void automix_Change(float val) {
                // The slider value passes through KSTool.scale_one once, so the label, the stored
                // array entry and the sent packet all carry the same number.
                float seekBarValue = KSTool.scale_one((Float)val);
                curTV.setText("w"+format.format(seekBarValue));

                self.channelItem.automix_weight_Seek_Array[curAuxChItem.channelNum] = seekBarValue;

                KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_Weight, channelItem.signalType, curAuxChItem.channelNum, self.channelItem.channelNum, KSEnum.DataType.DataType_Float, seekBarValue);
            }
        });

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Stacks the children from top to bottom: the auto button with a 215:98 shape, the weight
        // label at the same height, the slider, the route label, and the name button at the
        // bottom; e.g. width 100 gives a button 80 wide and 36 high.
        spaceX = width/10;
        spaceY = height/40;

        org_x = spaceX;
        size_w = width-org_x*2;
        size_h = size_w*98/215;
        org_y=spaceY;
        autoBtn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=0;
        org_y=autoBtn.max_y;
        size_w=width;
        size_h=autoBtn.height;
        curTV.setFrame_2(org_x,org_y,size_w,size_h);


        org_x = spaceX;
        size_w = width-org_x*2;
        size_h = UILogic.longBarH;
        // The name button is anchored to the bottom edge and inset by spaceY.
        org_y=height-spaceY-size_h;
        chNameBtn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=0;
        size_w=width;
        size_h=curTV.height;
        org_y=chNameBtn.min_y-size_h;
        // The route label sits directly above the name button, so the name button must be laid out
        // first.
        inputValueTV.setFrame_2(org_x,org_y,size_w,size_h);

        // The slider fills whatever height is left between the weight label and the route label,
        // so both must be placed before it.
        org_x=width/10;
        org_y=curTV.max_y;
        size_w=width-org_x*2;
        size_h=inputValueTV.min_y-curTV.max_y;
        automix_seekBar.setFrame_2(org_x,org_y,size_w,size_h);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Draws a 1 px vertical line at the right edge, which separates this strip from the one
        // beside it.
        linePath.reset();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.Gate_Grid_Bg));
        linePath.moveTo(width-1, 0);
        linePath.lineTo(width-1, height);
        canvas.drawPath(linePath,paint);
        super.dispatchDraw(canvas);
    }

    /**
     * Updates the label and the thumb only; the slider's delegate fires only on touch, so
     * refreshes from outside do not send packets.
     */
    private void setAutomix(float curValue){
        curTV.setText("w"+format.format(curValue));
        automix_seekBar.setAutomix(curValue);
    }

    /**
     * Switches the strip to another bus and loads that bus's switch state, weight and route level
     * from this channel's arrays.
     */
    public void buses_Change(ChannelItem channelItem){
        curAuxChItem=channelItem;

        Boolean isAutomix_switch = this.channelItem.automix_switch_Array[curAuxChItem.channelNum];
        autoBtn.setSelecteMe(isAutomix_switch);

        float automix_weight_value = this.channelItem.automix_weight_Seek_Array[curAuxChItem.channelNum];
        setAutomix(automix_weight_value);
        float routType_AuxValue = this.channelItem.routType_Aux_Seek_Array[curAuxChItem.channelNum];
        // Levels at or below -200 show as "-Inf"; e.g. -200 shows "-Inf" and -12.5 shows "-12.5".
        if(routType_AuxValue <= -200.0f){
            inputValueTV.setText("-Inf");
        }
        else    {
            inputValueTV.setText(format.format(routType_AuxValue));
        }
    }

    public void update_automix_weight(int chNum){
        // TF10/TF12 always read entry 0 whatever chNum is; other models refresh only when chNum is
        // the bus currently shown.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:{
                float automix_weight_value = channelItem.automix_weight_Seek_Array[0];
                setAutomix(automix_weight_value);
            }
            break;
            default:{
                if(chNum == curAuxChItem.channelNum) {
                    float automix_weight_value = channelItem.automix_weight_Seek_Array[curAuxChItem.channelNum];
                    setAutomix(automix_weight_value);
                }
            }
            break;
        }
    }

    public void update_automix_channel(int chNum){
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:{
                Log.e("ChannelItem"," === "+channelItem.channelType);

                Boolean isAutomix_switch = this.channelItem.automix_switch_Array[0];
                autoBtn.setSelecteMe(isAutomix_switch);
            }
            break;
            default:{
                // Changes to other buses are ignored because the strip shows only one bus at a
                // time.
                if(chNum == curAuxChItem.channelNum) {
                    Boolean isAutomix_switch = channelItem.automix_switch_Array[curAuxChItem.channelNum];
                    autoBtn.setSelecteMe(isAutomix_switch);
                }
            }
            break;
        }
    }

    public void update_automix_route(){
        // Uses the current bus, so buses_Change must already have run.
        float routType_AuxValue = channelItem.routType_Aux_Seek_Array[curAuxChItem.channelNum];
        if(routType_AuxValue <= -200.0f){
            inputValueTV.setText("-Inf");
        }
        else    inputValueTV.setText(format.format(routType_AuxValue));
    }

}

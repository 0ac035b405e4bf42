/*
 * A playback progress bar with elapsed time at the left, a seek bar in the middle and total time
 * at the right, both times as mm:ss text. setAllTime sets the seek range from 0 to the total
 * seconds and setCurrentTime moves the thumb. Both also accept decimal strings, truncated to whole
 * seconds. When the user drags or releases the thumb, the new second is shown and sent through
 * KSSendData as a USB touch-move or touch-up packet. setInSimple chooses between a bold compact
 * look and a background image, and layoutSubviews sizes the side labels differently for each.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Music_Progress_Bar extends Basic_View implements Basic_SeekBar.SeekBar_Change_Listener {

    Boolean inSimple=false;

    private Basic_SeekBar music_Bar;
    private Basic_Label currentTime_TV;
    private Basic_Label allTime_TV;
    private java.text.DecimalFormat myFormat;

    Boolean usb_mode=true;


    public void setCurrentTime(int second){
        music_Bar.setCurrentValue(second);
        // Minutes and seconds are each padded to two digits, so 125 gives 02:05. Minutes have no
        // cap, so 6000 seconds show as 100:00.
        String used_str=myFormat.format(second/60)+":"+myFormat.format(second%60);
        currentTime_TV.setText(used_str);
    }

    public void setAllTime(int second){
        music_Bar.setRange(0,second);
        String used_str=myFormat.format(second/60)+":"+myFormat.format(second%60);
        allTime_TV.setText(used_str);
    }


    public Music_Progress_Bar(Context context) {
        super(context);

        currentTime_TV=new Basic_Label(context);
        addView(currentTime_TV);
        currentTime_TV.setText("00:00");
        currentTime_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        currentTime_TV.setTextColor(R.color.white);

        music_Bar=new Basic_SeekBar(context);
        addView(music_Bar);
        music_Bar.setDelegate(this);
        music_Bar.theme_h_thumb(R.mipmap.music_thumb_on,R.mipmap.music_thumb_off);
        music_Bar.theme_seekBarBgColor(R.color.clear);
        music_Bar.theme_seekColor(R.color.green);
        music_Bar.theme_seekScale(0.7f);
        music_Bar.theme_seekBgImage(R.mipmap.seek_bg_image);

        allTime_TV=new Basic_Label(context);
        addView(allTime_TV);
        allTime_TV.setText("00:00");
        allTime_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        allTime_TV.setTextColor(R.color.white);


        // The formatter must exist before the setAllTime and setCurrentTime calls below, which
        // format through it.
        myFormat = new DecimalFormat("00");
        setAllTime(1);
        setCurrentTime(0);

    }

    public void setInSimple(Boolean _inSimple){
        inSimple=_inSimple;
            if(inSimple){
                currentTime_TV.setFontSize(23);
                currentTime_TV.setFontBold(true);
                allTime_TV.setFontSize(23);
                allTime_TV.setFontBold(true);
            }
            else{
                // Turning simple on later does not remove this background, and turning it off does
                // not undo the bold size-23 font.
                setBackground(getResources().getDrawable(R.mipmap.music_player_bar_bg));
            }
    }

    public void setUsb_mode(Boolean _usb_mode) {
        this.usb_mode = _usb_mode;

        if (usb_mode) {
        } else {
        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if(inSimple){
            org_x=20;
            org_y=0;
            // In the simple look each time label is a square as wide as the bar is high, 20 pixels
            // in from its side.
            size_w=height;
            size_h=height;
            currentTime_TV.setFrame_2(org_x,org_y,size_w,size_h);

            org_x=currentTime_TV.max_x;
            size_w=width-2*org_x;
            music_Bar.setFrame_2(org_x,org_y,size_w,size_h);

            size_w=currentTime_TV.size_w;
            // The right label mirrors the left one, ending as far from the right edge as the left
            // one starts from the left edge.
            org_x=width-currentTime_TV.max_x;
            allTime_TV.setFrame_2(org_x,org_y,size_w,size_h);
        }
        else{
            // Each label is two twentieths of the width, with a one-twentieth margin. Width 400
            // gives labels at 20..60 and 340..380 and a seek bar from 60 to 340.
            space=width/20;

            size_w=2*space;

            org_x=space;
            org_y=0;
            size_h=height;
            currentTime_TV.setFrame_2(org_x,org_y,size_w,size_h);

            org_x=currentTime_TV.max_x;
            size_w=width-2*org_x;
            music_Bar.setFrame_2(org_x,org_y,size_w,size_h);

            size_w=currentTime_TV.size_w;
            org_x=width-currentTime_TV.max_x;
            allTime_TV.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }


    @Override
    public void onProgressChanged(Basic_SeekBar basic_seekBar, float v) {
        // The float position is truncated to whole seconds before it is shown and sent.
        int current=(int)v;
        setCurrentTime(current);

        // Packet and signal types are the same whichever usb_mode is set.
        KSEnum.PacketType packetType=KSEnum.PacketType.Packet_Btn_Usb_TouchMove;
        KSEnum.SignalType signalType=KSEnum.SignalType.Signal_USB;
        if(usb_mode){

        }else{

        }

        KSSendData.postCom(packetType,signalType,0,0,KSEnum.DataType.DataType_Int,current);
    }


    @Override
    public void onStartTrackingTouch(Basic_SeekBar basic_seekBar) {

    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar basic_seekBar) {
        // The final position is read from the seek bar and sent as a touch-up packet, so a release
        // follows the stream of move packets.
        int current=(int)basic_seekBar.currentValue;
        setCurrentTime(current);
        KSEnum.PacketType packetType=KSEnum.PacketType.Packet_Btn_Usb_TouchUp;
        KSEnum.SignalType signalType=KSEnum.SignalType.Signal_USB;
        if(usb_mode){

        }else{

        }

        KSSendData.postCom(packetType,signalType,0,0,KSEnum.DataType.DataType_Int,current);
    }
    public void setCurrentTime(String _currentSecond){
        // A null or non-numeric string throws here. Fractions are dropped, so "12.9" shows 00:12.
        float currentSecond= Float.valueOf(_currentSecond);
        setCurrentTime((int)currentSecond);
    }

    public void setAllTime(String _allSecond){
        float  allSecond= Float.valueOf(_allSecond);
        setAllTime((int)allSecond);
    }


}

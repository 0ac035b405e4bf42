/*
 * Wraps a recording panel and relays its three user events (record toggle, format choice and bus
 * choice) to an optional listener. The public methods push device state back into the panel
 * without firing those events, so the display can follow the device without echoing it back.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Rec_ContentTap;

public class Center_Sub_Basic_Record extends Center_Sub_Basic_View
{
    // record content: bus select, format select and record button
    private Basic_Rec_ContentTap play_content;


    // Listener
    private Center_Sub_Basic_Record_Listener rec_Listener;
    /**
     * The listener may stay null; each relay checks for null and drops the event.
     */
    public void setRec_Listener(Center_Sub_Basic_Record_Listener rec_Listener) {
        this.rec_Listener = rec_Listener;
    }
    public interface Center_Sub_Basic_Record_Listener
    {
        void rec_Touch(Boolean onRec);
        void format_Selecte(Boolean wavSelect);
        void bus_Selecte(int busSelect);
    }

    public Center_Sub_Basic_Record(Context context) {
        super(context);

        // head and select
        play_content = new Basic_Rec_ContentTap( context );
        addView( play_content );

        // connect
        play_content.setRec_Content_Listener(new Basic_Rec_ContentTap.Basic_Rec_Content_Listener()
        {
            // Each relay passes its argument through unchanged.
            @Override
            public void rec_Touch(Boolean onRec)
            {
                if (rec_Listener!=null)
                {
                    rec_Listener.rec_Touch(onRec);
                }
            }

            @Override
            public void format_Selecte(Boolean wavSelect)
            {
                if (rec_Listener!=null)
                {
                    rec_Listener.format_Selecte(wavSelect);
                }
            }

            @Override
            public void bus_Selecte(int busSelect)
            {
                if (rec_Listener!=null)
                {
                    rec_Listener.bus_Selecte(busSelect);
                }
            }
        });

    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // The panel is inset by a full spacing on every side.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width-spaceX*2;
        size_h = height-spaceY*2;
        play_content.setFrame_2(org_x,org_y,size_w,size_h);
    }


    /**
     *  bus select
     */
    public void bus_SelecteAt(int bus_id)
    {
        // Display-only update; no listener callback follows.
        play_content.setBusSelectOn(bus_id);
    }

    /**
     *  mp3 wav
     */
    public void usb_FormatWav(Boolean wavSelect)
    {
        // True selects WAV, false MP3, matching the flag sent by format_Selecte.
        play_content.selectWav(wavSelect);
    }


    public void usb_recState(Boolean recording)
    {
        // Display-only update of the record state; no listener callback follows.
        play_content.recOn(recording);
    }

    public void usb_recTime(int time)
    {
        play_content.rec_Time(time);
    }


    // updata rec parameter
    private void resetPara(ChannelItem curChannel)
    {
        ProHandle.record_Init(curChannel);
    }




}

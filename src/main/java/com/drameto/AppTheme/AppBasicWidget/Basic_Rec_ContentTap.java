/*
 * Builds a recording panel with a title, a record toggle and an elapsed-time readout. On every
 * device type except TF10 and TF12 it also adds five output-bus choices and a wav/flac format
 * choice. The constructor creates the children once, layoutSubviews places them from the current
 * width and height, and btn_Touch turns taps into listener calls. setBusSelectOn, selectWav and
 * recOn let the owner push state in without calling the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Basic_Rec_ContentTap extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Position in this array is not the button's view id: positions 0 to 4 map to ids 1, 2, 0, 3,
     * 4, and taps report the id, so AUX7/AUX8 comes back as 4.
     */
    public String[] busSelect = new String[]{"AUX1/AUX2", "AUX3/AUX4", "MainL/R", "AUX5/AUX6", "AUX7/AUX8"};

    private Basic_Label title_TV;
    private Basic_Label busSelect_TV;
    private Basic_Label formatSelect_TV;
    /**
     * Holds the selected bus button so a tap can clear it; it is only set where bus buttons exist,
     * so it stays null on TF10 and TF12.
     */
    private Basic_Button lastBus_Btn;
    private Basic_Button rec_btn;
    private Basic_Button rec_time;

    private Basic_Button format_wav;
    private Basic_Button format_flac;

    /**
     * bus_Selecte gets the tapped bus button's view id, format_Selecte gets true for wav, and
     * rec_Touch gets the record button's state after toggling.
     */
    public interface Basic_Rec_Content_Listener{
        public void bus_Selecte(int index);
        public void format_Selecte(Boolean is_wav);
        public void rec_Touch(Boolean selecteMe);
    }
    private Basic_Rec_Content_Listener rec_Content_Listener;
    public void setRec_Content_Listener(Basic_Rec_Content_Listener rec_Content_Listener) {
        this.rec_Content_Listener = rec_Content_Listener;
    }
    /**
     * busIndex is a view id from 0 to 4, not an array position, so 0 selects MainL/R. It does
     * nothing while lastBus_Btn is null, which covers TF10 and TF12.
     */
    public void setBusSelectOn(int busIndex){
        if(lastBus_Btn != null){
            lastBus_Btn.setSelecteMe(false);
            Basic_Button newBtn = (Basic_Button)findViewById(busIndex);
            newBtn.setSelecteMe(true);
            lastBus_Btn = newBtn;
        }
    }
    /**
     * The null check makes this a no-op where the format buttons were never built; otherwise it
     * leaves exactly one of the two selected.
     */
    public void selectWav(Boolean isWav){
        if(format_flac == null || format_wav == null) return;
        if(isWav){
            format_flac.setSelecteMe(false);
            format_wav.setSelecteMe(true);
        }else {
            format_flac.setSelecteMe(true);
            format_wav.setSelecteMe(false);
        }
    }
    public void recOn(Boolean rec_on){
        rec_btn.setSelecteMe(rec_on);
    }
    /**
     * Example: 125 seconds gives 2 and 5 and shows 02:05; minutes never wrap into hours, so 6000
     * shows 100:00.
     */
    public void rec_Time(int secT){
        Log.e("Boolean", " ===> "+secT);
        int minutes = secT/60;
        int second = secT%60;
        String tString = String.format("%02d:%02d", minutes, second);
        rec_time.setTitle(tString, Basic_Button.ButtonState.ButtonState_Normal);
    }

    public Basic_Rec_ContentTap(Context context) {
        super(context);
        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setText( R.string.home_042 );
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontSize( 35f );
        title_TV.setFontBold( true );
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:{
                // TF10 and TF12 get a language-specific background and no bus or format controls,
                // so those fields stay null for them.
                if(ProHandle.inChinese){
                    setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_cn));
                }else {
                    setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg_tf_en));
                }
            }break;
            default:{
                setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));
                busSelect_TV = new Basic_Label(context);
                addView(busSelect_TV);
                busSelect_TV.setText( R.string.home_062 );
                busSelect_TV.setTextColor(R.color.white);
                busSelect_TV.setFontSize( 30f );
                busSelect_TV.setFontBold( true );
                // The id mapping below must match the copy in layoutSubviews, which finds each
                // button again by the same id.
                for(int i=0; i<busSelect.length; ++i){
                    Basic_Button new_Btn = new Basic_Button(context);
                    addView(new_Btn);
                    // MainL/R uses id 0, the AUX pairs use the remaining ids
                    int btnId = i;
                    if(i<2){
                        btnId = 1+i;
                    }else if(i==2){
                        btnId = 0;
                    }
                    new_Btn.setId(btnId);
                    new_Btn.setTitle(busSelect[i], Basic_Button.ButtonState.ButtonState_Normal);
                    new_Btn.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                    new_Btn.setBgImage(R.mipmap.btn_usb_check_on, Basic_Button.ButtonState.ButtonState_Selected);
                    new_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                    new_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                    new_Btn.setDelegate(this);
                    // AUX1/AUX2, id 1, starts selected and becomes lastBus_Btn, so the first tap
                    // has a button to clear.
                    if(i ==0){
                        new_Btn.setSelecteMe(true);
                        lastBus_Btn = new_Btn;
                    }
                }
                formatSelect_TV = new Basic_Label(context);
                addView(formatSelect_TV);
                formatSelect_TV.setText( R.string.home_019 );
                formatSelect_TV.setTextColor(R.color.white);
                formatSelect_TV.setFontSize( 30f );
                formatSelect_TV.setFontBold( true );
                format_wav = new Basic_Button(context);
                addView(format_wav);
                format_wav.setTitle("wav", Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setBgImage(R.mipmap.btn_usb_check_on, Basic_Button.ButtonState.ButtonState_Selected);
                format_wav.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                format_wav.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                format_wav.setDelegate(this);
                // wav starts selected and flac starts hidden, so only the wav choice shows at
                // first.
                format_wav.setSelecteMe(true);
                format_flac = new Basic_Button(context);
                addView(format_flac);
                format_flac.setTitle("flac", Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_off, Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setBgImage(R.mipmap.btn_usb_check_on, Basic_Button.ButtonState.ButtonState_Selected);
                format_flac.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                format_flac.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                format_flac.setDelegate(this);
                format_flac.hidden(true);
            }break;
        }
        rec_btn = new Basic_Button(context);
        addView(rec_btn);
        rec_btn.setDelegate(this);
        rec_time = new Basic_Button(context);
        addView(rec_time);
        rec_time.setTitle("00:00", Basic_Button.ButtonState.ButtonState_Normal);
        rec_time.setTitleColor(R.color.Btn_Tap_on, Basic_Button.ButtonState.ButtonState_Normal);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:{
                if(ProHandle.inChinese){
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_cn_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on, Basic_Button.ButtonState.ButtonState_Selected);
                }else {
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_btn.setBgImage(R.mipmap.tf_en_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_off, Basic_Button.ButtonState.ButtonState_Normal);
                    rec_time.setBgImage(R.mipmap.tf_rec_time_on, Basic_Button.ButtonState.ButtonState_Selected);
                }
            }break;
            default:{
                rec_btn.setBgImage(R.mipmap.btn_rec_off, Basic_Button.ButtonState.ButtonState_Normal);
                rec_btn.setBgImage(R.mipmap.btn_rec_on, Basic_Button.ButtonState.ButtonState_Selected);
                rec_time.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
                rec_time.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
            }break;
        }
        rec_btn.setTitle(R.string.home_148, Basic_Button.ButtonState.ButtonState_Normal);
        rec_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
    }

    /**
     * Places children top to bottom: the title in the top sixth, then the optional bus and format
     * rows, then the record row centred in the bottom sixth. org_x, org_y, size_w and size_h are
     * reused as scratch values for each child.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height/6;
        title_TV.setFrame_2(org_x , org_y , size_w , size_h);

        spaceX = width/20;
        spaceY = height/20;

        int longBarH = UILogic.longBarH;
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:{}break;
            default:{
                org_x = spaceX;
                org_y = title_TV.max_y + spaceY;
                size_w = width - org_x*2;
                size_h = longBarH;
                busSelect_TV.setFrame_2(org_x , org_y , size_w , size_h);

                // Bus buttons form a three-column grid: i%3 picks the column and i/3 the row. Each
                // is longBarH high with a 264:72 width, and bsbtn_Sc_x is the gap left between
                // width/8 margins. Example: width 1200 and longBarH 72 give a margin of 150, a
                // width of 264 and a gap of (1200-300-792)/2 = 54, so columns start at 150, 468
                // and 786.
                int bsbtn_Space_x = width/8;
                int bsbtn_width = longBarH*264/72;
                int bsbtn_Space_y = longBarH;
                int bsbtn_Sc_x = (width - bsbtn_Space_x*2 - bsbtn_width*3)/2;

                // Ends as the bottom of the last button, which is in row 1, so the format label
                // sits below the whole grid.
                int lastBtn_max_y = 0;
                for(int i=0; i<busSelect.length; ++i){
                    int btnId = i;
                    if(i<2){
                        btnId = 1+i;
                    }else if(i==2){
                        btnId = 0;
                    }
                    Basic_Button new_Btn = (Basic_Button)findViewById(btnId);
                    org_x = bsbtn_Space_x + (bsbtn_width + bsbtn_Sc_x) * (i%3);
                    org_y = busSelect_TV.max_y + spaceY + (bsbtn_Space_y + spaceY) * (i/3);
                    new_Btn.setFrame_2(org_x , org_y , bsbtn_width , bsbtn_Space_y);
                    lastBtn_max_y = org_y + bsbtn_Space_y;
                }
                org_x = spaceX;
                org_y = lastBtn_max_y + spaceY;
                size_w = width - org_x*2;
                size_h = longBarH;
                formatSelect_TV.setFrame_2(org_x , org_y , size_w , size_h);

                // The format buttons reuse the grid's first two column positions.
                org_x = bsbtn_Space_x;
                org_y = formatSelect_TV.max_y + spaceY;
                size_w = bsbtn_width;
                size_h = longBarH;
                format_wav.setFrame_2(org_x , org_y , size_w , size_h);

                org_x = format_wav.max_x + bsbtn_Sc_x;
                format_flac.setFrame_2(org_x , org_y , size_w , size_h);
            }break;
        }

        // Width follows the image aspect, multiplying before dividing: longBarH 72 gives 72*78/30
        // = 187 on TF10 and TF12 and 72*215/98 = 157 elsewhere.
        size_h = longBarH;
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:{
                size_w = size_h * 78/30;
            }break;
            default:{
                size_w = size_h * 215/98;
            }break;
        }
        // Centres three widths: rec_btn, a gap of one width, then rec_time. org_y centres the row
        // in the bottom sixth, so height 600 and size_h 72 give 500 + 14 = 514.
        org_x = (width - size_w * 3) / 2;
        org_y = height*5/6 + (height/6 - size_h)/2;
        rec_btn.setFrame_2(org_x , org_y , size_w , size_h);

        org_x = rec_btn.max_x + size_w;
        rec_time.setFrame_2(org_x , org_y , size_w , size_h);
    }

    /**
     * Taps change nothing, not even the look, until a listener is set. The else branch handles the
     * bus buttons, the only other children given this delegate.
     */
    @Override
    public void btn_Touch(Basic_Button bBtn) {
        if(rec_Content_Listener != null){
            if(bBtn == format_wav){
                format_flac.setSelecteMe(false);
                format_wav.setSelecteMe(true);
                rec_Content_Listener.format_Selecte(true);
            }else if(bBtn == format_flac){
                format_flac.setSelecteMe(true);
                format_wav.setSelecteMe(false);
                rec_Content_Listener.format_Selecte(false);
            }else if(bBtn == rec_btn){
                // The button toggles first and the new state is then reported, so rec_Touch(true)
                // means it just became selected.
                bBtn.setSelecteMe(!bBtn.selecteMe);
                rec_Content_Listener.rec_Touch(bBtn.selecteMe);
            }else {
                lastBus_Btn.setSelecteMe(false);
                bBtn.setSelecteMe(true);
                lastBus_Btn = bBtn;
                rec_Content_Listener.bus_Selecte(lastBus_Btn.getId());
            }
        }
    }
}

/*
 * A pop-up panel where the user names a preset, toggles an extra save option and confirms or
 * cancels. The constructor builds the child views and wires each tap to the
 * Save_One_Preset_Listener given to setDelegate. It reports the toggle's new state, a cancel, or
 * the filtered text from the input field. layoutSubviews stacks the children from top to bottom,
 * sized as fractions of the panel. setChannelType swaps the visible texts between a global-preset
 * set and the default set. save_To_Usb lets outside code set the toggle's shown state.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Save_One_Preset extends Basic_View {
    /**
     * Stays null until setDelegate is called; every tap handler checks it, so taps before then
     * change nothing outside this view.
     */
    private Save_One_Preset_Listener delegate;
    /**
     * Null until setChannelType is called; the constructor already shows the same texts as the
     * default branch there.
     */
    public KSEnum.ChannelType channelType;

    public void setDelegate(Save_One_Preset_Listener delegate) {
        this.delegate = delegate;
    }
    /**
     * save_To_Usb gets the toggle's state after the flip, and save_preset gets the filtered text
     * of the input field.
     */
    public interface Save_One_Preset_Listener{
        void save_To_Usb(Boolean selec);
        void cancel();
        void save_preset(String name);
    }

    Basic_ImageView bgImageV;
    Basic_Label titleTV;
    Basic_EditText inputTF;
    Basic_Label save_tip;
    Basic_Label save_int;
    Basic_Button switchbtn;
    Basic_Label save_usb;
    Basic_Button cancelBtn;
    Basic_Button saveBtn;

    public Save_One_Preset(Context context) {
        super(context);
        // Added first so it is drawn beneath every later child, since a ViewGroup draws children
        // in the order they were added.
        this.addView( bgImageV =  new Basic_ImageView(context));

        this.addView(titleTV =  new Basic_Label(context));
        this.addView(inputTF =  new Basic_EditText(context));
        // Enabled, clickable and focusable in touch mode together, so a tap can focus the field
        // for typing.
        inputTF.setEnabled(true);
        inputTF.setClickable(true);
        inputTF.setFocusableInTouchMode(true);
        inputTF.setHintTextColor(getResources().getColor(R.color.darkslateblue));
        inputTF.setHint(R.string.home_045);
        inputTF.setGravity(Gravity.CENTER);
        inputTF.setTextAlignment(TEXT_ALIGNMENT_CENTER);

        this.addView( save_tip =  new Basic_Label(context));
        this.addView(save_int =  new Basic_Label(context));

        this.addView( switchbtn =  new Basic_Button(context));
        this.addView(save_usb =  new Basic_Label(context));

        this.addView( cancelBtn =  new Basic_Button(context));
        this.addView( saveBtn =  new Basic_Button(context));

        titleTV.setText(R.string.home_073);
        titleTV.setTextColor(R.color.black);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setFontBold(true);
        titleTV.setFontSize(35);

        save_tip.setText(R.string.home_059);
        save_tip.setTextColor(R.color.black);
        save_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        save_tip.setFontSize(30);

        save_int.setText(R.string.home_011);
        save_int.setTextColor(R.color.black);
        save_int.setFontSize(25);
        save_int.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        // The switch shows its off image while normal and its on image while selected, so its
        // selected flag is the visible on/off state.
        switchbtn.setBgImage(R.mipmap.switch_off, ButtonState.ButtonState_Normal);
        switchbtn.setBgImage(R.mipmap.switch_on, ButtonState.ButtonState_Selected);

        save_usb.setText(R.string.home_026);
        save_usb.setTextColor(R.color.black);
        save_usb.setFontSize(25);
        save_usb.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);

        cancelBtn.setTitle(R.string.home_091, Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
        cancelBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        saveBtn.setTitle(R.string.home_035, Basic_Button.ButtonState.ButtonState_Normal);
        saveBtn.setBgImage(R.mipmap.btn_all_round_off, ButtonState.ButtonState_Normal);
        saveBtn.setBgImage(R.mipmap.btn_all_round_on, ButtonState.ButtonState_Hilighted);
        saveBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        saveBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        switchbtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                // The flip happens before the callback, so the listener gets the new value: an off
                // switch that is tapped becomes selected and reports true.
                basic_button.setSelecteMe(!basic_button.selecteMe);
                if(delegate!=null)delegate.save_To_Usb(basic_button.selecteMe);
            }
        });
        cancelBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
              if(delegate!=null)delegate.cancel();
            }
        });
        saveBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
               if(delegate!=null){
                   // The raw text passes through ProHandle.stringFilter first; no length or
                   // emptiness check is made here, so whatever the filter returns is handed to
                   // save_preset.
                   String name = ProHandle.stringFilter(inputTF.getText().toString());
                   delegate.save_preset(name);
               }
            }
        });
    }
    /**
     * Each child is placed from the one above it (its max_y), so these steps must run in this
     * order; org_x, org_y, size_w and size_h are reused scratch fields.
     */
    public void layoutSubviews(){
        super.layoutSubviews();

        // 设置长度
        spaceY = height/15;

        org_x=0;
        org_y=0;
        size_w = width;
        size_h = height;
        bgImageV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x=0;
        org_y=0;
        size_w = width;
        size_h = height/6;
        titleTV.setFrame_2( org_x,org_y,size_w,size_h);

        org_x = 0;
        org_y = titleTV.max_y;
        size_w = width;
        size_h = height/5;
        inputTF.setFrame0(org_x,org_y,size_w,size_h);


        // With a height of 600, spaceY is 40, the title spans 0–100, the input spans 100–220, and
        // the tip starts at 240 with a height of 75.
        org_y = inputTF.max_y + spaceY/2;
        org_x = 0;
        size_w = width;
        size_h = height/8;
        save_tip.setFrame_2( org_x,org_y,size_w,size_h);


        // The switch is a tenth of the width and half as tall, centred across the panel; with a
        // width of 800 it is 80 by 40 at x 360.
        size_w = width/10;
        size_h = size_w/2;
        org_x = (width - size_w)/2 ;
        org_y = save_tip.max_y + spaceY ;
        switchbtn.setFrame_2( org_x,org_y,size_w,size_h);

        spaceX = width/20;
        org_x = 0 ;
        org_y = save_tip.max_y ;
        // This uses the switch width still held in size_w, so it must come after the switch is
        // framed; with a width of 800 it gives (800 − 80 − 80) / 2 = 320 per label.
        size_w = (width - 2*spaceX - size_w)/2;
        // Each label starts at the tip's bottom and is spaceY taller above and below than the
        // switch, so the switch (placed at tip bottom + spaceY) sits vertically centred in the
        // label band.
        size_h = switchbtn.size_h + 2*spaceY;
        save_int.setFrame_2( org_x,org_y,size_w,size_h);

        // This reuses save_int's org_y, width and height; with the numbers above it starts at 360
        // + 80 + 40 = 480 and ends at 800, mirroring save_int's 0–320.
        org_x = switchbtn.max_x + spaceX ;
        save_usb.setFrame_2( org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        // Button width keeps a 215:98 ratio to the bar height, and the leftover width is split
        // into three equal gaps; with a height of 98 and a width of 800 each button is 215 wide
        // and the gaps are 123.
        size_w = 215 * size_h/98;
        spaceX = (width - 2*size_w)/3;

        org_x = spaceX;
        org_y = height - spaceY - size_h;
        cancelBtn.setFrame_2( org_x,org_y,size_w,size_h);
        org_x = cancelBtn.max_x + spaceX;
        saveBtn.setFrame_2( org_x,org_y,size_w,size_h);
    }

    /**
     * This only sets the switch's selected state; the listener callback is in the switch's tap
     * handler, not here.
     */
    public void save_To_Usb(Boolean aB) {
        switchbtn.setSelecteMe(aB);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This fills the whole bounds with a rounded rectangle (radius 15) in the pop-up colour
        // before super draws the children, so the children appear on top.
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);

        super.dispatchDraw(canvas);
    }

    /**
     * Only ChannelType_GlobalPreset gets the alternate texts; every other type restores the
     * defaults, so a later call with another type undoes it.
     */
    public void setChannelType(KSEnum.ChannelType type){
        channelType = type;
        switch (channelType){
            case ChannelType_GlobalPreset:
                titleTV.setText(R.string.home_247);
                inputTF.setHint(R.string.home_248);
                save_int.setText(R.string.home_249);
                save_usb.setText(R.string.home_250);
                break;
            default:
                titleTV.setText(R.string.home_073);
                inputTF.setHint(R.string.home_045);
                save_int.setText(R.string.home_011);
                save_usb.setText(R.string.home_026);
                break;
        }
    }

}

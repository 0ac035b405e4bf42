/*
 * Sleep-setting popup with an on/off switch, a sleep-time slider inside a Full_Info_Bar, a confirm
 * button and a close button. It reads and writes the shared SetupItem from
 * ProHandle.getSetupItem(). Each user change is stored there first and then sent with
 * KSSendData.postCom as a Packet_Sleep_Setup command on Signal_Main. The confirm button asks first
 * through a Confirm_Operation dialog, while close only tells the registered
 * Sleep_Setup_Pop_Listener, which decides how the popup is removed.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar.SeekBar_Change_Listener;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppPro.KSEnum.DataType.DataType_Int;
import static com.drameto.AppPro.KSEnum.PacketType.Packet_Sleep_Setup;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_Main;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Hilighted;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Normal;

public class Sleep_Setup_Pop extends Basic_View implements ButtonTap_Listener, SeekBar_Change_Listener, Switch_Bar.Switch_Bar_Listener{
    public interface Sleep_Setup_Pop_Listener {
        void close();
    }

    private Sleep_Setup_Pop_Listener delegate;
    public void setDelegate(Sleep_Setup_Pop_Listener delegate) {
        this.delegate = delegate;
    }

    Switch_Bar switch_bar;
    Basic_Button btn_confirm;
    Basic_Button btn_close;

    Full_Info_Bar full_info_bar;
    Basic_Label tv_sleep;
    Basic_SeekBar seekBar_time;

    /**
     * Shared settings object: the initial switch state and slider value come from it, and the
     * handlers write back to it before sending.
     */
    SetupItem setupItem = ProHandle.getSetupItem();

    public Sleep_Setup_Pop(Context context) {
        super(context);

        this.addView(tv_sleep = new Basic_Label(context));
        tv_sleep.setText(R.string.home_168);
        tv_sleep.setFontSize(25);
        tv_sleep.setFontBold(true);

        // switch
        this.addView(switch_bar = new Switch_Bar(context));
        switch_bar.setBarTip(R.string.home_169, R.string.home_170);
        switch_bar.setTextColor(R.color.black);
        switch_bar.setDelegate(this);
        switch_bar.setOnState(setupItem.sleep_On);
        // btn_confirm
        this.addView(btn_confirm = new Basic_Button(context));
        btn_confirm.setTitle(R.string.home_171, ButtonState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_off,ButtonState_Normal);
        btn_confirm.setBgImage(R.mipmap.btn_all_round_on,ButtonState_Hilighted);
        btn_confirm.setTitleColor(R.color.white, ButtonState_Normal);
        btn_confirm.setTitleColor(R.color.black, ButtonState_Hilighted);

        btn_confirm.setDelegate(this);

        // time
        seekBar_time = new Basic_SeekBar(context);
        // The slider is created before the info bar because Full_Info_Bar takes it as its content,
        // and both must exist before time_to_sleep runs below, since that call updates each of
        // them.
        this.addView(full_info_bar = new Full_Info_Bar(context, seekBar_time));
        full_info_bar.occupy = 0.8f;
        full_info_bar.setTitle(R.string.home_172);
        full_info_bar.setTextColor(R.color.black);

        seekBar_time.setDelegate(this);
        seekBar_time.setRange(1f, 60f);
        seekBar_time.setPrecision(1f);
        time_to_sleep(setupItem.time_to_sleep);

        // close
        this.addView(btn_close = new Basic_Button(context));

        btn_close.setTitle(R.string.home_173, ButtonState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_off,ButtonState_Normal);
        btn_close.setBgImage(R.mipmap.btn_all_round_on,ButtonState_Hilighted);
        btn_close.setTitleColor(R.color.white, ButtonState_Normal);
        btn_close.setTitleColor(R.color.black, ButtonState_Hilighted);

        btn_close.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // All margins scale with the popup height; a popup 400 px tall gets a 40 px border.
        int border =  height / 10;
        org_x = org_y = border;
        size_h = UILogic.longBarH;
        size_w = size_h * 2;
        tv_sleep.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        // Multiplying before dividing keeps integer precision; with longBarH 49 the width is 49 ×
        // 215 / 98 = 10535 / 98, truncated to 107.
        size_w = size_h * 215/98;
        org_x = width - border - size_w;
        btn_confirm.setFrame_2(org_x, org_y, size_w, size_h);

        // The switch fills the space between the label's right edge and the confirm button's left
        // edge, so the label and the confirm button must be framed first.
        org_x = tv_sleep.max_x;
        size_w = btn_confirm.min_x - org_x;
        switch_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = border;
        org_y = switch_bar.max_y;
        size_w = width - border * 2;
        size_h = UILogic.longBarH * 2;
        full_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        size_w = size_h * 215/98;
        // The close button is pulled in by half its own width: with width 600, border 40 and
        // size_w 107, org_x = 600 - 40 - 160 = 400, so its right edge is at 507 rather than 560.
        org_x = width - border - size_w * 3 / 2;
        org_y = full_info_bar.max_y + border;
        btn_close.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Fills the whole area with the popup background color before the children draw, so they
        // appear on top of it.
        start_X = 0;start_Y = 0;end_X = width;end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * Shows setupItem.time_to_sleep in both the slider and the info text; the value passed in is
     * not read, so that field must be set before the call, as onProgressChanged does.
     */
    public void time_to_sleep(int time) {
        seekBar_time.setCurrentValue(setupItem.time_to_sleep);
        full_info_bar.setChangeInfo(setupItem.time_to_sleep + "");
    }

    @Override
    public void btn_Touch(Basic_Button button_s) {
        if(button_s == btn_confirm) {
           final Confirm_Operation operation = new Confirm_Operation(context);
            operation.setDetail(R.string.home_174);
            show_CusDialog(operation, UILogic.tip_popW, UILogic.tip_popH);

            // Only confirm sends anything: a packet with arguments 1, 1 and value 1, apart from
            // the switch (0, 0) and time (2, 2) packets. Cancel just closes the dialog.
            operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                @Override
                public void confirm() {
                    KSSendData.postCom(Packet_Sleep_Setup, Signal_Main,
                            1, 1, DataType_Int,1);
                    dismiss_CusDialog();
                }

                @Override
                public void cancel() {
                    dismiss_CusDialog();
                }
            });
        }
        else if(button_s == btn_close) {
            if(delegate != null) {
                // Closing neither saves nor sends anything.
                delegate.close();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float current) {
        // The float is truncated to an int, stored, shown and then sent with arguments 2, 2; this
        // runs on every progress change, so dragging the slider sends one packet per change.
        setupItem.time_to_sleep = (int)current;
        time_to_sleep(setupItem.time_to_sleep);
        KSSendData.postCom(Packet_Sleep_Setup, Signal_Main,
                2, 2, DataType_Int,setupItem.time_to_sleep);
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void switch_Block(Boolean switch_state) {
        // The new state is stored in the shared SetupItem and then sent with arguments 0, 0, as 1
        // for on and 0 for off.
        setupItem.sleep_On = switch_state;
        int on_off = switch_state ? 1:0;
        KSSendData.postCom(Packet_Sleep_Setup, Signal_Main,
                0, 0, DataType_Int, on_off);
    }
}

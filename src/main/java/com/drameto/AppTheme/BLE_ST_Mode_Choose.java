/*
 * Draws a rounded pop-up panel with a title, a detail line and a tip line above a bottom row of
 * two buttons, and reports the chosen mode to its delegate. A tap on ble_mode reports
 * Ble_ST_BlueTooth, and a tap on st_mode reports Ble_ST_Aes. layoutSubviews places the title and
 * the button row first. The labels in the middle then share whatever vertical space is left
 * between them.
 */
package com.drameto.AppTheme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class BLE_ST_Mode_Choose extends Basic_View implements Basic_Button.ButtonTap_Listener {


    Basic_Label title_tv;
    Basic_Label detail_tv;
    Basic_Label tip_tv;

    Basic_Button ble_mode;
    Basic_Button st_mode;

    private BLE_ST_Mode_Choose_Listener delegate;

    public void setDelegate(BLE_ST_Mode_Choose_Listener d) {
        delegate =d;
    }

    public BLE_ST_Mode_Choose(Context context) {
        super(context);
        title_tv = new Basic_Label(context);
        detail_tv = new Basic_Label(context);
        tip_tv = new Basic_Label(context);
        ble_mode = new Basic_Button(context);
        st_mode = new Basic_Button(context);
        addView(title_tv);
        addView(detail_tv);
        addView(tip_tv);
        addView(ble_mode);
        addView(st_mode);


        title_tv.setFontSize(30.0f);
        detail_tv.setFontSize(25.0f);
        tip_tv.setFontSize(20.0f);

        title_tv.setFontBold(true);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        detail_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tip_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        title_tv.setText(R.string.home_240);
        detail_tv.setText(R.string.home_241);
        tip_tv.setText(R.string.home_242);

        ble_mode.setTitle(R.string.home_243, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setTitle(R.string.home_244, Basic_Button.ButtonState.ButtonState_Normal);

        ble_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        ble_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        ble_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        ble_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        st_mode.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        st_mode.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        st_mode.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        ble_mode.setDelegate(this);
        st_mode.setDelegate(this);

    }

    public void layoutSubviews() {
        super.layoutSubviews();
        // Runs on every layout pass, so the border keeps matching the current frame.
        setBorder(true,true,true,true,15.0f);
        org_x = 0;
        org_y = 0;
        size_w = width;
        // The title fills the top quarter of the panel.
        size_h = height/4;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);
        spaceY = height/15;
        size_h = UILogic.longBarH;
        size_w = size_h * 215/98;
        // Three equal gaps surround the two buttons. For example, if width is 600 and longBarH is
        // 98, each button is 98*215/98 = 215 wide and each gap is (600-430)/3 = 56.
        spaceX = (width - 2*size_w)/3;
        org_x = spaceX;
        // The button row ends spaceY above the bottom edge. For example, if height is 400, spaceY
        // is 26 and the buttons start at y 400-26-98 = 276.
        org_y = height - spaceY - size_h;
        ble_mode.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = ble_mode.max_x + spaceX;
        st_mode.setFrame_2(org_x,org_y,size_w,size_h);
        // This is the height left for the detail and tip labels: the gap from the title's bottom
        // to the buttons' top, minus one spaceY margin.
        int space = st_mode.min_y-title_tv.max_y -spaceY;
        org_x = 0;
        org_y = title_tv.max_y;
        size_w = width;
        // For example, if title_tv.max_y is 100 and st_mode.min_y is 276, space is 276-100-26 =
        // 150. The detail line then gets 90 of it.
        size_h = space *3/5;
        detail_tv.setFrame_2(org_x,org_y,size_w,size_h);
        org_y = detail_tv.max_y;
        // The tip takes the remainder instead of 2/5, so integer rounding leaves no gap. A space
        // of 151 gives 90 for the detail and 61 for the tip.
        size_h = space - size_h;
        tip_tv.setFrame_2(org_x,org_y,size_w,size_h);

    }

    protected void dispatchDraw(Canvas canvas) {


        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        // The panel background is filled as a rounded rectangle with 15-pixel corners over the
        // whole view.
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);

        // The super call comes after the fill so the child labels and buttons paint on top of the
        // background.
        super.dispatchDraw(canvas);

    }

    @Override
    public void btn_Touch(Basic_Button tb) {
        if(tb == ble_mode) {
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_BlueTooth);
        }
        else if(tb == st_mode) {
            delegate.mode_Choose(KSEnum.Ble_ST_Type.Ble_ST_Aes);
        }


    }

    public interface BLE_ST_Mode_Choose_Listener {
        void mode_Choose(KSEnum.Ble_ST_Type type);
    }
}

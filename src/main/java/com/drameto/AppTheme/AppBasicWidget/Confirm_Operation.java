/*
 * Popup panel asking for confirmation, with a title, a detail line, and confirm and cancel buttons
 * whose taps become confirm() and cancel() on the listener. dispatchDraw paints a rounded panel in
 * the popup background color before drawing the children. layoutSubviews puts the title in the top
 * quarter, the detail in the middle third and the two buttons on a bottom row. setNoCancel turns
 * the panel into a single-button notice.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Confirm_Operation extends Basic_View{

    public interface Confirm_Operation_Listener{
        void confirm();
        void cancel();
    }


    private Confirm_Operation_Listener delegate;
    public void setDelegate(Confirm_Operation_Listener delegate){
        this.delegate = delegate;
    }

    public void setTitle(String confirmTitle){
        title_TV.setText(confirmTitle);
    }

    public void setDetail(String confirmDetail){
        detail_TV.setText(confirmDetail);
    }
    public void setDetail(int id){
        String confirmDetail = this.getResources().getString(id);
        detail_TV.setText(confirmDetail);
    }

    /**
     * Only hides the cancel button: it keeps its frame, and confirm stays in the left slot with
     * the given string id as its title.
     */
    public void setNoCancel(int confirm_RID){
        cancelBtn.hidden(true);
        confirmBtn.setTitle(confirm_RID, Basic_Button.ButtonState.ButtonState_Normal);
    }


    Basic_Label title_TV;
    Basic_Label detail_TV;
    Basic_Button cancelBtn;
    Basic_Button confirmBtn;

    public Confirm_Operation(Context context) {
        super(context);
        title_TV = new Basic_Label(context);
        this.addView(title_TV);
        detail_TV = new Basic_Label(context);
        this.addView(detail_TV);
        cancelBtn = new Basic_Button(context);
        this.addView(cancelBtn);
        confirmBtn = new Basic_Button(context);
        this.addView(confirmBtn);

        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setFontBold(true);
        title_TV.setFontSize(35f);

        detail_TV.setTextColor(R.color.black);
        detail_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        detail_TV.setFontSize(35f);

        cancelBtn.setTitle(R.string.home_091, Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        cancelBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        cancelBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);

        confirmBtn.setTitle(R.string.home_053, Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        confirmBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        confirmBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);

        cancelBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Without a listener a tap does nothing; the panel itself never closes on either
                // button.
                if (delegate != null)delegate.cancel();
            }
        });

        confirmBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (delegate != null)delegate.confirm();
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Example for a 900 by 600 panel with longBarH 98: spaceY is 40, buttons are 215 by 98,
        // and spaceX is (900-430)/3 = 156.
        spaceY = this.height / 15;
        org_x = 0;
        org_y = 0;
        size_w = this.width;
        size_h = this.height / 4;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        size_w = 215*size_h/98;
        spaceX = (this.width - size_w * 2) / 3;

        org_x = spaceX;
        // Buttons sit spaceY above the bottom edge at y = 600-40-98 = 462, with confirm at x 156
        // and cancel at 156+215+156 = 527.
        org_y = this.height - spaceY - size_h;
        confirmBtn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = confirmBtn.max_x + spaceX;
        cancelBtn.setFrame_2(org_x,org_y,size_w,size_h);

        // The detail spans one third to two thirds of the height, from 200 to 400 for these
        // numbers, which clears the title's quarter and the button row at 462.
        org_y = this.height / 3;
        org_x = 0;
        size_w = this.width;
        size_h = this.height / 3;
        detail_TV.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        // The fill is drawn before super.dispatchDraw so the children paint over it; its corners
        // use a radius of 15 pixels on both axes.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.getResources().getColor(R.color.AppThemePopBgColor));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);
        super.dispatchDraw(canvas);
    }
}

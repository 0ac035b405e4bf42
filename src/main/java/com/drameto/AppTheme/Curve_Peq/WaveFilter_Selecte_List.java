/*
 * Builds a vertical pop-up list with one Basic_Button per entry of ProParm.waveFilterArray, placed
 * under a small triangular pointer on a dark rounded panel. Each button's view id is its array
 * index. layoutSubviews uses that id to find the button, and the tap delegate forwards it to the
 * listener. So the tapped index reaches waveFilter_Selecte directly, with no lookup table.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class WaveFilter_Selecte_List extends Basic_View{
    private WaveFilter_Selecte_List_Listener waveFilter_List_Listener;

    public void setWaveFilter_List_Listener(WaveFilter_Selecte_List_Listener waveFilter_List_Listener) {
        this.waveFilter_List_Listener = waveFilter_List_Listener;
    }

    /**
     * The path is reused on each draw. angle_h is both the pointer height and the top offset of
     * the first button, and is set by layoutSubviews.
     */
    Path anglePath;
    int angle_h = 0;
    public WaveFilter_Selecte_List(Context _context) {
        super(_context);
        for (int i = 0; i < ProParm.waveFilterArray.length; i++) {
            final Basic_Button tempButton = new Basic_Button(_context);
            addView(tempButton);
            tempButton.setId(i);
            tempButton.setTitle(getResources().getString(ProParm.waveFilterArray[i]), Basic_Button.ButtonState.ButtonState_Normal);
            tempButton.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // The first entry gets top-rounded images and the last gets bottom-rounded ones. With
            // a single entry, only the top images apply, because this check comes first.
            if(i == 0){
                tempButton.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                tempButton.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }else if(i == ProParm.waveFilterArray.length-1){
                tempButton.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                tempButton.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }else{
                tempButton.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                tempButton.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            tempButton.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    // Taps made before a listener is set are dropped.
                    if(waveFilter_List_Listener != null){
                        waveFilter_List_Listener.waveFilter_Selecte(button.getId());
                    }
                }
            });
        }
        anglePath = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        size_w = width;
        // Splits the height into n buttons, n-1 one-pixel gaps and half a button's height for the
        // pointer. For height 400 and n = 4, size_h is (int)(397/4.5) = 88.
        size_h = (int)((height - (ProParm.waveFilterArray.length-1))/(ProParm.waveFilterArray.length+0.5));
        // Rounding slack goes to the pointer: 400 - 352 - 3 = 45. Buttons then sit at y = 45, 134,
        // 223 and 312, and the last one ends exactly at 400.
        angle_h = height - size_h*(ProParm.waveFilterArray.length) - (ProParm.waveFilterArray.length-1);
        for (int i = 0; i < ProParm.waveFilterArray.length; i++) {
            Basic_Button tempButton = (Basic_Button)findViewById(i);
            org_y = angle_h + (size_h + 1)*i;
            tempButton.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));

        // The triangle's tip is at top centre, and its base, 2*angle_h wide, meets the top of the
        // panel.
        anglePath.moveTo(width/2,0);
        anglePath.lineTo(width/2+angle_h,angle_h);
        anglePath.lineTo(width/2-angle_h,angle_h);
        anglePath.close();

        canvas.drawPath(anglePath,paint);
        canvas.drawRoundRect(0,angle_h,width,height,width/20,width/20,paint);
        // The background is painted before super draws the children, so the buttons stay on top of
        // it.
        super.dispatchDraw(canvas);
    }

    public interface WaveFilter_Selecte_List_Listener{
        public void waveFilter_Selecte(int _index);
    }
}

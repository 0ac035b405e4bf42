/*
 * Shows a pan control: a title and a value label above a pan seek bar. The class registers itself
 * as the bar's listener and forwards start, change and stop events with itself as the source.
 * setPanValue pushes a value into the bar and formats the value label according to the device
 * type.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Setup_Bottom_Pan_Content extends Basic_View implements Basic_Pan_SeekBar.OnPan_SeekBarChangeListener {
    
    public interface Setup_Bottom_Pan_ContentListener {
        void onProgressChanged(Setup_Bottom_Pan_Content panContent, float progress);

        void onStartTrackingTouch(Setup_Bottom_Pan_Content panContent);

        void onStopTrackingTouch(Setup_Bottom_Pan_Content panContent);
    }
    
    Basic_Label pan_Title_TV;
    Basic_Label pan_Value_TV;
    public Basic_Pan_SeekBar pan_bar;
    /**
     * Last value given to setPanValue; drag events do not update it in this class.
     */
    public float currentPan = 0;
    private Setup_Bottom_Pan_ContentListener pan_Listener;


    public Setup_Bottom_Pan_Content(Context context) {
        super(context);

        pan_Title_TV = new Basic_Label(context);
        addView(pan_Title_TV);
        pan_Title_TV.setText(R.string.home_114);
        pan_Title_TV.setTextColor(R.color.white);
        pan_Title_TV.setFontSize(20);

        pan_Value_TV = new Basic_Label(context);
        addView(pan_Value_TV);
        pan_Value_TV.setText("0");
        pan_Value_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        pan_Value_TV.setTextColor(R.color.white);

        pan_bar = new Basic_Pan_SeekBar(context);
        addView(pan_bar);
        pan_bar.setOnPan_SeekBarChangeListener(this);
    }
    
    public void setPanValue(float c) {
        currentPan = c;
        pan_bar.setPanValue(c);
        // RS6015 and RS6012 show the value as a whole number. Other devices treat it as a fraction
        // of full pan, so 0.35 shows R35, -0.2 shows L20 and 0 shows C. The cast truncates toward
        // zero, so 0.004 shows R0, and only exactly 0 shows C.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                pan_Value_TV.setText("" + (int) c);
                break;
            }
            default:{
                if (c > 0) {
                    pan_Value_TV.setText("R" + (int) (c * 100));
                } else if (c < 0) {
                    pan_Value_TV.setText("L" + (int) (-c * 100));
                } else {
                    pan_Value_TV.setText("C");
                }
                break;
            }
        }
    }
    
    public void setFocus(Boolean foc) {
        
        pan_bar.setFocus(foc);
    }
    
    public void setSetup_Pan_Listener(Setup_Bottom_Pan_ContentListener pan_Listener) {
        this.pan_Listener = pan_Listener;
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        org_x = 0;
        org_y = 0;
        size_w = width/3;
        size_h = height*3/5;
        pan_Title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = pan_Title_TV.max_x;
        pan_Value_TV.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = 0;
        org_y = pan_Title_TV.max_y;
        size_w = width;
        size_h = height - org_y;
        pan_bar.setFrame_2(org_x, org_y, size_w, size_h);
    }
    
    @Override
    public void onProgressChanged(Basic_Pan_SeekBar pan_SeekBar, float progress) {
        if (this.pan_Listener!=null) {
            this.pan_Listener.onProgressChanged(this, progress);
        }
        
        
    }
    
    @Override
    public void onStartTrackingTouch(Basic_Pan_SeekBar seekBar) {
        if (this.pan_Listener!=null) {
            this.pan_Listener.onStartTrackingTouch(this);
        }
        
    }
    
    @Override
    public void onStopTrackingTouch(Basic_Pan_SeekBar seekBar) {
        if (this.pan_Listener!=null) {
            this.pan_Listener.onStopTrackingTouch(this);
        }
        
    }


    /**
     * Both labels take the preview font whatever the flag's value, and the bar keeps its size.
     */
    public void setForPreview(Boolean forPreview) {
        pan_Title_TV.setFontSize(UILogic.preFont);
        pan_Value_TV.setFontSize(UILogic.preFont);
    }
}

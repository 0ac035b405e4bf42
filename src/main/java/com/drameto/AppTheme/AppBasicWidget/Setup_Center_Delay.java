/*
 * Shows a delay as three rows built from Setup_Center_Delay_MiniBar: the time in milliseconds and
 * the matching distance in metres and in feet. setTime formats all three from one value, and
 * setForPreview switches every row to preview sizing.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.tq_22_mid.R;

public class Setup_Center_Delay extends Basic_View {

    Setup_Center_Delay_MiniBar time_bar;
    Setup_Center_Delay_MiniBar distance_m_bar;
    Setup_Center_Delay_MiniBar distance_ft_bar;
    public Boolean forPreview = false;

    public Setup_Center_Delay(Context context) {
        super(context);
        
        time_bar = new Setup_Center_Delay_MiniBar(context);
        addView(time_bar);
        time_bar.setTitle(R.string.home_015);

        distance_m_bar = new Setup_Center_Delay_MiniBar(context);
        addView(distance_m_bar);
        distance_m_bar.setTitle(R.string.home_116);

        distance_ft_bar = new Setup_Center_Delay_MiniBar(context);
        addView(distance_ft_bar);
        distance_ft_bar.setTitle(R.string.home_106);

        // On TF10 and TF12 the distance rows are hidden, but layout still gives each of them a
        // third of the height.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:{
                distance_m_bar.hidden(true);
                distance_ft_bar.hidden(true);
                break;
            }
        }
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        // Each row takes a third of the height and is inset by space on both sides.
        int singleH = height / 3;
        org_x = space;
        org_y = 0;
        size_w = width - space*2;
        size_h = singleH;
        time_bar.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_y = time_bar.max_y;
        distance_m_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = distance_m_bar.max_y;
        distance_ft_bar.setFrame_2(org_x, org_y, size_w, size_h);
        
    }
    
    /**
     * Converts the time at 340 metres per second: 10 ms gives 10.0ms, 3.4m and 11.2ft (3.4/0.3048
     * is about 11.15).
     */
    public void setTime(float c) {
        
        String timeStr = String.format("%.1fms", c);
        time_bar.setChangeInfo(timeStr);
        double metersF = 340.0 / 1000.0 * c;
        String metersStr = String.format("%.1fm", metersF );
        distance_m_bar.setChangeInfo(metersStr);

        double footsF = metersF/0.3048;
        String footsStr = String.format("%.1fft", footsF);
        distance_ft_bar.setChangeInfo(footsStr);
        
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        time_bar.setForPreview(forPreview);
        distance_m_bar.setForPreview(forPreview);
        distance_ft_bar.setForPreview(forPreview);
    }
}

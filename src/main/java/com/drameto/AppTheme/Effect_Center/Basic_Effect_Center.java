/*
 * Base view for effect editors. It holds up to six Full_Info_Bar rows, each wrapping a control
 * supplied by a subclass, and lays them out as two columns of three rows. Subclasses add bars in
 * their constructors. They then share the format and tempStr fields to write value text,
 * reapplying a pattern before each format because the pattern persists between calls.
 * update_Effect_Slider does nothing here and is meant to be overridden.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;

import java.text.DecimalFormat;

public class Basic_Effect_Center extends Basic_View{
    /**
     * A boxed Boolean. setForPreview pushes it to bars only at the time of the call, so bars added
     * later are not updated.
     */
    public Boolean forPreview = false;
    protected Full_Info_Bar oneBar;
    protected Full_Info_Bar twoBar;
    protected Full_Info_Bar threeBar;
    protected Full_Info_Bar fourBar;
    protected Full_Info_Bar fiveBar;
    protected Full_Info_Bar sixBar;
    String tempStr;
    DecimalFormat format;

    /**
     * Calling an add method a second time adds another bar. The field then refers only to the
     * newest bar, while the older one stays a child view.
     */
    public void addOneSubView(Basic_View subView){
        oneBar = new Full_Info_Bar(context,subView);
        addView(oneBar);
    }
    public void addTwoSubView(Basic_View subView){
        twoBar = new Full_Info_Bar(context,subView);
        addView(twoBar);
    }
    public void addThreeSubView(Basic_View subView){
        threeBar = new Full_Info_Bar(context,subView);
        addView(threeBar);
    }
    public void addFourSubView(Basic_View subView){
        fourBar = new Full_Info_Bar(context,subView);
        addView(fourBar);
    }
    public void addFiveSubView(Basic_View subView){
        fiveBar = new Full_Info_Bar(context,subView);
        addView(fiveBar);
    }
    public void addSixSubView(Basic_View subView){
        sixBar = new Full_Info_Bar(context,subView);
        addView(sixBar);
    }

    public Basic_Effect_Center(Context _context) {
        super(_context);
        format = new DecimalFormat();
        format.applyPattern("00");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // width/2 is integer division, done before the 0.9 factor. Width 300 gives 135, so the
        // right column starts at x 165 and a 30-pixel gap is left between the columns.
        size_w = (int) (width / 2 * 0.9);
        // Rows sit at 0, size_h and 2*size_h. Any remainder from height/3 is left blank at the
        // bottom.
        size_h = height/3;
        // Absent bars are skipped, but their slots stay empty; the other bars do not move up.
        if(oneBar != null){
            org_x = 0;
            org_y = 0;
            oneBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(twoBar != null){
            org_x = width-size_w;
            org_y = 0;
            twoBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(threeBar != null){
            org_x = 0;
            org_y = (int) ((float) size_h * 1);
            threeBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(fourBar != null){
            org_x = width-size_w;
            org_y = (int) ((float) size_h * 1);
            fourBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(fiveBar != null){
            org_x = 0;
            org_y = (int) ((float) size_h * 2);
            fiveBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if(sixBar != null){
            org_x = width-size_w;
            org_y = (int) ((float) size_h * 2);
            sixBar.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        if(oneBar != null){
            oneBar.setForPreview(forPreview);
        }
        if(twoBar != null){
            twoBar.setForPreview(forPreview);
        }
        if(threeBar != null){
            threeBar.setForPreview(forPreview);
        }
        if(fourBar != null){
            fourBar.setForPreview(forPreview);
        }
        if(fiveBar != null){
            fiveBar.setForPreview(forPreview);
        }
        if(sixBar != null){
            sixBar.setForPreview(forPreview);
        }
    }


    public void update_Effect_Slider(int type,float value) {
    }
}

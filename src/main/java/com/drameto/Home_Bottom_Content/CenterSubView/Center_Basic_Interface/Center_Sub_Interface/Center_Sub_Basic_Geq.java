/*
 * Builds a graphic-EQ panel: a gain curve across the top, a scrollable row of per-band sliders in
 * the middle and a bottom bar with bypass and reset buttons, with both the curve and the sliders
 * built from ProParm.geqFreqArray. The curve and the scroll view follow each other: scrolling or
 * thumb moves in one update the view shown by the other. A slider change redraws the curve's band
 * gain, then goes to the optional listener. The update_ methods push outside values into both
 * views without notifying the listener. showSubView must run before layout or any update, because
 * it creates the children.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Geq.Basic_Curve_Geq;
import com.drameto.AppTheme.Geq.Basic_Geq_ScrollView;
import com.drameto.AppTheme.Geq.Geq_Bottom_Bar;
import com.drameto.AppTheme.UILogic;

public class Center_Sub_Basic_Geq extends Center_Sub_Basic_View implements Basic_Geq_ScrollView.Basic_Geq_ScrollViewListener, Basic_Curve_Geq.Basic_Curve_GeqListener, Basic_Button.ButtonTap_Listener {
    protected Basic_Geq_ScrollView geq_scrollView;
    protected Geq_Bottom_Bar bottom_Bar;
    private Basic_Curve_Geq curve_geq;


    private Center_Sub_Basic_Geq_Listener center_Geq_Listener;
    public void setCenter_Geq_Listener(Center_Sub_Basic_Geq_Listener center_Geq_Listener) {
        this.center_Geq_Listener = center_Geq_Listener;
    }


    public Center_Sub_Basic_Geq(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        curve_geq = new Basic_Curve_Geq(context);
        // The curve and the scroll view share one frequency array, so a band index means the same
        // band in both.
        curve_geq.setRangeArray(ProParm.geqFreqArray);
        addView(curve_geq);

        geq_scrollView = new Basic_Geq_ScrollView(context,ProParm.geqFreqArray);
        addView(geq_scrollView);

        bottom_Bar = new Geq_Bottom_Bar(context);
        addView(bottom_Bar);

        //  set_Delegate
        curve_geq.setGeqListener(this);

        geq_scrollView.setGeq_ScrollViewListener(this);

        bottom_Bar.btn_Geq.setDelegate(this);
        bottom_Bar.btn_Reset.setDelegate(this);

        if (forPreview){
            bottom_Bar.setForPreview(forPreview);
        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = spaceY;
        size_w = width - 2 * spaceX;
        // The curve takes the top quarter of the height across the full inner width.
        size_h = height / 4;
        curve_geq.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = spaceX;
        size_h = UILogic.longBarH;
        if (forPreview){
            size_h = UILogic.previewH;
        }
        // The bottom bar sits against the bottom edge and reuses the curve's width.
        org_y = height - spaceY - size_h;
        bottom_Bar.setFrame_2(org_x,org_y,size_w,size_h);

        // The scroll view fills the gap between the curve and the bottom bar, with half a spaceY
        // above it and half below. For example, a curve ending at 200, a bar starting at 700 and
        // spaceY 20 give a top of 210 and a height of 480.
        size_h = bottom_Bar.min_y - curve_geq.max_y - spaceY;
        org_y = curve_geq.max_y + spaceY / 2;
        org_x = spaceX;
        size_w = width - spaceX * 2;
        geq_scrollView.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    public void thumbPercent(Basic_Geq_ScrollView scrollView, float thumbPercent) {
        // Scroll-view thumb moves shift the highlighted region on the curve; positionChanged does
        // the reverse for drags on the curve.
        curve_geq.updateGreenPercent(thumbPercent);
    }

    @Override
    public void positionChanged(Basic_Curve_Geq curve_geq, float thumbPercent) {
        geq_scrollView.contentOffset(thumbPercent);
    }

    @Override
    public void scroPercent(Basic_Geq_ScrollView scrollView, float scrollViewPercent) {
        curve_geq.contentOffset(scrollViewPercent);
    }


    @Override
    public void geq_SeekBarChange(Basic_Geq_ScrollView scrollView, int index, float currentPut) {
        // The curve is updated before the listener hears the new gain for that band index.
        curve_geq.setupGeqGain(index, currentPut);

        if (center_Geq_Listener != null)
            center_Geq_Listener.geq_SeekBarChange(index, currentPut);
    }

    //  Button_Touch
    @Override
    public void btn_Touch(Basic_Button btn) {

        if (bottom_Bar.btn_Geq == btn){
            // The bypass toggle is mirrored to both the curve and the sliders before the new state
            // is reported.
            btn.setSelecteMe(!btn.selecteMe);
            curve_geq.updateGeqByPass(btn.selecteMe);
            geq_scrollView.updateGeqByPass(btn.selecteMe);

            if (center_Geq_Listener != null)
                center_Geq_Listener.geq_Touch(btn.selecteMe);
        }

        else if (bottom_Bar.btn_Reset == btn){
            // Reset only notifies the listener; no gains change here.
            if (center_Geq_Listener != null)
                center_Geq_Listener.reset_Touch();
        }
    }


    //  update
    public void update_GeqSeekBar(int index,float value){
        // Sets one band on both views without calling the listener, for values that come from
        // outside.
        curve_geq.setupGeqGain(index, value);
        geq_scrollView.updateGeqValue(index, value);
    }
    public void update_GeqByPass(Boolean selecteMe){
        // Sets the button, curve and sliders to the given bypass state without a callback.
        bottom_Bar.btn_Geq.setSelecteMe(selecteMe);
        curve_geq.updateGeqByPass(selecteMe);
        geq_scrollView.updateGeqByPass(selecteMe);
    }


    public interface Center_Sub_Basic_Geq_Listener{
        public void geq_SeekBarChange(int index, float currentPut);

        public void geq_Touch(Boolean selecteMe);
        public void reset_Touch();
    }
}

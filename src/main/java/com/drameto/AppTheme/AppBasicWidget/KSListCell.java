/*
 * A tappable list row with a background image that setCheck switches between on and off images, a
 * white title label inset from the sides, and an optional faint divider drawn along the bottom
 * edge after the children. Lifting a finger after a press reports the cell and its view id to the
 * delegate.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.drameto.tq_22_mid.R;

public class KSListCell extends Basic_View {

    public void setBg(int ID) {
        this.setBgColor(ID);
    }

    private Basic_ImageView bgImageV;
    private Basic_Label titleTV;
    String title = "";

    public KSListCell(Context context) {
        super(context);

        this.bgImageV = new Basic_ImageView(context);
        this.addView(bgImageV);
        this.bgImageV.setImage(R.mipmap.bg_cell_off);
        this.bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        this.titleTV = new Basic_Label(context);
        this.addView(titleTV);
        this.titleTV.setTextColor(R.color.white);
        this.titleTV.setFontSize(20);

        // The one Path is reused on every draw instead of being allocated per frame.
        this.linePath = new Path();
    }

    Boolean check;
    public void setTitle(String title) {
        this.title = title;
        titleTV.setText(title);
    }
    public void setCheck(Boolean check) {
        this.check = check;
        if (check){
            this.bgImageV.setImage(R.mipmap.bg_cell_on);
        }else{
            this.bgImageV.setImage(R.mipmap.bg_cell_off);
        }
    }
    public void  setBgImage(int imageId){
        this.bgImageV.setImage(imageId);
    }

    private KSListCell_Listener delegate;
    public Boolean hiddenLine = false;
    public void setHiddenLine(Boolean hiddenLine) {
        this.hiddenLine = hiddenLine;
        this.canInvalidate();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        this.bgImageV.setFrame_2(0,0, this.width,this.height);

        // The title is inset one twentieth of the width on each side; example: width 400 gives x
        // 20 and width 360.
        this.start_X = this.width / 20;
        this.titleTV.setFrame_2(this.start_X,0, this.width - this.start_X * 2,this.height);
    }

    private Path linePath;
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Resetting first keeps segments from piling up across redraws.
        linePath.reset();

        if (!this.hiddenLine){
            paint.setStyle(Paint.Style.STROKE);
            // An ARGB colour with a very low alpha, so the divider is a faint white line.
            paint.setColor(Color.parseColor("#10ffffff"));
            paint.setStrokeWidth(1);
            linePath.moveTo(0, this.height);
            linePath.lineTo(this.width, this.height);
            canvas.drawPath(linePath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction())
        {
            // Returning true on down is what makes the matching up event reach this view. The up
            // event reports a tap wherever the finger is lifted.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (this.delegate != null)
                    this.delegate.cellTouch(this,this.getId());
                return false;
            default:
                return false;
        }
    }

    //===============【delegate】===============
    public void setDelegate(KSListCell_Listener delegate) {
        this.delegate = delegate;
    }

    public interface KSListCell_Listener{
        public void cellTouch(KSListCell ksListCell, int cellID);
    }
}

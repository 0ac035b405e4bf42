/*
 * Draws a graphic-EQ response graph on a log-frequency axis. The graph has a strip of frequency
 * labels, a grid, the summed curve of all bands filled down to the 0 dB line, a white dot for each
 * band gain, and a slider bitmap that can be dragged sideways. calPortionGeqRelate precomputes
 * each band's response into one row of pointYArray, and drawGeqCurve adds the rows column by
 * column through calcTheHightValue. layoutSubviews must run before the curve means anything,
 * because every height, the zero line and the sample x positions come from the view size it sets.
 * Dragging the slider reports its position as a fraction to the listener, and contentOffset moves
 * it from outside.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Basic_Curve_Geq extends Basic_View {
    /**
     * Gain range in dB. getYByGain clamps to it, and its 40 dB span maps onto the full graph
     * height below the label strip.
     */
    private float maxGain = 20.f;
    private float minGain = -20.f;
    /**
     * Slider width as a fraction of the view width.
     */
    private float greenPercent = 0.1f;
    private Basic_Curve_Geq.Basic_Curve_GeqListener geqListener;

    private Boolean geqByPass = false;
    /**
     * When true, drawGeqCurve uses the Geq_*_On colours; when false, it uses the Off colours.
     */
    public void updateGeqByPass(Boolean isPass){
        this.geqByPass = isPass;
        canInvalidate();
    }

    /**
     * Rebuilds only the row of this band, from the passed gain, then stores the gain for the band
     * dot. The row depends on the current height, and layoutSubviews rebuilds all rows through
     * calGeqRelate.
     */
    public void setupGeqGain(int index, float gain){
        calPortionGeqRelate(this.freqArray[index], gain, qValue, index);
        this.gainArray[index] = gain;
        canInvalidate();
    }

    private float[] freqArray; //频率数组
    private float[] gainArray;
    /**
     * Only the reference changes. minFreq, maxFreq, gainArray and pointYArray keep what the
     * constructor derived from ProParm.geqFreqArray.
     */
    public void setRangeArray(float[] freqArray){
        this.freqArray = freqArray;

    }
    public void setGeqListener(Basic_Curve_Geq.Basic_Curve_GeqListener geqListener) {
        this.geqListener = geqListener;
    }
    /**
     * Keeps the slider's left edge and resizes it; for example, width 1000 and percent 0.2 give a
     * 200 px slider. The slider is not clamped back into the view here.
     */
    public void updateGreenPercent(float percent){
        this.greenPercent = percent;
        tap_mBitmapW = width * this.greenPercent;
        bitmap_endX = bitmap_startX +tap_mBitmapW ;
        canInvalidate();
    }
    /**
     * Maps 0..1 onto the slider's travel; for example, width 1000 with a 100 px slider and percent
     * 0.5 puts its left edge at 450.
     */
    public void contentOffset(float percent){
        float x_offset = (width - tap_mBitmapW) * percent;
        setBitmap_startX(x_offset);
        canInvalidate();
    }

    float pointRadius;

    private float maxFreq;
    private float minFreq;
    /**
     * Number of curve samples across the graph; it sizes pointXArray and each row of pointYArray.
     */
    int SharePointCount;
    /**
     * Pixel x of each sample, evenly spaced between the h_space margins.
     */
    private double[] pointXArray;

    private float h_space;
    private float paintW;
    private float textSize;
    private float textH;
    /**
     * Y of the 0 dB line, which is the middle of the area below the label strip.
     */
    double zero;
    /**
     * Q shared by the bell of every band.
     */
    float qValue;

    public Basic_Curve_Geq(Context context) {
        super(context);
        freqArray = ProParm.geqFreqArray;
        gainArray = new float[freqArray.length];
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length - 1];
        SharePointCount = 320;
        qValue = 2.14f;
        pointXArray=new double[SharePointCount];
        bitmap_startX = 0;
        bitmap_endX = 0;
        tap_mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.geq_tap_slider);
        tap_mBitmapW = 0;
        rectF = new RectF(0, 0, 0, 0);
        srcRect = new Rect(0, 0, 0, 0);
        canMove = false;
        currentX = 0;
        // One row per band and one column per curve sample, each holding the y the curve would
        // have if only that band were active.
        pointYArray = new double[freqArray.length][];
        for (int i = 0; i < freqArray.length; i++) {
            pointYArray[i] = new double[SharePointCount];
        }

        coordinatePath = new Path();
        geqPath = new Path();
        geqFillPath = new Path();

    }

    public Bitmap tap_mBitmap;
    private float bitmap_startX;
    private float bitmap_endX;
    float tap_mBitmapW;
    RectF rectF;
    private Rect srcRect;
    private Boolean canMove;
    float currentX;
    private double[][] pointYArray;
    private Path coordinatePath;
    private Path geqPath;
    private Path geqFillPath;

    /**
     * Clamps the left edge to 0..width - tap_mBitmapW so the slider stays inside the view, then
     * moves the right edge with it.
     */
    private void setBitmap_startX (float x){
        if (x<0) {
            bitmap_startX = 0;
        } else if (x > width - tap_mBitmapW) {
            bitmap_startX = width - tap_mBitmapW;
        }else {
            bitmap_startX = x;
        }
        bitmap_endX = bitmap_startX + tap_mBitmapW;
    }

    /**
     * Derives every size from the view size, then rebuilds all band rows and x samples and resets
     * the slider to the left edge. For example, height 400 gives textH 100 and a zero line at 250.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        this.paintW = height /100;
        this.textSize = height /15;
        this.pointRadius = height * 0.015f;
        this.textH = height * 0.25f;
        this.h_space = width * 0.03f;

        this.zero=(height -this.textH)/2.f+this.textH;
        calGeqRelate();
        calPointXArray();

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = tap_mBitmap.getWidth();
        srcRect.bottom = tap_mBitmap.getHeight();

        tap_mBitmapW = width * greenPercent;
        this.bitmap_startX = 0;
        this.bitmap_endX = this.bitmap_startX +tap_mBitmapW ;
        rectF.left = this.bitmap_startX;
        rectF.top = textH;
        rectF.right = this.bitmap_endX;
        rectF.bottom = height;

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (this.hidden){
            return;
        }
        // The paths are appended to on every frame, so they must be cleared first or old segments
        // would pile up.
        coordinatePath.reset();
        geqPath.reset();
        geqFillPath.reset();
        drawBgRelate(canvas);

        rectF.left = this.bitmap_startX;
        rectF.top = textH;
        rectF.right = this.bitmap_endX;
        rectF.bottom = height;

        canvas.drawBitmap(tap_mBitmap, srcRect, rectF, paint);
        drawGeqCurve(canvas);
        super.dispatchDraw(canvas);

    }
    /**
     * Clipping to the area below the label strip keeps peaks beyond ±20 dB from drawing over the
     * labels.
     */
    private void drawGeqCurve(Canvas canvas) {
        rectF.left = 0;
        rectF.top = this.textH;
        rectF.right = width;
        rectF.bottom = height;
        canvas.clipRect(rectF);
        int lineW = height/80;
        paint.setStrokeWidth(lineW);


        double currentPointY;
        for (int i = 0; i < SharePointCount; i++) {
            currentPointY = calcTheHightValue(i);
            if (i == 0){
                geqPath.moveTo((float)pointXArray[i], (float) currentPointY);
                // The fill starts on the zero line, follows the curve and returns to the zero line
                // at the last sample, so it shades the region between the curve and 0 dB.
                this.geqFillPath.moveTo((float)pointXArray[i], (float) zero);
            } else {
                geqPath.lineTo((float) pointXArray[i], (float) currentPointY);
                this.geqFillPath.lineTo((float) pointXArray[i], (float) currentPointY);
            }

        }
        this.geqFillPath.lineTo((float) pointXArray[SharePointCount -1],(float) zero);
        if (geqByPass){
            paint.setColor(getResources().getColor(R.color.Geq_Line_On));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(geqPath, paint);
            paint.setColor(getResources().getColor(R.color.Geq_Fill_On));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.geqFillPath, paint);
        } else {
            paint.setColor(getResources().getColor(R.color.Geq_Line_Off));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(geqPath, paint);
            paint.setColor(getResources().getColor(R.color.Geq_Fill_Off));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.geqFillPath, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ffffffff"));
        // Dots use getYByGain, which clamps, so a gain outside ±20 dB puts its dot on the graph
        // edge.
        for (int i = 0; i< freqArray.length;i++){
            canvas.drawCircle(getXbyFreq(freqArray[i])+h_space, getYByGain(gainArray[i]), pointRadius, paint);
        }



    }


    /**
     * Paints the black background and the labels. It then draws the grid: a vertical line per
     * band, plus horizontal lines at the top of the graph, the 0 dB line and the bottom.
     */
    private void drawBgRelate(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0, 0, width, height, paint);


        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseLineY = (Math.abs(metrics.ascent) -metrics.descent)/2;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(paintW);
        String title="";
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        for (int i = 0; i < this.freqArray.length; i++) {
            float currentFreq= this.freqArray[i];
            // Labels: 2000 gives "2.0K" from float division, 1600 gives "1.6K" via DecimalFormat,
            // and 500 gives "500.0".
            if (currentFreq>=1000) {
                if ((currentFreq%1000) ==0){
                     title=currentFreq/1000+"K";
                }else {
                    title= decimalFormat.format(currentFreq/1000.0)+"K";
                }
            }else {
                title=currentFreq+"";
            }
            float currentX = this.getXbyFreq(currentFreq);
            canvas.drawText(title, currentX + h_space , textH / 2 + baseLineY, paint);
            // h_space shifts each band line by the inset that getXbyFreq leaves out.
            coordinatePath.moveTo(currentX + h_space, textH);
            coordinatePath.lineTo(currentX + h_space, height);
        }
        coordinatePath.moveTo(0, textH);
        coordinatePath.lineTo(width, textH);

        this.coordinatePath.moveTo(0, (height - this.textH) / 2 + this.textH);
        this.coordinatePath.lineTo(width, (height - this.textH) / 2 + this.textH);

        this.coordinatePath.moveTo(0, height);
        this.coordinatePath.lineTo(width, height);
        canvas.drawPath(this.coordinatePath, paint);
    }

    /**
     * Returns the pixel offset of a frequency on a log axis, without the h_space margin. Log base
     * minFreq of freq, minus 1, is 0 at minFreq, and count scales that so maxFreq lands on sample
     * SharePointCount. For example, with minFreq 20 and maxFreq 20000, count is about 320 / 2.306
     * = 138.8, so 20000 maps to sample 320, the right edge.
     */
    float getXbyFreq(float freq) {
        float count = (float) ((float) SharePointCount / (Math.log(maxFreq) / Math.log(minFreq) - 1));
        float X_relate = ((float) (Math.log(freq) / Math.log(minFreq)) - 1) * count;
        float realW = (width - h_space * 2) / SharePointCount;
        return X_relate * realW;
    }

    /**
     * Clamps gain to ±20 dB and measures up from the zero line. For example, height 400 and textH
     * 100 give 7.5 px per dB, so +10 dB maps to y 175.
     */
    float getYByGain(float gain) {
        if (gain >= this.maxGain) {
            gain = this.maxGain;
        } else if (gain <= this.minGain) {
            gain = this.minGain;
        }
        float gainHight = this.maxGain - this.minGain;
        float oneUnitHight = (height - this.textH) / gainHight;

        return (height - this.textH) / 2 + this.textH - gain * oneUnitHight;
    }

    /**
     * Rebuilds every band row from gainArray. layoutSubviews calls it because each row depends on
     * the view height.
     */
    void calGeqRelate() {
        for (int i = 0; i < freqArray.length; i++) {
            calPortionGeqRelate(freqArray[i],gainArray[i],qValue,i);
        }

    }
    void calPointXArray() {
        float realW = (width - h_space * 2) / SharePointCount;
        for (int i = 0; i < SharePointCount; i++) {
            pointXArray[i] = (double) (realW * i + h_space);
        }
    }

     /**
      * Fills the band's row with the zero line minus the bell height at each sample. N is the same
      * samples-per-log-unit scale as in getXbyFreq, so sample i stands for frequency minFreq^(i/N
      * + 1).
      */
     void calPortionGeqRelate(float freq, float gain, float q, int geqIndex) {
        double zero = (height - textH) / 2.f + textH;
        double N = SharePointCount / (log_n_m(minFreq, maxFreq) - 1.0f);
        float hight = height - textH;
        double minUnit = hight / (maxGain - minGain);
        // A = 10^(gain/40), so that A squared in GetPY yields exactly the band gain at its centre.
        double A = (double) (float) Math.pow(10.0, gain / (maxGain - minGain));
        // Band position in the same log-base-minFreq units as the samples.
        double CurrentFreq = (double) log_n_m(minFreq, freq);
        for (int i = 0; i < SharePointCount; i++) {
            pointYArray[geqIndex][i] = zero - GetPY(i, CurrentFreq, A, q, N, minUnit);
        }
    }
     // Height in pixels of one band's bell-shaped response (in dB) at curve point i
     double GetPY(int i, double Current, double A, double q, double sureUnit, double minUnit) {
        // n is the ratio of sample i's frequency to the band frequency, since both are powers of
        // minFreq.
        double n = Math.pow(minFreq, i / sureUnit + 1 - Current);
        // Gives the bell magnitude in dB times pixels per dB. At n = 1 the ratio under the root is
        // A^4, so the height is 40·log10(A) = gain; for example, +6 dB gives 6 × minUnit px. Far
        // from the band, (n²-1)² dominates and the height falls toward 0.
        double poiontY_Hight = minUnit * 20 * log_n_m(10, Math.sqrt((Math.pow(A, 2) * Math.pow(n, 2) / Math.pow(q, 2) + Math.pow(Math.pow(n, 2) - 1, 2)) / (Math.pow(n, 2) / Math.pow(q, 2) / Math.pow(A, 2) + Math.pow(Math.pow(n, 2) - 1, 2))));
        return poiontY_Hight;
    }
     float log_n_m(double n, double m) {
        float relateX = (float) ((Math.log(m)) / Math.log(n));
        return relateX;
    }
     // Sums every band's offset from the zero line at curve point i
     double calcTheHightValue(int i) {
        double y = 0;
        double zero = (height - this.textH) / 2.f + this.textH;
        for (int j = 0; j < freqArray.length; j++) {
            // Each row's offset from the zero line is added, so the band responses in dB sum; with
            // all gains 0, every row sits on the zero line and so does the sum.
            y = y + pointYArray[j][i] - zero;

        }
        y = y + zero;
        return y;
    }



    /**
     * A DOWN inside the slider's horizontal span starts a drag, with y not checked. It returns
     * true so that later MOVE and UP events arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float currentXInTouch = event.getX();
        float currentYInTouch = event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (currentXInTouch >= this.bitmap_startX && currentXInTouch <= this.bitmap_endX) {
                    canMove = true;
                    currentX = currentXInTouch;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (canMove) {
                    float moveX = currentXInTouch - currentX;
                    setBitmap_startX(bitmap_startX + moveX);
                    currentX = currentXInTouch;
                    // Fraction of the travel range: 0 at the left edge and 1 when the slider
                    // touches the right edge, the inverse of contentOffset.
                    float percent = this.bitmap_startX / (width - tap_mBitmapW);

                    if (geqListener != null) {
                        geqListener.positionChanged(this, percent);
                    }
                }
                canInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                canMove = false;
                canInvalidate();
                break;
        }
        // MOVE and UP reach this only after requesting a redraw.
        return super.onTouchEvent(event);
    }

    /**
     * Receives the slider's position fraction while it is dragged.
     */
    public interface Basic_Curve_GeqListener {
        void positionChanged(Basic_Curve_Geq geq, float percent);
    }
}

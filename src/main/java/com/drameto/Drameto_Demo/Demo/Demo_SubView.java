/*
 * Fills the view with a scrolling wave. dispatchDraw rebuilds a closed path of repeated curves
 * shifted right by dx and paints it underneath any children. startAnim drives dx from 0 up to one
 * wave length, and each frame redraws the wave a little further along. The path starts one wave
 * length off-screen and the shift never exceeds one wave length, so the pattern looks continuous.
 */
package com.drameto.Drameto_Demo.Demo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

// Class : Demo_SubView.java
// 文件：  自定义View 波浪滚动的动画


public class Demo_SubView extends Basic_View {
    private int mItemWaveLength = 400;  //每个波形的宽度
    private Path mPath = new Path();    //路径
    private Paint mPaint = new Paint(); //笔
    /**
     * Horizontal shift of the wave in pixels; the animator writes it and dispatchDraw reads it.
     */
    private int dx;

    public Demo_SubView(Context context) {
        super(context);
        //笔的颜色
        mPaint.setColor(getResources().getColor(R.color.lightgreen));
        //设置笔填充
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is rebuilt from scratch every frame; without the reset, each draw would append
        // onto the previous wave.
        mPath.reset();

        int halfWaveLength = mItemWaveLength / 2;

        //起始点moveTo(-mItemWaveLength + dx = -400 + 0, 0),往左多offset直到不可见，这样看起来才是连续的波浪
        mPath.moveTo(-mItemWaveLength + dx, 0);

        //每次循环画一个完整波形，从左侧不可见处一直画到右侧不可见处
        for (int i = -mItemWaveLength; i <= getWidth() + mItemWaveLength; i += mItemWaveLength) {
            //rQuadTo（控制点相对上个点的X偏移，控制点相对上个点的Y偏移，终点相对上个点的X偏移，终点相对上个点的Y偏移）
            mPath.rQuadTo(halfWaveLength / 2, 0, halfWaveLength, 0);
            // Each loop pass adds one 400-pixel wave: first a flat 200-pixel segment (control and
            // end at y 0), then a 200-pixel curve whose control point sits at the height field.
            // With a width of 800 the loop runs for i = -400, 0, 400, 800 and 1200, giving five
            // waves that cover x from -400+dx to 1600+dx.
            mPath.rQuadTo(halfWaveLength / 2, height, halfWaveLength, 0);
        }

        // Dropping to the bottom corners and closing back to the start point turns the wave line
        // into a filled shape.
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(0, getHeight());

        //close方法会自动从最后的点向第一个"moveTo"的点连一条线。
        mPath.close();

        canvas.drawPath(mPath, mPaint);
        // The path is drawn before super.dispatchDraw, so child views paint on top of the wave.
        super.dispatchDraw(canvas);

    }

    //动画开始
    public void startAnim(){
        // dx runs linearly from 0 to 400 over 20 seconds. A repeat count of 1 plays the run twice,
        // and then the animation stops.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mItemWaveLength);
        valueAnimator.setDuration(20000);
        //重复一次
        valueAnimator.setRepeatCount(1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dx = (Integer) animation.getAnimatedValue();
                // postInvalidate schedules a redraw that picks up the new dx.
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

}

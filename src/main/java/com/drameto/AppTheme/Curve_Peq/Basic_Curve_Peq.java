/*
 * Draws an interactive parametric-EQ graph. It shows a gridded plot with a log-scaled frequency
 * axis and a linear gain axis, six handles that can be selected and dragged, each band's response,
 * the summed response with a fill, and a floating info panel for the selected handle. Values
 * arrive through drawPeqCurve, touch drags, pinches or the info panel's step presses. Each of
 * these ends in updateCurHandleInfo, which repositions that handle, refills its band's per-point
 * arrays through PeqAlgorithm and asks for a redraw. dispatchDraw then rebuilds the grid and sums
 * the arrays chosen by the pass and shelf flags. handle_current and thumbOn are the selection
 * state shared by touch, the info panel and drawing, and a listener hears selections and
 * user-driven changes.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

/**
 * Implements Curve_InfoListener so the info panel's step presses come back through
 * eqCurveInfoViewPresse; the constructor registers it on curveInfo as its last step.
 */
public class Basic_Curve_Peq extends Basic_View implements Curve_Info.Curve_InfoListener {

    // region 绘制
    // 坐标区域四周的留白
    private float scaleSpace = 0;

    /**
     * handle_current is the selected handle that drags, info-panel presses and the highlighted
     * band curve act on. It starts as handle_HPF and is changed by downOnHandleRefresh and
     * drawPeqCurve.
     */
    public PeqHandle handle_HPF, handle_LF, handle_LM, handle_HM, handle_HF, handle_LPF, handle_current;

    /**
     * Side length in pixels of each square handle, 4% of the view width, set in layoutSubviews and
     * zero until the first layout.
     */
    private float handleSize = 0;
    /**
     * coordinatePath and bigLinePath collect grid lines and are reset at the start of every
     * dispatchDraw; the other three are reset inside drawEqCurve, so no Path is allocated per
     * frame.
     */
    private Path coordinatePath, bigLinePath, path_Main, path_Main_Fill, subPath;

    /**
     * Converts between frequency/gain and plot-area coordinates whose origin is the plot's
     * top-left corner, without scaleSpace, and computes per-point band responses.
     */
    private PeqAlgorithm algorithm;

    private Basic_Curve_PeqListener curve_PeqListener;

    public Basic_Curve_Peq(Context context) {
        super(context);
        // Order matters here. Field initializers have already run, so gainArray and the frequency
        // range exist for algorithmPrepare, and subViewPrepare must create the handles and
        // curveInfo before InitValueToHandle writes to them and before the listener is set.
        algorithmPrepare(context);
        drawPrepare();
        subViewPrepare(context);
        InitValueToHandle();
        handle_current = handle_HPF;
        curveInfo.setCurve_InfoListener(this);
    }

    /*
    Peq 的曲线是 与 freq 和 x 成 对数log正相关 与 gain 和 Y 成 线性正相关，注意：y 轴 是自上而下的，也就是 区别系统的坐标系，屏幕坐标系是 Y轴方向反的
    * */
    public void drawPeqCurve(KSEnum.PeqHandleType handleType, float freq_, float gain_, float q_) {
        // Sets a band from outside this view. downOnHandleRefresh selects the handle, sets
        // thumbOn, refreshes the panel and fires peqHandleDown, but it does nothing for a hidden
        // handle. updateCurHandleInfo then runs with rollBack false, so peqCurveUpdate is not
        // fired for values supplied this way.
        PeqHandle calculateHandle = getHandleByHandleType(handleType);
        calculateHandle.freq = freq_;
        calculateHandle.gain = gain_;
        calculateHandle.currentQ = q_;
        downOnHandleRefresh(calculateHandle);
        if (!calculateHandle.hidden) handle_current = calculateHandle;
        updateCurHandleInfo(calculateHandle, false);
        canInvalidate();
    }

    /**
     * One density-independent pixel in screen pixels, used as the smallest margin when the info
     * panel is clamped.
     */
    private int pointPix;

    private void algorithmPrepare(Context context) {
        pointPix = dipToPx(context);
        algorithm = new PeqAlgorithm();
        algorithm.setupGainArray(gainArray);
        algorithm.setupFreqRange(minFreq, maxFreq);
        // These are the algorithm's own steps, separate from this view's gainStep and qStep
        // fields.
        algorithm.setupValueStep(1f, .1f, 0.1f);
    }

//  初始化 数据

    private void subViewPrepare(Context context) {
        // Stops child views being clipped to their own bounds.
        setClipChildren(false);

        // Each handle gets its type at construction, and InitValueToHandle sets the same type
        // again together with the starting values.
        handle_HPF = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_HPF);
        handle_LF = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_LF);
        handle_LM = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_LMF);
        handle_HM = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_HMF);
        handle_HF = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_HF);
        handle_LPF = new PeqHandle(context, KSEnum.PeqHandleType.PeqHandleType_LPF);
        // add
        addView(handle_HPF);
        addView(handle_LF);
        addView(handle_LM);
        addView(handle_HM);
        addView(handle_HF);
        addView(handle_LPF);
        //curveInfo 放在后面add，保证在handle上层
        curveInfo = new Curve_Info(context);
        addView(curveInfo);
        // The panel starts unfocused, and onTouchEvent only checks for touches on it while
        // alphaFocus is true.
        curveInfo.setAlphaFocus(false);
    }

    /**
     * Every handle starts at gain 0 and Q 1, with frequencies 100, 200, 500, 1000, 2000 and 5000
     * Hz from high-pass to low-pass. No curve arrays are filled here, so a band contributes zero
     * to the summed curve until updateCurHandleInfo runs for it.
     */
    private void InitValueToHandle() {
        handle_HPF.freq = 100;
        handle_HPF.gain = 0;
        handle_HPF.currentQ = 1;
        handle_HPF.handleType = KSEnum.PeqHandleType.PeqHandleType_HPF;

        handle_LF.freq = 200;
        handle_LF.gain = 0;
        handle_LF.currentQ = 1;
        handle_LF.handleType = KSEnum.PeqHandleType.PeqHandleType_LF;

        handle_LM.freq = 500;
        handle_LM.gain = 0;
        handle_LM.currentQ = 1;
        handle_LM.handleType = KSEnum.PeqHandleType.PeqHandleType_LMF;

        handle_HM.freq = 1000;
        handle_HM.gain = 0;
        handle_HM.currentQ = 1;
        handle_HM.handleType = KSEnum.PeqHandleType.PeqHandleType_HMF;

        handle_HF.freq = 2000;
        handle_HF.gain = 0;
        handle_HF.currentQ = 1;
        handle_HF.handleType = KSEnum.PeqHandleType.PeqHandleType_HF;

        handle_LPF.freq = 5000;
        handle_LPF.gain = 0;
        handle_LPF.currentQ = 1;
        handle_LPF.handleType = KSEnum.PeqHandleType.PeqHandleType_LPF;
    }

    private void drawPrepare() {
        coordinatePath = new Path();
        bigLinePath = new Path();
        subPath = new Path();
        path_Main = new Path();
        path_Main_Fill = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // All sizes are recomputed from the current view size. Example: width 1000 and height 500
        // give scaleSpace 50, a 900 x 400 plot area, handleSize 40, an info panel of 210 x 110 and
        // a 10-pixel gap.
        scaleSpace = (float) (width * 0.05);
        algorithm.setupCalculateSize(width - scaleSpace * 2, height - scaleSpace * 2);
        /* 处理frame
         * */
        handleSize = (float) (width * 0.04);
        curve_info_width = (int) (width * 0.21);
        curve_info_height = (int) (height * 0.22);
        curve_info_space = (int) (width * 0.01);
        // cal xValue_Array
        float org_x = 0 + scaleSpace;
        // Sample x positions for the curve arrays. With the 900-pixel plot and N points, point i
        // sits at 50 + i*900/N, so the first point is on the left plot edge and the last is one
        // step short of the right edge.
        float space = (width - scaleSpace * 2) / algorithm.SharePointCount;
        for (int i = 0; i < algorithm.SharePointCount; i++) {
            org_x = i * space + scaleSpace;
            xValue_Array[i] = org_x;
        }
        // update handle frame
        setHandleFrame(handle_HPF);
        setHandleFrame(handle_LF);
        setHandleFrame(handle_LM);
        setHandleFrame(handle_HM);
        setHandleFrame(handle_HF);
        setHandleFrame(handle_LPF);
        // Re-selecting the current handle moves the info panel to match the new size. It also sets
        // thumbOn and fires peqHandleDown on every layout pass.
        downOnHandleRefresh(handle_current);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // drawBgRelate only appends to these two paths, so they must be cleared first or lines
        // would pile up frame after frame.
        coordinatePath.reset();
        bigLinePath.reset();
        drawBgRelate(canvas);
        drawEqCurve(canvas);
        // The background and curves are drawn first, and super.dispatchDraw then draws the handles
        // and the info panel over them.
        super.dispatchDraw(canvas);
    }

    /*
  * 处理Frame 根据freq 和 gain 来 布局 handle
  * */
    private void setHandleFrame(PeqHandle calculateHandle) {
        //get x xValue
        float freq_x = algorithm.getXbyFreq(calculateHandle.freq);
        // Example: a handle whose frequency maps to x 300 and gain to y 200, with handleSize 40
        // and scaleSpace 50, gets a 40 x 40 frame at (330, 230). org_x, org_y, size_w and size_h
        // are inherited fields used here as scratch values.
        float gain_y = algorithm.getYbyGain(calculateHandle.gain);
        org_x = (int) (freq_x - handleSize / 2 + scaleSpace);//居中到 handle 中心后再补上 scaleSpace
        org_y = (int) (gain_y - handleSize / 2 + scaleSpace);
        size_w = (int) handleSize;
        size_h = (int) handleSize;
        calculateHandle.setFrame_2(org_x, org_y, size_w, size_h);
    }


    private void update_CurveInfo_Loc(float freq_, float gain_) {
        if (miniCurve) return;
        if (noInfoHud) return;

        // f1 and f2 become the handle's top-left corner in view coordinates, the same point
        // setHandleFrame computes. f3 and f4 are the panel's top-left corner.
        float f3, f4;
        float f1 = algorithm.getXbyFreq(freq_);
        float f2 = algorithm.getYbyGain(gain_);

        f1 += scaleSpace;
        f2 += scaleSpace;

        f1 = f1 - handleSize / 2;
        f2 = f2 - handleSize / 2;

        // The panel goes above the handle when it and the gap fit between the handle and the top
        // margin. It is then centred on the handle and clamped horizontally between
        // pointPix+scaleSpace and the right margin.
        if (f2 - curve_info_height - curve_info_space - scaleSpace >= 0) {// 贴 上面
            //f3 使之居中
            f3 = f1 - (curve_info_width - handleSize) / 2;
            f4 = f2 - (curve_info_height + curve_info_space);
            //f3 范围
            if (f3 <= pointPix + scaleSpace) {
                f3 = pointPix + scaleSpace;
            } else if (f3 > width - curve_info_width - scaleSpace) {
                f3 = width - curve_info_width - scaleSpace;
            }
        } else {
            // Otherwise the panel sits beside the handle and switches to the left side near the
            // right edge. With the 1000 x 500 sizes the threshold is 1000-210-10-50-40 = 690, so a
            // handle at x 900 puts the panel at x 900-220 = 680.
            if (f1 > width - curve_info_width - curve_info_space - scaleSpace - handleSize) {
                // 放在 handle 左侧
                f3 = f1 - (curve_info_width + curve_info_space);
            } else {
                // 放在 handle 右侧
                f3 = f1 + (handleSize + curve_info_space);
            }
            // middle 使之居中
            f4 = f2 - (curve_info_height - handleSize) / 2;
            // In this branch only the top edge is clamped.
            if (f4 < pointPix + scaleSpace) {
                f4 = pointPix + scaleSpace;
            }
        }

        curveInfo.setFrame_2((int) f3, (int) f4, curve_info_width, curve_info_height);
    }

    private void updateCurHandleInfo(PeqHandle calculateHandle, Boolean rollBack) {

        // Central update path for one handle. rollBack true marks a user-driven change (drag,
        // pinch or info panel) that is reported through peqCurveUpdate; the setters and
        // drawPeqCurve pass false.
        final float freq_ = calculateHandle.freq;
        final float gain_ = calculateHandle.gain;
        final float q = calculateHandle.currentQ;
        final KSEnum.PeqHandleType handleType = calculateHandle.handleType;

        setHandleFrame(calculateHandle);

        // Only the selected, visible handle drives the info panel, so updating any other handle
        // leaves the panel as it is.
        if (calculateHandle == handle_current) {
            if (!calculateHandle.hidden) {
                curveInfo.updateEqCurveInfo(freq_, gain_, q);
                update_CurveInfo_Loc(freq_, gain_);
            }
        }
        if (rollBack) {// 回调
            if (curve_PeqListener != null) {
                curve_PeqListener.peqCurveUpdate(calculateHandle);
            }
        }
        // update CurveY
        switch (handleType) {
            // Only this handle's band arrays are refilled. LF and HF fill both their shelf and
            // peak arrays, so both versions stay current and calculateCurve just picks one.
            case PeqHandleType_LPF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_LowPass);
                break;
            case PeqHandleType_LF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_LowShelf);
                drawCurve(freq_, gain_, q, OperationType.OperationType_LF);
                break;
            case PeqHandleType_LMF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_LMF);
                break;
            case PeqHandleType_HMF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_HMF);
                break;
            case PeqHandleType_HF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_HighShelf);
                drawCurve(freq_, gain_, q, OperationType.OperationType_HF);
                break;
            case PeqHandleType_HPF:
                drawCurve(freq_, gain_, q, OperationType.OperationType_HighPass);
                break;
            default:
                break;
        }
        // drawCurve only writes arrays, and this redraw request is what makes dispatchDraw read
        // them.
        canInvalidate();
    }


    public void handleRefresh(KSEnum.PeqHandleType handleType) {
        // The handleType argument is not used; this clears the pressed state of whichever handle
        // is current.
        handle_current.setDownOn(false);
    }

    /**
     * Distance between the first two pointers at the previous two-finger move, reset to 0 by any
     * other move. It tells pinch-in from pinch-out.
     */
    double start_distance = 0;

    /**
     * A touch-down on a handle selects it and sets thumbOn, and later moves drag that handle
     * across the plot. Two-finger moves while no handle is being dragged step Q. In miniCurve mode
     * every touch goes to the base class.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (miniCurve) {
            return super.onTouchEvent(ev);
        }
        // Coordinates are relative to this view, the same space as the children's getX/getY values
        // that isInControl compares against.
        float f1 = ev.getX();//get x
        float f2 = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                /*
                * 监听event 流转
                * */
                handle_current.setDownOn(false);
                // A touch on the focused panel clears thumbOn so that moves do not drag the
                // handle. A handle hit in the chain below still sets thumbOn again through
                // downOnHandleRefresh.
                if (curveInfo.alphaFocus && !noInfoHud) {
                    if (isInControl(curveInfo, f1, f2)) {// f1, f2 都是针对本viewGroup 的 x,y
                        thumbOn = false;
                    }
                }
                // Handles are hit-tested in a fixed order, so where two overlap the one earlier in
                // this chain wins.
                if (isInControl(handle_HPF, f1, f2)) {
                    downOnHandleRefresh(handle_HPF);
                } else if (isInControl(handle_LF, f1, f2)) {
                    downOnHandleRefresh(handle_LF);
                } else if (isInControl(handle_LM, f1, f2)) {
                    downOnHandleRefresh(handle_LM);
                } else if (isInControl(handle_HM, f1, f2)) {
                    downOnHandleRefresh(handle_HM);
                } else if (isInControl(handle_HF, f1, f2)) {
                    downOnHandleRefresh(handle_HF);
                } else if (isInControl(handle_LPF, f1, f2)) {
                    downOnHandleRefresh(handle_LPF);
                } else {
                    // A miss deselects: dragging stops and the panel loses focus. In preview mode
                    // the base class result is returned instead of the event being consumed.
                    thumbOn = false;
                    curveInfo.setAlphaFocus(false);
                    handle_current.setDownOn(false);
                    if (in_preview)
                        return super.onTouchEvent(ev);
                }
                // Returning true for the down event is what lets the following move events reach
                // this method.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (thumbOn) {//in quadrant 移动中，用thumbOn 来管理处理哪个handle freq 值 + 刷新
                    Log.e("ACTION_MOVE", " ==== ");
                    float calculateFreq, calculateGain;
                    //限定范围
                    if (f1 < scaleSpace) {
                        f1 = scaleSpace;
                    } else if (f1 > width - scaleSpace) {
                        f1 = width - scaleSpace;
                    }
                    if (f2 < scaleSpace) {
                        f2 = scaleSpace;
                    } else if (f2 > height - scaleSpace) {
                        f2 = height - scaleSpace;
                    }
                    // scaleSpace is removed because the algorithm works in plot-area coordinates,
                    // and the frequency is rounded to whole hertz.
                    calculateFreq = (float) Math.round(algorithm.getFreqByX((f1 - scaleSpace)));
                    calculateGain = algorithm.getGainByY(f2 - scaleSpace);
                    //限制gain 范围
                    KSEnum.PeqHandleType handleType = handle_current.handleType;
                    // Peak and shelf bands are limited to 90% of the gain range, which is ±18 dB
                    // for the default ±20. The high-pass and low-pass handles always get gain 0.
                    if (handleType != KSEnum.PeqHandleType.PeqHandleType_LPF && handleType != KSEnum.PeqHandleType.PeqHandleType_HPF) {
                        if (calculateGain > maxGain * 0.9) {
                            calculateGain = (float) (maxGain * 0.9);
                        } else if (calculateGain < minGain * 0.9) {
                            calculateGain = (float) (minGain * 0.9);
                        }
                    } else {
                        calculateGain = 0;
                    }

                    handle_current.freq = calculateFreq;
                    handle_current.gain = calculateGain;
                    // rollBack true reports the drag to the listener; the same call moves the
                    // handle and refills its band.
                    updateCurHandleInfo(handle_current, true);
                    canInvalidate();
                } else if (ev.getPointerCount() > 1) {//只有双点时才处理 Q
                    double cal_distance = cal_distance(ev);
                    Boolean increate = false;
                    if (cal_distance - start_distance < 0) {
                        increate = true;
                    }
                    start_distance = cal_distance;
                    eqCurveInfoViewPresse(KSEnum.Curve_Info_PresseType.Curve_Info_PresseType_Q, increate);

                } else {
                    // Resets the baseline so the next pinch starts from scratch.
                    start_distance = 0;
                }
                return super.onTouchEvent(ev);
            }
            default: {
                // For up and every other action, a dragged handle takes the clamped final point
                // into freq and gain. Nothing here repositions the handle, refills its band,
                // redraws or notifies the listener.
                if (thumbOn) {
                    float calculateFreq, calculateGain;
                    //限定范围
                    if (f1 < scaleSpace) {
                        f1 = scaleSpace;
                    } else if (f1 > width - scaleSpace) {
                        f1 = width - scaleSpace;
                    }
                    if (f2 < scaleSpace) {
                        f2 = scaleSpace;
                    } else if (f2 > height - scaleSpace) {
                        f2 = height - scaleSpace;
                    }
                    calculateFreq = (float) Math.round(algorithm.getFreqByX((f1 - scaleSpace)));
                    calculateGain = algorithm.getGainByY(f2 - scaleSpace);
                    //限制gain 范围
                    KSEnum.PeqHandleType handleType = handle_current.handleType;
                    if (handleType != KSEnum.PeqHandleType.PeqHandleType_LPF && handleType != KSEnum.PeqHandleType.PeqHandleType_HPF) {
                        if (calculateGain > maxGain * 0.9) {
                            calculateGain = (float) (maxGain * 0.9);
                        } else if (calculateGain < minGain * 0.9) {
                            calculateGain = (float) (minGain * 0.9);
                        }
                    } else {
                        calculateGain = 0;
                    }

                    handle_current.freq = calculateFreq;
                    handle_current.gain = calculateGain;
                }
                return super.onTouchEvent(ev);
            }
        }
    }

    /*
     * 将 handle 设为当前 handle，刷新 curveInfo 并回调 down 事件
     * */
    private void downOnHandleRefresh(PeqHandle calculateHandle) {
        // Hidden handles cannot be selected, so drawPeqCurve also leaves them unselected.
        if (calculateHandle.hidden) return;
        final float freq_ = calculateHandle.freq;
        final float gain_ = calculateHandle.gain;
        final float q = calculateHandle.currentQ;
        final KSEnum.PeqHandleType handleType = calculateHandle.handleType;
        final String handleName = calculateHandle.handleName;

        // thumbOn is set on every call, including calls from layoutSubviews, drawPeqCurve and the
        // shelf setters, not only on a touch-down.
        thumbOn = true;

        this.handle_current = calculateHandle;
        this.handle_current.setDownOn(true);
        curveInfo.updateEqCurveInfo(freq_, gain_, q);

        // The three setupNeed flags narrow by handle kind. High-pass and low-pass get only the
        // first, a band in shelf mode gets the first two, and peak bands get all three.
        if (handleType == KSEnum.PeqHandleType.PeqHandleType_HPF || handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            curveInfo.setupNeed(handleName, true, false, false);
        } else if ((handleType == KSEnum.PeqHandleType.PeqHandleType_LF && lowShelfByPass)
                || (handleType == KSEnum.PeqHandleType.PeqHandleType_HF && highShelfByPass)) {
            curveInfo.setupNeed(handleName, true, true, false);
        } else {
            curveInfo.setupNeed(handleName, true, true, true);
        }

        update_CurveInfo_Loc(freq_, gain_);

        // The view-wide shelf and filter-type settings are copied onto the handle before the
        // listener is told, so peqHandleDown receives a handle that carries them.
        if (handleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
            this.handle_current.shelfByPass = lowShelfByPass;
        } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
            this.handle_current.shelfByPass = highShelfByPass;
        }

        if (handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
            this.handle_current.waveFilterType = lpf_WaveFilterType;
        } else if (handleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
            this.handle_current.waveFilterType = hpf_WaveFilterType;
        }

        if (curve_PeqListener != null) {//down 事件回调
            curve_PeqListener.peqHandleDown(calculateHandle);
        }
    }

    /**
     * Paints the black outer background and the plot-area fill, then, unless miniCurve is set, the
     * labels and grid. Grid lines are only appended inside the loops and drawn in one call at the
     * end, so the stroke style and colour set last in the loop apply to all of them.
     */
    private void drawBgRelate(Canvas canvas) {
        //绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRoundRect(0, 0, width, height, 5, 5, paint);
        //绘制坐标 bg
        paint.setColor(getResources().getColor(R.color.Peq_Grid_Bg));
        canvas.drawRect(scaleSpace, scaleSpace, width - scaleSpace, height - scaleSpace, paint);
        //绘制主要参考线
        if (miniCurve) return;
        //
        paint.setTextSize((float) (height * .02));
        paint.setStrokeWidth(height / 500);
        paint.setTextAlign(Paint.Align.CENTER);

        float f_y, f_x;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from a text baseline to its vertical centre, half of |ascent| minus descent.
        // Adding it to y centres each label on its grid line.
        float distance_Center = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;
        //gainArray 绘制
        int count = gainArray.length;
        for (int i = 0; i < count; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.AppThemeTextColor));
            /*
             * 将 gainArray 值对应 到 y 轴
             * */
            int gainValue = gainArray[i];
            f_y = algorithm.getYbyGain(gainValue);

            String str;
            // Positive gains get an explicit "+", while zero and negatives print as they are, so
            // the default labels run +20 down to -20.
            if (gainValue > 0) {
                str = "+" + gainValue;
            } else {
                str = "" + gainValue;
            }
            // Only the last gain entry gets the (dB) suffix. Labels are centred at half of
            // scaleSpace, in the middle of the left margin.
            if (i == count - 1) {
                canvas.drawText(str + "(dB)", (float) (scaleSpace * .5), f_y + scaleSpace + distance_Center, paint);
            } else {
                canvas.drawText(str, (float) (scaleSpace * .5), f_y + scaleSpace + distance_Center, paint);
            }

            //绘制Path
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.Peq_Grid_Line));
            coordinatePath.moveTo(scaleSpace, f_y + scaleSpace);
            coordinatePath.lineTo(width - scaleSpace, f_y + scaleSpace);
        }
        //绘制频率线
        String str;
        for (int i = 0; i < freqArray.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.AppThemeTextColor));

            int freqValue = freqArray[i];
            // Integer division here turns 2000 into "2K" and 20000 into "20K", and 1500 would also
            // print as "1K".
            if (freqValue >= 1000) {
                str = freqValue / 1000 + "K";
            } else {
                str = "" + freqValue;
            }
            f_x = algorithm.getXbyFreq(freqValue);
            if (i == 0) {// show (Hz) , when first scale
                str = str + "(Hz)";
            }
            // Frequency labels sit in the middle of the top margin, centred on their vertical
            // lines.
            canvas.drawText(str, f_x + scaleSpace, scaleSpace / 2 + distance_Center, paint);

            //绘制Path
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.Peq_Grid_Line));
            coordinatePath.moveTo(f_x + scaleSpace, scaleSpace);
            coordinatePath.lineTo(f_x + scaleSpace, height - scaleSpace);
        }
        //draw coordinate path
        canvas.drawPath(coordinatePath, paint);
        //draw bigLine
        drawBigScaleLine(canvas);
    }

    /* freqBigLineIndexArray
     * gainBigLineIndexArray
     * */

    public int[] freqBigLineIndexArray = {2, 5, 8};
    /**
     * These hold indexes, not values. With the default arrays they pick 100, 1000 and 10000 Hz and
     * +10, 0 and -10 dB. drawBigScaleLine reads freqArray and gainArray at these positions, so
     * replacement arrays need at least 9 and 7 entries.
     */
    public int[] gainBigLineIndexArray = {2, 4, 6};

    private void drawBigScaleLine(Canvas canvas) {
        // reset clears the text settings left by drawBgRelate before the emphasised lines are
        // stroked.
        paint.reset();
        paint.setStrokeWidth(height / 500);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.Peq_Grid_Line_Big));

        /** freqBigLineIndexArray
         * */
        for (int i : freqBigLineIndexArray) {
            int freqValue = freqArray[i];
            float f_x = algorithm.getXbyFreq(freqValue);
            bigLinePath.moveTo(f_x + scaleSpace, scaleSpace);
            bigLinePath.lineTo(f_x + scaleSpace, height - scaleSpace);
        }

        for (int i : gainBigLineIndexArray) {
            int gainValue = gainArray[i];
            float f_y = algorithm.getYbyGain(gainValue);
            bigLinePath.moveTo(scaleSpace, f_y + scaleSpace);
            bigLinePath.lineTo(width - scaleSpace, f_y + scaleSpace);
        }
        //draw bigLinePath
        canvas.drawPath(bigLinePath, paint);
    }
    //endregion

    //region prop value & obj
    /* 用这个初始化，这个 不写，一律按照默认的
     * */
    private int[] freqArray = {20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};
    /**
     * Gain labels are listed top to bottom, largest first, and the algorithm receives the same
     * array in algorithmPrepare.
     */
    private int[] gainArray = {20, 15, 10, 5, 0, -5, -10, -15, -20};
    /**
     * Plain alias of this, used to read the frequency bounds in eqCurveInfoViewPresse.
     */
    private Basic_Curve_Peq cueMe = this;

    public void setFreqArray(int[] freqArray_) {
        // The first and last entries become minFreq and maxFreq, so an empty array throws here.
        // Existing curves and handle frames are not recomputed by this setter.
        freqArray = freqArray_;
        minFreq = freqArray[0];
        maxFreq = freqArray[freqArray.length - 1];
        algorithm.setupFreqRange(minFreq, maxFreq);
    }

    public void setGainArray(int[] gainArray_) {
        // The algorithm receives the new array too. minGain and maxGain, which drive clamping and
        // the curve scaling, are not changed here.
        gainArray = gainArray_;
        algorithm.setupGainArray(gainArray);
    }

    /**
     * Taken from the default freqArray; this works because fields initialise in declaration order
     * and freqArray is declared above.
     */
    private int minFreq = freqArray[0];
    private int maxFreq = freqArray[freqArray.length - 1];
    /**
     * Gain range in dB used for clamping and for the baseline and pixel scale in drawCurve,
     * calculateCurve and drawEqCurve.
     */
    private float minGain = -20;
    private float maxGain = 20;
    private float gainStep = .1f;
    /**
     * Q limits and Q step for info-panel presses and pinches, changed only through setupQRange and
     * setupValueStep.
     */
    private float minQ = 1f;
    private float maxQ = 16f;
    private float qStep = .1f;

    public void setupQRange(float minQ, float maxQ_) {
        this.minQ = minQ;
        maxQ = maxQ_;
    }

    // use gainStep qStep

    public void setupValueStep(final float gainStep_, final float qStep_) {
        // Step sizes for one info-panel press or pinch move.
        gainStep = gainStep_;
        qStep = qStep_;
    }

    /**
     * thumbOn is true while a handle is selected for dragging. miniCurve turns off handles, touch
     * and the grid, and noInfoHud skips the info panel's placement and touch check.
     */
    private Boolean miniCurve = false, thumbOn = false, noInfoHud = false;
    /**
     * When true, a touch that misses every handle goes to the base class instead of being
     * consumed.
     */
    public Boolean in_preview = false;

    public void isMiniCurve(Boolean miniCurve_) {
        miniCurve = miniCurve_;
        // INVISIBLE hides the handles and panel but keeps their layout. While miniCurve is set,
        // drawing also stops after the plot background and the band sub-curve is skipped.
        int visibility = miniCurve ? View.INVISIBLE : View.VISIBLE;
        handle_HPF.setVisibility(visibility);
        handle_LF.setVisibility(visibility);
        handle_LM.setVisibility(visibility);
        handle_HM.setVisibility(visibility);
        handle_HF.setVisibility(visibility);
        handle_LPF.setVisibility(visibility);
        curveInfo.setVisibility(visibility);
    }

    // 可以通过 设置 来 hide curinfo
    public void setNoInfoHud(Boolean noInfoHud_) {
        // Only later placements are skipped. postInvalidate requests a redraw and may be called
        // off the UI thread.
        noInfoHud = noInfoHud_;
        postInvalidate();
    }

    /**
     * peqByPass true draws the main curve in the "on" colours. highByPass and lowByPass add the
     * high-pass and low-pass curves to the sum and let their sub-curve show. The shelf flags make
     * LF and HF use their shelf arrays instead of their peak arrays.
     */
    private Boolean peqByPass = true, highByPass = false, lowByPass = false, highShelfByPass = false, lowShelfByPass = false;
    /**
     * Filter types passed to the algorithm for the high-pass and low-pass curves and copied onto
     * those handles when they are selected.
     */
    private KSEnum.Peq_WaveFilterType hpf_WaveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    private KSEnum.Peq_WaveFilterType lpf_WaveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;


    public void setutHighPass(Boolean on) {
        // updateCurHandleInfo refills the band and redraws, so the sum reflects the new flag; the
        // later canInvalidate repeats that call's own request.
        highByPass = on;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HPF);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void setutLowPass(Boolean on) {
        lowByPass = on;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LPF);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void setutLowShelf(Boolean on) {
        // When this handle is current, re-selecting it updates the panel's flags for the new mode;
        // that also sets thumbOn and fires peqHandleDown.
        lowShelfByPass = on;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LF);
        currentHandle.shelfByPass = on;
        if (currentHandle == handle_current) downOnHandleRefresh(currentHandle);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void setutHighShelf(Boolean on) {
        highShelfByPass = on;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HF);
        currentHandle.shelfByPass = on;
        if (currentHandle == handle_current) downOnHandleRefresh(currentHandle);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void setut_Hpf_WaveFilterType(KSEnum.Peq_WaveFilterType hpf_WaveFilterType_) {
        // The new type only matters when the curve is next computed, which updateCurHandleInfo
        // does straight away.
        hpf_WaveFilterType = hpf_WaveFilterType_;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_HPF);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void setut_Lpf_WaveFilterType(KSEnum.Peq_WaveFilterType lpf_WaveFilterType_) {
        lpf_WaveFilterType = lpf_WaveFilterType_;
        PeqHandle currentHandle = getHandleByHandleType(KSEnum.PeqHandleType.PeqHandleType_LPF);
        updateCurHandleInfo(currentHandle, false);
        canInvalidate();
    }

    public void peqByPass(Boolean on) {
        // Only the colours change; no band arrays are recomputed.
        peqByPass = on;
        canInvalidate();
    }

    //endregion

    //region Curve_Info event
    private Curve_Info curveInfo;
    /**
     * Info panel size and gap in pixels, computed in layoutSubviews from the view size.
     */
    private int curve_info_width, curve_info_height, curve_info_space = 0;

    private void limitCurveInfo(KSEnum.Curve_Info_PresseType p_type, Boolean increase, float result_gain) {

    }

    /**
     * Selects which per-point array drawCaculate fills.
     */
    private enum OperationType {
        OperationType_HighPass,
        OperationType_LowShelf,
        OperationType_LF,
        OperationType_LMF,
        OperationType_HMF,
        OperationType_HighShelf,
        OperationType_HF,
        OperationType_LowPass
    }

    public PeqHandle getHandleByHandleType(KSEnum.PeqHandleType handleType_) {
        // Any type not listed falls back to the current handle.
        PeqHandle currentHandle = handle_current;
        switch (handleType_) {
            case PeqHandleType_HPF:
                currentHandle = handle_HPF;
                break;
            case PeqHandleType_LF:
                currentHandle = handle_LF;
                break;
            case PeqHandleType_LMF:
                currentHandle = handle_LM;
                break;
            case PeqHandleType_HMF:
                currentHandle = handle_HM;
                break;
            case PeqHandleType_HF:
                currentHandle = handle_HF;
                break;
            case PeqHandleType_LPF:
                currentHandle = handle_LPF;
                break;
        }
        return currentHandle;
    }

    public void setCurve_PeqListener(Basic_Curve_PeqListener peqListenerIn) {
        curve_PeqListener = peqListenerIn;
    }

    @Override
    public void eqCurveInfoViewPresse(KSEnum.Curve_Info_PresseType p_type, Boolean increase) {
        // Steps one value of the current handle by one unit for the info panel and for pinch
        // handling. Frequency moves by 0.1 in the algorithm's step-value space, is converted back
        // and is clamped to minFreq..maxFreq.
        PeqHandle currentHandle = handle_current;
        float freq_ = currentHandle.freq;
        float gain_ = currentHandle.gain;
        float q = currentHandle.currentQ;
        switch (p_type) {//limit frequency Q gain
            case Curve_Info_PresseType_Freq:
                float result_freq;
                float currentFreqX;

                float curFreqValue = algorithm.getStepValueByFreq(freq_);
                double next_Freq_XValue;
                if (increase) {
                    next_Freq_XValue = curFreqValue + .1;
                } else {
                    next_Freq_XValue = curFreqValue - .1;
                }
                currentFreqX = (float) next_Freq_XValue;
                result_freq = algorithm.getFreqByValue(currentFreqX);

                if (result_freq > cueMe.maxFreq) {
                    result_freq = cueMe.maxFreq;
                } else if (result_freq < cueMe.minFreq) {
                    result_freq = cueMe.minFreq;
                }
                freq_ = result_freq;
                break;
            case Curve_Info_PresseType_Gain:
                float gain_plus;
                // Example: gain 19.95 with step 0.1 gives 20.05, which is clamped to maxGain 20.
                // Presses can reach the full ±20, while dragging stops at ±18.
                if (increase) {
                    gain_plus = gain_ + gainStep;
                    if (gain_plus > maxGain) {
                        gain_plus = maxGain;
                    }
                } else {
                    gain_plus = gain_ - gainStep;
                    if (gain_plus < minGain) {
                        gain_plus = minGain;
                    }
                }
                gain_ = gain_plus;
                break;
            case Curve_Info_PresseType_Q:
                float q_plus;
                // Example with the default range: Q 15.95 plus 0.1 is clamped to 16, and 1.05
                // minus 0.1 is clamped to 1.
                if (increase) {
                    q_plus = q + qStep;
                    if (q_plus > maxQ) {
                        q_plus = maxQ;
                    }
                } else {
                    q_plus = q - qStep;
                    if (q_plus < minQ) {
                        q_plus = minQ;
                    }
                }
                q = q_plus;
                break;
        }
        // All three values are written back even when only one changed, and rollBack true reports
        // the step to the listener.
        handle_current.freq = freq_;
        handle_current.gain = gain_;
        handle_current.currentQ = q;
        updateCurHandleInfo(handle_current, true);
    }
    //endregion

    //region Curve Main

    private double xValue_Array[] = new double[algorithm.SharePointCount];
    /**
     * One array per band, each holding SharePointCount values. They all start at zero, so a band
     * that was never computed adds nothing to the sum.
     */
    private double HF_Array[] = new double[algorithm.SharePointCount];
    private double HMF_Array[] = new double[algorithm.SharePointCount];
    private double LMF_Array[] = new double[algorithm.SharePointCount];
    private double LF_Array[] = new double[algorithm.SharePointCount];
    private double LowShelf_Array[] = new double[algorithm.SharePointCount];
    private double HighShelf_Array[] = new double[algorithm.SharePointCount];
    private double LowPass_Array[] = new double[algorithm.SharePointCount];
    private double HighPass_Array[] = new double[algorithm.SharePointCount];

    /**
     * Converts one band's settings into the algorithm's drawing units and fills its array at every
     * sample point. Frequency becomes a logarithm in base minFreq: with 20 to 20000 Hz, 1000 Hz
     * becomes about 2.31 and the x scale N/(3.31-1) is about 0.43*N. The y scale is plot pixels
     * per dB over the whole range, for example 400/40 = 10. Gain becomes 10^(gain/40), so +20
     * gives about 3.16, and Q is halved before it is passed on.
     */
    private void drawCurve(float freq_, float gain_, float q, OperationType opType) {
        int SharePointCount = algorithm.SharePointCount;
        float drawScale_K = minFreq;
        float drawXScale_K = (float) (SharePointCount / (Math.log(maxFreq) / Math.log(drawScale_K) - 1));
        float Gain_Result = Math.abs(minGain) + Math.abs(maxGain);
        float drawYScale_K = (height - scaleSpace * 2) / Gain_Result;
        float draw_Gain_pow = (float) Math.pow(10, gain_ / (Gain_Result));
        float Draw_Frequency = (float) ((Math.log(freq_)) / Math.log(drawScale_K));

        for (int i = 0; i < SharePointCount; i++) {
            drawCaculate(i, Draw_Frequency, draw_Gain_pow, q / 2, drawXScale_K, drawYScale_K, opType);
        }
    }

    private void drawCaculate(int index_, float freq_, float gain_, float Q, float K_, float M, OperationType opType) {
        if (index_ > algorithm.SharePointCount) return;
        switch (opType) {
            case OperationType_HighPass:
                // High-pass and low-pass results are stored with their sign flipped, unlike the
                // other bands, and calculateCurve then adds every array the same way.
                HighPass_Array[index_] = -algorithm.getHighPass(index_, freq_, K_, M, hpf_WaveFilterType);
                break;
            case OperationType_LowShelf:
                LowShelf_Array[index_] = algorithm.getLowShelf(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_LF:
                LF_Array[index_] = algorithm.getEqValue(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_LMF:
                LMF_Array[index_] = algorithm.getEqValue(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_HMF:
                HMF_Array[index_] = algorithm.getEqValue(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_HighShelf:
                HighShelf_Array[index_] = algorithm.getHighShelf(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_HF:
                HF_Array[index_] = algorithm.getEqValue(index_, freq_, gain_, Q, K_, M);
                break;
            case OperationType_LowPass:
                LowPass_Array[index_] = -algorithm.getLowPass(index_, freq_, K_, M, lpf_WaveFilterType);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the y of the summed response at one sample point. The baseline is
     * height*maxGain/(|minGain|+|maxGain|); for a 500-pixel view with ±20 that is 250, the
     * vertical middle. The band values are subtracted, so positive sums move up.
     */
    private double calculateCurve(int index) {

        float Gain_Result, draw_Gain_perHeight;
        double draw_Handle_Y;
        Gain_Result = Math.abs(minGain);
        float floaMac = Math.abs(maxGain);
        Gain_Result = Gain_Result + floaMac;
        floaMac = floaMac / Gain_Result;
        draw_Gain_perHeight = height * floaMac;
        draw_Handle_Y = 0;
        // Each of the four pass combinations has four shelf cases. LF is replaced by LowShelf when
        // lowShelfByPass is set and HF by HighShelf when highShelfByPass is set, while HighPass
        // and LowPass are added only when their flag is on. The chains cover all sixteen
        // combinations.
        if (highByPass && !lowByPass) {
            if (!(highShelfByPass || lowShelfByPass)) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + HighPass_Array[index];
            } else if (!lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HighPass_Array[index] + HighShelf_Array[index];
            } else if (lowShelfByPass && !highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + HighPass_Array[index] + LowShelf_Array[index];
            } else if (lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + HighPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
            }
        } else if (!highByPass && lowByPass) {
            if (!(lowShelfByPass || highShelfByPass)) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index];
            } else if (!lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + HighShelf_Array[index];
            } else if (lowShelfByPass && !highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + LowShelf_Array[index];
            } else if (lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
            }
        } else if (!highByPass && !lowByPass) {
            if (!(lowShelfByPass || highShelfByPass)) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index];
            } else if (!lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HighShelf_Array[index];
            } else if (lowShelfByPass && !highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowShelf_Array[index];
            } else if (lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + LowShelf_Array[index] + HighShelf_Array[index];
            }
        } else if (highByPass && lowByPass) {
            if (!(lowShelfByPass || highShelfByPass)) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + HighPass_Array[index];
            } else if (!lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LF_Array[index] + LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + HighShelf_Array[index] + HighPass_Array[index];
            } else if (lowShelfByPass && !highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + HF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighPass_Array[index];
            } else if (lowShelfByPass && highShelfByPass) {
                draw_Handle_Y = LMF_Array[index] + HMF_Array[index] + LowPass_Array[index] + LowShelf_Array[index] + HighShelf_Array[index] + HighPass_Array[index];
            }
        }
        return draw_Gain_perHeight - draw_Handle_Y;
    }

    /**
     * Reused clip rectangle, set to the current plot area on every draw.
     */
    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Builds three paths in one pass over the sample points: path_Main is the summed response,
     * subPath is the current handle's own band on the same baseline, and path_Main_Fill is the
     * area between the summed curve and that baseline. Drawing is clipped to the plot area, and
     * save/restore keeps the clip away from the children drawn afterwards.
     */
    private void drawEqCurve(Canvas canvas) {
        canvas.save();
        subPath.reset();
        path_Main.reset();
        path_Main_Fill.reset();
        float Gain_Result, draw_Gain_perHeight, draw_Handle_Y, drawPoint_X;
        Gain_Result = Math.abs(minGain);
        float floaMac = Math.abs(maxGain);
        Gain_Result = Gain_Result + floaMac;
        floaMac = floaMac / Gain_Result;

        draw_Gain_perHeight = height * floaMac;
        draw_Handle_Y = 0;
        PeqHandle currentHandle = handle_current;
        rectF.left = scaleSpace;
        rectF.top = scaleSpace;
        rectF.right = width - scaleSpace;
        rectF.bottom = height - scaleSpace;
        canvas.clipRect(rectF);
        for (int i = 0; i < algorithm.SharePointCount; i++) {
            //主曲线 绘制
            floaMac = (float) calculateCurve(i);
            drawPoint_X = (int) xValue_Array[i];
            // For LF and HF the sub-curve makes the same shelf-or-peak choice as calculateCurve.
            switch (currentHandle.handleType) {
                case PeqHandleType_HPF:
                    draw_Handle_Y = (float) (draw_Gain_perHeight - HighPass_Array[i]);
                    break;
                case PeqHandleType_LPF:
                    draw_Handle_Y = (float) (draw_Gain_perHeight - LowPass_Array[i]);
                    break;
                case PeqHandleType_LF:
                    if (lowShelfByPass) {
                        draw_Handle_Y = (float) (draw_Gain_perHeight - LowShelf_Array[i]);
                    } else {
                        draw_Handle_Y = (float) (draw_Gain_perHeight - LF_Array[i]);
                    }
                    break;
                case PeqHandleType_HF:
                    if (highShelfByPass) {
                        draw_Handle_Y = (float) (draw_Gain_perHeight - HighShelf_Array[i]);
                    } else {
                        draw_Handle_Y = (float) (draw_Gain_perHeight - HF_Array[i]);
                    }
                    break;
                case PeqHandleType_LMF:
                    draw_Handle_Y = (float) (draw_Gain_perHeight - LMF_Array[i]);
                    break;
                case PeqHandleType_HMF:
                    draw_Handle_Y = (float) (draw_Gain_perHeight - HMF_Array[i]);
                    break;
            }
            // The fill path starts on the baseline rather than on the curve, and the lineTo after
            // the loop brings it back to the baseline at the right plot edge, closing the filled
            // shape.
            if (i == 0) {
                subPath.moveTo(drawPoint_X, draw_Handle_Y);
                path_Main.moveTo(drawPoint_X, floaMac);
                path_Main_Fill.moveTo(drawPoint_X, draw_Gain_perHeight);
            } else {
                subPath.lineTo(drawPoint_X, draw_Handle_Y);
                path_Main.lineTo(drawPoint_X, floaMac);
                path_Main_Fill.lineTo(drawPoint_X, floaMac);
            }
        }
        path_Main_Fill.lineTo((float) width - scaleSpace, draw_Gain_perHeight);
        if (!miniCurve) {
            //绘制各个滤镜细分线
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    switch (currentHandle.handleType) {
                        case PeqHandleType_HPF:
                            paint.setColor(getResources().getColor(R.color.HPF_On_TF));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(getResources().getColor(R.color.LF_On_TF));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(getResources().getColor(R.color.LMF_On_TF));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(getResources().getColor(R.color.HMF_On_TF));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(getResources().getColor(R.color.HF_On_TF));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(getResources().getColor(R.color.LPF_On_TF));
                            break;
                    }
                    break;
                default:
                    switch (currentHandle.handleType) {
                        case PeqHandleType_HPF:
                            paint.setColor(getResources().getColor(R.color.HPF_On));
                            break;
                        case PeqHandleType_LF:
                            paint.setColor(getResources().getColor(R.color.LF_On));
                            break;
                        case PeqHandleType_LMF:
                            paint.setColor(getResources().getColor(R.color.LMF_On));
                            break;
                        case PeqHandleType_HMF:
                            paint.setColor(getResources().getColor(R.color.HMF_On));
                            break;
                        case PeqHandleType_HF:
                            paint.setColor(getResources().getColor(R.color.HF_On));
                            break;
                        case PeqHandleType_LPF:
                            paint.setColor(getResources().getColor(R.color.LPF_On));
                            break;
                    }
                    break;
            }
            paint.setStyle(Paint.Style.STROKE);
            // High-pass and low-pass sub-curves show only while their filter is on; the other
            // bands always show theirs.
            if (handle_current.handleType == KSEnum.PeqHandleType.PeqHandleType_HPF) {
                if (highByPass) {
                    canvas.drawPath(subPath, paint);
                }
            } else if (handle_current.handleType == KSEnum.PeqHandleType.PeqHandleType_LPF) {
                if (lowByPass) {
                    canvas.drawPath(subPath, paint);
                }
            } else {
                canvas.drawPath(subPath, paint);
            }

        }
        int colorResursInt;
        int fillResursInt;
        // Only the colours depend on peqByPass; the curve shape is the same either way.
        if (peqByPass) {//on
            colorResursInt = R.color.Eq_Main_On;
            fillResursInt = R.color.Eq_Main_Fill_On;
        } else {
            colorResursInt = R.color.Eq_Main_Off;
            fillResursInt = R.color.Eq_Main_Fill_Off;
        }
        //绘制主 面板
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(colorResursInt));
        // The main line is stroked thicker (height/200) than the grid, and the fill is painted
        // after it.
        paint.setStrokeWidth(height / 200);
        canvas.drawPath(path_Main, paint);
        //绘制 cur 滤镜效果
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(fillResursInt));
        canvas.drawPath(path_Main_Fill, paint);
        canvas.restore();
    }
    //endregion

    //region listen
    public interface Basic_Curve_PeqListener {
        /**
         * Fired from downOnHandleRefresh, which runs on touch-down, layout, drawPeqCurve and shelf
         * toggles of the current handle.
         */
        void peqHandleDown(PeqHandle handle);

        /**
         * Fired only for user-driven changes: drag moves, info-panel presses and pinch steps.
         */
        void peqCurveUpdate(PeqHandle handle);
    }

    //endregion
    //region Tool

    public double cal_distance(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1. The event must carry at least two
        // pointers, which onTouchEvent checks before calling this.
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        double distance = Math.sqrt(Math.abs((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
        if (distance < 0.0) {
            distance = -distance;
        }
        return distance;
    }

    private static int dipToPx(Context context) {
        // Pixels for 1 dp, rounded: a density of 2.75 gives 3.25, which becomes 3.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (1.0f * scale + 0.5f);
    }

    /**
     * Tests whether a point in this view's coordinates lies strictly inside a child's current
     * bounds, with getX/getY including any translation. A point exactly on an edge does not count.
     */
    private Boolean isInControl(View child, float f1_, float f2_) {
        float lt_x = child.getX();
        float rt_x = child.getX() + child.getWidth();
        float lt_y = child.getY();
        float rt_y = child.getY() + child.getHeight();
        if ((lt_x < f1_) && (f1_ < rt_x)) {
            if ((lt_y < f2_) && (f2_ < rt_y)) {
                return true;
            }
        }
        return false;
    }


    //endregion
}

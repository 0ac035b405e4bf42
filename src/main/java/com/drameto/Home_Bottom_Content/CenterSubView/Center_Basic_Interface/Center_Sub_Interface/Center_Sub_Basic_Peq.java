/*
 * Shows an EQ curve under a top bar of toggle buttons, and passes user actions on either one to a
 * single outside listener. Taps on bar buttons flip the button's selected state, apply the new
 * state to the curve, then notify the listener. Wave-filter and shelf choices are routed by handle
 * type to the matching curve setter before they are forwarded. Grabbing a curve handle refreshes
 * the bar for that handle and stores it in curHandle, while curve edits go straight to the
 * listener. The public setters let outside code push state into the bar and curve without firing
 * any listener callback.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Curve_Peq.Basic_Curve_Peq;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Curve_Peq.Sub_Curve_Peq;

import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_FX;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_USB;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_HPF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LMF;
import static com.drameto.AppPro.KSEnum.PeqHandleType.PeqHandleType_LPF;
import static com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_HighPass;
import static com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_LowPass;
import static com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_PeqFocus;
import static com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq;
import static com.drameto.AppTheme.UILogic.longBarH;
import static com.drameto.AppTheme.UILogic.previewH;

/**
 * 显示一段EQ曲线
 */
public class Center_Sub_Basic_Peq extends Center_Sub_Basic_View
{
    // head
    protected Peq_Top_Bar top_bar;

    // curve
    protected Sub_Curve_Peq curve_peq;

    // cur operate handle
    protected PeqHandle curHandle;

    // preview to set size
    public Boolean in_preview = false;








    // Listener
    private Center_Sub_Basic_Peq_Listener center_peq_Listener;
    /**
     * The listener may stay null; every callback site checks for null, so events are then only
     * applied locally.
     */
    public void setCenter_peq_Listener(Center_Sub_Basic_Peq_Listener center_peq_Listener) {
        this.center_peq_Listener = center_peq_Listener;
    }
    /**
     * Callbacks fire after this view has already updated its own bar and curve; the Boolean
     * arguments carry the button's new selected state.
     */
    public interface Center_Sub_Basic_Peq_Listener
    {
        void reset_Touch();
        void peqPass_Touch(Boolean select);
        void highPass_Touch(Boolean select);
        void lowPass_Touch(Boolean select);

        /**
         *  吓选框
         * @param handle
         * @param select
         */
        void atShelfPass(PeqHandle handle, Boolean select);

        /**
         *  波形
         * @param handle
         * @param waveFilterType
         */
        void atWaveFilter(PeqHandle handle, Peq_WaveFilterType waveFilterType);

        /**
         * Fired for each curve change the curve reports, with the handle being edited.
         */
        void peqCurveUpdate(PeqHandle handle);
    }


    // init
    public Center_Sub_Basic_Peq(Context context )
    {
        super(context  );

        // head bar
        top_bar = new Peq_Top_Bar(context );
        // The bar is added before the curve, and both listeners are attached only after both
        // children exist, because each callback touches both of them.
        addView(top_bar);

        // peqCurve
        curve_peq = new Sub_Curve_Peq(context );
        addView(curve_peq);

        // head bar
        top_bar.setPeq_Top_BarListener(new Peq_Top_Bar.Peq_Top_Bar_Listener()
        {
            // button touch block
            @Override
            public void onButtonTouch(Basic_Button btn )
            {
                // peq off on
                if (btn.getTag() == BarBtn_Tag_PeqFocus)
                {
                    // Toggle pattern: read the state, invert it and store it on the button, then
                    // apply it through setPeqByPass, which sets the same button again and bypasses
                    // the curve; e.g. false becomes true, so peqByPass(true) runs and then
                    // peqPass_Touch(true).
                    Boolean selecteMe = !btn.selecteMe;
                    btn.setSelecteMe(selecteMe);
                    setPeqByPass(btn.selecteMe);
                    if (center_peq_Listener!=null)
                    {
                        center_peq_Listener.peqPass_Touch(btn.selecteMe);
                    }
                }
                // reset
                else if (btn.getTag() == BarBtn_Tag_ResetPeq)
                {
                    // Reset changes nothing here; it only notifies, so the listener has to push
                    // the new state back through the setters.
                    if (center_peq_Listener!=null)
                    {
                        center_peq_Listener.reset_Touch();
                    }
                }
                // high pass
                else if (btn.getTag() == BarBtn_Tag_HighPass)
                {
                    // Same toggle pattern; setHighPass updates both the button and the curve
                    // before the listener hears of it.
                    Boolean selecteMe = !btn.selecteMe;
                    btn.setSelecteMe(selecteMe);
                    setHighPass(btn.selecteMe);
                    if (center_peq_Listener!=null)
                    {
                        center_peq_Listener.highPass_Touch(btn.selecteMe);
                    }
                }
                // low pass
                else if (btn.getTag() == BarBtn_Tag_LowPass)
                {
                    // Low pass notifies the listener first and then updates the curve directly,
                    // rather than going through setLowPass.
                    Boolean selecteMe = !btn.selecteMe;
                    btn.setSelecteMe(selecteMe);
                    if (center_peq_Listener!=null)
                    {
                        center_peq_Listener.lowPass_Touch(btn.selecteMe);
                    }
                    curve_peq.setutLowPass(btn.selecteMe);
                }
            }

            // Only LPF and HPF handles change the curve here; a handle of any other type is still
            // forwarded to the listener unchanged.
            @Override
            public void atWaveFilter(PeqHandle handle, Peq_WaveFilterType waveFilterType)
            {
                // at band at handle wave filter
                if (handle.handleType==PeqHandleType_LPF)
                {
                    setLpf_WaveFilterType(waveFilterType);
                }
                else if (handle.handleType==PeqHandleType_HPF)
                {
                    setHpf_WaveFilterType(waveFilterType);
                }

                if (center_peq_Listener!=null)
                {
                    center_peq_Listener.atWaveFilter(handle,waveFilterType);
                }
            }

            // Only LF and HF handles apply the shelf flag, and their setters also refresh the bar
            // with that handle; other handle types are only forwarded.
            @Override
            public void atShelfType(PeqHandle handle, Boolean shelfType)
            {
                // at band at handle shelf tyle : LF or HF
                if (handle.handleType==PeqHandleType_LF)
                {
                    setLowShelf(shelfType);
                }
                else if (handle.handleType==PeqHandleType_HF)
                {
                    setHighShelf(shelfType);
                }

                if (center_peq_Listener!=null)
                {
                    center_peq_Listener.atShelfPass(handle, shelfType);
                }
            }
        });

        // curve peq
        curve_peq.setCurve_PeqListener(new Basic_Curve_Peq.Basic_Curve_PeqListener()
        {
            // cur operate handle
            @Override
            public void peqHandleDown(PeqHandle curHandle)
            {
                // called when begin opreate an handle, for display right infor and control
                top_bar.peqHandleDown_Update(curHandle);
                // The bar is refreshed before curHandle is stored; within this class, this is the
                // only place curHandle is assigned.
                Center_Sub_Basic_Peq.this.curHandle = curHandle;
            }

            // update curve
            @Override
            public void peqCurveUpdate(PeqHandle curHandle)
            {
                if (center_peq_Listener!=null)
                {
                    center_peq_Listener.peqCurveUpdate(curHandle);
                }
            }
        });
    }



    /**
     * Copies the flag to the curve as well, so both hold the same value; writing the public field
     * directly would not reach the curve.
     */
    public void setIn_preview(Boolean in_preview)
    {
        this.in_preview = in_preview;
        curve_peq.in_preview = in_preview;

    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // if for preview
        if (forPreview)
        {
            // Preview mode only ever switches on here: true is passed to the bar and hides the
            // curve's info HUD, while false leaves both children as they are.
            top_bar.setForPreview(forPreview );
            curve_peq.setNoInfoHud( forPreview );
        }
    }

    // channel type and handle num
    public int getHandleNum(PeqHandleType handleType)
    {
        // Maps a handle type to its 1-based band number for the current device type and channel
        // type, and returns 0 for any type not listed; HPF always gives 0, and LMF, HMF and LPF
        // give 0 on two-band channels.
        int handelNum = 0;
        // The four listed device types treat only FX channels as two-band, while other devices
        // treat both FX and USB as two-band; e.g. LPF on a USB channel gives 5 on DeviceType_TF10
        // but 0 on other devices.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_TF12:
            case DeviceType_TF10:
            {
                // u.fx 2个
                if (channelType==ChannelType_FX)
                {
                    if (handleType==PeqHandleType_LF)
                    {
                        handelNum = 1;
                    }
                    if (handleType==PeqHandleType_HF)
                    {
                        handelNum = 2;
                    }
                }
                // is 是 5个
                else
                {
                    if (handleType==PeqHandleType_LF)
                    {
                        handelNum = 1;
                    }
                    if (handleType==PeqHandleType_HF)
                    {
                        handelNum = 4;
                    }
                    if (handleType==PeqHandleType_LMF)
                    {
                        handelNum = 2;
                    }
                    if (handleType==PeqHandleType_HMF)
                    {
                        handelNum = 3;
                    }
                    if (handleType==PeqHandleType_LPF)
                    {
                        handelNum = 5;
                    }

                }
                break;
            }
            default:
            {
                if (channelType==ChannelType_FX||channelType==ChannelType_USB)
                {
                    if (handleType==PeqHandleType_LF)
                    {
                        handelNum = 1;
                    }
                    if (handleType==PeqHandleType_HF)
                    {
                        handelNum = 2;
                    }
                }
                else
                {
                    if (handleType==PeqHandleType_LF)
                    {
                        handelNum = 1;
                    }
                    if (handleType==PeqHandleType_HF)
                    {
                        handelNum = 4;
                    }
                    if (handleType==PeqHandleType_LMF)
                    {
                        handelNum = 2;
                    }
                    if (handleType==PeqHandleType_HMF)
                    {
                        handelNum = 3;
                    }
                    if (handleType==PeqHandleType_LPF)
                    {
                        handelNum = 5;
                    }
                }
            }
        }

        return  handelNum;
    }

    // layout
    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // The bar is inset by half the spacing on each side, and its height is longBarH, or
        // previewH when forPreview is set.
        org_x = spaceX/2;
        org_y = spaceY/2;
        size_w = width-org_x*2;
        size_h = longBarH;
        if (forPreview)
        {
            size_h = previewH;
        }
        top_bar.setFrame_2(org_x,org_y,size_w,size_h);

        // The curve starts wherever the bar's max_y reports and fills to the bottom of this view,
        // with no bottom margin.
        org_y = top_bar.max_y;
        size_h = height-org_y;
        curve_peq.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     *  peq by pass
      */
    public void setPeqByPass(Boolean pass)
    {
        // Sets the button and the curve together without calling the listener, so device state can
        // be shown without echoing it back.
        top_bar.peqFocusBtn.setSelecteMe(pass);
        curve_peq.peqByPass(pass);
    }

    /**
     *  high pass
     */
    public void setHighPass(Boolean pass)
    {
        // Sets the button and the curve together; no listener callback is made.
        top_bar.highPassBtn.setSelecteMe(pass);
        curve_peq.setutHighPass(pass);
    }

    /**
     *  low pass
     */
    public void setLowPass(Boolean pass)
    {
        // Sets the button and the curve together; no listener callback is made.
        top_bar.lowPassBtn.setSelecteMe(pass);
        curve_peq.setutLowPass(pass);
    }

    /**
     *  at low shelf
     */
    public void setLowShelf(Boolean shelf)
    {
        // After the curve is updated, the bar shows the LF handle even if another handle was being
        // edited.
        curve_peq.setutLowShelf(shelf);

        top_bar.peqHandleDown_Update(curve_peq.handle_LF);
    }

    /**
     *  at high shelf
     */
    public void setHighShelf(Boolean shelf)
    {
        // After the curve is updated, the bar shows the HF handle even if another handle was being
        // edited.
        curve_peq.setutHighShelf(shelf);

        top_bar.peqHandleDown_Update(curve_peq.handle_HF);
    }

    /**
     *  lpf wave type
     */
    public void setLpf_WaveFilterType(Peq_WaveFilterType filterType)
    {
        // Only the curve is updated; the bar is not refreshed.
        curve_peq.setut_Lpf_WaveFilterType(filterType);
    }

    /**
     *  hpf wave type
     */
    public void setHpf_WaveFilterType(Peq_WaveFilterType filterType)
    {
        // Only the curve is updated; the bar is not refreshed.
        curve_peq.setut_Hpf_WaveFilterType(filterType);
    }

}

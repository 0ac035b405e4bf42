/*
 * Configures a PEQ curve view for one channel. setupChannelType reads the static
 * DeviceItem.deviceType and the given channel type to decide which shelf setters get true and
 * which handles get hidden(true). updateDispalyBy copies one ChannelItem's bypass, pass, shelf and
 * filter-type settings into the view, then draws all six handles from that item's freq, gain and
 * currentQ. Both methods work only through setters and handles inherited from Basic_Curve_Peq.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;

public class Sub_Curve_Peq extends Basic_Curve_Peq{

    /**
     * This method only ever passes true and hidden(true), so it never undoes an earlier call.
     * Channel types without a case, such as ChannelType_USB on TQ22/TQ18, leave the view
     * unchanged. The device type is read when the method runs, so DeviceItem.deviceType must
     * already be set.
     */
    public void setupChannelType(KSEnum.ChannelType channelType) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
                switch (channelType) {
                    case ChannelType_FX:
                        setutLowShelf(true);
                        setutHighShelf(true);
                        handle_LM.hidden(true);
                        handle_HM.hidden(true);
                        handle_LPF.hidden(true);
                        break;

                    default:
                        break;
                }
                break;
            // RS6015/RS6012 keep handle_LM and handle_HM, but both pass handles get hidden(true)
            // for BLE channels.
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelType){
                    case ChannelType_BLE:
                        setutLowShelf(true);
                        setutHighShelf(true);
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
                switch (channelType){
                    // AES sets only the low shelf and hides only handle_LPF. The USB and BLE cases
                    // below do identical work.
                    case ChannelType_AES:
                        setutLowShelf(true);
                        handle_LPF.hidden(true);
                        break;
                    case ChannelType_USB:
                        setutLowShelf(true);
                        setutHighShelf(true);
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    case ChannelType_BLE:
                        setutLowShelf(true);
                        setutHighShelf(true);
                        handle_HPF.hidden(true);
                        handle_LPF.hidden(true);
                        break;
                    default:
                        break;
                }
                break;

            // Any other device type gets the same treatment as TQ22/TQ18 FX, for both USB and FX
            // channels.
            default:
                switch (channelType) {
                    case ChannelType_USB:
                    case ChannelType_FX:
                        setutLowShelf(true);
                        setutHighShelf(true);
                        handle_LM.hidden(true);
                        handle_HM.hidden(true);
                        handle_LPF.hidden(true);
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    public Sub_Curve_Peq(Context _context) {
        super(_context);
    }

    /**
     * All flags and filter types are set before any drawPeqCurve call. The shelf setters take
     * shelfByPass here, so this call overwrites the true values setupChannelType may have set. A
     * null mChannelItem or a null handle item throws NullPointerException.
     */
    public void updateDispalyBy(ChannelItem mChannelItem){
        peqByPass(mChannelItem.peqByPass);
        setutHighPass(mChannelItem.peqHighPass);
        setutLowPass(mChannelItem.peqLowPass);
        setutLowShelf(mChannelItem.handleItem_lf.shelfByPass);
        setutHighShelf(mChannelItem.handleItem_hf.shelfByPass);
        setut_Hpf_WaveFilterType(mChannelItem.handleItem_hpf.waveFilterType);
        setut_Lpf_WaveFilterType(mChannelItem.handleItem_lpf.waveFilterType);
        // Handles are drawn in the order HPF, LF, LMF, HMF, HF, LPF, each from its own handle
        // item's freq, gain and currentQ.
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF,mChannelItem.handleItem_hpf.freq,mChannelItem.handleItem_hpf.gain,mChannelItem.handleItem_hpf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF,mChannelItem.handleItem_lf.freq,mChannelItem.handleItem_lf.gain,mChannelItem.handleItem_lf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF,mChannelItem.handleItem_lmf.freq,mChannelItem.handleItem_lmf.gain,mChannelItem.handleItem_lmf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF,mChannelItem.handleItem_hmf.freq,mChannelItem.handleItem_hmf.gain,mChannelItem.handleItem_hmf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF,mChannelItem.handleItem_hf.freq,mChannelItem.handleItem_hf.gain,mChannelItem.handleItem_hf.currentQ);
        drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF,mChannelItem.handleItem_lpf.freq,mChannelItem.handleItem_lpf.gain,mChannelItem.handleItem_lpf.currentQ);
    }
}

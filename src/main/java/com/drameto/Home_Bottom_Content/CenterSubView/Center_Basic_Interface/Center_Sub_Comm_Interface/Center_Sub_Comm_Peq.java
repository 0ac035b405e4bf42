/*
 * Keeps a channel's six-handle parametric EQ (HPF, LF, LMF, HMF, HF, LPF) in step between the
 * on-screen curve, the channel model and the device. Touch callbacks from the base view each write
 * the new value into channelItem, copy it into side_channelItem when ProHandle.canSaveSide allows,
 * and post a packet through KSSendData. Incoming device data goes the other way: the static
 * save_Peq_Curve and save_Peq_Btn write the model first, then update_Peq_Curve and update_Peq_Btn
 * redraw from it. Button item numbers differ between RS6012/RS6015 and the other device types, so
 * the send mappings and the receive mappings have to be kept matching.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Peq;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/*
  通用Peq均衡
*/
public class Center_Sub_Comm_Peq extends Center_Sub_Basic_Peq implements Center_Sub_Basic_Peq.Center_Sub_Basic_Peq_Listener {
    public Center_Sub_Comm_Peq(Context context) {
        super(context);

        // Registers this object as the base view's listener, so the Center_Sub_Basic_Peq_Listener
        // callbacks (bypass, reset, filter switches, shelf, wave filter, curve updates) are
        // delivered to the overrides in this class.
        setCenter_peq_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        curve_peq.setupChannelType(channelType);
        top_bar.setupChannelType(channelType);

        switch (ch_io_type) {
            default: {
            } break;
        }

    }

    /**
     * Rebuilds the whole panel from channelItem. It first decides low-pass visibility for some
     * device types, then sets the bypass, filter, shelf and wave-filter controls, and then draws
     * all six handles. The reset dialog and update_Peq_Btn (data type 4) call it after a reset so
     * that every control reflects the freshly initialised model.
     */
    @Override
    public void reloadDisplay() {

        // On TF10, TF12 and LJYZY_20 mono channels, the low-pass handle and its button are hidden
        // from channel number 2 upward and shown below that. For example, channelNum 1 gives
        // isHidden false and channelNum 3 gives true. Other device and channel combinations leave
        // visibility as it was.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_Mono: {
                        Boolean isHidden = channelItem.channelNum >= 2;
                        curve_peq.handle_LPF.hidden(isHidden);
                        top_bar.lowPassBtn.hidden(isHidden);
                    } break;
                }
            } break;
        }

        // Runs after the block above, so LJYZY_20 AES channels always end with the low-pass
        // controls hidden. The earlier block only touches mono channels, so the two never act on
        // the same channel.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_AES: {
                        curve_peq.handle_LPF.hidden(true);
                        top_bar.lowPassBtn.hidden(true);
                    } break;
                }
            } break;
        }

        // Control states are applied before the curves are drawn. The two wave-filter types come
        // from the HPF and LPF handle items.
        setPeqByPass(channelItem.peqByPass);
        setHighPass(channelItem.peqHighPass);
        setLowPass(channelItem.peqLowPass);
        setLowShelf(channelItem.handleItem_lf.shelfByPass);
        setHighShelf(channelItem.handleItem_hf.shelfByPass);
        setHpf_WaveFilterType(channelItem.handleItem_hpf.waveFilterType);
        setLpf_WaveFilterType(channelItem.handleItem_lpf.waveFilterType);

        // Each handle is drawn from its stored freq, gain and Q. HPF and LPF also pass gain and Q
        // here, even though only their filter type and frequency are sent to the device.
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF, channelItem.handleItem_hpf.freq, channelItem.handleItem_hpf.gain, channelItem.handleItem_hpf.currentQ);
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF, channelItem.handleItem_lf.freq, channelItem.handleItem_lf.gain, channelItem.handleItem_lf.currentQ);
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF, channelItem.handleItem_lmf.freq, channelItem.handleItem_lmf.gain, channelItem.handleItem_lmf.currentQ);
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF, channelItem.handleItem_hmf.freq, channelItem.handleItem_hmf.gain, channelItem.handleItem_hmf.currentQ);
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF, channelItem.handleItem_hf.freq, channelItem.handleItem_hf.gain, channelItem.handleItem_hf.currentQ);
        curve_peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF, channelItem.handleItem_lpf.freq, channelItem.handleItem_lpf.gain, channelItem.handleItem_lpf.currentQ);
    }

    /**
     * Static so that both the reset dialog and the incoming-message path (save_Peq_Btn with data
     * type 4) can restore a channel model's EQ through ProHandle.peq_Init without needing a view
     * instance.
     */
    protected static void resetPara(ChannelItem _item) {
        ProHandle.peq_Init(_item);
    }

    //Center_Sub_Basic_Peq.Center_Sub_Basic_Peq_Listener
    @Override
    public void peqPass_Touch(Boolean _peqByPass) {
        // The flag is inverted on the wire: bypass true sends 0 and false sends 1. This matches
        // save_Peq_Btn, which reads 0 back as bypass true. Item 1 is used on most devices and 0 on
        // RS6012/RS6015. sub_Delegate, when set, is told about the change before the packet is
        // posted.
        channelItem.peqByPass = _peqByPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqByPass = _peqByPass;
        }

        int value = (_peqByPass == false) ? 1 : 0;
        int itemType = 1;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                itemType = 0;
            } break;
        }
        if (sub_Delegate != null) {
            sub_Delegate.peqByPass_Change(channelItem);
        }
        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, value);
    }
    /**
     * Asks for confirmation first, and only confirm changes anything. On confirm, the model is
     * reset (plus the side model when allowed), the panel is redrawn, a reset packet with value 0
     * is posted and the dialog is closed. Cancel only closes the dialog.
     */
    @Override
    public void reset_Touch() {
        final Confirm_Operation confirmView = new Confirm_Operation(context);
        confirmView.setDetail(R.string.home_022);
        show_CusDialog(confirmView, UILogic.tip_popW, UILogic.tip_popH);
        confirmView.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // The side model is reset only when ProHandle.canSaveSide allows it, just as
                // touches are mirrored. reloadDisplay comes after both resets so the view shows
                // the new values.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem)) {
                    resetPara(side_channelItem);
                }
                reloadDisplay();

                // The reset item number depends on device and signal: TQ22/TQ18 use 4, or 2 on FX;
                // MD18 always uses 4; RS6012/RS6015 use 1, or 4 on FX and USB; every other device
                // uses 2 on FX and USB and 4 otherwise. For example, an RS6015 USB channel posts
                // item 4 and a TF12 FX channel posts item 2. These numbers must agree with the
                // reset cases in save_Peq_Btn and update_Peq_Btn.
                int itemType;
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18: {
                        itemType = 4;
                        switch (channelItem.signalType) {
                            case Signal_FX: {
                                itemType = 2;
                            } break;
                        }
                        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, 0);
                    } break;
                    case DeviceType_MD18: {
                        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, 4, DataType.DataType_Float, 0);
                    } break;
                    case DeviceType_RS6012:
                    case DeviceType_RS6015: {
                        itemType = 1;
                        switch (channelItem.signalType) {
                            case Signal_FX:
                            case Signal_USB: {
                                itemType = 4;
                            } break;
                        }
                        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, 0);
                    } break;
                    default: {
                        switch (channelItem.signalType) {
                            case Signal_FX:
                            case Signal_USB: {
                                itemType = 2;
                            } break;
                            default: {
                                itemType = 4;
                            } break;
                        }
                        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, 0);
                    } break;
                }

                dismiss_CusDialog();
            }
            @Override
            public void cancel() {
                dismiss_CusDialog();
            }
        });
    }
    //Center_Sub_Basic_Peq.Center_Sub_Basic_Peq_Listener

    @Override
    public void highPass_Touch(Boolean _highPass) {
        // As with bypass, the flag is inverted on the wire (true sends 0), but the value is sent
        // as an int rather than a float. The item is 0 on most devices and 2 on RS6012/RS6015;
        // both map back to data type 0 on receive.
        channelItem.peqHighPass = _highPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqHighPass = _highPass;
        }

        int value = (_highPass == false) ? 1 : 0;
        int itemType = 0;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                itemType = 2;
            } break;
        }
        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Int, value);
    }
    @Override
    public void lowPass_Touch(Boolean _lowPass) {
        // Uses the same inversion (true sends 0) with an int payload. The item is 5 on most
        // devices and 3 on RS6012/RS6015, which save_Peq_Btn maps back to data type 5.
        channelItem.peqLowPass = _lowPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.peqLowPass = _lowPass;
        }

        int value = (_lowPass == false) ? 1 : 0;
        int itemType =5;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                itemType = 3;
            } break;
        }
        KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Int, value);
    }
    @Override
    public void atShelfPass(PeqHandle _handle, Boolean _isShelfPass) {
        // Only the LF and HF handles carry a shelf flag; any other handle type changes nothing and
        // sends nothing.
        if (_handle.handleType == KSEnum.PeqHandleType.PeqHandleType_LF) {
            channelItem.handleItem_lf.shelfByPass = _isShelfPass;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_lf.shelfByPass = _isShelfPass;
            }

            // LF shelf on sends 1 and off sends 0, with item 2 (4 on RS6012/RS6015). Unlike the
            // filter switches, this flag is not inverted.
            int value = (_isShelfPass == true) ? 1 : 0;
            int itemType = 2;
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015: {
                    itemType = 4;
                } break;
            }

            KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, value);

        } else if (_handle.handleType == KSEnum.PeqHandleType.PeqHandleType_HF) {
            channelItem.handleItem_hf.shelfByPass = _isShelfPass;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_hf.shelfByPass = _isShelfPass;
            }

            // HF shelf on sends 2 rather than 1, with item 3 (5 on RS6012/RS6015). save_Peq_Btn
            // treats any non-zero value as on, so both 1 and 2 read back as true.
            int value = (_isShelfPass == true) ? 2 : 0;
            int itemType = 3;
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015: {
                    itemType = 5;
                } break;
            }
            KSSendData.postCom(PacketType.Packet_Btn_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, value);
        }
    }
    @Override
    public void atWaveFilter(PeqHandle _handle, Peq_WaveFilterType _waveFilterType) {
        // Only the HPF and LPF items store the new wave-filter type, but the packet below is
        // posted for whichever handle this is.
        if (_handle.handleType == PeqHandleType.PeqHandleType_HPF) {
            channelItem.handleItem_hpf.waveFilterType = _waveFilterType;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_hpf.waveFilterType = _waveFilterType;
            }

        } else if (_handle.handleType == PeqHandleType.PeqHandleType_LPF) {
            channelItem.handleItem_lpf.waveFilterType = _waveFilterType;
            if (ProHandle.canSaveSide(channelItem)) {
                side_channelItem.handleItem_lpf.waveFilterType = _waveFilterType;
            }
        }

        // Uses the same two-value form that peqCurveUpdate sends for HPF/LPF: the type's integer
        // code, then the handle frequency passed through KSTool.scale_one. save_Peq_Curve
        // recognises this form by its size of 2.
        int itemType = getHandleNum(_handle.handleType);

        ArrayList<Float> dataList = new ArrayList<>();
        dataList.add((float)_waveFilterType.enumToInt());
        dataList.add(KSTool.scale_one(_handle.freq));

        KSSendData.postCom(PacketType.Packet_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, dataList);
    }

    @Override
    public void peqCurveUpdate(PeqHandle _handle) {
        // Called with the handle's current values. It stores all four of them into the model (and
        // the side model when allowed), then posts them under the item number returned by
        // getHandleNum.
        PeqHandleType handleType = _handle.handleType;

        saveHandleDataToItem(handleType, channelItem, _handle.freq, _handle.gain, _handle.currentQ, _handle.waveFilterType);
        if (ProHandle.canSaveSide(channelItem)) {
            saveHandleDataToItem(handleType, side_channelItem, _handle.freq, _handle.gain, _handle.currentQ, _handle.waveFilterType);
        }

        int itemType = getHandleNum(handleType);

        ArrayList<Float> dataList = new ArrayList<>();
        // HPF and LPF send two values, filter type code then frequency. The other four handles
        // send three values: gain, frequency and Q, each through KSTool.scale_one. save_Peq_Curve
        // tells the two forms apart only by their count, so adding a value to either form would
        // change how it is read back.
        if (handleType == PeqHandleType.PeqHandleType_HPF ||
           handleType == PeqHandleType.PeqHandleType_LPF) {
            dataList.add((float)_handle.waveFilterType.enumToInt());
            dataList.add( KSTool.scale_one(_handle.freq));
        } else {
            dataList.add( KSTool.scale_one(_handle.gain));
            dataList.add( KSTool.scale_one(_handle.freq));
            dataList.add( KSTool.scale_one(_handle.currentQ));
        }

        KSSendData.postCom(PacketType.Packet_Peq, channelItem.signalType, channelItem.channelNum, itemType, DataType.DataType_Float, dataList);
    }

    /**
     * Copies freq, gain, Q and wave-filter type into the handle item that matches the type,
     * overwriting all four fields even for the filter handles. A type outside the six listed cases
     * changes nothing.
     */
    protected static void saveHandleDataToItem(PeqHandleType _handleType, ChannelItem _item, float _freq, float _gain, float _currentQ, Peq_WaveFilterType _waveFilterType) {
        switch (_handleType) {
            case PeqHandleType_HPF: {
                _item.handleItem_hpf.freq = _freq;
                _item.handleItem_hpf.gain = _gain;
                _item.handleItem_hpf.currentQ = _currentQ;
                _item.handleItem_hpf.waveFilterType = _waveFilterType;
            } break;
            case PeqHandleType_LF: {
                _item.handleItem_lf.freq = _freq;
                _item.handleItem_lf.gain = _gain;
                _item.handleItem_lf.currentQ = _currentQ;
                _item.handleItem_lf.waveFilterType = _waveFilterType;
            } break;
            case PeqHandleType_LMF: {
                _item.handleItem_lmf.freq = _freq;
                _item.handleItem_lmf.gain = _gain;
                _item.handleItem_lmf.currentQ = _currentQ;
                _item.handleItem_lmf.waveFilterType = _waveFilterType;
            } break;
            case PeqHandleType_HMF: {
                _item.handleItem_hmf.freq = _freq;
                _item.handleItem_hmf.gain = _gain;
                _item.handleItem_hmf.currentQ = _currentQ;
                _item.handleItem_hmf.waveFilterType = _waveFilterType;
            } break;
            case PeqHandleType_HF: {
                _item.handleItem_hf.freq = _freq;
                _item.handleItem_hf.gain = _gain;
                _item.handleItem_hf.currentQ = _currentQ;
                _item.handleItem_hf.waveFilterType = _waveFilterType;
            } break;
            case PeqHandleType_LPF: {
                _item.handleItem_lpf.freq = _freq;
                _item.handleItem_lpf.gain = _gain;
                _item.handleItem_lpf.currentQ = _currentQ;
                _item.handleItem_lpf.waveFilterType = _waveFilterType;
            } break;
        }
    }

    /**
     * Applies an incoming curve packet to the model without touching the view. A two-entry list is
     * [filter type code, freq]: the code is parsed as a float, truncated to int and mapped by
     * ProHandle.getReceiveWaveFilterType, while gain and Q keep their stored values. Any other
     * size is read as [gain, freq, Q] with the stored filter type kept, so ["3", "1000", "1.4"]
     * sets gain 3, freq 1000 and Q 1.4. Entries past the third are ignored, lists of 0 or 1
     * entries throw IndexOutOfBoundsException, and non-numeric strings throw
     * NumberFormatException.
     */
    public static void save_Peq_Curve(final ChannelItem _channelItem, final KSEnum.PeqHandleType _handleType, ArrayList<String> _data) {
        PeqHandleItem handleItem = getHandleItem(_handleType, _channelItem);
        float freq, gain, currentQ;

        if (_data.size() == 2) {
            freq = Float.valueOf(_data.get(1));
            gain = handleItem.gain;
            currentQ = handleItem.currentQ;
            Peq_WaveFilterType waveFilterType = ProHandle.getReceiveWaveFilterType((int)Float.valueOf(_data.get(0)).floatValue());
            saveHandleDataToItem(_handleType, _channelItem, freq, gain, currentQ, waveFilterType);
        } else {
            gain = Float.valueOf(_data.get(0));
            freq = Float.valueOf(_data.get(1));
            currentQ = Float.valueOf(_data.get(2));
            Peq_WaveFilterType waveFilterType = handleItem.waveFilterType;
            saveHandleDataToItem(_handleType, _channelItem, freq, gain, currentQ, waveFilterType);
        }
    }

    /**
     * Applies an incoming button packet to the model. The device item number is first turned into
     * a data type in the default numbering, then the matching field is set. update_Peq_Btn repeats
     * the same mapping to refresh the view, so the two must be changed together.
     */
    public static void save_Peq_Btn(final ChannelItem _channelItem, int _itemType, String _value) {
        float value = Float.valueOf(_value);
        int dataType = _itemType;
        // RS6012/RS6015 number their items as the touch handlers send them: 0 bypass, 1 reset, 2
        // high-pass, 3 low-pass, 4 LF shelf, 5 HF shelf. Here these become 1, 4, 0, 5, 2, 3. On FX
        // and USB channels the resulting 2 becomes reset, so an incoming 4 on an RS6012 USB
        // channel resets the EQ. Numbers above 5 pass through unchanged.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                if (_itemType == 0) {
                    dataType = 1;
                } else if (_itemType == 1) {
                    dataType = 4;
                } else if (_itemType == 2) {
                    dataType = 0;
                } else if (_itemType == 3) {
                    dataType = 5;
                } else if (_itemType == 4) {
                    dataType = 2;
                } else if (_itemType == 5) {
                    dataType = 3;
                }
                switch (_channelItem.signalType) {
                    case Signal_FX:
                    case Signal_USB: {
                        if (dataType == 2) {
                            dataType = 4;
                        }
                    }
                }
            } break;
            // Other devices already use the default numbering, so only item 2 is reinterpreted as
            // reset. This happens on FX channels for TQ22/TQ18 and on FX and USB channels for the
            // remaining devices, matching the reset items posted by reset_Touch.
            default: {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18: {
                        switch (_channelItem.signalType) {
                            case Signal_FX: {
                                if (_itemType == 2) {
                                    dataType = 4;
                                }
                            } break;
                        }
                    } break;
                    default: {
                        switch (_channelItem.signalType) {
                            case Signal_FX:
                            case Signal_USB: {
                                if (_itemType == 2) {
                                    dataType = 4;
                                }
                            }
                        }
                    }
                }
            } break;
        }
        // For high-pass, bypass and low-pass, 0 means true, mirroring the touch handlers that send
        // 0 for true. For the two shelves, any non-zero value means on. Data type 4 resets the
        // whole channel model, and any other number changes nothing.
        if (dataType == 0) {
            _channelItem.peqHighPass = (value == 0) ? true : false;
        } else if (dataType == 1) {
            _channelItem.peqByPass = (value == 0) ? true : false;
        } else if (dataType == 2) {
            Boolean isShelfPass = (value == 0) ? false : true;
            PeqHandleItem handleItem = Center_Sub_Comm_Peq.getHandleItem(PeqHandleType.PeqHandleType_LF, _channelItem);
            handleItem.shelfByPass = isShelfPass;
        } else if (dataType == 3) {
            Boolean isShelfPass = (value == 0) ? false : true;
            PeqHandleItem handleItem = Center_Sub_Comm_Peq.getHandleItem(PeqHandleType.PeqHandleType_HF, _channelItem);
            handleItem.shelfByPass = isShelfPass;
        } else if (dataType == 5) {
            _channelItem.peqLowPass = (value == 0) ? true : false;
        } else if (dataType == 4) {
            resetPara(_channelItem);
        }
    }

    /**
     * Redraws one handle from the model, but only when canUpdate accepts the channel. For HPF and
     * LPF it also applies the stored wave-filter type. If that handle is the currently selected
     * one, it relabels the mode button with the string whose resource id
     * ProHandle.getFit_WaveFilterItem returns.
     */
    @Override
    public void update_Peq_Curve(final ChannelItem _channelItem, final PeqHandleType _handleType) {
        if (canUpdate(_channelItem)) {
            final PeqHandleItem handleItem = Center_Sub_Comm_Peq.getHandleItem(_handleType, _channelItem);
            curve_peq.drawPeqCurve(_handleType, handleItem.freq, handleItem.gain, handleItem.currentQ);

            if (_handleType == PeqHandleType.PeqHandleType_HPF) {
                setHpf_WaveFilterType(handleItem.waveFilterType);
                if (curHandle.handleType == _handleType) {
                    int waveNameId = ProHandle.getFit_WaveFilterItem(handleItem.waveFilterType);
                    String title = this.getResources().getString(waveNameId);

                    top_bar.peqModeBtn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
                }
            } else if (_handleType == PeqHandleType.PeqHandleType_LPF) {
                setLpf_WaveFilterType(handleItem.waveFilterType);
                if (curHandle.handleType == _handleType) {
                    int waveNameId = ProHandle.getFit_WaveFilterItem(handleItem.waveFilterType);
                    String title = this.getResources().getString(waveNameId);

                    top_bar.peqModeBtn.setTitle(title, Basic_Button.ButtonState.ButtonState_Normal);
                }
            }
        }
    }
    /**
     * Refreshes only the control an incoming button packet affected. It uses the same
     * item-to-data-type mapping as save_Peq_Btn, so the control it reads matches the field that
     * was written. Data type 4 redraws the whole panel, because a reset changes every field.
     */
    @Override
    public void update_Peq_Btn(final ChannelItem _channelItem, int _itemType) {
        if (canUpdate(_channelItem)) {
            int dataType = _itemType;
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015: {
                    if (_itemType == 0) {
                        dataType = 1;
                    } else if (_itemType == 1) {
                        dataType = 4;
                    } else if (_itemType == 2) {
                        dataType = 0;
                    } else if (_itemType == 3) {
                        dataType = 5;
                    } else if (_itemType == 4) {
                        dataType = 2;
                    } else if (_itemType == 5) {
                        dataType = 3;
                    }
                    if (dataType == 2) {
                        switch (_channelItem.signalType) {
                            case Signal_FX:
                            case Signal_USB: {
                                dataType = 4;
                            }
                        }
                    }
                } break;
                default: {
                    switch (DeviceItem.deviceType) {
                        case DeviceType_TQ22:
                        case DeviceType_TQ18: {
                            if (_itemType == 2) {
                                switch (_channelItem.signalType) {
                                    case Signal_FX: {
                                        dataType = 4;
                                    } break;
                                }
                            }
                        } break;
                        default: {
                            if (_itemType == 2) {
                                switch (_channelItem.signalType) {
                                    case Signal_FX:
                                    case Signal_USB: {
                                        dataType = 4;
                                    }
                                }
                            }
                        }
                    }
                } break;
            }

            if (dataType == 0) {
                setHighPass(_channelItem.peqHighPass);
            } else if (dataType == 1) {
                setPeqByPass(_channelItem.peqByPass);
            } else if (dataType == 2) {
                // Shelf states are read from the LF and HF handle items rather than from
                // channel-level flags.
                Boolean isShelfPass = getHandleItem(PeqHandleType.PeqHandleType_LF, _channelItem).shelfByPass;
                setLowShelf(isShelfPass);
            } else if (dataType == 3) {
                Boolean isShelfPass = getHandleItem(PeqHandleType.PeqHandleType_HF, _channelItem).shelfByPass;
                setHighShelf(isShelfPass);
            } else if (dataType == 5) {
                setLowPass(_channelItem.peqLowPass);
            } else if (dataType == 4) {
                reloadDisplay();
            }
        }
    }

    /**
     * Restores the selected handle to its ProParm defaults. LF, LMF, HMF and HF get a default
     * frequency, gain and Q; HPF and every other type get only freq_hpf or freq_lpf. Nothing
     * happens when no handle is selected. peqCurveUpdate runs first because it writes the handle
     * into the model and sends it, and update_Peq_Curve then redraws from that model.
     */
    @Override
    public void paramDefault() {
        PeqHandle handle = curve_peq.handle_current;
        if (handle != null) {
            switch (handle.handleType) {
                case PeqHandleType_HPF: {
                    handle.freq = ProParm.freq_hpf;
                } break;
                case PeqHandleType_LF: {
                    handle.freq = ProParm.freq_lf;
                    handle.gain = ProParm.gain_lf;
                    handle.currentQ = ProParm.currentQ_lf;
                } break;
                case PeqHandleType_LMF: {
                    handle.freq = ProParm.freq_lmf;
                    handle.gain = ProParm.gain_lmf;
                    handle.currentQ = ProParm.currentQ_lmf;
                } break;
                case PeqHandleType_HMF: {
                    handle.freq = ProParm.freq_hmf;
                    handle.gain = ProParm.gain_hmf;
                    handle.currentQ = ProParm.currentQ_hmf;
                } break;
                case PeqHandleType_HF: {
                    handle.freq = ProParm.freq_hf;
                    handle.gain = ProParm.gain_hf;
                    handle.currentQ = ProParm.currentQ_hf;
                } break;
                default: {
                    handle.freq = ProParm.freq_lpf;
                } break;
            }

            peqCurveUpdate(handle);
            update_Peq_Curve(channelItem, handle.handleType);
        }
    }

    /**
     * Maps a handle type to the channel's handle item. Every type other than HPF, LF, LMF, HMF and
     * HF, including LPF, falls to the LPF item, so a non-null type never yields no item. A null
     * type makes the switch throw NullPointerException.
     */
    private static PeqHandleItem getHandleItem(KSEnum.PeqHandleType _handleType, final ChannelItem _channelItem) {
        switch (_handleType) {
            case PeqHandleType_HPF: {
                return _channelItem.handleItem_hpf;
            }
            case PeqHandleType_LF: {
                return _channelItem.handleItem_lf;
            }
            case PeqHandleType_LMF: {
                return _channelItem.handleItem_lmf;
            }
            case PeqHandleType_HMF: {
                return _channelItem.handleItem_hmf;
            }
            case PeqHandleType_HF: {
                return _channelItem.handleItem_hf;
            }
            default: {
                return _channelItem.handleItem_lpf;
            }
        }
    }
}

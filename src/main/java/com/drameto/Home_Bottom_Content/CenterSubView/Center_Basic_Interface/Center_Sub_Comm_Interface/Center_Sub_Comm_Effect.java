/*
 * Shows and edits the effect settings of one channel and keeps them in step with the device. User
 * changes go through the listener installed in sendDataManager: each callback writes the new value
 * into channelItem, then posts a packet with KSSendData.postCom. In the other direction, the
 * static save_* methods decode a packet's numbers into the matching ChannelItem fields and return
 * that item, and the update_* overrides redraw the panel when canUpdate accepts it. Both
 * directions share one packing of effect index and channel number into hexadecimal digits, built
 * by updateChannelInt and split apart by save_Effect_Btn and save_Effect_Slider.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Effect;
import com.drameto.tq_22_mid.R;

/**
 * Effect panel for a single channel; channelItem, the effect views (chorus, flanger, pitchShift,
 * echo, stereoDelay, reverb, guitar, none) and bottom_freq are inherited, and this class only
 * fills them and reacts to them.
 */
public class Center_Sub_Comm_Effect extends Center_Sub_Basic_Effect {
    /**
     * Packed effect-and-channel code carried by every effect slider packet and by the reset
     * packet; it stays 0 until updateChannelInt runs, so it must be recomputed whenever
     * channelItem or its effectItem changes, before any packet that carries it is sent.
     */
    int channelInt = 0;

    public Center_Sub_Comm_Effect(Context context) {
        super(context);
    }

    //MARK:- Override Methods
    @Override
    protected void showSubView() {
        super.showSubView();

        switch (ch_io_type) {
            case Input_Channel:  //仪表通道
                break;
            case Output_Channel://返回
                break;
            case Other_Channel://播放
                break;
        }
    }

    //MARK:- 主要方法
    @Override
    public void reloadDisplay() {
        // The packed code is recomputed first, so the views drawn next and any slider packets sent
        // afterwards refer to the effect and channel that channelItem holds now.
        updateChannelInt();
        setDataTo_Effect_Selecte(channelItem.effectItem);
    }

    private void updateChannelInt() {
        // Default layout is two hex digits each for effect index and channel; if toHex pads to the
        // width given, effectIndex 3 and channelNum 5 give "03" and "05".
        String effect_ = KSTool.toHex(channelItem.effectItem.effectIndex, 2);
        String channel_ = KSTool.toHex(channelItem.channelNum, 2);

        // RS6012 and RS6015 use one hex digit each instead, so the same effect 3 on channel 5
        // becomes "3" and "5"; every other device type keeps the two-digit form.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                effect_ = KSTool.toHex(channelItem.effectItem.effectIndex, 1);
                channel_ = KSTool.toHex(channelItem.channelNum, 1);
                break;
            }
        }

        // Effect digits go first and channel digits last; parsing in base 16 gives 0x0305 = 773
        // for the two-digit example and 0x35 = 53 for the one-digit one. save_Effect_Btn and
        // save_Effect_Slider split incoming codes in this same order, so the packing and the
        // splitting must change together.
        String hex_effect = effect_ + channel_;
        channelInt = Integer.parseInt(hex_effect, 16);
    }

    /**
     * Redraws the panel for the given effect: the inherited effect_Selecte runs first, then the
     * view matching the effect index receives that effect's stored values from channelItem, then
     * the shared high and low pass controls are set.
     */
    private void setDataTo_Effect_Selecte(EffectItem ei) {
        effect_Selecte(ei);

        //set data
        Basic_Effect_Center view = getCurView(ei.effectIndex);

        // When the index maps to no effect view, nothing more is drawn, not even the high and low
        // pass controls at the bottom.
        if (view == none) return;
        // Views are compared by identity with the inherited fields, so getCurView must return one
        // of those same instances for a branch to match. The chorus Phase control is fed from
        // chorus_delay, the same field chorus_PhaseChanged writes.
        if (view == chorus) {//Chorus  Freq / Depth / FeedBack / Phase
            chorus.setFreq(channelItem.chorus_freq);
            chorus.setDepth(channelItem.chorus_depth);
            chorus.setFeedback(channelItem.chorus_feedback);
            chorus.setPhase(channelItem.chorus_delay);
        } else if (view == flanger) { //Flanger  Freq / Depth / FeedBack / Delay
            flanger.setFreq(channelItem.flanger_freq);
            flanger.setDepth(channelItem.flanger_depth);
            flanger.setFeedback(channelItem.flanger_feedback);
            flanger.setDelay(channelItem.flanger_delay);
        } else if (view == pitchShift) { //PitchShift  Wet%  /  Shift  /  FeedBack  /  Delay  /  RandDelay  /  ModFreq
            pitchShift.setWetDryMix(channelItem.pitchShift_wetDryMix);
            pitchShift.setShift(channelItem.pitchShift_shift);
            pitchShift.setFeedback(channelItem.pitchShift_feedback);
            pitchShift.setDelay(channelItem.pitchShift_delay);
            pitchShift.setRandDelay(channelItem.pitchShift_randDelay);
            pitchShift.setModFreq(channelItem.pitchShift_modFreq);
        } else if (view == echo) { //Echo  Delay Time  /  Feedback  /  Volume
            echo.setDelayTime(channelItem.echo_delayTime);
            echo.setFeedbackScaler(channelItem.echo_feedbackScaler);
            echo.setVolumeScaler(channelItem.echo_volumeScaler);
        } else if (view == stereoDelay) { //StereoDelay  Delay Time  /  Feedback
            stereoDelay.setDelayTime(channelItem.stereoDelay_delayTime);
            stereoDelay.setFeedbackScaler(channelItem.stereoDelay_feedbackScaler);
        } else if (view == reverb) { //Reverb  Pre Delay  /  Feedback  /  Front    Back  /  Direct Sound  /  Reverb Sound
            reverb.setPreDelay(channelItem.reverb_predelay);
            reverb.setFeedbackScaler(channelItem.reverb_feedbackScaler);
            reverb.setFrontbackmixer(channelItem.reverb_frontbackMixer);
            reverb.setDirectSoundScaler(channelItem.reverb_directSoundScaler);
            reverb.setReverbSoundScaler(channelItem.reverb_reverbSoundScaler);
        } else if (view == guitar) { //Guitar  Freq  /  Q  /  Gain  /  Upper  /  Lower  /  Wet %
            guitar.setFrequency(channelItem.guitar_freq);
            guitar.setQValue(channelItem.guitar_QValue);
            guitar.setGain(channelItem.guitar_gain);
            guitar.setUpper(channelItem.guitar_upper);
            guitar.setLower(channelItem.guitar_lower);
            guitar.setWet(channelItem.guitar_wet);
        }
        // Reached for every effect view except none; both filter controls read fields that are the
        // same whichever effect is selected.
        bottom_freq.setHp_freq(channelItem.effect_hpf);
        bottom_freq.setLp_freq(channelItem.effect_lpf);
    }

    //MARK:- 处理数据
    @Override
    protected void sendDataManager() {
        // One listener serves all effect controls. Each slider callback normalizes the value
        // through KSTool, stores it on channelItem so a later redraw shows it, then posts it; the
        // fourth postCom argument is the slider's position within its effect, the same number
        // save_Effect_Slider uses to pick the field on the receiving side.
        setSub_Effect_Listener(new Center_Sub_Basic_Effect.Center_Sub_Basic_Effect_Listener() {
            @Override
            public void effect_Selecte(Effect_Type et) {
                // Order matters: the new effect item must be in place before updateChannelInt, and
                // channelInt must be fresh before the redraw and before any later slider packet,
                // or those packets would carry the previous effect's code.
                channelItem.effectItem = ProHandle.getEffectItem(channelItem, et);
                updateChannelInt();
                setDataTo_Effect_Selecte(channelItem.effectItem);
                // The effect type packet carries the plain channel number and the effect index as
                // separate arguments rather than the packed channelInt.
                KSSendData.postCom(PacketType.Packet_EffectType, channelItem.subSignalType, channelItem.channelNum, channelItem.effectItem.effectIndex, DataType.DataType_Int, 0);
            }

            @Override
            public void reset_Effect() {
                // Reset asks for confirmation first; parameters change only inside confirm, and
                // cancel just closes the dialog.
                Confirm_Operation cop = new Confirm_Operation(context);
                cop.setDetail(R.string.home_022);
                show_CusDialog(cop, UILogic.tip_popW, UILogic.tip_popH);
                cop.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        //reset 值
                        resetPara(channelItem, channelItem.effectItem.effectType);
                        // Steps run as: restore the defaults on channelItem, close the dialog,
                        // redraw from the restored values, then send one button packet with
                        // channelInt and value 0 for the same effect. save_Effect_Btn performs the
                        // same restore on the receiving side from a packed code like channelInt.
                        dismiss_CusDialog();
                        //update 相关UI
                        reloadDisplay();
                        //send EffectBtn
                        KSSendData.postCom(PacketType.Packet_Btn_Effect, channelItem.subSignalType, channelInt, 0, DataType.DataType_Int, 0);
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void bypass_Tap(Boolean bo) {

            }

            // Chorus sliders send indexes 0 to 3 in the order freq, depth, feedback, phase; only
            // the frequency goes through scale_two, the others through scale_one.
            @Override
            public void chorus_FreqChanged(float v) {
                // The normalized value is written back to v so that the stored value and the sent
                // value are the same number.
                v = KSTool.scale_two(Float.valueOf(v));
                channelItem.chorus_freq = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void chorus_DepthChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.chorus_depth = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void chorus_FeedbackChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.chorus_feedback = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            @Override
            public void chorus_PhaseChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.chorus_delay = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, v);
            }

            // Flanger uses the same index order as chorus, with delay at 3, and again only the
            // frequency goes through scale_two.
            @Override
            public void flanger_freqChanged(float v) {
                v = KSTool.scale_two(Float.valueOf(v));
                channelItem.flanger_freq = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void flanger_depthChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.flanger_depth = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void flanger_feedbackChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.flanger_feedback = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            @Override
            public void flanger_delayChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.flanger_delay = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, v);
            }

            // Pitch shift sliders cover indexes 0 to 5: wet/dry mix, shift, feedback, delay,
            // random delay and mod frequency, all through scale_one.
            @Override
            public void pitchShift_wetDryMixChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_wetDryMix = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void pitchShift_shiftChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_shift = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void pitchShift_feedbackChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_feedback = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            @Override
            public void pitchShift_delayChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_delay = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, v);
            }

            @Override
            public void pitchShift_randDelayChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_randDelay = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, v);
            }

            @Override
            public void pitchShift_modFreqChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.pitchShift_modFreq = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 5, DataType.DataType_Float, v);
            }

            // Echo uses indexes 0 to 2 for delay time, feedback and volume.
            @Override
            public void echo_delayTimeChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.echo_delayTime = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void echo_feedbackScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.echo_feedbackScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void echo_volumeScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.echo_volumeScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            // Stereo delay time is the only delay setting here that goes through scale_two; its
            // feedback at index 1 uses scale_one.
            @Override
            public void stereoDelay_delayTimeChanged(float v) {
                v = KSTool.scale_two(Float.valueOf(v));
                channelItem.stereoDelay_delayTime = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void stereoDelay_feedbackScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.stereoDelay_feedbackScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            // Reverb uses indexes 0 to 4: pre-delay, feedback, front/back mix, direct sound,
            // reverb sound.
            @Override
            public void reverb_preDelayChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.reverb_predelay = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void reverb_feedbackScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.reverb_feedbackScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void reverb_frontbackmixerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.reverb_frontbackMixer = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            @Override
            public void reverb_directSoundScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.reverb_directSoundScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, v);
            }

            @Override
            public void reverb_reverbSoundScalerChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.reverb_reverbSoundScaler = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, v);
            }

            // High and low pass use their own packet type keyed by the plain channel number, with
            // index 0 for high pass and 1 for low pass, so they depend neither on channelInt nor
            // on the selected effect; save_EffectHlpf_Slider decodes them with the same numbering.
            @Override
            public void bottom_freq_hp_freqChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.effect_hpf = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectHlpf, channelItem.subSignalType, channelItem.channelNum, 0, DataType.DataType_Float, v);
            }

            @Override
            public void bottom_freq_lp_freqChanged(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.effect_lpf = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectHlpf, channelItem.subSignalType, channelItem.channelNum, 1, DataType.DataType_Float, v);
            }

            // Guitar uses indexes 0 to 5: frequency, Q, gain, upper, lower, wet; only wet at index
            // 5 goes through scale_two.
            @Override
            public void guitar_freq_Changed(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.guitar_freq = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 0, DataType.DataType_Float, v);
            }

            @Override
            public void guitar_qValue_Changed(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.guitar_QValue = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 1, DataType.DataType_Float, v);
            }

            @Override
            public void guitar_gain_Changed(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.guitar_gain = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 2, DataType.DataType_Float, v);
            }

            @Override
            public void guitar_upper_Changed(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.guitar_upper = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 3, DataType.DataType_Float, v);
            }

            @Override
            public void guitar_lower_Changed(float v) {
                v = KSTool.scale_one(Float.valueOf(v));
                channelItem.guitar_lower = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 4, DataType.DataType_Float, v);
            }

            @Override
            public void guitar_wet_Changed(float v) {
                v = KSTool.scale_two(Float.valueOf(v));
                channelItem.guitar_wet = v;
                KSSendData.postCom(PacketType.Packet_Slider_EffectType, channelItem.subSignalType, channelInt, 5, DataType.DataType_Float, v);
            }

        });
    }


    // 处理 按钮按下 -----------------------只支持单个效果器

    //MARK:- 重置为默认效果器参数
    private static void resetPara(ChannelItem channelItem, Effect_Type et) {
        // Copies the stored *_reset defaults of the given effect type back into its live fields.
        // Being static, it can reset any ChannelItem, both from the local confirm path and from
        // save_Effect_Btn. An effect type outside these seven branches resets no effect field.
        if (et == Effect_Type.Effect_Type_Chorus) { //Chorus  Freq / Depth / FeedBack / Phase
            channelItem.chorus_freq = channelItem.chorus_freq_reset;
            channelItem.chorus_depth = channelItem.chorus_depth_reset;
            channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
            channelItem.chorus_delay = channelItem.chorus_delay_reset;
        } else if (et == Effect_Type.Effect_Type_Flanger) { //Flanger  Freq / Depth / FeedBack / Delay
            channelItem.flanger_freq = channelItem.flanger_freq_reset;
            channelItem.flanger_depth = channelItem.flanger_depth_reset;
            channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
            channelItem.flanger_delay = channelItem.flanger_delay_reset;
        } else if (et == Effect_Type.Effect_Type_PitchShift) { //PitchShift  Wet%  /  Shift  /  FeedBack  /  Delay  /  RandDelay  /  ModFreq
            channelItem.pitchShift_wetDryMix = channelItem.pitchShift_wetDryMix_reset;
            channelItem.pitchShift_shift = channelItem.pitchShift_shift_reset;
            channelItem.pitchShift_feedback = channelItem.pitchShift_feedback_reset;
            channelItem.pitchShift_delay = channelItem.pitchShift_delay_reset;
            channelItem.pitchShift_randDelay = channelItem.pitchShift_randDelay_reset;
            channelItem.pitchShift_modFreq = channelItem.pitchShift_modFreq_reset;
        } else if (et == Effect_Type.Effect_Type_Echo) {  //Echo  Delay Time  /  Feedback  /  Volume
            channelItem.echo_delayTime = channelItem.echo_delayTime_reset;
            channelItem.echo_feedbackScaler = channelItem.echo_feedbackScaler_reset;
            channelItem.echo_volumeScaler = channelItem.echo_volumeScaler_reset;
        } else if (et == Effect_Type.Effect_Type_StereoDelay) { //StereoDelay  Delay Time  /  Feedback
            channelItem.stereoDelay_delayTime = channelItem.stereoDelay_delayTime_reset;
            channelItem.stereoDelay_feedbackScaler = channelItem.stereoDelay_feedbackScaler_reset;
        } else if (et == Effect_Type.Effect_Type_Reverb) { //Reverb  Pre Delay  /  Feedback  /  Front    Back  /  Direct Sound  /  Reverb Sound
            channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
            channelItem.reverb_feedbackScaler = channelItem.reverb_feedbackScaler_reset;
            channelItem.reverb_frontbackMixer = channelItem.reverb_frontbackMixer_reset;
            channelItem.reverb_directSoundScaler = channelItem.reverb_directSoundScaler_reset;
            channelItem.reverb_reverbSoundScaler = channelItem.reverb_reverbSoundScaler_reset;
        } else if (et == Effect_Type.Effect_Type_Guitar) { //Guitar  Freq  /  Q  /  Gain  /  Upper  /  Lower  /  Wet %
            channelItem.guitar_freq = channelItem.guitar_freq_reset;
            channelItem.guitar_QValue = channelItem.guitar_QValue_reset;
            channelItem.guitar_gain = channelItem.guitar_gain_reset;
            channelItem.guitar_upper = channelItem.guitar_upper_reset;
            channelItem.guitar_lower = channelItem.guitar_lower_reset;
            channelItem.guitar_wet = channelItem.guitar_wet_reset;
        }
        // The high and low pass filters are restored for every effect type, including one that
        // matched no branch above.
        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;
    }


    //受远程控制的 保存
    public static ChannelItem save_Effect_Btn(ChannelType ch_io, int btn, int channelNum, String effect_en_bool) {
        //效果器index 组合____________
        String effect_channel = KSTool.toHex(btn, 4);

        // Reverses the default packing of updateChannelInt: the first two hex digits are the
        // effect index and the rest are the channel, so btn 773 gives "0305", which is effect 3 on
        // channel 5.
        String _effect_ = effect_channel.substring(0, 2);
        String _channel_ = effect_channel.substring(2);

        // On RS6012 and RS6015 the code is two hex digits, one each, replacing the four-digit
        // split above, so btn 53 gives "35", again effect 3 on channel 5.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                String effect = KSTool.toHex(btn, 2);
                _effect_ = effect.substring(0, 1);
                _channel_ = effect.substring(1);
                break;
            }
        }

        int effect_ = Integer.parseInt(_effect_, 16);
        int chnnel_ = Integer.parseInt(_channel_, 16);

        // The effect index becomes an Effect_Type so that resetPara can pick its branch.
        Effect_Type et = ProHandle.getEffect_Type(effect_);

        // The channel comes from the packed code; ProHandle supplies the ChannelItem for this
        // channel kind and number, resetPara changes it in place, and the same object is returned.
        ChannelItem targetItem = ProHandle.getChannelItem(ch_io, chnnel_);
        resetPara(targetItem, et);

        return targetItem;
    }

    /**
     * Stores one slider value: the packed code is split exactly as in save_Effect_Btn, then the
     * effect index and sliderIndex pick the field. The value is stored as given, without the
     * scale_one or scale_two step that the local callbacks apply.
     */
    public static ChannelItem save_Effect_Slider(ChannelType ch_io, int btn, int sliderIndex, float value) {
        String effect_channel = KSTool.toHex(btn, 4);
        String _effect_ = effect_channel.substring(0, 2);
        String _channel_ = effect_channel.substring(2);

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {
                String effect = KSTool.toHex(btn, 2);
                _effect_ = effect.substring(0, 1);
                _channel_ = effect.substring(1);
                break;
            }
        }

        int effect_ = Integer.parseInt(_effect_, 16);
        int chnnel_ = Integer.parseInt(_channel_, 16);

        // The channel is taken from the packed code, so the value lands on that channel's item
        // whether or not it is the one shown on this panel.
        ChannelItem targetItem = ProHandle.getChannelItem(ch_io, chnnel_);

        // Effect numbers 0 to 6 map to chorus, flanger, pitch shift, echo, stereo delay, reverb
        // and guitar, and each sliderIndex matches the fourth postCom argument of the matching
        // local callback. An unknown effect number or slider index changes nothing, but the item
        // is still returned.
        if (effect_ == 0) {//Chorus  Freq / Depth / FeedBack / Phase
            if (sliderIndex == 0)
                targetItem.chorus_freq = value;
            else if (sliderIndex == 1)
                targetItem.chorus_depth = value;
            else if (sliderIndex == 2)
                targetItem.chorus_feedback = value;
            else if (sliderIndex == 3)
                targetItem.chorus_delay = value;

        } else if (effect_ == 1) { //Flanger
            if (sliderIndex == 0)
                targetItem.flanger_freq = value;
            else if (sliderIndex == 1)
                targetItem.flanger_depth = value;
            else if (sliderIndex == 2)
                targetItem.flanger_feedback = value;
            else if (sliderIndex == 3)
                targetItem.flanger_delay = value;


        } else if (effect_ == 2) { //PitchShift  Wet%  /  Shift  /  FeedBack  /  Delay  /  RandDelay  /  ModFreq
            if (sliderIndex == 0)
                targetItem.pitchShift_wetDryMix = value;
            else if (sliderIndex == 1)
                targetItem.pitchShift_shift = value;
            else if (sliderIndex == 2)
                targetItem.pitchShift_feedback = value;
            else if (sliderIndex == 3)
                targetItem.pitchShift_delay = value;
            else if (sliderIndex == 4)
                targetItem.pitchShift_randDelay = value;
            else if (sliderIndex == 5)
                targetItem.pitchShift_modFreq = value;


        } else if (effect_ == 3) { //Echo  Delay Time  /  Feedback  /  Volume
            if (sliderIndex == 0)
                targetItem.echo_delayTime = value;
            else if (sliderIndex == 1)
                targetItem.echo_feedbackScaler = value;
            else if (sliderIndex == 2)
                targetItem.echo_volumeScaler = value;


        } else if (effect_ == 4) { //StereoDelay  Delay Time  /  Feedback
            if (sliderIndex == 0)
                targetItem.stereoDelay_delayTime = value;
            else if (sliderIndex == 1)
                targetItem.stereoDelay_feedbackScaler = value;


        } else if (effect_ == 5) { //Reverb  Pre Delay  /  Feedback  /  Front    Back  /  Direct Sound  /  Reverb Sound
            if (sliderIndex == 0)
                targetItem.reverb_predelay = value;
            else if (sliderIndex == 1)
                targetItem.reverb_feedbackScaler = value;
            else if (sliderIndex == 2)
                targetItem.reverb_frontbackMixer = value;
            else if (sliderIndex == 3)
                targetItem.reverb_directSoundScaler = value;
            else if (sliderIndex == 4)
                targetItem.reverb_reverbSoundScaler = value;


        } else if (effect_ == 6) { //Guitar  Freq  /  Q  /  Gain  /  Upper  /  Lower  /  Wet %
            if (sliderIndex == 0)
                targetItem.guitar_freq = value;
            else if (sliderIndex == 1)
                targetItem.guitar_QValue = value;
            else if (sliderIndex == 2)
                targetItem.guitar_gain = value;
            else if (sliderIndex == 3)
                targetItem.guitar_upper = value;
            else if (sliderIndex == 4)
                targetItem.guitar_lower = value;
            else if (sliderIndex == 5)
                targetItem.guitar_wet = value;

        }

        return targetItem;

    }

    /**
     * Counterpart of the high and low pass callbacks: channelNum is the plain channel number, not
     * a packed code, and sliderIndex 0 sets high pass, 1 sets low pass, and any other value sets
     * nothing.
     */
    public static ChannelItem save_EffectHlpf_Slider(ChannelType ch_io, int channelNum, int sliderIndex, String value) {
        // The value arrives as text; Float.valueOf throws NumberFormatException when it does not
        // parse as a number, before any field is touched.
        float v = Float.valueOf(value);
        ChannelItem targetItem = ProHandle.getChannelItem(ch_io, channelNum);

        if (sliderIndex == 0)
            targetItem.effect_hpf = v;
        else if (sliderIndex == 1)
            targetItem.effect_lpf = v;

        return targetItem;
    }


    //更新UI相关___________________________________________________________________
    //更新UI相关___________________________________________________________________
    //更新UI相关___________________________________________________________________
    @Override
    public void update_EffectType(ChannelItem _updateItem) {
        // A change of effect type on an item that canUpdate accepts leads to a full redraw, which
        // also recomputes channelInt from the item's new effect.
        if (canUpdate(_updateItem)) {
            reloadDisplay();
        }
    }

    @Override
    public void update_Effect_Btn(ChannelItem _updateItem) {
        // A full redraw shows whatever values the item holds, such as the defaults resetPara
        // restored in save_Effect_Btn.
        if (canUpdate(_updateItem)) {
            reloadDisplay();
        }
    }

    @Override
    public void update_Effect_Slider(ChannelItem _updateItem, int slider_Index, float value) {
        // The slider index and value are not read here; the full redraw reads the value back from
        // the item, so it must already be stored there, as save_Effect_Slider does.
        if (canUpdate(_updateItem)) {
            reloadDisplay();
        }
    }

    /**
     * Only the one affected filter control is set here, not the whole panel.
     */
    @Override
    public void update_EffectHlpf_Slider(ChannelItem _updateItem, int slider_Index) {
        if (!canUpdate(_updateItem)) return;
        // The view lookup uses the updated item's effect index, and the filter controls are left
        // alone when that index maps to no view, matching setDataTo_Effect_Selecte, which never
        // draws them in that case.
        Basic_Effect_Center view = getCurView(_updateItem.effectItem.effectIndex);
        if (view != none) {
            if (slider_Index == 0)
                bottom_freq.setHp_freq(_updateItem.effect_hpf);
            else if (slider_Index == 1)
                bottom_freq.setLp_freq(_updateItem.effect_lpf);
        }
    }
}

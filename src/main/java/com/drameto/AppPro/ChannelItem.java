/*
 * Holds the mutable state of one channel: identity and names, signal types, PEQ handles, gate and
 * compressor values, input config, USB playback and recording, effect parameters with matching
 * reset values, GEQ bars, and per-bus routing sends, mutes and faders. Every field is public and
 * there are no accessors, so callers read and write fields directly and nothing here checks ranges
 * or keeps fields consistent with each other. The single constructor is empty, so all defaults
 * come from field initializers, and the per-bus arrays are sized from ProParm counts when each
 * object is built.
 */
package com.drameto.AppPro;

import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class ChannelItem {
    public Boolean copy_OmitLevels = false;
    public KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_Mono;
    public int chCount = 0;
    /**
     * It has no initializer, so it is 0 until assigned, just like chCount.
     */
    public int channelNum;//頻道號
    /**
     * fixName and both language names start on the same string resource id, while the _str text
     * fields below start empty.
     */
    public int fixName = R.string.CH01;
    public int cn_channelName = R.string.CH01;
    public int en_channelName = R.string.CH01;
    public String cn_channelName_str ="";
    public String en_channelName_str ="";
    /**
     * It has no initializer, so it is 0 until assigned.
     */
    public int channelImg;//頻道圖
    public Boolean checkAt = false;//check 狀態
    public String tipNum = "P1-01";
    public int rawIndex;
    public KSEnum.SignalType signalType = KSEnum.SignalType.Signal_Mono;
    /**
     * It defaults to mono independently of signalType, so the two can differ.
     */
    public KSEnum.SignalType subSignalType = KSEnum.SignalType.Signal_Mono;
    public int numForNorRouter;
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;
    public Boolean haveSide = true;

    public Boolean peqByPass = false;
    /**
     * The six PEQ handle fields have no initializer and stay null until assigned, so check or set
     * them before reading their members.
     */
    public PeqHandleItem handleItem_hpf;
    public PeqHandleItem handleItem_lpf;
    public PeqHandleItem handleItem_lf;
    public PeqHandleItem handleItem_lmf;
    public PeqHandleItem handleItem_hmf;
    public PeqHandleItem handleItem_hf;
    public Boolean peqHighPass = false;
    public Boolean peqLowPass = false;
    /**
     * These _reset values are final, so unlike the live peqHighPass and peqLowPass they cannot be
     * reassigned.
     */
    public final Boolean peqHighPass_reset = false;
    public final Boolean peqLowPass_reset = false;

    public Boolean gateByPass = false;
    /**
     * Gate and compressor floats have no initializer and start at 0.0f, and no range is enforced
     * on them here.
     */
    public float gate_thresh;
    public float gate_range;
    public float gate_attack;
    public float gate_hold;
    public float gate_decay;
    public float gr_electric_l;
    public float gr_electric_r;

    public Boolean compByPass = false;
    public float comp_thresh;
    public float comp_ratio;
    public float comp_attack;
    public float comp_decay;
    public float comp_hold;
    /**
     * The compressor curve mode defaults to soft.
     */
    public Basic_Curve_Comp.Curve_Comp_Mode compMode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;

    public Boolean config_link = false;
    public Boolean config_phantomOn = false;
    public Boolean config_phaseOn = false;
    public Boolean config_delayOn = false;
    public float config_gain;
    public float config_trim;
    public float config_delay;
    public float config_currentPan;
    public Boolean high_z = false;
    public Boolean howl_state = false;
    /**
     * howl_freq is the only float in this group with a nonzero default; the config floats above
     * start at 0.0f.
     */
    public float howl_freq = 5.0f;



    /**
     * It stays null until assigned.
     */
    public PresetChildItem presetChildItem;
    public Boolean copy_Omit_48v = false;//check 狀態
    public Boolean copy_Omit_Name = false;//check 狀態
    public int copy_State;
    /**
     * loopType has no initializer and starts null, while copy_State starts at 0.
     */
    public KSEnum.LoopType loopType;
    public ArrayList<MusicItem> musicArray = new ArrayList<>();
    /**
     * As a Boolean with no initializer this starts null, not false, so unboxing it in a condition
     * throws NullPointerException.
     */
    public Boolean usb_Pause;
    public String play_curMusic;
    public int play_allTime;
    public int play_curTime;
    /**
     * It starts at 0, and nothing here keeps it within the size of musicArray.
     */
    public int curMusicIndex;
    public MusicItem musicItem;//用於顯示一般USB音樂資料
    public ArrayList<DocItem> docListArray = new ArrayList<>();//用於USB文件資料
    public EffectItem effectItem;
    /**
     * Unlike musicArray and docListArray, this list is not created here and starts null.
     */
    public ArrayList<EffectItem> effectArray;
    public float effect_hpf;
    public float effect_lpf;
    public Boolean dont_reset_effect = false;

    /**
     * Each live effect float below has no initializer, so it starts at 0.0f rather than at its
     * _reset counterpart until a caller copies the value across.
     */
    public float chorus_freq;
    public float chorus_depth;
    public float chorus_feedback;
    public float chorus_delay;

    public float flanger_freq;
    public float flanger_depth;
    public float flanger_feedback;
    public float flanger_delay;

    public float pitchShift_wetDryMix;
    public float pitchShift_shift;
    public float pitchShift_feedback;
    public float pitchShift_delay;
    public float pitchShift_randDelay;
    public float pitchShift_modFreq;

    public float echo_delayTime;
    public float echo_feedbackScaler;
    public float echo_volumeScaler;

    public float stereoDelay_delayTime;
    public float stereoDelay_feedbackScaler;

    public float reverb_predelay;
    public float reverb_feedbackScaler;
    public float reverb_frontbackMixer;
    public float reverb_directSoundScaler;
    public float reverb_reverbSoundScaler;

    public float guitar_freq;
    public float guitar_QValue;
    public float guitar_gain;
    public float guitar_upper;
    public float guitar_lower;
    public float guitar_wet;

    /**
     * These four ints have no initializer and start at 0.
     */
    public int over_nav_on ;
    public int over_nav_off ;
    public int over_nav_route_on ;
    public int over_nav_route_off ;

    /**
     * These effect reset values are not final, so code can change them, unlike the final config
     * and GEQ reset fields.
     */
    public int effectIndex_reset =0;
    public float effect_hpf_reset = 20f;
    public float effect_lpf_reset = 20000f;
    public float chorus_freq_reset = 1f;
    public float chorus_depth_reset = 0.2f;
    public float chorus_feedback_reset = 0f;
    public float chorus_delay_reset = 180f;
    public float flanger_freq_reset = 1f;
    public float flanger_depth_reset = 0.2f;
    public float flanger_feedback_reset = 0.0f;
    public float flanger_delay_reset = 10f;
    public float pitchShift_wetDryMix_reset = 1f;
    public float pitchShift_shift_reset = 4f;
    public float pitchShift_feedback_reset = 0f;
    public float pitchShift_delay_reset = 10.0f;
    public float pitchShift_randDelay_reset = 5.0f;
    public float pitchShift_modFreq_reset = 10.0f;
    public float echo_delayTime_reset = 300f;
    public float echo_feedbackScaler_reset = 0.5f;
    public float echo_volumeScaler_reset = 1.0f;
    public float stereoDelay_delayTime_reset = 500f;
    public float stereoDelay_feedbackScaler_reset = 0.5f;
    public float reverb_predelay_reset = 100f;
    public float reverb_feedbackScaler_reset = 0.8f;
    public float reverb_frontbackMixer_reset = 0.8f;
    public float reverb_directSoundScaler_reset = 1f;
    public float reverb_reverbSoundScaler_reset = 0.3f;
    public float guitar_freq_reset = 20.0f;
    public float guitar_QValue_reset = 8.0f;
    public float guitar_gain_reset = -12.0f;
    public float guitar_upper_reset = 10.0f;
    public float guitar_lower_reset = -6.0f;
    public float guitar_wet_reset = 1.0f;

    public Boolean geqByPass = false;
    /**
     * Its length is ProParm.geqFreqArray.length, read once when the object is built, and every bar
     * starts at 0f.
     */
    public float[] geqBarValueArray = new float[ProParm.geqFreqArray.length];
    /**
     * The reset bypass is true while the live geqByPass starts false.
     */
    public final Boolean geqByPass_reset = true;
    /**
     * This literal has a fixed length of 33 zeros regardless of geqFreqArray, and final only fixes
     * the array reference, so its elements can still be written.
     */
    public final float[] geqBarValueArray_reset = new float[]{0f,0f,0f,0f,0f,0f,0f,0f,0f,0f
                                                        ,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f
                                                        ,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f
                                                        ,0f,0f,0f};//遠端復位用

    /**
     * The per-type routing floats start at 0.0f.
     */
    public float routType_Off;
    public float routType_Aux;
    public float routType_Fx;
    public float routType_Mtrx;
    public float routType_Dca;
    public float routType_AesOut;
    public float routType_Monitor;

    /**
     * The Off and Dca arrays have a single slot, while the others take their length from ProParm
     * counts at construction, so a later change to those counts does not resize an existing item.
     */
    public float[] routType_Off_Seek_Array = new float[1];
    public float[] routType_Aux_Seek_Array = new float[ProParm.aux_Count];
    public float[] routType_Fx_Seek_Array = new float[ProParm.fx_Count];
    public float[] routType_Mtrx_Seek_Array = new float[ProParm.mtrx_Count];
    public float[] routType_Dca_Seek_Array = new float[1];
    public float[] routType_AesOut_Seek_Array = new float[ProParm.aesOut_Count];
    public float[] routType_Monitor_Seek_Array = new float[ProParm.monitor_Count];
    public int usb_BusSelectIndex =0;
    public Boolean usb_FormatWav = true;
    public Boolean usb_recState = false;
    public int usb_recTime = 0;
    /**
     * Elements of a Boolean wrapper array start null, not false, until filled.
     */
    public Boolean[] dca_checkAt_Array = new Boolean [ProParm.dca_Count];
    public Boolean dca_muteOn = false;

    /**
     * As with dca_checkAt_Array, every mute element starts null, so fill these arrays before
     * unboxing any entry.
     */
    public Boolean[] routType_Off_mute_Array = new Boolean[1];
    public Boolean[] routType_Aux_mute_Array = new Boolean[ProParm.aux_Count];
    public Boolean[] routType_Fx_muteArray = new Boolean[ProParm.fx_Count];
    public Boolean[] routType_Mtrx_mute_Array = new Boolean[ProParm.mtrx_Count];
    public Boolean[] routType_AesOut_mute_Array = new Boolean[ProParm.aesOut_Count];
    public Boolean[] routType_Monitor_mute_Array = new Boolean[ProParm.monitor_Count];
    public float[] routType_AesOut_Pan_Array = new float[ProParm.aesOut_Count];
    public Boolean soloOn = false;
    /**
     * Unlike the other reset fields next to the config values, this one is not final.
     */
    public Boolean soloOn_reset = false;//遠端復位用

    /**
     * Fader arrays hold ints starting at 0, with the same lengths as the matching seek arrays.
     */
    public int[] routType_Off_Fader_Array = new int[1];
    public int[] routType_Aux_Fader_Array = new int[ProParm.aux_Count];
    public int[] routType_Fx_Fader_Array = new int[ProParm.fx_Count];
    public int[] routType_Mtrx_Fader_Array = new int[ProParm.mtrx_Count];
    public int[] routType_AesOut_Fader_Array = new int[ProParm.aesOut_Count];
    public int[] routType_Monitor_Fader_Array = new int[ProParm.monitor_Count];
    /**
     * Its length comes from ProParm.MuteGroupCount, and its elements start null.
     */
    public Boolean[] muteGroup_Array = new Boolean[ProParm.MuteGroupCount];

    public Boolean noiseAssign = false;
    public int noiseAssignIndex = 0;
    public Boolean noiseAssign_hidden =false ;

    /**
     * The current and previous level pairs and the update counters all start at zero.
     */
    public float electric_l =0f;
    public float electric_r =0f;
    public float pre_electric_l = 0f;
    public float pre_electric_r = 0f;
    public int update_l_electric =0;
    public int update_r_electric =0;

    /**
     * Both automix arrays use ProParm.aux_Count, the same length as the aux send arrays; the
     * switch elements start null.
     */
    public float[] automix_weight_Seek_Array = new float[ProParm.aux_Count];
    public Boolean[] automix_switch_Array = new Boolean[ProParm.aux_Count];
    public Boolean automix_enable = false;

    public Boolean mainAssign = false;
    public final Boolean config_link_reset = false;
    public final Boolean config_phantomOn_reset = false;
    public final Boolean config_phaseOn_reset = false;
    public final Boolean config_delayOn_reset = false;
    public final float config_gain_reset = 0.0f;//遠端復位用
    /**
     * The delay reset is 1.0f while the live config_delay starts at 0.0f.
     */
    public final float config_delay_reset = 1.0f;//遠端復位用
    public final float config_currentPan_reset = 0f;//遠端復位用




    /**
     * Field initializers run before this empty body, so every default above is already set when it
     * runs.
     */
    public ChannelItem() {


    }
}

package com.drameto.AppPro;

public class ProHandle {
    private static void globalPreset_Init(){
        PresetItem presetItem = getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        presetItem.int_ItemArray.clear();
        presetItem.usb_ItemArray.clear();
        int count = 6;
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
                count = 3;
                break;
            default:
                break;
        }
        presetItem.en_scene_Setup_DataArray.clear();
        presetItem.cn_scene_Setup_DataArray.clear();
        for (int i = 0; i < count; i++) {
            presetItem.en_scene_Setup_DataArray.add("Scene_"+i);
            presetItem.cn_scene_Setup_DataArray.add("场景_"+i);
        }
    }

    private static void main_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Main;
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.haveSide = false;
                break;
            default:
                channelItem.haveSide = true;
                break;
        }
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.main_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.main_main_seek);
        channelItem.routType_Mtrx = ProParm.main_mtrx_seek;
        routerFloatData(channelItem.routType_Mtrx_Seek_Array,ProParm.main_mtrx_seek);
        mute_Init(channelItem);
    }

    private static void monitor_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                channelItem.signalType = KSEnum.SignalType.Signal_Monitor;
                break;
            default:
                channelItem.signalType = KSEnum.SignalType.Signal_AUX;
                break;
        }
        channelItem.haveSide = false;
        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.monitor_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.monitor_main_seek);
        routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
    }

    private static void aux_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AUX;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.aux_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.aux_main_seek);
        channelItem.routType_Mtrx = ProParm.aux_mtrx_seek;
        routerFloatData(channelItem.routType_Mtrx_Seek_Array,ProParm.aux_mtrx_seek);
        mute_Init(channelItem);
        channelItem.automix_enable = false;
    }

    private static void ble_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = false;
        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.ble_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.ble_main_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
    }

    private static void mtrx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_MTRX;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.mtrx_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.mtrx_main_seek);
        mute_Init(channelItem);
    }

    private static void dca_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_DCA;
        channelItem.haveSide = true;
        channelItem.routType_Dca = ProParm.dca_seek;
        channelItem.routType_Dca_Seek_Array[0] = ProParm.dca_seek;
        channelItem.routType_Off = ProParm.dca_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.dca_seek);
        mute_Init(channelItem);
    }

    private static void st_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.st_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.st_main_seek);
        channelItem.routType_Aux = ProParm.st_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.st_aux_seek);
        channelItem.routType_Fx = ProParm.st_fx_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array,ProParm.st_fx_seek);
        channelItem.routType_AesOut = ProParm.st_aesOut_seek;
        routerFloatData(channelItem.routType_AesOut_Seek_Array,ProParm.st_aesOut_seek);
        channelItem.routType_Monitor = ProParm.st_Monitor_seek;
        routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.st_Monitor_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                autoMixData(channelItem.automix_weight_Seek_Array, 50f);
                autoMixData(channelItem.automix_switch_Array, true);
                break;
            default:
                break;
        }
        mute_Init(channelItem);
    }

    private static void aesOut_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AesOut;
        channelItem.haveSide = false;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,-200f);
        channelItem.routType_Aux = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array, 0f);
        channelItem.routType_Aux = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array, 0f);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        mute_Init(channelItem);
    }

    private static void fx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_FX;
        channelItem.subSignalType = KSEnum.SignalType.Signal_FxEffect;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        effect_Init(channelItem);
        config_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.fx_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.fx_main_seek);
        channelItem.routType_Aux = ProParm.fx_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.fx_aux_seek);
        channelItem.routType_AesOut = ProParm.fx_aesOut_seek;
        routerFloatData(channelItem.routType_AesOut_Seek_Array,ProParm.fx_aesOut_seek);
        channelItem.routType_Monitor = ProParm.fx_Monitor_seek;
        routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.fx_Monitor_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        mute_Init(channelItem);
    }

    private static void usb_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.signalType = KSEnum.SignalType.Signal_Stein;
                break;
            default:
                channelItem.signalType = KSEnum.SignalType.Signal_USB;
                break;
        }
        channelItem.haveSide = false;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        player_Init(channelItem);
        record_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.usb_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.usb_main_seek);
        channelItem.routType_Aux = ProParm.usb_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.usb_aux_seek);
        channelItem.routType_Fx = ProParm.usb_fx_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array,ProParm.usb_fx_seek);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                autoMixData(channelItem.automix_weight_Seek_Array, 50f);
                autoMixData(channelItem.automix_switch_Array, true);
                break;
            default:
                break;
        }
        mute_Init(channelItem);
    }

    public static void peq_Init(ChannelItem channelItem){
        channelItem.peqByPass = ProParm.peqByPass_reset;
        channelItem.peqHighPass = false;
        channelItem.peqLowPass = false;

        channelItem.handleItem_hpf.freq = ProParm.freq_hpf;
        channelItem.handleItem_hpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;


        channelItem.handleItem_lf.freq = ProParm.freq_lf;
        channelItem.handleItem_lf.gain = ProParm.gain_lf;
        channelItem.handleItem_lf.currentQ = ProParm.currentQ_lf;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX|| channelItem.channelType == KSEnum.ChannelType.ChannelType_USB) {
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    channelItem.handleItem_lf.shelfByPass = false;
                    break;
                default:
                    channelItem.handleItem_lf.shelfByPass = true;
                    break;
            }
        }else {
            channelItem.handleItem_lf.shelfByPass = false;
        }



        channelItem.handleItem_lmf.freq = ProParm.freq_lmf;
        channelItem.handleItem_lmf.gain = ProParm.gain_lmf;
        channelItem.handleItem_lmf.currentQ = ProParm.currentQ_lmf;

        channelItem.handleItem_hmf.freq = ProParm.freq_hmf;
        channelItem.handleItem_hmf.gain = ProParm.gain_hmf;
        channelItem.handleItem_hmf.currentQ = ProParm.currentQ_hmf;

        channelItem.handleItem_hf.freq = ProParm.freq_hf;
        channelItem.handleItem_hf.gain = ProParm.gain_hf;
        channelItem.handleItem_hf.currentQ = ProParm.currentQ_hf;
        channelItem.handleItem_hf.shelfByPass = false;

        channelItem.handleItem_lpf.freq = ProParm.freq_lpf;
        channelItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }
    public static void gate_Init(ChannelItem channelItem){
        channelItem.gate_thresh = ProParm.gate_thresh_reset;
        channelItem.gate_range = ProParm.gate_range_reset;
        channelItem.gate_attack = ProParm.gate_attack_reset;
        channelItem.gate_hold = ProParm.gate_hold_reset;
        channelItem.gate_decay = ProParm.gate_decay_reset;
        channelItem.gateByPass = ProParm.gateByPass_reset;
    }
    public static void comp_Init(ChannelItem channelItem){
        channelItem.comp_thresh = ProParm.comp_thresh_reset;
        channelItem.comp_ratio = ProParm.comp_ratio_reset;
        channelItem.comp_attack = ProParm.comp_attack_reset;
        channelItem.comp_decay = ProParm.comp_decay_reset;
        channelItem.comp_hold = ProParm.comp_hold_reset;
        channelItem.compByPass = ProParm.compByPass_reset;
        channelItem.compMode = ProParm.compMode_reset;
    }
    public static void config_Init(ChannelItem channelItem){
        channelItem.config_link = channelItem.config_link_reset;
        channelItem.config_phantomOn = channelItem.config_phantomOn_reset;
        channelItem.config_phaseOn = channelItem.config_phaseOn_reset;
        channelItem.config_delayOn = channelItem.config_delayOn_reset;
        channelItem.config_gain = ProParm.config_gain;
        switch (channelItem.channelType){
            case ChannelType_USB:
                channelItem.config_trim = ProParm.usb_config_trim;
                break;
            default:
                channelItem.config_trim = ProParm.other_config_trim;
        }
        channelItem.config_delay = ProParm.config_delay;
        channelItem.config_currentPan = ProParm.config_pan;

    }
    public static void effect_Init(ChannelItem channelItem) {
        if (channelItem.dont_reset_effect) {
            return;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.effect_hpf_reset = 20;
                channelItem.effect_lpf_reset = 20000;

                channelItem.chorus_freq_reset = 1;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0f;

                channelItem.chorus_delay_reset = 180;
                channelItem.flanger_freq_reset = 1;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0f;

                channelItem.flanger_delay_reset = 10f;
                channelItem.pitchShift_wetDryMix_reset = 1;
                channelItem.pitchShift_shift_reset = 4f;
                channelItem.pitchShift_feedback_reset = 0f;

                channelItem.pitchShift_delay_reset = 10f;
                channelItem.pitchShift_randDelay_reset = 5f;
                channelItem.pitchShift_modFreq_reset = 10f;
                channelItem.echo_delayTime_reset = 208.6f;

                channelItem.echo_feedbackScaler_reset = 0.8f;
                channelItem.echo_volumeScaler_reset = 0.7f;
                channelItem.stereoDelay_delayTime_reset = 500f;
                channelItem.stereoDelay_feedbackScaler_reset = 0.5f;

                channelItem.reverb_predelay_reset = 13.9f;
                channelItem.reverb_feedbackScaler_reset = 0.8f;
                channelItem.reverb_frontbackMixer_reset = 0.8f;
                channelItem.reverb_directSoundScaler_reset = 1f;

                channelItem.reverb_reverbSoundScaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20f;
                channelItem.guitar_QValue_reset = 8f;
                channelItem.guitar_gain_reset = -12f;
                channelItem.guitar_upper_reset = 10f;
                channelItem.guitar_lower_reset = -6f;

                channelItem.guitar_wet_reset = 1f;
                break;
            default:
                channelItem.effect_hpf_reset = 20;
                channelItem.effect_lpf_reset = 20000;

                channelItem.chorus_freq_reset = 1;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0f;

                channelItem.chorus_delay_reset = 180;
                channelItem.flanger_freq_reset = 1;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0f;

                channelItem.flanger_delay_reset = 10f;
                channelItem.pitchShift_wetDryMix_reset = 1;
                channelItem.pitchShift_shift_reset = 4f;
                channelItem.pitchShift_feedback_reset = 0f;

                channelItem.pitchShift_delay_reset = 10f;
                channelItem.pitchShift_randDelay_reset = 5f;
                channelItem.pitchShift_modFreq_reset = 10f;
                channelItem.echo_delayTime_reset = 300f;

                channelItem.echo_feedbackScaler_reset = 0.5f;
                channelItem.echo_volumeScaler_reset = 1f;
                channelItem.stereoDelay_delayTime_reset = 500f;
                channelItem.stereoDelay_feedbackScaler_reset = 0.5f;

                channelItem.reverb_predelay_reset = 100f;
                channelItem.reverb_feedbackScaler_reset = 0.8f;
                channelItem.reverb_frontbackMixer_reset = 0.8f;
                channelItem.reverb_directSoundScaler_reset = 1f;

                channelItem.reverb_reverbSoundScaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20f;
                channelItem.guitar_QValue_reset = 8f;
                channelItem.guitar_gain_reset = -12f;
                channelItem.guitar_upper_reset = 10f;
                channelItem.guitar_lower_reset = -6f;

                channelItem.guitar_wet_reset = 1f;
                break;
        }

        channelItem.effectItem = channelItem.effectArray.get(channelItem.effectArray.size()-1);

        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;

        channelItem.chorus_freq = channelItem.chorus_freq_reset;
        channelItem.chorus_depth = channelItem.chorus_depth_reset;
        channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
        channelItem.chorus_delay = channelItem.chorus_delay_reset;

        channelItem.flanger_freq = channelItem.flanger_freq_reset;
        channelItem.flanger_depth = channelItem.flanger_depth_reset;
        channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
        channelItem.flanger_delay = channelItem.flanger_delay_reset;

        channelItem.pitchShift_wetDryMix = channelItem.pitchShift_wetDryMix_reset;
        channelItem.pitchShift_shift = channelItem.pitchShift_shift_reset;
        channelItem.pitchShift_feedback = channelItem.pitchShift_feedback_reset;
        channelItem.pitchShift_delay = channelItem.pitchShift_delay_reset;
        channelItem.pitchShift_randDelay = channelItem.pitchShift_randDelay_reset;
        channelItem.pitchShift_modFreq = channelItem.pitchShift_modFreq_reset;

        channelItem.echo_delayTime = channelItem.echo_delayTime_reset;
        channelItem.echo_feedbackScaler = channelItem.echo_feedbackScaler_reset;
        channelItem.echo_volumeScaler = channelItem.echo_volumeScaler_reset;
        channelItem.stereoDelay_delayTime = channelItem.stereoDelay_delayTime_reset;
        channelItem.stereoDelay_feedbackScaler = channelItem.stereoDelay_feedbackScaler_reset;

        channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
        channelItem.reverb_feedbackScaler = channelItem.reverb_feedbackScaler_reset;
        channelItem.reverb_frontbackMixer = channelItem.reverb_frontbackMixer_reset;
        channelItem.reverb_directSoundScaler = channelItem.reverb_directSoundScaler_reset;
        channelItem.reverb_reverbSoundScaler = channelItem.reverb_reverbSoundScaler_reset;

        channelItem.guitar_freq = channelItem.guitar_freq_reset;
        channelItem.guitar_QValue = channelItem.guitar_QValue_reset;
        channelItem.guitar_gain = channelItem.guitar_gain_reset;
        channelItem.guitar_upper = channelItem.guitar_upper_reset;
        channelItem.guitar_lower = channelItem.guitar_lower_reset;
        channelItem.guitar_wet = channelItem.guitar_wet_reset;
    }
    public static void geq_Init(ChannelItem channelItem){
        channelItem.geqByPass = channelItem.geqByPass_reset;
        for (int i = 0; i < channelItem.geqBarValueArray.length; i++) {
            channelItem.geqBarValueArray[i] = channelItem.geqBarValueArray_reset[i];
        }
    }

    public static void routerFloatData(float[] dataArray, float value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void routerBoolData(Boolean[] dataArray, Boolean value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void routerIntData(int[] dataArray, int value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void autoMixData(Boolean[] dataArray, Boolean value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void autoMixData(float[] dataArray, float value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }

    public static Boolean canUpdateSide(RouterItem routerItem, ChannelItem channelItem){
        if (channelItem.channelType != KSEnum.ChannelType.ChannelType_DCA && routerItem.routerType!= KSEnum.KSRoutType.RoutType_MTRX){
            if (channelItem.channelType != KSEnum.ChannelType.ChannelType_Main && !channelItem.config_link) {
                return false;
            }else {
                return true;
            }
        }else {
            return false;
        }
    }
    public static Boolean canSaveSide(ChannelItem channelItem){
        if (channelItem.chCount > 1 && (channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)) {
            return true;
        }else {
            return false;
        }
    }
    public static ChannelItem getSide_ChannelItem(ChannelItem channelItem){
        ChannelItem sideItem;
        int channelNum = channelItem.channelNum;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            if (channelNum == 0) {
                channelNum = 1;
            }else {
                channelNum = 0;
            }
            sideItem = getChannelItem(channelItem.channelType, channelNum);
        }else {
            // Even channels pair with the next one, odd channels with the previous one
            if (channelNum % 2 == 0) {
                channelNum += 1;
                sideItem = getChannelItem(channelItem.channelType, channelNum);
            }else {
                channelNum-=1;
                sideItem = getChannelItem(channelItem.channelType, channelNum);
            }
        }
        return sideItem;
    }

}

/*
 * Keeps app-wide mixer state in public static fields, so a change by one caller is seen by every
 * reader. The state covers per-kind channel lists with their counts, routing seek values, shared
 * EQ values, gate and compressor defaults and ranges, string resource ids for tabs and filters,
 * and config values. Two lazy builders, getEffectArray and automix_h_Array, fill a cached list on
 * their first call. Their input is DeviceItem.deviceType and, for automix, the channel lists.
 * Those inputs must be set before the first call, because later changes are not picked up while a
 * cache is non-empty.
 */
package com.drameto.AppPro;

import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class ProParm {
	
	///处理 机型
	public static ArrayList<ChannelItem> mono_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> st_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> aesOut_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> fx_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> aux_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> mtrx_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> dca_Items = new ArrayList<>();
	
	public static ArrayList<ChannelItem> ble_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> usb_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> main_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> monitor_Items = new ArrayList<>();
	public static ArrayList<ChannelItem> cue_Items = new ArrayList<>();
	
	
	/**
	 * Counts start at 0 and are held apart from the matching *_Items lists. Nothing here derives
	 * one from the other, so code that fills a list sets its count as well.
	 */
	public static int  mono_Count = 0;
	public static int  st_Count = 0;
	public static int  aesOut_Count = 0;
	public static int  fx_Count = 0;
	public static int  aux_Count = 0;
	public static int  mtrx_Count = 0;
	public static int  dca_Count = 0;
	public static int  ble_Count = 0;
	public static int  usb_Count = 0;
	public static int  main_Count = 0;
	public static int  monitor_Count = 0;
	public static int  cue_Count = 0;
	
	
	/**
	 * Static floats with no initializer, so each seek value is 0.0f until assigned.
	 */
	public static float mono_aux_seek;
	public static float mono_fx_seek;
	public static float mono_aesOut_seek;
	public static float mono_main_seek;
	public static float mono_monitor_seek;
	
	public static float st_aux_seek;
	public static float st_fx_seek;
	public static float st_aesOut_seek;
	public static float st_main_seek;
	public static float st_Monitor_seek;
	
	public static float aesout_fx_seek;
	public static float fx_aesOut_seek;
	
	public static float main_mtrx_seek;
	
	public static float aesout_main_seek;
	public static float main_main_seek;
	
	public static float aesout_aux_seek;
	public static float aux_main_seek;
	public static float aux_mtrx_seek;
	
	public static float ble_main_seek;
	public static float usb_aux_seek;
	public static float usb_fx_seek;
	public static float usb_main_seek;
	
	public static float dca_seek;
	public static float mtrx_main_seek;
	public static float fx_main_seek;
	public static float fx_aux_seek;
	public static float monitor_main_seek;
	public static float fx_Monitor_seek;
	
	////////////////////////////////////
	////////////////////////////////////
	///打开工程文件 数组
	public static int[] groupArray = {};
	
	/////tab 选项框内 所有的组
	public static final int Afc_Setup = R.string.home_225;
	/**
	 * Each tab constant is a string resource id. menu_l_TitleArray lists tabs by these ids, and
	 * noAutomix() searches it for AutoMix.
	 */
	public static final int AutoMix = R.string.home_081;
	public static final int Permission = R.string.home_125;
	public static final int Mute_Groups = R.string.home_126;
	public static final int Update = R.string.home_127;
	public static final int Gernerator = R.string.home_128;
	public static final int Sleep_Setup = R.string.home_164;
	public static final int Download_firmware = R.string.home_165;
	public static final int Firmware_update = R.string.home_166;
	
	/////EQ 共用
	public static int onePageBarCount = 12;
	/**
	 * Shared by every EQ view rather than held per channel; all start at 0.0f.
	 */
	public static float currentQ_lf;    /////// lowf
	public static float currentQ_hf;////// highf
	public static float currentQ_lmf;  ////// lowmid
	public static float currentQ_hmf; ////// hightmid
	public static float freq_lf;
	public static float freq_hf;
	public static float freq_lmf;
	public static float freq_hmf;
	public static float freq_lpf;
	public static float freq_hpf;
	
	public static float gain_lf;
	public static float gain_hf;
	public static float gain_lmf;	
	public static float gain_hmf;	

	
	/////////控制台 系列
	public static int MuteGroupCount = 8;
	public static int MaxChCount = 60;
	
	
	/**
	 * Empty until replaced, so any index read before that throws ArrayIndexOutOfBoundsException.
	 */
	public static float[] geqFreqArray = {};

	public static  String[] homeElectricScale =
		{"0-","12-","U-","40-","60-"};
	
	/**
	 * Eight string ids; a filter's position in this array picks its label.
	 */
	public static int[] waveFilterArray =
		{
				R.string.home_185,
				R.string.home_186,
				R.string.home_187,
				R.string.home_188,
				R.string.home_189,
				R.string.home_190,
				R.string.home_191,
				R.string.home_192,
				
		};
	
	
	/**
	 * Index 0 holds the "on" image name and index 1 the "off" one; h_shelfImgNameArray uses the
	 * same layout.
	 */
	public static String[] l_shelfImgNameArray = {"peq_lowshelf_on","peq_lowshelf_off"};
	public static String[] h_shelfImgNameArray = {"peq_highshelf_on","peq_highshelf_off"};
	/**
	 * An instance field, unlike the static defaults around it, so reading it needs a ProParm
	 * object. peqLowPass_reset copies it at construction, so both are false.
	 */
	public final Boolean peqHighPass_reset = false;
	public final Boolean peqLowPass_reset = peqHighPass_reset;
	
	//sou axis.byte头数据
	public static int packetHead = 0xDB; 
	public static String MustPostChangeValue = "MustPostChangeValue";
	//对应自动混音
	public static Boolean noAutomix = false;
	//左侧 tab 选项框 按功能分组 ID
	public static int[] menu_l_TitleArray = {
			ProParm.AutoMix,
			ProParm.Permission,
			ProParm.Mute_Groups,
			ProParm.Update,
			ProParm.Gernerator,
			ProParm.Sleep_Setup,
			ProParm.Download_firmware,
			ProParm.Firmware_update
	};
	
	public static Boolean peqByPass_reset = false;
	
	/**
	 * Gate reset values are threshold -80, range -60, attack 1, hold 100 and decay 100.
	 */
	public static float gate_thresh_reset = -80;
	public static float gate_range_reset = -60;
	public static Boolean gate_range_hidden = false;
	
	public static float gate_attack_reset = 1;
	public static float gate_hold_reset = 100;
	public static float gate_decay_reset = 100;
	public static Boolean gateByPass_reset = false;
	
	/**
	 * With the default bounds, attack reset 72 lies inside 1..120 and decay reset 0 sits at the
	 * bottom of 0..2000.
	 */
	public static float comp_thresh_reset = -60;
	public static float comp_ratio_reset =1;
	public static float comp_attack_reset=72;
	public static float comp_min_attack	= 1;
	public static float comp_max_attack	= 120;
	public static float comp_decay_reset =0;
	public static float comp_min_release	= 0;
	public static float comp_max_release	= 2000;
	public static float comp_hold_reset = 0;
	public static Boolean comp_hold_hidden = false;
	public static Boolean compByPass_reset = false;
	public static Basic_Curve_Comp.Curve_Comp_Mode compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
	public static Boolean compMode_hidden = false;
	
	//迭加时 是否忽略48v
	public static Boolean copy_Omit_48v = false;
	//迭加时 是否忽略name 命名
	public static Boolean copy_Omit_Name = false;
	
	
	
	/**
	 * Overwrites the shared attack bounds for every later reader. Values are stored as given, so
	 * keeping min at or below max is up to the caller.
	 */
	public static void comp_attack_Range(float min,float max) {
		comp_min_attack = min;
		comp_max_attack = max;
	}
	

	/**
	 * Same as comp_attack_Range, for the release bounds.
	 */
	public static void comp_release_Range(float min,float max) {
		comp_min_release = min;
		comp_max_release = max;
	}
	
	/**
	 * Returns true only when the AutoMix id is absent from menu_l_TitleArray. With the default
	 * array AutoMix is at index 0, so the loop breaks at i = 0 and the result is false. The static
	 * field of the same name is neither read nor set.
	 */
	public static Boolean noAutomix(){
		///为true 的话 就是没有 自动混音；一般不显示；隐藏
		Boolean noAutomix = true;
		for (int i = 0; i < menu_l_TitleArray.length; i++) {
			if (menu_l_TitleArray[i] == AutoMix) {
				noAutomix = false;
				break;
			}
		}
		return noAutomix;
	}
	
	
	
	/**
	 * Takes the first entry of ProHandle's router list, so that list needs at least one entry
	 * before this is called.
	 */
	public static RouterItem InitRouterItem(){
		return ProHandle.getRouterItemArray().get(0);
	}
	
	
	
	/////config比较
	public static float config_gain = 0;
	/**
	 * USB trim is kept apart from the trim of other channel kinds; all config values start at 0.
	 */
	public static float usb_config_trim = 0;
	public static float other_config_trim = 0;
	public static float config_delay = 0;
	public static float config_pan = 0;
	
	
	//组建效果器 Bus处理
	public static ArrayList<EffectItem> effectArray0 = new ArrayList<>();
	/**
	 * Builds the list once and returns the same cached list after that; DeviceItem.deviceType is
	 * read only while the list is empty. The first switch adds base effects, and the second
	 * appends a device tail ending in None. Example: TF10 gives Flanger, Echo, Reverb, Echo +
	 * Reverb, None (5 items). RS6012 gives Chorus, Flanger, Pitch-Shift, Echo, Stereo Delay,
	 * Reverb, Guitar, None (8 items).
	 */
	public static ArrayList<EffectItem> getEffectArray(){
		if (effectArray0.size()<1) {
			
			switch (DeviceItem.deviceType) {
			case DeviceType_TF10:
			case DeviceType_TF12:
				EffectItem eItem = new EffectItem();
				eItem.effectName = "Flanger";
				eItem.effectType = KSEnum.Effect_Type.Effect_Type_Flanger;
				// effectIndex comes from the enum's own int value, not from the position in this
				// list.
				eItem.effectIndex = eItem.effectType.enumToInt();
				effectArray0.add(eItem);
				
				EffectItem eItem1 = new EffectItem();
				eItem1.effectName = "Echo";
				eItem1.effectType = KSEnum.Effect_Type.Effect_Type_Echo;
				eItem1.effectIndex = eItem1.effectType.enumToInt();
				effectArray0.add(eItem1);
				
				EffectItem eItem2 = new EffectItem();
				eItem2.effectName = "Reverb";
				eItem2.effectType = KSEnum.Effect_Type.Effect_Type_Reverb;
				eItem2.effectIndex = eItem2.effectType.enumToInt();
				effectArray0.add(eItem2);
				
				EffectItem eItem3 = new EffectItem();
				eItem3.effectName = "Echo + Reverb";
				eItem3.effectType = KSEnum.Effect_Type.Effect_Type_Echo_Reverb;
				eItem3.effectIndex = eItem3.effectType.enumToInt();
				effectArray0.add(eItem3);
				break;

			default:
				EffectItem eItem5 = new EffectItem();
				eItem5.effectName = "Chorus";
				eItem5.effectType = KSEnum.Effect_Type.Effect_Type_Chorus;
				eItem5.effectIndex = eItem5.effectType.enumToInt();
				effectArray0.add(eItem5);
				
				EffectItem eItem6 = new EffectItem();
				eItem6.effectName = "Flanger";
				eItem6.effectType = KSEnum.Effect_Type.Effect_Type_Flanger;
				eItem6.effectIndex = eItem6.effectType.enumToInt();
				effectArray0.add(eItem6);
				
				EffectItem eItem7 = new EffectItem();
				eItem7.effectName = "Pitch-Shift";
				eItem7.effectType = KSEnum.Effect_Type.Effect_Type_PitchShift;
				eItem7.effectIndex = eItem7.effectType.enumToInt();
				effectArray0.add(eItem7);
				
				EffectItem eItem8 = new EffectItem();
				eItem8.effectName = "Echo";
				eItem8.effectType = KSEnum.Effect_Type.Effect_Type_Echo;
				eItem8.effectIndex = eItem8.effectType.enumToInt();
				effectArray0.add(eItem8);
				
				EffectItem eItem9 = new EffectItem();
				eItem9.effectName = "Stereo Delay";
				eItem9.effectType = KSEnum.Effect_Type.Effect_Type_StereoDelay;
				eItem9.effectIndex = eItem9.effectType.enumToInt();
				effectArray0.add(eItem9);
				
				
				EffectItem eItem10 = new EffectItem();
				eItem10.effectName = "Reverb";
				eItem10.effectType = KSEnum.Effect_Type.Effect_Type_Reverb;
				eItem10.effectIndex = eItem10.effectType.enumToInt();
				effectArray0.add(eItem10);
				break;
			}
			
			
			// Runs independently of the first switch, so RS6012 and RS6015 get the default six
			// effects plus these.
			switch (DeviceItem.deviceType) {
			case DeviceType_RS6012:
			case DeviceType_RS6015:
				EffectItem eItem11 = new EffectItem();
				eItem11.effectName = "Guitar";
				eItem11.effectType = KSEnum.Effect_Type.Effect_Type_Guitar;
				eItem11.effectIndex = eItem11.effectType.enumToInt();
				effectArray0.add(eItem11);

				EffectItem eItem12 = new EffectItem();
				eItem12.effectName = "None";
				eItem12.effectType = KSEnum.Effect_Type.Effect_Type_Blank;
				// None here takes Blank's int plus one, while the default branch uses the plain
				// value, so the index of None depends on device type.
				eItem12.effectIndex = eItem12.effectType.enumToInt() + 1;
				effectArray0.add(eItem12);
				break;
			default:
				EffectItem eItem13 = new EffectItem();
				eItem13.effectName = "None";
				eItem13.effectType = KSEnum.Effect_Type.Effect_Type_Blank;
				eItem13.effectIndex = eItem13.effectType.enumToInt();
				effectArray0.add(eItem13);
				break;
			}
			
			
		
		}
		return effectArray0;
	}
	
	
	
	public static ArrayList<ChannelItem> automix_h_Array = new ArrayList<ChannelItem>();
	/**
	 * Built once and cached, holding the same ChannelItem objects as the source lists, not copies.
	 * On TF10 and TF12, two None placeholders follow the mono channels, then come stereo and USB.
	 * Example: 16 mono, 2 st and 1 usb give 21 entries, with the placeholders at 16 and 17. An
	 * empty result makes the next call try again.
	 */
	public static ArrayList<ChannelItem>  automix_h_Array(){
		
		if (automix_h_Array.size()<1) {
			for (int i = 0; i < mono_Items.size(); i++) {
				ChannelItem realItem  =  mono_Items.get(i);
				automix_h_Array.add(realItem);
			}
			
			switch (DeviceItem.deviceType) {
			case DeviceType_TF10:
			case DeviceType_TF12:
				
				ChannelItem noItem = new ChannelItem();
				noItem.channelType = KSEnum.ChannelType.ChannelType_None;
				automix_h_Array.add(noItem);
				
				ChannelItem noItem1 = new ChannelItem();
				noItem1.channelType = KSEnum.ChannelType.ChannelType_None;
				automix_h_Array.add(noItem1);
				
				
				
				for (int i = 0; i < st_Items.size(); i++) {
					ChannelItem realItem  =  st_Items.get(i);
					automix_h_Array.add(realItem);
				}
				
				for (int i = 0; i < usb_Items.size(); i++) {
					ChannelItem realItem  =  usb_Items.get(i);
					automix_h_Array.add(realItem);
				}
				break;

			// Other device types keep only the mono channels.
			default:
				break;
			}
			
			
			
			
		}
		return automix_h_Array;
	}
	
	
}

/*
 * Builds the channel layout and the default parameter set for one device model. InitDevice records
 * the device type and mini flag and sets the paging or transport flag some models need. It then
 * dispatches to one initializer per model family. Each initializer calls add_Ch_Frame in display
 * order, which appends frames to chFrameArray, records distinct types in chType_Array and writes
 * per-type counts into ProParm. The initializer then writes paging, group, EQ, gate, compressor
 * and network defaults into the static ProParm and SetupItem fields, after which InitDevice runs
 * ProParm.noAutomix and ProHandle.appInitData. All state is static and shared, and nothing here
 * clears the two lists, so every call appends to what earlier calls left.
 */
package com.drameto.AppPro;

import static com.drameto.AppPro.KSEnum.ChannelType.*;

import android.util.Log;

import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/**
 * Holds only static state and static methods. The initializers read deviceType and miniVersion, so
 * InitDevice must store both before any initializer runs.
 */
public class DeviceItem {
	/**
	 * Set by InitDevice and read by InitDevice_TQ, InitDevice_RS6015_6012 and InitDevice_TF10_TF12
	 * to choose between the two models each of them covers.
	 */
	public static KSEnum.DeviceType deviceType;
	/**
	 * This is a boxed Boolean that stays null until InitDevice assigns it. The initializers unbox
	 * it in if statements, so calling one of them before InitDevice throws NullPointerException.
	 */
	public static Boolean miniVersion; // 迷你拓展

	/**
	 * Dispatches on deviceType to one initializer, then finishes the shared setup. For example,
	 * DeviceType_TQ22 first sets page_enable and then runs InitDevice_TQ, which reads that flag.
	 * DeviceType_LJYZY_20 switches transType to BLE before its initializer runs. DeviceType_Test
	 * matches no case in the first switch, so it adds no frames and sets no defaults.
	 */
	public static void InitDevice(KSEnum.DeviceType deviceType, boolean miniVersion) {
		DeviceItem.deviceType = deviceType;
		DeviceItem.miniVersion = miniVersion;
		switch (deviceType) {
			case DeviceType_TQ18:
			case DeviceType_TQ22: {
				// Must be set before InitDevice_TQ runs, because its TQ22 branch reads page_enable
				// to add the filler frame and to pick the bar count and group labels. It is set
				// for TQ18 as well, but only the TQ22 branch reads it.
				page_enable = true;
				InitDevice_TQ();
				break;
			}
			case DeviceType_MD18: {
				InitDevice_MD18();
				break;
			}
			case DeviceType_MU22: {
				InitDevice_MU22();
				break;
			}
			case DeviceType_RS6015:
			case DeviceType_RS6012: {
				InitDevice_RS6015_6012();
				break;
			}
			case DeviceType_TF10:
			case DeviceType_TF12: {
				InitDevice_TF10_TF12();
				break;
			}
			case DeviceType_LJYZY_20: {
				// Nothing else in this class assigns transType. Every other path therefore leaves
				// it at its UDP field initializer, or at whatever an earlier call set.
				transType = KSEnum.TransType.TransType_Ble;
				InitDevice_LJYZY_20();
				break;
			}
			case DeviceType_Default: {
				default_Device();
				break;
			}
		}

		// Placed after the first switch, so both calls run with chFrameArray, the per-type counts
		// and the defaults already filled in. DeviceType_Test skips them; every other type,
		// including DeviceType_Default, runs them.
		switch (deviceType) {
			case DeviceType_Test:
				break;
			default: {
				// The field takes the result of the method with the same name, evaluated only
				// after the device initializer has finished writing ProParm.
				ProParm.noAutomix = ProParm.noAutomix();
				ProHandle.appInitData();
				break;
			}
		}
	}

	/**
	 * Fallback layout for DeviceType_Default. It adds a frame for each of the twelve types that
	 * add_Ch_Frame counts and puts a one-entry None frame after every group except BLE. Unlike the
	 * TQ, MD18, MU22, RS and TF initializers, it leaves config_gain, the trims, config_delay,
	 * config_pan and copy_Omit_48v untouched.
	 */
	public static void default_Device() {
		int[] chTypeArray;
		// Mono
		//////////////////////////////
		chTypeArray = new int[]{
				R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05,
				R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10,
				R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15,
				R.string.CH16, R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04,
				R.string.CH05, R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09,
				R.string.CH10
		};
		// The Mono array has 26 entries: the labels run CH01 to CH16 and then repeat CH01 to CH10.
		// So mono_Count becomes 26 even though only sixteen distinct labels appear.
		add_Ch_Frame(chTypeArray, ChannelType_Mono);
		// A ChannelType_None frame is appended to chFrameArray and adds None to chType_Array the
		// first time. add_Ch_Frame has no case for None, so no count changes.
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		add_Ch_Frame(new int[]{
				R.string.FX01, R.string.FX02, R.string.FX03
		}, ChannelType_FX);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// USB
		add_Ch_Frame(new int[]{
				R.string.home_260
		}, ChannelType_USB);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// AES
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.ST01, R.string.ST02
		}, ChannelType_AES);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// AESOUT
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_264
		}, ChannelType_AESOUT);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// AUX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.AUX01
		}, ChannelType_AUX);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// MTRX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.MTRX01
		}, ChannelType_MTRX);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// DCA
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA01, R.string.DCA02,
				R.string.DCA03, R.string.DCA01, R.string.DCA02, R.string.DCA03
		}, ChannelType_DCA);
		// The DCA frame just above has nine entries that cycle DCA01 to DCA03, so dca_Count
		// becomes 9.
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// MAIN  LR
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.MainL, R.string.MainR
		}, ChannelType_Main);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// Monitor
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_254
		}, ChannelType_Monitor);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// CUE
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_265
		}, ChannelType_CUE);
		add_Ch_Frame(new int[]{R.string.home_267}, ChannelType_None);

		// BLE
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_266
		}, ChannelType_BLE);

		// 快捷场景
		quickScene = true;

		// 通道组
		ProParm.groupArray = new int[]{
				R.string.home_275, R.string.home_276, R.string.home_277
		};
		// 单页通道条数量
		ProParm.onePageBarCount = 10;
		// Mute 组拓展
		ProParm.MuteGroupCount = 8;
		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Fifteen band frequencies in ascending order. The list length differs by device: MD18
		// uses eighteen.
		ProParm.geqFreqArray = new float[]{
				25, 40, 63, 100, 160, 250, 400, 630, 1000,
				1600, 2500, 4000, 6300, 10000, 16000
		};
		// Five scale labels here; MU22 uses six and TF10/TF12 use ten.
		ProParm.homeElectricScale = new String[]{
				"0-", "12-", "U-", "40-", "60-"
		};
		// The send and monitor ports share one value here. The RS initializers give them different
		// values.
		SetupItem.SendAddr_reset = "192.168.8.1";
		SetupItem.SendPort = 5188;
		SetupItem.MonitorPort = 5188;

		// The left-menu title list varies in length by device, from one entry for TF10/TF12 to
		// five here and for LJYZY_20.
		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_081, R.string.home_125, R.string.home_126, R.string.home_127, R.string.home_128
		};

		// These per-route seek defaults are identical in InitDevice_TQ, InitDevice_TF10_TF12 and
		// InitDevice_LJYZY_20. MD18, MU22 and RS each use their own values.
		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = -40;

		// PEQ defaults cover four bands plus the high- and low-pass frequencies. MD18, MU22 and RS
		// place the four bands at 200, 400, 2000 and 6200 instead of 126, 336, 1600 and 8300.
		ProParm.peqByPass_reset = false;
		ProParm.freq_hpf = 20;
		ProParm.freq_lf = 126;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;
		ProParm.freq_lmf = 336;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;
		ProParm.freq_hmf = 1600;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;
		ProParm.freq_hf = 8300;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		// These gate defaults also appear in MU22, TF and LJYZY; RS changes only the threshold. TQ
		// and MD18 use 25, 200 and 150 for attack, hold and decay.
		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gateByPass_reset = false;


		// Compressor defaults shared with TF10/TF12 and LJYZY_20. Every initializer resets the
		// mode to Curve_Comp_Hard, and only MD18 hides the hold and mode controls.
		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;

	}

	/**
	 * Appends one frame per call, in call order, and adds the type to chType_Array only on its
	 * first appearance. This keeps chType_Array in first-seen order without duplicates; in
	 * default_Device, for example, None is second, after Mono. The caller's array is stored by
	 * reference, not copied.
	 */
	public static void add_Ch_Frame(int[] chTypeArray, KSEnum.ChannelType channelType) {
		Ch_Frame ch_frame = new Ch_Frame();
		ch_frame.channelType = channelType;
		ch_frame.chTypeArray = chTypeArray;
		chFrameArray.add(ch_frame);
		if (!chType_Array.contains(channelType)) {
			chType_Array.add(channelType);
		}

		// The frame's length becomes the ProParm count for its type. For example, the twelve-entry
		// TQ22 DCA frame sets dca_Count to 12, and an empty array sets a count of 0. A second
		// frame of the same type overwrites the count rather than adding to it.
		int count = ch_frame.chTypeArray.length;

		// AES frames feed st_Count and AESOUT frames feed aesOut_Count; every other counted type
		// maps to the field with its own name. ChannelType_None has no case and falls through
		// silently.
		switch (channelType) {
			case ChannelType_Mono: {
				ProParm.mono_Count = count;
				break;
			}
			case ChannelType_FX: {
				ProParm.fx_Count = count;
				break;
			}
			case ChannelType_USB: {
				ProParm.usb_Count = count;
				break;
			}
			case ChannelType_AES: {
				ProParm.st_Count = count;
				break;
			}
			case ChannelType_AESOUT: {
				ProParm.aesOut_Count = count;
				break;
			}
			case ChannelType_AUX: {
				ProParm.aux_Count = count;
				break;
			}
			case ChannelType_MTRX: {
				ProParm.mtrx_Count = count;
				break;
			}
			case ChannelType_DCA: {
				ProParm.dca_Count = count;
				break;
			}
			case ChannelType_Main: {
				ProParm.main_Count = count;
				break;
			}
			case ChannelType_Monitor: {
				ProParm.monitor_Count = count;
				break;
			}
			case ChannelType_CUE: {
				ProParm.cue_Count = count;
				break;
			}
			case ChannelType_BLE: {
				ProParm.ble_Count = count;
				break;
			}
		}
	}

	/******TQ******/
	public static void InitDevice_TQ() {
		// Reached from InitDevice for TQ18 and TQ22 after page_enable has been set. The switch
		// builds each model's frames and paging; the code after it sets defaults common to both.
		// Any other deviceType would add no frames but still apply those defaults.
		int[] chTypeArray;
		// Mono
		//////////////////////////////
		switch (deviceType) {
			// The TQ18 layout has 12 mono, 2 AES, USB, 4 FX, 8 AUX, 8 DCA, Main and Monitor. It
			// has no MTRX frame, so mtrx_Count is not written for this model.
			case DeviceType_TQ18: {
				chTypeArray = new int[]{
						R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05,
						R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10,
						R.string.CH11, R.string.CH12
				};
				add_Ch_Frame(chTypeArray, ChannelType_Mono);

				// AES
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.ST01, R.string.ST02
				}, ChannelType_AES);
				// USB
				add_Ch_Frame(new int[]{
						R.string.home_260
				}, ChannelType_USB);

				// none
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_267
				}, ChannelType_None);

				// FX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04
				}, ChannelType_FX);
				// One None frame holds four entries of filler after the FX group. As a None frame
				// it changes no count.
				add_Ch_Frame(new int[]{
						R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267
				}, ChannelType_None);

				// AUX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05,
						R.string.AUX06, R.string.AUX07, R.string.AUX08
				}, ChannelType_AUX);

				// DCA
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05,
						R.string.DCA06, R.string.DCA07, R.string.DCA08
				}, ChannelType_DCA);


				// MAIN  LR
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.MainLR, R.string.MainLR
				}, ChannelType_Main);


				// Monitor
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_254
				}, ChannelType_Monitor);

				// Both branches set eight bars per page; only the group labels differ, seven for
				// the mini version and six otherwise.
				if (miniVersion) {
					ProParm.onePageBarCount = 8;
					ProParm.groupArray = new int[]{
							R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288
					};
				} else {
					ProParm.onePageBarCount = 8;
					ProParm.groupArray = new int[]{
							R.string.home_282, R.string.home_300, R.string.home_301, R.string.home_285, R.string.home_270, R.string.home_288
					};
				}
				break;
			}
			// Compared with TQ18, the TQ22 layout adds a four-entry MTRX frame and grows DCA to
			// twelve. It uses separate MainL and MainR labels where TQ18 repeats MainLR.
			case DeviceType_TQ22: {
				chTypeArray = new int[]{
						R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05,
						R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10,
						R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15,
						R.string.CH16
				};
				add_Ch_Frame(chTypeArray, ChannelType_Mono);

				// AES
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.ST01, R.string.ST02
				}, ChannelType_AES);

				// USB
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_260
				}, ChannelType_USB);

				// none
				add_Ch_Frame(new int[]{
						R.string.home_267
				}, ChannelType_None);

				// FX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04
				}, ChannelType_FX);

				// AUX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05,
						R.string.AUX06, R.string.AUX07, R.string.AUX08
				}, ChannelType_AUX);

				// MTRX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04
				}, ChannelType_MTRX);

				// DCA
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05,
						R.string.DCA06, R.string.DCA07, R.string.DCA08, R.string.DCA09, R.string.DCA10,
						R.string.DCA11, R.string.DCA12
				}, ChannelType_DCA);

				// MAIN  LR
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.MainL, R.string.MainR
				}, ChannelType_Main);

				// Monitor
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_254
				}, ChannelType_Monitor);

				// When reached through InitDevice, page_enable is already true here, so this
				// nine-entry None frame is appended after Monitor for every TQ22 setup.
				if (page_enable) {
					add_Ch_Frame(new int[]{
							R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267,
							R.string.home_267, R.string.home_267, R.string.home_267, R.string.home_267
					}, ChannelType_None);
				}

				ProParm.groupArray = new int[]{
						R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273
				};

				// The mini flag takes priority over paging and gives eight bars with seven labels.
				// Without it, page_enable chooses twelve bars with five labels, or ten bars with
				// six labels when paging is off.
				if (miniVersion) {
					ProParm.onePageBarCount = 8;
					ProParm.groupArray = new int[]{
							R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288
					};
				} else {
					if (page_enable) {
						ProParm.onePageBarCount = 12;
						ProParm.groupArray = new int[]{
								R.string.home_324, R.string.home_325, R.string.home_326, R.string.home_327, R.string.home_328
						};
					} else {
						ProParm.onePageBarCount = 10;
						ProParm.groupArray = new int[]{
								R.string.home_289, R.string.home_290, R.string.home_291, R.string.home_292, R.string.home_293, R.string.home_254
						};
					}
				}
				break;
			}
		}
		// 快捷场景
		quickScene = true;
		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Mute 组拓展
		ProParm.MuteGroupCount = 8;
		// This TQ band list also has fifteen frequencies, but with a different spread from the
		// default list.
		ProParm.geqFreqArray = new float[]{
				160, 200, 250, 315, 400, 500, 630, 800, 1000,
				1600, 2500, 3150, 4000, 5000, 8000
		};
		ProParm.homeElectricScale = new String[]{
				"0-", "12-", "U-", "40-", "60-"
		};
		SetupItem.SendAddr_reset = "192.168.8.1";
		SetupItem.SendPort = 5188;
		SetupItem.MonitorPort = 5188;

		// Three menu titles, omitting home_125 and home_127 that default_Device includes.
		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_081, R.string.home_126, R.string.home_128
		};
		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = -40;
		// Unlike default_Device, TQ resets the PEQ bypass to true; MD18 and TF10/TF12 do the same.
		ProParm.peqByPass_reset = true;
		ProParm.freq_hpf = 20;
		ProParm.freq_lf = 126;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;
		ProParm.freq_lmf = 336;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;
		ProParm.freq_hmf = 1600;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;
		ProParm.freq_hf = 8300;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;
		// TQ gate timing resets are 25, 200 and 150, against 1, 0 and 15.5 in default_Device.
		ProParm.gate_attack_reset = 25.0f;
		ProParm.gate_hold_reset = 200.0f;
		ProParm.gate_decay_reset = 150.0f;
		ProParm.gateByPass_reset = false;

		// The compressor threshold resets to 0 here, where default_Device uses -3.
		ProParm.comp_thresh_reset = 0.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;


		//复制跳过48V
		ProParm.copy_Omit_48v = false;
		// The config and trim defaults are set by the TQ, MD18, MU22, RS and TF initializers.
		// default_Device and LJYZY_20 leave them holding whatever ProParm already had. TQ uses a
		// USB trim of -30.
		ProParm.config_gain = 0.0f;
		ProParm.usb_config_trim = -30;
		ProParm.other_config_trim = 0;
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;
	}

	/******MD18******/
	public static void InitDevice_MD18() {
		// MD18 turns quick scenes off. Its layout is 12 mono, 2 FX, USB, 2 AES, 1 AESOUT, 6 AUX, 6
		// DCA, Main and Monitor, with None frames after the mono and FX groups.
		int[] chTypeArray;
		quickScene = false;
		// Mono
		//////////////////////////////
		chTypeArray = new int[]{
				R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06,
				R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10, R.string.CH11, R.string.CH12
		};
		add_Ch_Frame(chTypeArray, ChannelType_Mono);

		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);

		// FX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.FX01, R.string.FX02
		}, ChannelType_FX);

		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);

		// USB
		add_Ch_Frame(new int[]{
				R.string.home_260
		}, ChannelType_USB);


		// AES
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_261, R.string.home_262
		}, ChannelType_AES);


		// AESOUT
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_263
		}, ChannelType_AESOUT);

		// AUX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05, R.string.AUX06
		}, ChannelType_AUX);

		// DCA
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05, R.string.DCA06
		}, ChannelType_DCA);

		// MAIN  LR
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.MainL, R.string.MainR
		}, ChannelType_Main);


		// Monitor
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_254
		}, ChannelType_Monitor);

		// 通道组
		ProParm.groupArray = new int[]{
				R.string.home_289, R.string.home_294, R.string.home_295, R.string.home_296
		};

		// 单页通道条数量
		ProParm.onePageBarCount = 10;
		// Mute 组拓展
		ProParm.MuteGroupCount = 3;
		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Eighteen bands, the longest list in this class, starting at the fractional value 31.5.
		ProParm.geqFreqArray = new float[]{
				31.5f, 50, 80, 125, 200, 315, 500, 800,
				1250, 2000, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000
		};
		// The last label here is 50-, where most devices end at 60-.
		ProParm.homeElectricScale = new String[]{
				"0-", "12-", "U-", "40-", "50-"
		};
		SetupItem.SendAddr_reset = "192.168.8.1";
		// Send and monitor share a port that no other initializer here uses.
		SetupItem.SendPort = 5519;
		SetupItem.MonitorPort = 5519;

		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_126, R.string.home_128
		};
		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;
		// main_main_seek is -60 here. Every other initializer uses -200 or 0.
		ProParm.main_main_seek = -60;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = -40;

		ProParm.peqByPass_reset = true;
		ProParm.freq_hpf = 20;

		ProParm.freq_lf = 200;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 400;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 2000;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 6200;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		// MD18 assigns an empty waveFilterArray. Only this initializer and the RS one set the
		// field in this class.
		ProParm.waveFilterArray = new int[]{};

		ProParm.gate_thresh_reset = -80.0f;
		// The gate range resets to -100 and its control is hidden. The compressor hold and mode
		// controls are hidden as well.
		ProParm.gate_range_reset = -100f;
		ProParm.gate_range_hidden = true;
		ProParm.gate_attack_reset = 25.0f;
		ProParm.gate_hold_reset = 200.0f;
		ProParm.gate_decay_reset = 150.0f;
		ProParm.gateByPass_reset = false;

		ProParm.comp_thresh_reset = 0.0f;
		ProParm.comp_ratio_reset = 1.0f;
		ProParm.comp_attack_reset = 72.0f;
		ProParm.comp_decay_reset = 0.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = true;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = true;


		//复制跳过48V
		ProParm.copy_Omit_48v = true;
		// MD18 is the only initializer that sets copy_Omit_48v to true, in the line above.
		ProParm.config_gain = 0.0f;
		// The USB trim of -20 and other trim of -10 appear only in MD18.
		ProParm.usb_config_trim = -20;
		ProParm.other_config_trim = -10;
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;
	}

	/******MU22******/
	public static void InitDevice_MU22() {
		// MU22 turns quick scenes off. Its layout is 16 mono, 2 AES, USB, 4 FX, 8 AUX, 4 MTRX, 8
		// DCA, Main and Monitor, with single None frames after the mono, AUX, MTRX and DCA groups.
		int[] chTypeArray;
		quickScene = false;
		// Mono
		//////////////////////////////
		chTypeArray = new int[]{
				R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05,
				R.string.CH06, R.string.CH07, R.string.CH08, R.string.CH09, R.string.CH10,
				R.string.CH11, R.string.CH12, R.string.CH13, R.string.CH14, R.string.CH15,
				R.string.CH16
		};
		add_Ch_Frame(chTypeArray, ChannelType_Mono);

		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);


		// AES
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.ST01, R.string.ST02
		}, ChannelType_AES);


		// USB
		add_Ch_Frame(new int[]{
				R.string.home_260
		}, ChannelType_USB);


		// FX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.FX01, R.string.FX02, R.string.FX03, R.string.FX04
		}, ChannelType_FX);


		// AUX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04, R.string.AUX05,
				R.string.AUX06, R.string.AUX07, R.string.AUX08
		}, ChannelType_AUX);


		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);


		// MTRX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.MTRX01, R.string.MTRX02, R.string.MTRX03, R.string.MTRX04
		}, ChannelType_MTRX);


		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);


		// DCA
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.DCA01, R.string.DCA02, R.string.DCA03, R.string.DCA04, R.string.DCA05,
				R.string.DCA06, R.string.DCA07, R.string.DCA08
		}, ChannelType_DCA);

		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);


		// MAIN  LR
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.MainL, R.string.MainR
		}, ChannelType_Main);

		// Monitor
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_254
		}, ChannelType_Monitor);


		// The mini version gets eight bars and six group labels; otherwise MU22 gets ten bars and
		// five labels.
		if (miniVersion) {
			// 单页通道条数量
			ProParm.onePageBarCount = 8;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_299
			};
		} else {
			// 单页通道条数量
			ProParm.onePageBarCount = 10;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_289, R.string.home_290, R.string.home_297, R.string.home_298, R.string.home_299
			};
		}


		// Mute 组拓展
		ProParm.MuteGroupCount = 4;
		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		ProParm.geqFreqArray = new float[]{
				25, 40, 63, 100, 160, 250, 400, 630, 1000,
				1600, 2500, 4000, 6300, 10000, 16000
		};
		// Six scale labels, spaced differently from the lists of the other devices.
		ProParm.homeElectricScale = new String[]{
				"0-", "10-", "U-", "30-", "40-", "50-"
		};
		// MU22 has its own default send address, while its ports match default_Device.
		SetupItem.SendAddr_reset = "192.168.25.1";
		SetupItem.SendPort = 5188;
		SetupItem.MonitorPort = 5188;

		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_081, R.string.home_126, R.string.home_128
		};


		// In MU22, mono, FX, main and monitor routes start at 0, and several sends to main start
		// at -40. The AESOUT routes and both matrix sends keep -200.
		ProParm.mono_main_seek = 0;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -40;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -40;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = 0;
		ProParm.fx_aux_seek = 0;

		ProParm.aux_main_seek = -40;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -40;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = 0;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = 0;

		ProParm.peqByPass_reset = false;
		ProParm.freq_hpf = 20;

		ProParm.freq_lf = 200;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 400;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 2000;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 6200;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gateByPass_reset = false;

		// The compressor resets to a -60 threshold with ratio 1.0 and attack 72.
		ProParm.comp_thresh_reset = -60.0f;
		ProParm.comp_ratio_reset = 1.0f;
		ProParm.comp_attack_reset = 72.0f;
		ProParm.comp_decay_reset = 0f;
		ProParm.comp_hold_reset = 0.0f;

		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;


		//复制跳过48V
		ProParm.copy_Omit_48v = false;
		ProParm.config_gain = 0.0f;
		ProParm.usb_config_trim = 0.0f;
		ProParm.other_config_trim = 0;
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;
	}


	/******RS6015 or RS6012******/
	public static void InitDevice_RS6015_6012() {
		// Shared by RS6015 and RS6012. Four mono channels come first, the model switch adds the
		// rest of the layout and network settings, and the defaults after the switch are common to
		// both. Quick scenes are off.
		int[] chTypeArray;
		quickScene = false;
		// Mono
		//////////////////////////////
		chTypeArray = new int[]{
				R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04
		};
		add_Ch_Frame(chTypeArray, ChannelType_Mono);
		switch (deviceType) {
			// RS6012 adds None, BLE, None, one FX, two AESOUT, Monitor and a single DCA. It has no
			// AES, USB, AUX or CUE frame, so those counts are not written for this model.
			case DeviceType_RS6012: {
				// none
				add_Ch_Frame(new int[]{
						R.string.home_267
				}, ChannelType_None);

				// BLE
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_266
				}, ChannelType_BLE);


				// none
				add_Ch_Frame(new int[]{
						R.string.home_267
				}, ChannelType_None);


				// FX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.FX01
				}, ChannelType_FX);
				// AESOUT
				add_Ch_Frame(new int[]{
						R.string.home_268, R.string.home_269
				}, ChannelType_AESOUT);


				// Monitor
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_254
				}, ChannelType_Monitor);

				// DCA
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_270
				}, ChannelType_DCA);

				// On RS devices the send and monitor ports differ; every other initializer sets
				// them equal.
				SetupItem.SendAddr_reset = "192.168.4.3";
				SetupItem.SendPort = 8000;
				SetupItem.MonitorPort = 4242;

				break;
			}
			// RS6015 adds one AES, BLE, None, two FX, two AESOUT, Monitor, one DCA and CUE. Its
			// send target differs from RS6012, but the monitor port is the same.
			case DeviceType_RS6015: {
				// AES
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_302
				}, ChannelType_AES);

				// BLE
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_266
				}, ChannelType_BLE);


				// none
				add_Ch_Frame(new int[]{
						R.string.home_267
				}, ChannelType_None);


				// FX
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.FX01, R.string.FX02
				}, ChannelType_FX);
				// AESOUT
				add_Ch_Frame(new int[]{
						R.string.home_268, R.string.home_269
				}, ChannelType_AESOUT);


				// Monitor
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_254
				}, ChannelType_Monitor);

				// DCA
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_270
				}, ChannelType_DCA);

				// CUE
				//////////////////////////////
				add_Ch_Frame(new int[]{
						R.string.home_265
				}, ChannelType_CUE);

				SetupItem.SendAddr_reset = "192.168.4.1";
				SetupItem.SendPort = 8888;
				SetupItem.MonitorPort = 4242;

				break;
			}
		}

		ProParm.groupArray = new int[]{
				R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273
		};
		// The mini version gets eight bars and seven labels. Otherwise RS gets nine bars, a value
		// no other initializer uses, with two labels.
		if (miniVersion) {
			// 单页通道条数量
			ProParm.onePageBarCount = 8;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288
			};
		} else {
			// 单页通道条数量
			ProParm.onePageBarCount = 9;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_303, R.string.home_304
			};
		}

		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Mute 组拓展
		ProParm.MuteGroupCount = 1;
		ProParm.geqFreqArray = new float[]{
				25, 40, 63, 100, 160, 250, 400, 630, 1000,
				1600, 2500, 4000, 6300, 10000, 16000
		};
		ProParm.homeElectricScale = new String[]{
				"0-", "12-", "U-", "40-", "60-"
		};
		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_164, R.string.home_165, R.string.home_166
		};


		// Every RS route seek is 0 except aesout_aux, aesout_fx, aux_mtrx and main_mtrx, which
		// stay at -200.
		ProParm.mono_main_seek = 0;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = 0;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = 0;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = 0;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = 0;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = 0;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = 0;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = 0;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = 0;

		ProParm.peqByPass_reset = false;
		ProParm.freq_hpf = 20;

		ProParm.freq_lf = 200;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;

		ProParm.freq_lmf = 400;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;

		ProParm.freq_hmf = 2000;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;

		ProParm.freq_hf = 6200;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;
		// RS offers three filter labels.
		ProParm.waveFilterArray = new int[]{
				R.string.home_185, R.string.home_188, R.string.home_191
		};

		// The gate threshold resets to -60 here; the other gate values match default_Device.
		ProParm.gate_thresh_reset = -60.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;

		ProParm.gate_attack_reset = 1;
		ProParm.gate_hold_reset = 0;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gateByPass_reset = false;

		ProParm.comp_thresh_reset = -54.0f;
		ProParm.comp_ratio_reset = 1.0f;
		ProParm.comp_attack_reset = 72.0f;
		// Only this initializer calls comp_attack_Range and comp_release_Range, passing 1 to 200
		// and 0 to 1000. The resets 72 and 869 fall inside these pairs.
		ProParm.comp_attack_Range(1.0f, 200.0f);
		ProParm.comp_decay_reset = 869.0f;
		ProParm.comp_release_Range(0.0f, 1000.0f);
		ProParm.comp_hold_reset = 0.0f;

		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;

		//复制跳过48V
		ProParm.copy_Omit_48v = false;
		ProParm.config_gain = 0.0f;
		ProParm.usb_config_trim = 0.0f;
		ProParm.other_config_trim = 0;
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;
	}


	/******TF10 or TF12******/
	public static void InitDevice_TF10_TF12() {
		// Logs at error level on every call, using the method name as both tag and message.
		Log.e("InitDevice_TF10_TF12", "InitDevice_TF10_TF12");
		// Starts as an empty array so that it is definitely assigned. If deviceType matched
		// neither case, the Mono frame and the later AUX frame would both be empty, and mono_Count
		// and aux_Count would be 0.
		int[] chTypeArray = {};
		quickScene = true;
		// Mono
		//////////////////////////////
		switch (deviceType) {
			// TF10 gets six mono channels here and two AUX below; TF12 gets eight and four.
			case DeviceType_TF10: {
				chTypeArray = new int[]{
						R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06
				};
				break;
			}
			case DeviceType_TF12: {
				chTypeArray = new int[]{
						R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06,
						R.string.CH07, R.string.CH08
				};
				break;
			}
		}
		add_Ch_Frame(chTypeArray, ChannelType_Mono);


		// AES
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_271
		}, ChannelType_AES);

		// USB
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_260
		}, ChannelType_USB);

		// FX
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_272
		}, ChannelType_FX);

		// 空白
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);

		// AUX
		//////////////////////////////
		switch (deviceType) {
			case DeviceType_TF10: {
				chTypeArray = new int[]{
						R.string.AUX01, R.string.AUX02
				};
				break;
			}
			case DeviceType_TF12: {
				chTypeArray = new int[]{
						R.string.AUX01, R.string.AUX02, R.string.AUX03, R.string.AUX04
				};
				break;
			}
		}

		add_Ch_Frame(chTypeArray, ChannelType_AUX);

		// MAIN
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_273
		}, ChannelType_Main);

		// Monitor
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_254
		}, ChannelType_Monitor);

		// The mini version shows one bar per page, the smallest value in this class. Otherwise TF
		// gets ten bars with two group labels.
		if (miniVersion) {
			// 单页通道条数量
			ProParm.onePageBarCount = 1;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288
			};
		} else {
			// 单页通道条数量
			ProParm.onePageBarCount = 10;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_303, R.string.home_304
			};
		}

		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Mute 组拓展
		ProParm.MuteGroupCount = 1;
		ProParm.geqFreqArray = new float[]{
				25, 40, 63, 100, 160, 250, 400, 630, 1000,
				1600, 2500, 4000, 6300, 10000, 16000
		};
		// Ten labels running from 20- down to -30-, unlike the five- and six-label lists
		// elsewhere.
		ProParm.homeElectricScale = new String[]{
				"20-", "16-", "12-", "8-", "4-", "0-", "-4-", "-10-", "-18-", "-30-"
		};
		SetupItem.SendAddr_reset = "192.168.1.126"; // 默认 IP
		SetupItem.SendPort = 8787;
		SetupItem.MonitorPort = 8787;

		// TF devices get a single left-menu title.
		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_081
		};

		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = -40;


		ProParm.peqByPass_reset = true;
		ProParm.freq_hpf = 20;
		ProParm.freq_lf = 126;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;
		ProParm.freq_lmf = 336;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;
		ProParm.freq_hmf = 1600;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;
		ProParm.freq_hf = 8300;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gateByPass_reset = false;


		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;


		//复制跳过 名称 & 48V
		ProParm.copy_Omit_Name = true;
		// TF is the only initializer that sets copy_Omit_Name, to true in the line above, while
		// the 48V flag stays false.
		ProParm.copy_Omit_48v = false;
		ProParm.config_gain = 0.0f;
		ProParm.usb_config_trim = 0.0f;
		ProParm.other_config_trim = 0;
		ProParm.config_delay = 1.0f;
		ProParm.config_pan = 0.0f;
	}

	/******LJYZY_20******/
	public static void InitDevice_LJYZY_20() {
		// Reached after InitDevice has switched transType to BLE. The Mono frame has eight
		// entries, six CH labels and two other labels, so mono_Count is 8. The layout continues
		// with AES, USB, FX, None, two AESOUT, Monitor and one DCA.
		int[] chTypeArray;
		// Mono
		//////////////////////////////
		chTypeArray = new int[]{
				R.string.CH01, R.string.CH02, R.string.CH03, R.string.CH04, R.string.CH05, R.string.CH06,
				R.string.home_305, R.string.home_306
		};
		add_Ch_Frame(chTypeArray, ChannelType_Mono);


		// AES
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_261
		}, ChannelType_AES);

		// USB
		add_Ch_Frame(new int[]{
				R.string.home_260
		}, ChannelType_USB);

		// FX
		add_Ch_Frame(new int[]{
				R.string.home_272
		}, ChannelType_FX);

		// none
		add_Ch_Frame(new int[]{
				R.string.home_267
		}, ChannelType_None);

		// AESOUT
		add_Ch_Frame(new int[]{
				R.string.home_268, R.string.home_269
		}, ChannelType_AESOUT);

		// Monitor
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_254
		}, ChannelType_Monitor);

		// DCA
		//////////////////////////////
		add_Ch_Frame(new int[]{
				R.string.home_274
		}, ChannelType_DCA);


		// 快捷场景
		quickScene = true;

		// 通道组
		ProParm.groupArray = new int[]{
				R.string.home_278, R.string.home_279, R.string.home_280, R.string.home_281, R.string.home_273
		};


		// The mini version gets eight bars and seven labels; otherwise LJYZY_20 gets ten bars and
		// only two labels.
		if (miniVersion) {
			// 单页通道条数量
			ProParm.onePageBarCount = 8;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_282, R.string.home_283, R.string.home_284, R.string.home_285, R.string.home_286, R.string.home_287, R.string.home_288
			};
		} else {
			// 单页通道条数量
			ProParm.onePageBarCount = 10;
			// 通道组
			ProParm.groupArray = new int[]{
					R.string.home_289, R.string.home_254
			};
		}

		// 一组通道最大个数
		ProParm.MaxChCount = 60;
		// Mute 组拓展
		ProParm.MuteGroupCount = 8;
		ProParm.geqFreqArray = new float[]{
				25, 40, 63, 100, 160, 250, 400, 630, 1000,
				1600, 2500, 4000, 6300, 10000, 16000
		};
		ProParm.homeElectricScale = new String[]{
				"0-", "12-", "U-", "40-", "60-"
		};
		SetupItem.SendAddr_reset = "192.168.8.1";
		SetupItem.SendPort = 5188;
		SetupItem.MonitorPort = 5188;

		// Five titles, the only list here that includes home_225.
		ProParm.menu_l_TitleArray = new int[]{
				R.string.home_125, R.string.home_126, R.string.home_127, R.string.home_128, R.string.home_225
		};

		// These seek defaults match default_Device route for route.
		ProParm.mono_main_seek = -200;
		ProParm.mono_aux_seek = 0;
		ProParm.mono_fx_seek = 0;
		ProParm.st_main_seek = -200;
		ProParm.st_aux_seek = 0;
		ProParm.st_fx_seek = 0;
		ProParm.aesout_main_seek = -200;
		ProParm.aesout_aux_seek = -200;
		ProParm.aesout_fx_seek = -200;
		ProParm.usb_main_seek = -200;
		ProParm.usb_aux_seek = 0;
		ProParm.usb_fx_seek = 0;
		ProParm.fx_main_seek = -200;
		ProParm.fx_aux_seek = 0;
		ProParm.aux_main_seek = -200;
		ProParm.aux_mtrx_seek = -200;
		ProParm.mtrx_main_seek = -200;
		ProParm.dca_seek = 0;
		ProParm.main_main_seek = -200;
		ProParm.main_mtrx_seek = -200;
		ProParm.monitor_main_seek = -40;

		// The PEQ, gate and compressor defaults that follow repeat default_Device exactly,
		// including the false PEQ bypass.
		ProParm.peqByPass_reset = false;
		ProParm.freq_hpf = 20;
		ProParm.freq_lf = 126;
		ProParm.gain_lf = 0;
		ProParm.currentQ_lf = 1.0f;
		ProParm.freq_lmf = 336;
		ProParm.gain_lmf = 0;
		ProParm.currentQ_lmf = 1.0f;
		ProParm.freq_hmf = 1600;
		ProParm.gain_hmf = 0;
		ProParm.currentQ_hmf = 1.0f;
		ProParm.freq_hf = 8300;
		ProParm.gain_hf = 0;
		ProParm.currentQ_hf = 1.0f;
		ProParm.freq_lpf = 20000;

		ProParm.gate_thresh_reset = -80.0f;
		ProParm.gate_range_reset = -84.80f;
		ProParm.gate_range_hidden = false;
		ProParm.gate_attack_reset = 1.0f;
		ProParm.gate_hold_reset = 0.0f;
		ProParm.gate_decay_reset = 15.5f;
		ProParm.gateByPass_reset = false;


		ProParm.comp_thresh_reset = -3.0f;
		ProParm.comp_ratio_reset = 3.0f;
		ProParm.comp_attack_reset = 50.0f;
		ProParm.comp_decay_reset = 200.0f;
		ProParm.comp_hold_reset = 0.0f;
		ProParm.comp_hold_hidden = false;
		ProParm.compByPass_reset = false;
		ProParm.compMode_reset = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
		ProParm.compMode_hidden = false;


		//复制跳过48V
		ProParm.copy_Omit_48v = false;
	}


	/******Ch_Frame******/
	public static ArrayList<Ch_Frame> chFrameArray = new ArrayList<Ch_Frame>();

	/******Type******/
	public static ArrayList<KSEnum.ChannelType> chType_Array = new ArrayList<KSEnum.ChannelType>();


	/****** 是否支持分页的机型 *****/
	public static Boolean page_enable = false;

	/******快捷场景*******/
	public static Boolean quickScene;


	/******传输协议*******/
	public static KSEnum.TransType transType = KSEnum.TransType.TransType_Udp;
}

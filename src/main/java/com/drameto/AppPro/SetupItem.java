/*
 * Holds setup state in two kinds of fields. Static fields, shared app-wide, cover the send target,
 * ports, connection and log flags, and the update list. Per-instance fields cover display,
 * automix, noise generator, ping counters and sleep, several paired with *_reset defaults.
 */
package com.drameto.AppPro;

import java.util.ArrayList;

public class SetupItem {
	/////USB 来连接设备
	public static Boolean usbConnected = false;
		
	////ROUT 发送js
    public static String SendAddr_reset = "192.168.8.1";
    /**
     * Starts equal to the reset value, so SendAddr can be reassigned while SendAddr_reset keeps
     * the default.
     */
    public static String SendAddr = SendAddr_reset;
    public static int MonitorPort = 5188;
    public static int SendPort = 5188;

	public static Boolean serverChange = false;
	public static Boolean on_synchronize = false;
	public static Boolean log_flag = false;
	//apk 版本数组
	public static ArrayList<String> update_array = new ArrayList<String>();
	
	
	//颜色 亮度 index
	public int brightness;

	public int colorIndex;
	//显示BUS底部条形 index
	public Boolean sideBarOn;
	
	public final int brightness_reset = 1;
	public final int colorIndex_reset = 3;
	public final Boolean sideBarOn_reset = true;
	
	public float autoMix_gain = 0;
	public float autoMix_minGain = 0;
	public float autoMix_capTime = 1;
	public float autoMix_releaseTime = 8;
	
	
	public float autoMix_gain_reset = 0;
	public float autoMix_minGain_reset = 0;
	/**
	 * The reset capture time is 2 while autoMix_capTime starts at 1, so a new instance does not
	 * begin at its reset value.
	 */
	public float autoMix_capTime_reset = 2;
	public float autoMix_releaseTime_reset = 8;
	public int automix_busesCheckAt = 0;

	
	
	/////gen
	public KSEnum.NoiseType noiseType;
	public Boolean noiseOn; 
	public double noise_gain;
	public double noise_freq;
	
	////ping 
	public Boolean netConnected = false; 
	public int reqTimes = 0; 
	public int acTimes = 0;
	
	/////sleep
	public Boolean sleep_On = false;
	public int time_to_sleep = 1;
	
	public KSEnum.Ble_ST_Type ble_st_type = KSEnum.Ble_ST_Type.Ble_ST_unAssign;
	
	
	
}

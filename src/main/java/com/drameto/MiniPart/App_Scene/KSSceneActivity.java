/*
 * Hosts the scene screen and picks its content by device type: TF10 and TF12 get the concise
 * six-scene panel, and all other devices get the common preset view. Either panel is stored in
 * main_scene for layout. Update callbacks inherited from Update_Center_Activity are forwarded to
 * whichever child exists. The preset callbacks reach only the common preset view.
 */
package com.drameto.MiniPart.App_Scene;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class KSSceneActivity extends Update_Center_Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hiddenNavBar(false);


		switch (DeviceItem.deviceType){
			case DeviceType_TF12:
			case DeviceType_TF10:
				setTitle(R.string.home_313);
				// The concise panel reads its scene names from the global preset while it is being
				// built.
				concise_scene = new App_Concise_Scene(context, KSEnum.ChannelType.ChannelType_GlobalPreset);
				addView(concise_scene);
				main_scene = concise_scene;
			break;
			default:
				setTitle(R.string.home_024);

				app_common_preset = new App_Comm_Preset(context, KSEnum.ChannelType.ChannelType_GlobalPreset);
				addView(app_common_preset);
				app_common_preset.reloadDisplay(null);

				main_scene = app_common_preset;
		}

	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
		switch (DeviceItem.deviceType){
			case DeviceType_TF12:
			case DeviceType_TF10:
				// The concise panel fills the full width below the nav bar; the common view is
				// inset by spaceX and spaceY on every side.
				org_x = 0;
				org_y = nav_bar.max_y;
				size_w = width;
				size_h = height-org_y;
				break;
			default:
				org_x = spaceX;
				org_y = nav_bar.max_y+spaceY;
				size_w = width-org_x*2;
				size_h = height-org_y-spaceY;
		}
		main_scene.setFrame_2(org_x, org_y, size_w, size_h);
	}

	@Override
	public void update_usb_Connected() {
		super.update_usb_Connected();
		// app_common_preset stays null when the concise panel is in use, hence the check.
		if (app_common_preset!=null)app_common_preset.update_usb_Connected();
	}

	@Override
	public void update_QuickScene_Setup() {
		super.update_QuickScene_Setup();
		// The refresh goes to the child that onCreate built for the same device type.
		switch (DeviceItem.deviceType){
			case DeviceType_TF12:
			case DeviceType_TF10:
				concise_scene.update_QuickScene_Setup();
				break;
			default:
				if (app_common_preset!=null){
					app_common_preset.update_usb_Connected();
				}
				app_common_preset.update_QuickScene_Setup();
		}
	}

	@Override
	public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index) {
		super.update_Preset_Receive_Other(channelType, channelNum, subType, index);
		// Preset receive, recall and more-info replies are not passed to the concise panel.
		if (app_common_preset!=null)app_common_preset.update_Preset_Receive_Other(channelType, channelNum, subType, index);
	}

	@Override
	public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int recall_index) {
		super.update_Preset_Recall_Other(channelType, recall_index);
		if (app_common_preset!=null)app_common_preset.update_Preset_Recall_Other(channelType, recall_index);
	}

	@Override
	public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {
		super.update_Preset_More_Other(channelType, channelNum, subType, index, data);
		if (app_common_preset!=null)app_common_preset.update_Preset_More_Other(channelType, channelNum, subType, index, data);
	}

	/**
	 * Holds whichever panel onCreate built, so layoutSubviews can size it without knowing its
	 * type.
	 */
	public Basic_View main_scene;
	public App_Comm_Preset app_common_preset;
	public App_Concise_Scene concise_scene;

}

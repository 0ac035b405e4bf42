/*
 * Turns the six-scene concise panel's menu taps into device packets, and keeps the scene titles
 * matched to the stored preset names. The UI base class tracks the selected scene button, whose id
 * is its zero-based slot, and routes every menu button tap to menu_Tap here. Each tap builds a
 * packet type, an action code and a payload list, then sends them through KSSendData.postCom.
 * update_QuickScene_Setup reads the name list for the current language from this channel type's
 * PresetItem. For non-global channel types, reloadDisplay must supply a ChannelItem before any
 * tap, since menu_Tap reads its channel number.
 */
package com.drameto.MiniPart.App_Scene;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Rename_Item_Pop;
import com.drameto.AppTheme.Preset.App_Comm_Preset;

import java.util.ArrayList;

public class App_Concise_Scene extends App_Concise_Scene_UI{
	/**
	 * Defaults to the global preset type; the constructor overwrites it before the first title
	 * refresh.
	 */
	KSEnum.ChannelType channelType = KSEnum.ChannelType.ChannelType_GlobalPreset;

	public App_Concise_Scene(Context context, KSEnum.ChannelType type) {
		super(context);
		// Set before update_QuickScene_Setup so that the names are read from this type's
		// PresetItem.
		channelType = type;
		this.update_QuickScene_Setup();
	}

	@Override
	public void menu_Tap(Basic_Button sender) {

		KSEnum.PacketType packType = KSEnum.PacketType.Packet_NoThing;
		KSEnum.SignalType signType = App_Comm_Preset.getFitSignalType(channelType);
		// Global presets always go out on channel 0; other types take their number from the
		// ChannelItem given to reloadDisplay.
		int channelNum = channelType==KSEnum.ChannelType.ChannelType_GlobalPreset ?
											0:
											channelItem.channelNum;
		int actionType = 0;
		KSEnum.DataType dataType = KSEnum.DataType.DataType_Int;
		int sendZero = 0;
		ArrayList<Object>data_Array = new ArrayList<>();

		// Scene buttons carry their slot 0 to 5 as their view id, so this is the index of the
		// selected scene.
		int selete_index = selete_btn.getId();
		if (sender==recall_it_btn){
			packType = KSEnum.PacketType.Packet_Preset_Recall_Other;
			data_Array.add(selete_index);
			data_Array.add(selete_btn.title);
		}else if (sender==save_it_btn){
			packType = KSEnum.PacketType.Packet_Preset_More_Other;
			actionType = 3;
			data_Array.add(sendZero);
			data_Array.add(sendZero);
			data_Array.add(selete_index);
		}else if (sender==rename_it_btn){
			// Rename opens a popup prefilled with the current name and returns at once; the packet
			// is sent only from the popup callback.
			final Rename_Item_Pop tmpRename = new Rename_Item_Pop(context);
			String presetName = selete_btn.title;
			tmpRename.setPre_name(presetName);
			show_TF_CusDialog(tmpRename, height/2*3/2, height/2);
			tmpRename.setDelegate(new Rename_Item_Pop.Rename_Item_Pop_Listener() {
				@Override
				public void rename_Channel(String input_name) {
					dismiss_CusDialog();
					KSEnum.PacketType packType = KSEnum.PacketType.Packet_Preset_More_Other;
					// Payload is the slot, a language flag (1 when ProHandle.inChinese, else 0)
					// and the new name, e.g. [3, 0, "Live"].
					data_Array.add(selete_index);
					if (ProHandle.inChinese)data_Array.add(1);
					else data_Array.add(0);
					data_Array.add(input_name);
					PresetItem preItem = ProHandle.getPresetItem(channelType);
					ArrayList<String> preNameArray = ProHandle.inChinese? preItem.cn_scene_Setup_DataArray : preItem.en_scene_Setup_DataArray;
					// Writes the new name into the PresetItem's list for the active language, so a
					// later update_QuickScene_Setup shows it too.
					preNameArray.set(selete_index, input_name);
					selete_btn.setTitle(input_name, Basic_Button.ButtonState.ButtonState_Normal);
					// Sent with channel 0 and action 5, whatever channelNum holds.
					KSSendData.postCom(packType, signType, 0, 5, dataType, data_Array);
				}

				@Override
				public void input_Change(String string) {
					Log.e("string"," === "+string);
				}
			});
			return;
		}else if (sender==import_it_btn){
			packType = KSEnum.PacketType.Packet_Preset_More_Other;
			actionType = 2;
			data_Array.add(selete_index);
		}else if (sender==export_it_btn){
			packType = KSEnum.PacketType.Packet_Preset_More_Other;
			actionType = 1;
			data_Array.add(selete_index);
		}
		// Recall, save, import and export all reach this single send; export uses action 1 and
		// import action 2, both with just the slot index.
		KSSendData.postCom(packType, signType, channelNum, actionType, dataType, data_Array);
	}

	public void update_QuickScene_Setup() {
		PresetItem prepitem = ProHandle.getPresetItem(channelType);
		ArrayList<String>preNameArray;
		// The chosen list needs at least six names, which map in order onto scene buttons 1 to 6.
		preNameArray = ProHandle.inChinese ? prepitem.cn_scene_Setup_DataArray : prepitem.en_scene_Setup_DataArray;
		String presetName;

		presetName = preNameArray.get(0);
		scene_01_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);
		presetName = preNameArray.get(1);
		scene_02_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);
		presetName = preNameArray.get(2);
		scene_03_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);
		presetName = preNameArray.get(3);
		scene_04_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);
		presetName = preNameArray.get(4);
		scene_05_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);
		presetName = preNameArray.get(5);
		scene_06_btn.setTitle(presetName, Basic_Button.ButtonState.ButtonState_Normal);

	}

	ChannelItem channelItem;
	/**
	 * Only stores the item; the titles are not refreshed here.
	 */
	public void reloadDisplay(ChannelItem tmpChannelItem){
		channelItem = tmpChannelItem;
	}
}

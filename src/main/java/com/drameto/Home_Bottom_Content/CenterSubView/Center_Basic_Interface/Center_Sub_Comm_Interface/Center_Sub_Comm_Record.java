/*
 * Record panel for one channel's USB recording controls, wired as its own record listener. User
 * changes to bus, format or record state are stored in channelItem where the panel does so and
 * sent to the host through KSSendData.postCom. Host feedback goes the other way: the static save_*
 * methods write it into a ChannelItem, then the update_* callbacks repaint the controls only if
 * canUpdate accepts that item. reloadDisplay repaints all three controls from channelItem's stored
 * values.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.SetupItem;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Record;

public class Center_Sub_Comm_Record extends Center_Sub_Basic_Record implements
		Center_Sub_Basic_Record.Center_Sub_Basic_Record_Listener {

	public Center_Sub_Comm_Record(Context context) {
		super(context);

		// Registers this panel as the base view's record listener, so the control callbacks reach
		// the overrides below.
		this.setRec_Listener(this);
	}

	@Override
	protected void showSubView() {
		super.showSubView();
		switch (ch_io_type) {
		case Input_Channel:
			break;
		case Output_Channel:
			break;
		default:
			break;
		}
	}

	@Override
	public void reloadDisplay() {
		super.reloadDisplay();
		// 更新 录音选项
		bus_SelecteAt(channelItem.usb_BusSelectIndex);
		usb_FormatWav(channelItem.usb_FormatWav);
		usb_recState(channelItem.usb_recState);
	}

	// 通知 bus select 改变
	@Override
	public void bus_Selecte(int index) {
		channelItem.usb_BusSelectIndex = index;
		// Bus choice goes out as Packet_Btn_RecBus with row 0; format uses the same packet with
		// row 1, matching the index that save_Bus_Selecte reads back.
		KSSendData.postCom(KSEnum.PacketType.Packet_Btn_RecBus,
				channelItem.signalType, channelItem.channelNum, 0,
				KSEnum.DataType.DataType_Int, index);
	}

	// 通知 格式 选择改变
	@Override
	public void format_Selecte(Boolean wav) {
		// WAV is encoded as 1 and anything else as 0, the same encoding save_Bus_Selecte decodes
		// with data == 1.
		int yes = wav ? 1 : 0;
		channelItem.usb_FormatWav = wav;
		KSSendData.postCom(KSEnum.PacketType.Packet_Btn_RecBus,
				channelItem.signalType, channelItem.channelNum, 1,
				KSEnum.DataType.DataType_Int, yes);
	}

	// 通知 录音状态 改变
	@Override
	public void rec_Touch(Boolean startRec) {
		// Starting or stopping does not set usb_recState here; that happens only when host
		// feedback comes through save_RecState and update_RecState. With no USB connection nothing
		// is sent and the button is forced back to off.
		if (SetupItem.usbConnected) {
			if (startRec)
				KSSendData.postCom(KSEnum.PacketType.Packet_Btn_RecStart,
						channelItem.signalType, channelItem.channelNum, 0,
						KSEnum.DataType.DataType_Int, 1);
			else
				KSSendData.postCom(KSEnum.PacketType.Packet_Btn_RecStop,
						channelItem.signalType, channelItem.channelNum, 0,
						KSEnum.DataType.DataType_Int, 0);
		} else {
			usb_recState(false);
		}
	}

	// 录音功能区 更新数据
	public static void save_Bus_Selecte(ChannelItem recItem, int index,
			float data) {
		// Row 0 carries the bus index, truncated from float, so 2.0 gives 2. Row 1 carries the
		// format, and only exactly 1.0 means WAV. Any other index is ignored.
		if (index == 0)
			recItem.usb_BusSelectIndex = (int) data;
		else if (index == 1)
			recItem.usb_FormatWav = data == 1 ? true : false;
	}

	public static void save_RecState(ChannelItem recItem,
			KSEnum.PacketType type) {
		// Any other packet type leaves the record state as it was.
		if (type == KSEnum.PacketType.Packet_Btn_RecStart)
			recItem.usb_recState = true;
		else if (type == KSEnum.PacketType.Packet_Btn_RecStop)
			recItem.usb_recState = false;
	}

	public static void save_RecTime(ChannelItem recItem, float data) {
		// The cast drops the fraction, so 12.7 becomes 12.
		recItem.usb_recTime = (int) data;
	}

	// 以下 通知 收到 主机 反馈信息
	@Override
	public void update_RecBus_Btn(ChannelItem recItem, int row) {
		// Row 0 repaints the bus selector and row 1 repaints the format; other rows do nothing.
		if (canUpdate(recItem)) {
			if (row == 0)
				this.bus_SelecteAt(recItem.usb_BusSelectIndex);
			else if (row == 1)
				this.usb_FormatWav(recItem.usb_FormatWav);
		}
	}

	@Override
	public void update_RecState(ChannelItem recItem) {
		if (canUpdate(recItem))
			this.usb_recState(recItem.usb_recState);
	}

	@Override
	public void update_RecTime(ChannelItem recItem) {
		Log.e("ChannelItem", channelItem.channelType + " === "
				+ recItem.channelType);
		if (canUpdate(recItem))
			this.usb_recTime(recItem.usb_recTime);
	}

}

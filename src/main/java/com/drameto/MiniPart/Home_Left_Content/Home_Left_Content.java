/*
 * Builds the home screen's left pane: wifi, power and lock buttons at the top, a titled list of
 * global presets in the middle and a call button pinned to the bottom. The list reads its rows
 * from the PresetItem that ProHandle returns for ChannelType_GlobalPreset, so the row count and
 * each cell come from the same int_ItemArray. Touching a cell checks it, unchecks the previous one
 * and stores its PresetChildItem, which enables call. Call asks for confirmation and, on confirm,
 * posts a recall packet built from ProHandle helpers through KSSendData. The two update methods
 * reload the list after preset data changes and turn call off again, so a preset must be picked
 * afresh.
 */
package com.drameto.MiniPart.Home_Left_Content;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Home_Left_Content extends Basic_View implements  TitleListView.TitleListView_Listener, Basic_Button.ButtonTap_Listener {

    /**
     * Lets the hosting screen react to the wifi button; this view does no navigation itself.
     */
    public interface Home_Left_Content_Listener {
        void jumpTo_Wifi();
    }

    /**
     * May stay null; the wifi handler checks it before calling, so wifi taps do nothing until a
     * delegate is set.
     */
    private Home_Left_Content_Listener delegate;

    public void setDelegate(Home_Left_Content_Listener delegate){
        this.delegate = delegate;
    }


    Basic_Button wifi_Btn;
    Basic_Button power_Btn;
    Basic_Button lock_Btn;
    TitleListView listView;
    Basic_Button call_Btn;

    /**
     * Taken once at construction; listSubCount, cusListCell and cellTouch all index into its
     * int_ItemArray, so their indexes line up only while that list is the one shown.
     */
    PresetItem presetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);

    //上一个选中的Cell
    KSListCell lastCell;
    /**
     * The PresetChildItem of lastCell. It is kept so the next touch can clear its check flag and
     * so call knows which preset to recall. Both fields are null until the first cell touch.
     */
    PresetChildItem childItem;

    public Home_Left_Content(Context context) {
        super(context);

        wifi_Btn = new Basic_Button(context);
        addView(wifi_Btn);

        power_Btn = new Basic_Button(context);
        addView(power_Btn);

        lock_Btn = new Basic_Button(context);
        addView(lock_Btn);

        listView = new TitleListView(context);
        addView(listView);

        call_Btn = new Basic_Button(context);
        addView(call_Btn);

        wifi_Btn.setBgImage(R.mipmap.round_rect, Basic_Button.ButtonState.ButtonState_Normal);
        wifi_Btn.setTitle(R.string.home_027, Basic_Button.ButtonState.ButtonState_Normal);
        wifi_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        wifi_Btn.setTitleColor(R.color.green, Basic_Button.ButtonState.ButtonState_Selected);

        power_Btn.setBgImage(R.mipmap.app_power, Basic_Button.ButtonState.ButtonState_Normal);

        lock_Btn.setBgImage(R.mipmap.app_lock, Basic_Button.ButtonState.ButtonState_Normal);
        // Lock swaps to this image when selected; its selected flag is flipped in this class's
        // btn_Touch, because this view is lock's delegate.
        lock_Btn.setBgImage(R.mipmap.app_power, Basic_Button.ButtonState.ButtonState_Selected);
        power_Btn.setTitle("Power", Basic_Button.ButtonState.ButtonState_Normal);
        lock_Btn.setTitle("Lock", Basic_Button.ButtonState.ButtonState_Normal);
        power_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        lock_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        call_Btn.setBgImage(R.mipmap.btn_preset_control_off, Basic_Button.ButtonState.ButtonState_Normal);
        call_Btn.setBgImage(R.mipmap.btn_preset_control_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        call_Btn.setTitle(R.string.home_041, Basic_Button.ButtonState.ButtonState_Normal);
        call_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        call_Btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        //调用按钮没有选择时Enabled为false;
        call_Btn.setEnabled(false);


        listView.setTitle(R.string.home_122);

        listView.setDelegate(this);

        //wifi设置按钮
        wifi_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                if(delegate != null){
                    delegate.jumpTo_Wifi();
                }
            }
        });

        //锁按钮
        lock_Btn.setDelegate(this);

        //电源按钮
        power_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                // Power only toggles its own selected state here; nothing is sent.
                basic_button.setSelecteMe(!basic_button.selecteMe);
            }
        });

        //调用按钮
        call_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button basic_button) {
                Confirm_Operation op = new Confirm_Operation(context);
                op.setDetail(R.string.home_009);
                show_CusDialog(op,UILogic.tip_popW,UILogic.tip_popH);
                op.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {

                        // The order value and the data both come from ProHandle for a recall on
                        // the global preset channel. The data is built from childItem, which is
                        // set in cellTouch; cellTouch is also the only place that enables call.
                        int orderValue = ProHandle.getFitIndex
                                (KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int,
                                        KSEnum.ChannelType.ChannelType_GlobalPreset);

                        //用户选中的数据
                        ArrayList<Integer> data_arrayList = ProHandle.getFitData
                                (KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, "",
                                        KSEnum.ChannelType.ChannelType_GlobalPreset, false, childItem);

                        //总预置点调用时通道为0;
                        int channelIndex = 0;

                        // Sends the recall packet type, the signal type for the global preset
                        // channel, channel 0, the order value and the selected preset's data
                        // marked as DataType_CharPointer.
                        KSSendData.postCom(
                                ProHandle.getPacketType(KSEnum.PresetOperateType.PresetOperateType_Recall,
                                        KSEnum.ChannelType.ChannelType_GlobalPreset),
                                ProHandle.getFitSignalType(KSEnum.ChannelType.ChannelType_GlobalPreset),
                                channelIndex, orderValue, KSEnum.DataType.DataType_CharPointer, data_arrayList);

                        // The dialog closes only after the send call returns; cancel closes it
                        // without sending anything.
                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }
        });
    }

    //子数量
    @Override
    public int listSubCount(TitleListView titlelistview) {
        // The row count follows the current size of int_ItemArray, so reloadData picks up added or
        // removed presets.
        return presetItem.int_ItemArray.size();
    }

    //生成Cell;
    @Override
    public KSListCell cusListCell(TitleListView titlelistview, int index) {
        // A fresh cell is made for each index; its check mark comes from the item's check flag,
        // which cellTouch keeps in step with the cells.
        PresetChildCell presetCell = new PresetChildCell(context);

        presetCell.setChildItem(presetItem.int_ItemArray.get(index));

        return presetCell;
    }

    //单元格高度
    @Override
    public int listCellH(TitleListView titlelistview) {
        return UILogic.longBarH;
    }

    //单元格触摸;
    @Override
    public void cellTouch(KSListCell listcell, int index) {

        //取消上个预置点的选中状态
        if(lastCell != null){
            // Clears both the old cell's mark and its item's flag, so cells rebuilt by reloadData
            // do not show the old preset as checked.
            lastCell.setCheck(false);
            childItem.check = false;
        }

        lastCell = listcell;

        listcell.setCheck(true);
        // This local shadows the field until it is assigned to the field below.
        PresetChildItem childItem = presetItem.int_ItemArray.get(index);
        childItem.check = true;

        this.childItem = childItem;

        //当选中一个预置点时,呼叫按钮才被激活
        call_Btn.setEnabled(true);
    }

    //按钮触摸;
    @Override
    public void btn_Touch(Basic_Button basic_button) {

        //锁按钮
        basic_button.setSelecteMe(!basic_button.selecteMe);

    }



    //布局
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // This local is a top margin of one twentieth of the width (20 px for a 400 px pane). It
        // shadows the view's height, which is why the call button below reads this.height.
        int height = this.width/20;

        // Power is a square one and a half long bars wide at the top right; wifi fills from the
        // left space to power's left edge, less one space.
        size_w = UILogic.longBarH*3/2;
        size_h = size_w;
        org_x = this.width - space - size_w;
        org_y = height;

        power_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = space;
        size_w = power_Btn.min_x - space - org_x;
        wifi_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Lock reuses power's size and is centered horizontally, two spaces below wifi.
        size_w = power_Btn.size_w;
        org_x = (this.width - size_w)/2;
        org_y = wifi_Btn.max_y + space*2;
        lock_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = space;
        size_w = this.width - org_x*2;
        size_h = UILogic.longBarH;
        // Call spans the full width less one space per side and sits three spaces above the bottom
        // edge.
        org_y = this.height - space*3 - size_h;
        call_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The list is placed last because its height is the gap between lock and call, less two
        // spaces at each end. For example, lock ending at 200, call starting at 700 and space 10
        // give org_y 220 and a height of 460.
        org_x = 0;
        org_y = lock_Btn.max_y + space*2;
        size_w = this.width - org_x*2;
        size_h = call_Btn.min_y - org_y - space*2;
        listView.setFrame_2(org_x, org_y, size_w, size_h);

    }

    //更新接收;
    public void update_Preset_Receive_Other(int statue){

        // Status 0 means success and reloads the rows; 1 and any other value leave the list as it
        // is.
        switch (statue) {
            case 0://成功;
                listView.reloadData();
                break;

            case 1://失败;
                break;

        }

        // Runs for every status, so call is off after any receive result.
        call_Btn.setEnabled(false);
    }

    //增加,删除,修改完毕，回调刷新数据;
    public void update_Preset_More_Other(int statue){
        // Statuses 0, 2 and 3 reload the rows and disable call; 1 (a change) and any other value
        // leave both untouched.
        switch (statue) {
            case 0://增加成功
                listView.reloadData();
                call_Btn.setEnabled(false);
                break;

            case 1://修改成功
                break;

            case 2://删除成功
                listView.reloadData();
                call_Btn.setEnabled(false);
                break;

            case 3://多个并合,定时多个删除成功;
                listView.reloadData();
                call_Btn.setEnabled(false);
                break;

        }
    }




}

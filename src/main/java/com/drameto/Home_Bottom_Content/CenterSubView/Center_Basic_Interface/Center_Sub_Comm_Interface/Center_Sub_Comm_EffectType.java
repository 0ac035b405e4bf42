/*
 * Lists the effect types held in ProHandle.fx_EffectTypes in a table, one selectable row each, and
 * posts the chosen type to the device. The static save_Comm_EffectTypes rebuilds that shared list
 * from incoming names, after which update_Comm_EffectTypes clears the selection and redraws.
 * reload_Tap redraws the table and asks for the list again through KSShareSend.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.EffectTypes_Item;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Sub_EffectType_Cell;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_EffectType;

import java.util.ArrayList;

public class Center_Sub_Comm_EffectType extends Center_Sub_Basic_EffectType implements UITableView.UITableView_Listener {

    public Center_Sub_Comm_EffectType(Context context) {
        super(context);
        tableView.setV_delegate(this);
    }

    /**
     * The row currently marked, or null when none is. It holds an item of the shared list, so it
     * is cleared whenever that list is rebuilt.
     */
    EffectTypes_Item cur_item = null;

    public void reloadDisplay() {
        super.reloadDisplay();
        tableView.reloadData();
    }

    @Override
    public int listSubCount(UITableView tableView) {
        return ProHandle.fx_EffectTypes().size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int row) {

        // Reuses a spare cell when the table has one, and otherwise creates a new one and adds it;
        // the number shown is one-based.
        Sub_EffectType_Cell cell = (Sub_EffectType_Cell) tableView.find_Reuse_Cell();
        if (cell == null) {
            cell = new Sub_EffectType_Cell(context);
            tableView.addSubView(cell);
        }
        EffectTypes_Item item = ProHandle.fx_EffectTypes().get(row);
        cell.setNum_index(item.effect_Index + 1);
        cell.setName(item.effect_name);
        cell.check_on(item.check_on);
        return cell;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cell, int index) {
        EffectTypes_Item item = ProHandle.fx_EffectTypes().get(index);
        // The previous row is unmarked and redrawn before the new one is marked, so at most one
        // row shows as checked. Rows are redrawn by effect_Index, which equals the row because
        // save_Comm_EffectTypes numbers items in list order.
        if (cur_item != null) {
            cur_item.check_on = false;
            tableView.reloadData_to_cell(cur_item.effect_Index);
        }
        cur_item = item;
        cur_item.check_on = true;
        tableView.reloadData_to_cell(cur_item.effect_Index);
        KSSendData.postCom(PacketType.Packet_EffectTypes, SignalType.Signal_FxEffect, item.effect_Index, 1, DataType.DataType_Int, item.effect_name);
    }

    @Override
    protected void reload_Tap() {
        super.reload_Tap();
        tableView.reloadData();
        KSShareSend.fx_EffectTypes();
    }

    @Override
    public int listCellH(UITableView tableView, int row) {
        return 65;
    }

    /**
     * Each item starts unchecked, with effect_Index equal to its position: names ["Hall","Room"]
     * get indexes 0 and 1 and are shown as 1 and 2.
     */
    public static void save_Comm_EffectTypes(ArrayList<String> fx_EffectTypes) {
        ProHandle.fx_EffectTypes().clear();
        for (int i = 0; i < fx_EffectTypes.size(); i++) {
            String v = fx_EffectTypes.get(i);
            EffectTypes_Item item = new EffectTypes_Item();
            item.effect_name = v;
            item.effect_Index = i;
            item.check_on = false;
            ProHandle.fx_EffectTypes().add(item);
        }
    }

    @Override
    public void update_Comm_EffectTypes() {
        cur_item = null;
        tableView.reloadData();
    }
}

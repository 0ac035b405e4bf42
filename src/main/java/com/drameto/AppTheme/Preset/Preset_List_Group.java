/*
 * Builds a panel that shows three titled lists of preset items (factory, internal, USB) next to a
 * Preset_Control_Bar and, in quick-scene global mode, a Scene_Setup_Bar. The panel is the data
 * source and tap handler for all three lists: counts and cells come from the three item arrays. A
 * cell tap marks that cell checked, sets the control bar's child type, pushes the item to the
 * scene bar and reports it to the delegate. Control-bar button taps go to that same delegate.
 * Assigning an array reloads its list and resets the control bar to None. layoutSubviews chooses
 * which views take the centre, left, right and bottom slots from the device type and channel type.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Preset_List_Group extends Basic_View implements TitleListView.TitleListView_Listener
{
    private Preset_List_Group_Listener delegate;
    public void setDelegate(Preset_List_Group_Listener delegate) {
        this.delegate = delegate;
    }


    /**
     * Lets code inside the class reach this instance and its context, as cusListCell does when
     * creating cells.
     */
    Preset_List_Group self = this;
    KSEnum.ChannelType channelType;
    /**
     * Each array may be null; listSubCount treats null as an empty list.
     */
    public ArrayList<PresetChildItem> fac_ItemArray, int_ItemArray, usb_ItemArray;
    public TitleListView fac_listView, int_listView, usb_listView;
    Preset_Control_Bar control_bar;
    protected Scene_Setup_Bar scene_setup_bar;

    PresetItem presetItem;
    /**
     * The cell last tapped in any of the three lists; it is unchecked on the next tap, so at most
     * one cell across the group is checked through cellTouch.
     */
    public KSPresetCell lastListCell;

    /**
     * Asks ProHandle for the preset item only when none is cached or the cached one belongs to
     * another channel type. This method does not reload any list.
     */
    public void update_list_show(KSEnum.ChannelType channelType) {

        if(this.presetItem == null){
            this.presetItem = ProHandle.getPresetItem(channelType);
        }
        else if(this.presetItem.channelType != channelType){
            this.presetItem = ProHandle.getPresetItem(channelType);
        }

    }

    /**
     * Resets the control bar to None after reloading, so all four buttons are passed true to
     * setUnEnabled until a cell is tapped again.
     */
    public void fac_reloadData(){
        fac_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    public void int_reloadData(){
        int_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    public void usb_reloadData(){
        usb_listView.reloadData();
        control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
    }

    /**
     * Reloads all three lists but, unlike the single-list reloads, leaves the control bar's state
     * as it is.
     */
    public void update_allList_data(){
        fac_listView.reloadData();
        int_listView.reloadData();
        usb_listView.reloadData();
    }

    public Preset_List_Group(Context context, KSEnum.ChannelType channelType) {
        super(context);
        this.channelType = channelType;

        {
            fac_listView = new TitleListView(context);
            addView(fac_listView);
            fac_listView.setTitle(R.string.home_120);


            int_listView = new TitleListView(context);
            addView(int_listView);
            int_listView.setTitle(R.string.home_011);


            usb_listView = new TitleListView(context);
            addView(usb_listView);
            usb_listView.setTitle(R.string.home_026);


            // The same listener serves all three lists, so the callbacks below tell them apart by
            // comparing references.
            fac_listView.setDelegate(this);
            int_listView.setDelegate(this);
            usb_listView.setDelegate(this);
        }

        {
            control_bar = new Preset_Control_Bar(context);
            addView(control_bar);
            // Relays each control-bar button to the group's delegate, checking for null at tap
            // time.
            control_bar.setDelegate(new Preset_Control_Bar.Preset_Control_Bar_Listener() {
                @Override
                public void copy_to_internal() {
                    if(delegate != null){
                        delegate.copy_to_internal();
                    }
                }

                @Override
                public void copy_to_usb() {
                    if(delegate != null){
                        delegate.copy_to_usb();
                    }
                }

                @Override
                public void delete() {
                    if(delegate != null){
                        delegate.delete();
                    }
                }

                @Override
                public void recall() {
                    if(delegate != null){
                        delegate.recall();
                    }
                }
            });
        }

        // For global presets the internal and USB lists get other titles, replacing those set just
        // above.
        switch (channelType){
            case ChannelType_GlobalPreset:
                int_listView.setTitle(R.string.home_245);
                usb_listView.setTitle(R.string.home_246);
                break;
        }

        // The scene bar exists only when quickScene is on and the channel is the global preset.
        // Its presence changes the slot choice in layoutSubviews.
        if(DeviceItem.quickScene && channelType == KSEnum.ChannelType.ChannelType_GlobalPreset){
            {
                scene_setup_bar = new Scene_Setup_Bar(context);
                addView(scene_setup_bar);
            }
        }
    }


    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();



        Basic_View centerView, leftView, rightView, bottomView;

        // On RS6015/RS6012: factory list in the centre slot, control bar on the left, internal
        // list on the right, no bottom view, and the USB list gets no frame. Otherwise the centre
        // is the factory list for FX and the internal list for every other type. With a scene bar,
        // the scene bar goes left and the control bar goes to the bottom. Without one, FX puts the
        // internal list left with the bar at the bottom, other types put the bar left, and the USB
        // list is always on the right.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                centerView = fac_listView;
                leftView = control_bar;
                rightView = int_listView;
                bottomView = null;
            }
                break;
            default:
            {
                switch (channelType)
                {
                    case ChannelType_FX:
                        centerView = fac_listView;
                        break;
                    default:
                        centerView = int_listView;
                        break;

                }

                leftView = scene_setup_bar != null ? scene_setup_bar : null;
                bottomView = scene_setup_bar != null  ? control_bar : null;

                if(leftView == null)
                {
                    switch (channelType)
                    {
                        case ChannelType_FX:
                            leftView = int_listView;
                            bottomView = control_bar;
                            break;
                        default:
                            leftView = control_bar;
                            break;
                    }
                }

                rightView = usb_listView;
            }
            break;
        }

        {
            // Three equal columns with gaps of width/10. Example: width 1000, height 600 gives
            // spaceX 100, size_w 266, size_h 500 and spaceY 25. The centre view actually sits at
            // the left edge.
            spaceX = width / 10;
            size_w = (width - (spaceX * 2) ) / 3;


            org_x = 0;
            org_y = 0;
            size_h = height * 5 / 6;
            spaceY = (height - size_h) / 4;
            centerView.setFrame_2(org_x, org_y, size_w, size_h);
        }

        {
            // The second column starts at size_w + spaceX, 366 in the example above. A scene bar
            // is widened by spaceX, shifted half a gap left and inset height/10 top and bottom,
            // giving x 316, width 366, y 60 and height 380.
            org_x = size_w + spaceX;
            size_w = (width - (spaceX * 2) ) / 3;

            if(scene_setup_bar != null && leftView == scene_setup_bar)
            {
                space = height / 10;

                org_y += space;
                org_x -= spaceX / 2;
                size_w += spaceX;
                size_h -= space * 2;
            }

            leftView.setFrame_2(org_x, org_y, size_w, size_h);
        }
        {
            // The third column is right-aligned at width - size_w (734 in the example) and copies
            // the centre view's top and height, so that view's frame must already be set.
            size_w = (width - (spaceX * 2) ) / 3;

            org_x = width - size_w;
            org_y = centerView.min_y;
            size_h = centerView.height;
            rightView.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // Only the bottom view spans the full width, at a fixed height of 60, spaceY below the
        // centre view's max_y.
        if(bottomView != null)
        {
            org_x = 0;
            org_y = centerView.max_y + spaceY;
            size_w = width;
            size_h = 60;
            bottomView.setFrame_2(org_x, org_y, size_w, size_h);
        }



    }
    /**
     * Any list that is neither the factory nor the internal list is counted from the USB array.
     */
    @Override
    public int listSubCount(TitleListView titleListView) {
        if(titleListView == fac_listView)
            return fac_ItemArray == null ? 0 : fac_ItemArray.size();
        else if(titleListView == int_listView)
            return int_ItemArray == null ? 0 : int_ItemArray.size();
        else
            return usb_ItemArray == null ? 0 : usb_ItemArray.size();
    }

    @Override
    public int listCellH(TitleListView titleListView) {
        return 60;
    }

    /**
     * Creates a new cell on every call and picks the array by list identity. A null array gives a
     * count of 0, so this is reached only for arrays listSubCount reported as non-empty.
     */
    @Override
    public KSListCell cusListCell(TitleListView titleListView, int position) {

        KSPresetCell cell = new KSPresetCell(self.context);
        PresetChildItem childItem = titleListView == fac_listView ? fac_ItemArray.get(position) :
                titleListView == int_listView ? int_ItemArray.get(position) : usb_ItemArray.get(position);
        cell.setChildItem(childItem);

        return cell;
    }

    /**
     * Unchecks the previous cell before checking the new one. The cast holds because cusListCell
     * only creates KSPresetCell instances. The tapped item's child type then drives which
     * control-bar buttons are un-enabled.
     */
    @Override
    public void cellTouch(KSListCell ksListCell, int position)
    {
        if(lastListCell != null){
            lastListCell.setCheck(false);
        }
        lastListCell = (KSPresetCell) ksListCell;
        lastListCell.setCheck(true);


        PresetChildItem childItem = lastListCell.childItem;
        control_bar.setChildType(childItem.childType);

        if(scene_setup_bar != null){
            scene_setup_bar.setPresetChildItemTo(childItem);
        }

        if(delegate != null){
            delegate.checkChildItem(childItem);
        }
    }


    /**
     * Each setter replaces its array and reloads only that list, which also resets the control bar
     * to None.
     */
    public void setFac_ItemArray(ArrayList<PresetChildItem> fac_ItemArray) {
        this.fac_ItemArray = fac_ItemArray;
        fac_reloadData();
    }

    public void setInt_ItemArray(ArrayList<PresetChildItem> int_ItemArray) {
        this.int_ItemArray = int_ItemArray;
        int_reloadData();
    }

    public void setUsb_ItemArray(ArrayList<PresetChildItem> usb_ItemArray) {
        this.usb_ItemArray = usb_ItemArray;
        usb_reloadData();
    }

    /**
     * checkChildItem is sent on cell taps; the other four callbacks relay the control-bar buttons.
     */
    public interface Preset_List_Group_Listener{
        void checkChildItem(PresetChildItem childItem);

        void copy_to_internal();
        void copy_to_usb();
        void delete();
        void recall();
    }
}

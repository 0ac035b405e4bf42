/*
 * Draws one mute group as a tile with a number label, a name label and a smaller mute toggle
 * underneath. setMuteGroupItem binds a MuteGroupItem by reference and copies its fields into the
 * labels and selection states. update_checkOnMe and update_groupMuteOn re-read that same item
 * after other code has changed it, so binding must happen first. Tapping the inner toggle flips
 * it, writes the new state back into the bound item and posts a group-mute command. The command's
 * value polarity depends on the device type.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Group_Main_CheckBtn extends Basic_Button {
    private Basic_Label groupNumTV, groupNameTV;
    private Basic_Button groupMuteBtn;
    
    
    /**
     * Shared with Group_Nav_CheckBar and KSMuteGroupsActivity, which change checkOnMe and
     * groupMuteOn on it and then ask this tile to refresh. It is null until setMuteGroupItem runs.
     */
    MuteGroupItem muteGroupItem;
    public void setMuteGroupItem(MuteGroupItem muteGroup){
        this.muteGroupItem = muteGroup;
        // groupNum is zero-based and the label is one-based, so groupNum 0 shows "1".
        groupNumTV.setText(""+(muteGroup.groupNum+1));
        groupNameTV.setText(muteGroup.groupName);
        groupMuteBtn.setSelecteMe(muteGroup.groupMuteOn);
        
        // The outer tile's selected background marks the group currently chosen for editing,
        // separate from its mute state.
        this.setSelecteMe(muteGroup.checkOnMe);
    }
    
    /**
     * Only re-reads the flag; the caller must have changed checkOnMe on the item already.
     */
    public void update_checkOnMe(){
        this.setSelecteMe(this.muteGroupItem.checkOnMe);
    }
    public void update_groupMuteOn(){
        groupMuteBtn.setSelecteMe(this.muteGroupItem.groupMuteOn);
    }
    
    public Group_Main_CheckBtn(Context context) {
        super(context);
        groupNumTV = new Basic_Label(context);
        this.addView(groupNumTV);
        groupNameTV = new Basic_Label(context);
        this.addView(groupNameTV);
        groupMuteBtn = new Basic_Button(context);
        this.addView(groupMuteBtn);
        
        {
            
            groupNumTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            groupNameTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
            
            // The toggle's normal and selected images stand for groupMuteOn false and true.
            groupMuteBtn.setBgImage(R.mipmap.mute_group_off, Basic_Button.ButtonState.ButtonState_Normal);
            groupMuteBtn.setBgImage(R.mipmap.mute_group_on, Basic_Button.ButtonState.ButtonState_Selected);
            
            
            this.setBgImage(R.mipmap.mute_group_bg_off, Basic_Button.ButtonState.ButtonState_Normal);
            this.setBgImage(R.mipmap.mute_group_bg_on, Basic_Button.ButtonState.ButtonState_Selected);
            
            
            groupNumTV.setFontBold(true);
            groupNameTV.setFontBold(true);
            
            groupNumTV.setFontSize(27.0F);
            groupNameTV.setFontSize(30.0F);
            
            
            groupNumTV.setTextColor(R.color.white);
            groupNameTV.setTextColor(R.color.white);
            
            groupMuteBtn.setTitle(R.string.home_123, Basic_Button.ButtonState.ButtonState_Normal);
            
            
            
            
            groupMuteBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
            groupMuteBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Selected);
            
            
            
            
            
            // The toggle keeps its own listener, so tapping it mutes the group without changing
            // which tile is selected.
            groupMuteBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
				
				@Override
				public void btn_Touch(Basic_Button basic_Button) {
                    // The selection is flipped first and then read back, so muteOn is the state
                    // after the tap.
                    basic_Button.setSelecteMe(!basic_Button.selecteMe);
                    
                    Boolean muteOn = basic_Button.selecteMe;
                    muteGroupItem.groupMuteOn = muteOn;
                    
                    // RS6015/RS6012 use inverted mute values
                    int sendValue = muteOn?0:1;
                    // Trace: muting on a default device sends 0, while muting on an RS6015 or
                    // RS6012 sends 1.
                    switch (DeviceItem.deviceType){
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            sendValue = muteOn?1:0;
                            break;
                    }
                    
                    // The fourth argument is 1 here and 0 in
                    // KSMuteGroupsActivity.muteGroup_CheckAt, matching the mute versus selection
                    // split in save_muteGroup_Mute.
                    KSSendData.postCom(KSEnum.PacketType.Packet_Btn_MuteGroup_Mute,KSEnum.SignalType.Signal_MuteGroup,muteGroupItem.groupNum,1,KSEnum.DataType.DataType_Int,sendValue);
				}
			});
            
            
            
			
        }
    }
    
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        // Each label takes 3/10 of the tile height. For a height of 200, the number label spans 0
        // to 60 and the name label spans 60 to 120.
        size_h = height *3/10;
        org_x = 0;
        org_y = 0;
        size_w = width;
        groupNumTV.setFrame_2(org_x,org_y,size_w,size_h);
        
        org_y = groupNumTV.max_y;
        groupNameTV.setFrame_2(org_x,org_y,size_w,size_h);
        
        size_h = UILogic.longBarH;
        
        // The toggle keeps a 164:80 aspect ratio, so a longBarH of 40 gives a width of 82.
        size_w = size_h*164/80;
        
        org_x =  (width - size_w)/2;
        
        // The bottom gap is set equal to the side gap org_x, which centres the toggle evenly
        // against the bottom corner.
        org_y = height - size_h - org_x;
        
        
        groupMuteBtn.setFrame_2(org_x,org_y,size_w,size_h);
    }
}

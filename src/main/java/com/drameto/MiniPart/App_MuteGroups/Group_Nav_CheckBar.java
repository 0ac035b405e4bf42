/*
 * Lays out one Group_Main_CheckBtn per MuteGroupItem in a row and lets only one of them be checked
 * at a time. lastCheck holds the checked tile. A tap on another tile clears the old item's
 * checkOnMe, sets the new one's, and reports it to the delegate with false. Updates that arrive
 * from outside go through update_Group_Nav_CheckBar and report with true. Each tile's view id is
 * its list index, and tiles are later looked up by groupNum, which works only while groupNum
 * equals that index. setDelegate must come before setMuteGroupItemArray so that the initial
 * checked group gets reported.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.content.Context;

import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;

public class Group_Nav_CheckBar extends Basic_View {

    public interface Group_Nav_CheckBar_Listener{
        /**
         * KSMuteGroupsActivity reads the Boolean as "select without sending": true means it only
         * refreshes its views.
         */
        public void muteGroup_CheckAt(MuteGroupItem muteGroup,Boolean sendData);
    }
    private Group_Nav_CheckBar_Listener delegate;
    public void setDelegate(Group_Nav_CheckBar_Listener d)
    {
        delegate = d;
    }
    
    
    
    
    
    /**
     * This tile's item is the one with checkOnMe true. If several items arrive checked, this ends
     * on the last of them.
     */
    Group_Main_CheckBtn lastCheck;
    
    
    ArrayList<MuteGroupItem> muteGroupItemArray;
    public Group_Nav_CheckBar(Context context) {
        super(context);
    }

    public void setMuteGroupItemArray(ArrayList<MuteGroupItem> item){
        muteGroupItemArray = item;
        for (int i = 0; i < item.size(); i++) {
            
            MuteGroupItem groupItem = item.get(i);
            
            Group_Main_CheckBtn btn  = new Group_Main_CheckBtn(context);
            this.addView(btn);
            btn.setMuteGroupItem(groupItem);
            if (groupItem.checkOnMe){
                lastCheck = btn;
                lastCheck.update_checkOnMe();
                // Reported with true, so the initial selection fills the channel lists without
                // posting a command.
                if (delegate != null){delegate.muteGroup_CheckAt(lastCheck.muteGroupItem,true);}
            }
            
            // The id is used by layoutSubviews and by the update methods to find tiles through
            // findViewById.
            btn.setId(i);
            
            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button basic_Button) {
                    // Tapping the tile that is already checked does nothing, so no duplicate
                    // selection command is sent.
                    if (basic_Button == lastCheck){
                        return;
                    }
                    
                    lastCheck.muteGroupItem.checkOnMe = false;
                    lastCheck.update_checkOnMe();
                    
                    lastCheck = (Group_Main_CheckBtn) basic_Button;
                    lastCheck.muteGroupItem.checkOnMe = true;
                    lastCheck.update_checkOnMe();
                    
                    if(delegate!= null){delegate.muteGroup_CheckAt(lastCheck.muteGroupItem,false);}
                }
            });
            
                
            
            
        }
        
    }


    
    
    
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        org_y = 0;
        size_h = height;
        
        // Tile width follows from height at 104:135, so a height of 135 gives tiles 104 wide.
        size_w = size_h *104/135;
        
        // nine buttons share the width
        space = (width - size_w*9) / 8;
        
        
        for (int i = 0; i < muteGroupItemArray.size(); i++) {
            
            Group_Main_CheckBtn btn= (Group_Main_CheckBtn)this.findViewById(i);
            // With a width of 1000 and tiles 104 wide, space is (1000 - 936) / 8 = 8, so tile i
            // starts at x = 112 * i.
            org_x = (size_w + space)*i;
            btn.setFrame_2(org_x,org_y,size_w,size_h);
            
            
        }
 
    }
    
    
    /**
     * Expects save_muteGroup_Mute to have already moved checkOnMe in the model. This refreshes the
     * old tile, which is now unchecked, then finds the new one by groupNum and refreshes it.
     */
    public void update_Group_Nav_CheckBar(MuteGroupItem muteGroupItem){
        
        this.lastCheck.update_checkOnMe();
        
        this.lastCheck = (Group_Main_CheckBtn)findViewById(muteGroupItem.groupNum);
        this.lastCheck.update_checkOnMe();
        
        // Reported with true so the activity only redraws and does not echo a command back.
        if(delegate!= null){delegate.muteGroup_CheckAt(lastCheck.muteGroupItem,true);}
    }
    
    
    /**
     * Looks up the tile by groupNum and redraws its toggle from groupMuteOn.
     */
    public void update_Group_Nav_Mute(MuteGroupItem muteGroupItem){
        ((Group_Main_CheckBtn)findViewById(muteGroupItem.groupNum)).update_groupMuteOn();
    }
    
    
}

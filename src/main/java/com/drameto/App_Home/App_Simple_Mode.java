/*
 * Builds the simple home screen: a background, a scene button, an expert-mode button, a state
 * indicator, three level bars and one dial board per channel from three ProHandle row lists. Each
 * board gets the channel's rawIndex as its view id, and every later lookup through findViewById
 * relies on that id. Button taps go out through the Home_Simple_Mode_Listener delegate. Dial taps
 * move the focus so that only one dial holds it. The update_* overrides refresh only the board and
 * level bar tied to the changed ChannelItem.
 */
package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.AppTheme.AppBasicWidget.Mini_Show_State;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.tq_22_mid.R;

public class App_Simple_Mode extends App_Update_Center
		implements Basic_Button.ButtonTap_Listener, Home_Dial_Comm_Board.Home_Dial_Comm_Board_Listener {
	
	/**
	 * Receives the three navigation requests raised in btn_Touch, one per button.
	 */
	public interface Home_Simple_Mode_Listener {
		void jumpTo_Scene();

        void mode_professinal();

        void jumpTo_Comm();
	}
    /**
     * May stay null, in which case button taps do nothing.
     */
    protected Home_Simple_Mode_Listener delegate;
    public void setDelegate(Home_Simple_Mode_Listener del) {
        delegate = del;
    }

	 /**
	  * Views are added here and positioned only in layoutSubviews, so they have no frame until the
	  * first layout pass.
	  */
	 public App_Simple_Mode(Context context) {
		 super(context);
		 bgImageV = new Basic_ImageView(context);
		 this.addView(bgImageV);
		 bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
		 bgImageV.setImage(R.mipmap.rs_home_bg);
		 
		 scene_Btn = new Scene_Setup_Btn(context);
		 this.addView(scene_Btn);
		 scene_Btn.setInSimple(true);
		 scene_Btn.setDelegate(this);
		 
		 btn_professinal = new Home_Mode_Btn(context);
		 this.addView(btn_professinal);
		 btn_professinal.setDelegate(this);
		 btn_professinal.setText("专家\n模式");
		 
		 monitor_Electric = new Simple_Electric_Bar(context);
		 this.addView(monitor_Electric);
		 
		 full_freq_Electric = new Simple_Electric_Bar(context);
		 this.addView(full_freq_Electric);
		 
		 sub_woofer_Electric = new Simple_Electric_Bar(context);
		 this.addView(sub_woofer_Electric);
		 
		 {
            mini_wifi = new Mini_Show_State(context);
            this.addView(mini_wifi);
            mini_wifi.setDelegate(this);
         }
		 
		 
		 // Each top-row board always gets an id, even for ChannelType_None, and the Monitor and
		 // AESOUT channels are also bound to the three level bars.
		 for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++)
		 {
		     ChannelItem chItem = ProHandle.getTopItems_to_Simple().get(i);
		     Home_Dial_Comm_Board commHome = new Home_Dial_Comm_Board(context);
		     commHome.channelItem = chItem;
		     commHome.setId(chItem.rawIndex);
		     this.addView(commHome);
		     commHome.setDelegate(this);
		     commHome.updateChannelDispaly();
		     
		     switch (chItem.channelType) {
		         case ChannelType_Monitor: {
		             monitor_Electric.channelItem = chItem;
		             monitor_Electric.update_Info_To_Electric();
		             break;
		         }
		     
		         case ChannelType_AESOUT: {
		             // AESOUT channel 0 feeds the full-frequency bar and any other AESOUT channel
		             // the sub-woofer bar; if several match, the last one in the list wins.
		             if (chItem.channelNum == 0) {
                         full_freq_Electric.channelItem = chItem;
                         full_freq_Electric.update_Info_To_Electric();
		             }
		             else {
		                 sub_woofer_Electric.channelItem = chItem;
		                 sub_woofer_Electric.update_Info_To_Electric();
		             }
		             break;
		         }
		     
		         default:
		             break;
		     }
		     
		     
		 }
		 
		 for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++)
		 {
		     ChannelItem chItem = ProHandle.getCenterItems_to_Simple().get(i);
		     Home_Dial_Comm_Board commHome = new Home_Dial_Comm_Board(context);
		     commHome.channelItem = chItem;
		     // Placeholder channels of type None get no id here, so the rawIndex lookups elsewhere
		     // do not reach them.
		     if (chItem.channelType != KSEnum.ChannelType.ChannelType_None) commHome.setId(chItem.rawIndex);
		     this.addView(commHome);
		     commHome.setDelegate(this);
		     commHome.updateChannelDispaly();
		 }
		 
		 for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++)
		 {
		     ChannelItem chItem = ProHandle.getBottomItems_to_Simple().get(i);
		     Home_Dial_Comm_Board commHome = new Home_Dial_Comm_Board(context);
		     commHome.channelItem = chItem;
		     if (chItem.channelType != KSEnum.ChannelType.ChannelType_None) commHome.setId(chItem.rawIndex);
		     this.addView(commHome);
		     commHome.setDelegate(this);
		     commHome.updateChannelDispaly();
		 }
		 
		 
	 }
	 
     private Basic_ImageView bgImageV;
     
     Scene_Setup_Btn scene_Btn;
     
     Home_Mode_Btn btn_professinal;
     
     /**
      * Runs as a field initializer, after super(context) and before the constructor body, so the
      * setup item is fetched once per instance.
      */
     SetupItem setupItem = ProHandle.getSetupItem();
	
	 Simple_Electric_Bar monitor_Electric;
	 
	 Simple_Electric_Bar full_freq_Electric;
	 
	 Simple_Electric_Bar sub_woofer_Electric;
	 
	 Mini_Show_State mini_wifi;
	 
	 /**
	  * Every size is a fraction of this view's width and height, and the shared fields size_w,
	  * size_h, org_x and org_y are reused from block to block, so the order of the blocks matters.
	  */
	 @Override
	public void layoutSubviews() {
	    super.layoutSubviews();
	    
	    bgImageV.setFrame_2(0, 0, width, height);
	    
	    // For width 1200 and height 900, size_h is 90 and size_w is 135. The scene button then
	    // sits at x 765, y 788, so its bottom margin is a quarter of its height.
	    size_h = height/10;
	    size_w = size_h*3/2;
	    org_x = width*3/4 - size_w;
	    org_y = height - size_h*5/4;
	    scene_Btn.setFrame_2(org_x, org_y, size_w, size_h);
	    
	    // The expert button is square and shares the scene button's top. Its x centres it in the
	    // gap between the scene button's max_x and the right edge.
	    size_w = size_h;
	    org_y = scene_Btn.min_y;
	    org_x = scene_Btn.max_x + (width - scene_Btn.max_x - size_w)/2;
	    btn_professinal.setFrame_2(org_x, org_y, size_w, size_h);
	    
	    
	    org_y = height/10;
	    // The board aspect is 150:170. With height 900, size_w is 150, size_h is 170, space is 37
	    // and off_x is 112, so item i starts at x 112 + 187*i.
	    size_w = height/6;
	    size_h = size_w*170/150;
	    space = size_w/4;
	    int off_x = size_w*3/4;
	    for (int i = 0; i < ProHandle.getTopItems_to_Simple().size(); i++)
        {
            ChannelItem chItem = ProHandle.getTopItems_to_Simple().get(i);
            Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
            org_x = off_x + (size_w+space)*i;
            
            if (chItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
                // DCA board is enlarged to a square, centred vertically on the old height
                int dca_size = size_w*3/2;
                // With size_w 150, dca_size is 225. The board shifts 56 right and 27 up, which
                // keeps it centred on the normal cell.
                commHome.setFrame_2(org_x + dca_size/4, org_y - (dca_size - size_h)/2, dca_size, dca_size);
                continue;
            }
            
            commHome.setFrame_2(org_x, org_y, size_w, size_h);
        }
        
        // The sizes are reset because size_w and size_h are not changed inside the top-row loop.
        // The middle row reuses off_x and space so its columns line up with the top row.
        size_w = height/6;
        size_h = size_w*170/150;
        org_y = height*9/23;
        
        for (int i = 0; i < ProHandle.getCenterItems_to_Simple().size(); i++)
        {
            ChannelItem chItem = ProHandle.getCenterItems_to_Simple().get(i);
            Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
            org_x = off_x + (size_w+space)*i;
            
            if (chItem.channelType != KSEnum.ChannelType.ChannelType_None){
                commHome.setFrame_2(org_x, org_y, size_w, size_h);
            }
           
        }
        
        org_y = height*3/5;
        for (int i = 0; i < ProHandle.getBottomItems_to_Simple().size(); i++)
        {
            ChannelItem chItem = ProHandle.getBottomItems_to_Simple().get(i);
            Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
            org_x = off_x + (size_w+space)*i;
            
            if (chItem.channelType != KSEnum.ChannelType.ChannelType_None){
                commHome.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
	    
	    // The three bars split the band from 896/1259 to 1187/1259 of the width into equal parts,
	    // each starting at the previous bar's max_x.
	    org_x = width*896/1259;
	    
	    org_y = height*74/945;
	    size_h = height/9;
	    size_w = (width*1187/1259 - org_x)/3;
	    
	    
	    monitor_Electric.setFrame_2(org_x, org_y, size_w, size_h);
	    
	    org_x = monitor_Electric.max_x;
	    full_freq_Electric.setFrame_2(org_x, org_y, size_w, size_h);
	    
	    org_x = full_freq_Electric.max_x;
	    sub_woofer_Electric.setFrame_2(org_x, org_y, size_w, size_h);
	    
	    
	    // At this point org_x still holds full_freq_Electric.max_x, so the indicator lines up with
	    // the sub-woofer bar's left edge, 50 pixels below the bars.
	    org_y = sub_woofer_Electric.max_y + 50;
	    
	    {
            // The indicator is a quarter of a bar's width and 4:3 tall. With a 76-pixel bar, that
            // gives 19 by 25.
            size_w = size_w/4;
            size_h = size_w*4/3;
            mini_wifi.setFrame_2(org_x, org_y, size_w, size_h);
        }
	}
	
	@Override
	public void btn_Touch(Basic_Button btn) {
	     // Compares by reference against the three owned buttons; any other button is ignored.
	     if (delegate != null) {
	         if (scene_Btn == btn) {
                 delegate.jumpTo_Scene();
             }
	         else if (btn_professinal == btn) {
                 delegate.mode_professinal();
             }
	         else if (mini_wifi == btn) {
                 delegate.jumpTo_Comm();
             }
	     }
	}
	 
	 
	 /**
	  * The dial that currently has focus. It is null until the first tap.
	  */
	 Home_Basic_Dial last_dial;
	 @Override
	public void dial_Touch(Home_Basic_Dial dial) {
	     // Clearing the previous dial before setting the new one keeps at most one dial focused.
	     // Tapping the same dial twice clears it and then sets it again.
	     if (last_dial != null) {
	         last_dial.setFocus(false);
	     }
	     
	     dial.setFocus(true);
	     last_dial = dial;
	}
	
	/**
	 * Finds the board by the rawIndex id set in the constructor.
	 */
	public void update_Seek(ChannelItem item)
	{
	    Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(item.rawIndex);
	    commHome.refresh_Seek();
	}
	
	public void update_48vState(ChannelItem chItem)
	{
	    Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
        commHome.refresh_48vState();
	}
	
	public void update_electric(ChannelItem chItem)
	{
	    Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
        commHome.refresh_electric();
        
	    // Besides the board, the level bar fed by this channel is refreshed. For AESOUT, the bar
	    // is chosen by identity with the item bound at construction, not by channelNum.
	    switch (chItem.channelType) {
            case ChannelType_Monitor: {
                
                monitor_Electric.update_Electric();
                
                break;
            }
        
            case ChannelType_AESOUT: {
                
                if (chItem == full_freq_Electric.channelItem) {
                    full_freq_Electric.update_Electric();
                }
                else if (chItem == sub_woofer_Electric.channelItem) {
                    sub_woofer_Electric.update_Electric();
                }
                
                break;
            }
        
            default:
                break;
        }
	}

    /**
     * Walks every channel, skipping type None, then refreshes the network indicator from the
     * cached setupItem.
     */
    @Override
    public void update_all_Info() {
        
        for (int i = 0; i < ProHandle.getChItemArray().size(); i++) {
            
            ChannelItem item = ProHandle.getChItemArray().get(i);
            
            if (item.channelType == KSEnum.ChannelType.ChannelType_None) {
                continue;
            }
            update_Seek(item);
            
            update_48vState(item);
            
            update_electric(item);
            
        }
        
        // Reads netConnected from the setup item captured when this view was created.
        mini_wifi.mini_show_state(setupItem.netConnected);
    }

    @Override
    public void update_commSigns() {
        mini_wifi.mini_show_state(setupItem.netConnected);
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        
        // The seek display is refreshed only when the router entry is RoutType_Off; for any other
        // routing the call returns without a change.
        if (routerItem.routerType != KSEnum.KSRoutType.RoutType_Off) {
            return;
        }
        
        update_Seek(channelItem);
        
    }

    @Override
    public void update_Setup(ChannelItem chItem, int type) {
        update_48vState(chItem);
    }

    @Override
    public void update_homeElect(ChannelItem chItem) {
        
        // Checked in fixed order, so a channel bound to more than one bar only updates the first
        // match.
        if (monitor_Electric.channelItem == chItem) {
            monitor_Electric.update_Electric();
        }
        
        else if (full_freq_Electric.channelItem == chItem) {
            full_freq_Electric.update_Electric();
        }
        
        else if (sub_woofer_Electric.channelItem == chItem) {
            sub_woofer_Electric.update_Electric();
        }
        
        Home_Dial_Comm_Board commHome = (Home_Dial_Comm_Board)findViewById(chItem.rawIndex);
        // Returns quietly when no board carries this channel's id, for example a None channel with
        // no id set.
        if (commHome == null) return;
        commHome.refresh_electric();
        
    }


	 
}

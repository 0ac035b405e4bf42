/*
 * Base panel for a DCA editor: a top row with a name bar, a rename button and a mute toggle, and
 * two check lists of input and output channels stacked below. User actions are not handled here.
 * They are forwarded to center_sub_basic_dca_listener, and check events are tagged with the list
 * they came from so one callback can tell input from output. Subclasses push state back into the
 * view through setChannelName and setMuteState. Layout sizes the top row by fixed aspect ratios
 * and splits the remaining height evenly between the two lists.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Dca extends Center_Sub_Basic_View {

    public void setCenter_sub_basic_dca_listener(Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener) {
        this.center_sub_basic_dca_listener = center_sub_basic_dca_listener;
    }

    /**
     * Null until a setter call; each forwarding path checks it, so events are dropped silently
     * without a listener.
     */
    protected Center_Sub_Basic_Dca_Listener center_sub_basic_dca_listener;

    protected Basic_Button rename_btn;
    protected Basic_Button muteBtn;
    protected Top_Input_Bar rename_bar;
    /**
     * Field initializers run before the constructor body, so both channel arrays are filled by the
     * time the check lists are built from them.
     */
    protected  ArrayList<ChannelItem>inputChItemArray=ProHandle.getInputChannelItemArray();
    protected  ArrayList<ChannelItem>outputChItemArray=ProHandle.getOutputChannelItemArray();
    protected Btn_Check_ScrollView inputCheck;
    protected  Btn_Check_ScrollView outputCheck;
    public  Center_Sub_Basic_Dca(Context context)
    {
        super(context);
        addView(rename_bar=new Top_Input_Bar(context));
        rename_bar.title_TV.setText(R.string.home_135);
        addView(rename_btn=new Basic_Button(context));
        rename_btn.setTitle(R.string.home_083,Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setBgImage(R.mipmap.btn_all_round_on,Basic_Button.ButtonState.ButtonState_Hilighted);
        rename_btn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        rename_btn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);
        // The button only signals the listener; any renaming and the later setChannelName call
        // happen outside this class.
        rename_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {


            @Override
            public void btn_Touch(Basic_Button btn) {
                if(center_sub_basic_dca_listener!=null)
                {
                    center_sub_basic_dca_listener.reName();
                }
            }
        });

        addView(muteBtn=new Basic_Button(context));
        muteBtn.setBgImage(R.mipmap.mute_group_off,Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setBgImage(R.mipmap.mute_group_on,Basic_Button.ButtonState.ButtonState_Selected);
        muteBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Selected);
        muteBtn.setTitle(R.string.home_123,Basic_Button.ButtonState.ButtonState_Normal);
        muteBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // Flips the selection first, so the value reported to the listener is the new
                // state.
                btn.setSelecteMe(btn.selecteMe?false:true);
                Boolean is=btn.selecteMe?true:false;
                if(null!=center_sub_basic_dca_listener)
                {
                    center_sub_basic_dca_listener.dcaEvent_Mute(is);
                }
            }
        });

        inputCheck=new Btn_Check_ScrollView(context);
        inputCheck.addChannelItemArray(inputChItemArray);
        inputCheck.setTitle(R.string.home_093);
        addView(inputCheck);

        outputCheck=new Btn_Check_ScrollView(context);
        outputCheck.addChannelItemArray(outputChItemArray);
        outputCheck.setTitle(R.string.home_105);
        addView(outputCheck);

        // Each list passes itself along, letting the shared dcaEvent_CheckAt callback tell input
        // attachments from output ones.
        inputCheck.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
            @Override
            public void dca_CheckAt(ChannelItem channelItem, Boolean isAttach) {
                if(center_sub_basic_dca_listener!=null)
                {
                    center_sub_basic_dca_listener.dcaEvent_CheckAt(inputCheck,channelItem,isAttach);
                }
            }
        });

        outputCheck.setDelegate(new Btn_Check_ScrollView.Dca_Check_Scro_Listener() {
            @Override
            public void dca_CheckAt(ChannelItem channelItem, Boolean isAttach) {
                if(center_sub_basic_dca_listener!=null)
                {
                    center_sub_basic_dca_listener.dcaEvent_CheckAt(outputCheck,channelItem,isAttach);
                }
            }
        });

    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = spaceX;
        org_y = spaceY;
        size_h = UILogic.longBarH;
        // The bar width follows a 655:72 ratio to its height, e.g. a height of 72 gives a width of
        // 655.
        size_w = size_h * 655 / 72;
        rename_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = rename_bar.max_x + spaceX;
        // Uses the 215:98 button ratio, e.g. a height of 98 gives a width of 215.
        size_w = size_h * 215 / 98;
        rename_btn.setFrame_2(org_x, org_y, size_w, size_h);

        size_w = size_h * 215 / 98;
        // Aligns the mute button to the right edge, mirroring the rename controls on the left.
        org_x = width - spaceX - size_w;
        muteBtn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x =spaceX;
        org_y = rename_bar.max_y + spaceY;
        // Takes away four vertical gaps (top, below the bar, between the lists, bottom) and the
        // bar height, then halves the rest, e.g. height 600, spaceY 20 and bar 60 give
        // (600-80-60)/2 = 230.
        size_h = (height - spaceY*4 - rename_bar.size_h) / 2;
        size_w=width-spaceX*2;
        inputCheck.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = inputCheck.max_y + spaceY;
        outputCheck.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Shows a literal name; the int overload below takes a string resource id instead.
     */
    protected void setChannelName(String Name)
    {
        rename_bar.info_TV.setText(Name);
    }
    protected void setChannelName(int rid)
    {
        rename_bar.info_TV.setText(rid);
    }

    /**
     * Changes only the mute button's selected look, so subclasses can show the stored state.
     */
    protected void setMuteState(Boolean stateOn)
    {
        muteBtn.setSelecteMe(stateOn);
    }

    /**
     * Events the panel forwards: rename requests, mute toggles with the new state, and channel
     * attach or detach from either check list.
     */
    public interface Center_Sub_Basic_Dca_Listener
    {
        void reName();
        void dcaEvent_Mute(Boolean stateOn);
        void dcaEvent_CheckAt(Btn_Check_ScrollView check_scroll_dca,ChannelItem channelItem,Boolean isAttach);
    }




}

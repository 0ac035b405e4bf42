/*
 * Builds a copy panel with a title label, a grid of toggle buttons (one for each channel of a
 * chosen type) and a bottom bar with omit and paste controls. addSubByChannelType must run before
 * layout or any state query, because it picks the channel list, creates the buttons with ids equal
 * to their index and sizes stateArray. Later lookups find the buttons through those ids. Tapping a
 * button toggles its entry in stateArray, except for the current channel, and
 * copyButtonStateCommand packs the selections into a bitmask. Omit taps from the bottom bar go to
 * sub_Copy_Listener, and paste asks for confirmation first.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Copy_Bottom_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Basic_Copy extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener, Copy_Bottom_Bar.Copy_Bottom_BarListener {

    /**
     * Stays null until addSubByChannelType assigns one of the ProParm lists, so layoutSubviews,
     * updateChannelDataDispaly and copyButtonStateCommand need that call to have happened first.
     */
    protected  ArrayList<ChannelItem>channelArray=null;
    public Copy_Bottom_Bar bottom_bar ;

    public void setSub_Copy_Listener(Center_Sub_Copy_Listener sub_Copy_Listener) {
        this.sub_Copy_Listener = sub_Copy_Listener;
    }

    /**
     * May be null; every forwarding method checks before calling it, so taps are dropped when no
     * listener is set.
     */
    Center_Sub_Copy_Listener sub_Copy_Listener;
    Basic_Label titleTip;
    /**
     * One entry per channel, true when that channel's button is selected as a copy target; index i
     * matches the button with id i.
     */
    protected Boolean[] stateArray;


    public Center_Sub_Basic_Copy(Context con)
    {
        super(con);
        addView(titleTip=new Basic_Label(con));
        titleTip.setText(R.string.home_018);
        titleTip.setTextColor(R.color.white);
        titleTip.setFontSize(30);
        titleTip.setFontBold(true);

    }


    /**
     * Sets bit i of the result for each selected channel i, e.g. states [true, false, true] give 1
     * | 4 = 5.
     */
    protected int copyButtonStateCommand()
    {
        int cmd = 0;
        for(int i=0;i < channelArray.size();i++)
        {
          int state= stateArray[i]?1:0;
          cmd|=getButtonState( i,state);
        }
        return cmd;
    }

    /**
     * Returns a one-bit mask for a non-zero state, e.g. index 3 gives 8, and 0 otherwise so the
     * caller's OR leaves the bit clear.
     */
    private int getButtonState(int index,int state)
    {
        if(0==state)
        {
            return 0;
        }
        else
        {
            return   0x1<<index;
        }
    }

    /**
     * Resets every selection when a channel is shown. The button whose index equals
     * item.channelNum is disabled and all others are enabled, which matches btn_Touch ignoring
     * that index.
     */
    @Override
    public void updateChannelDataDispaly(ChannelItem item)
    {
        super.updateChannelDataDispaly(item);
        Basic_Button btn;
        for (int i = 0; i < channelArray.size(); i++) {
         stateArray[i]=false;
         btn=(Basic_Button)findViewById(i);
         if(i==item.channelNum)
         {
             btn.setUnEnabled(true);
         }
         else
         {
             btn.setUnEnabled(false);
         }
         btn.setSelecteMe(false);
        }
    }

    /**
     * Chooses the channel list by type and builds one button per channel. The second omit button
     * stays visible for Mono, is hidden for FX, and for AES, AUX and MTRX is shown only on the
     * TQ22 and TQ18 device types.
     */
    protected void addSubByChannelType(KSEnum.ChannelType channelType)
    {
        addView(bottom_bar=new Copy_Bottom_Bar(context));
        bottom_bar.setCopy_Bottom_BarListener(this);
        switch (channelType)
        {
            case ChannelType_Mono:
                channelArray=ProParm.mono_Items;
                break;
            case ChannelType_AES:
                channelArray=ProParm.st_Items;
                switch (DeviceItem.deviceType)
                {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
            case ChannelType_FX:
                channelArray=ProParm.fx_Items;
                bottom_bar.omit_at_Two_Btn.hidden(true);
                break;
            case ChannelType_AUX:
                channelArray=ProParm.aux_Items;
                switch (DeviceItem.deviceType)
                {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
            case ChannelType_MTRX:
                channelArray=ProParm.mtrx_Items;
                switch (DeviceItem.deviceType)
                {
                    case DeviceType_TQ22:
                    case DeviceType_TQ18:
                        break;
                    default:
                        bottom_bar.omit_at_Two_Btn.hidden(true);
                        break;
                }
                break;
            default:
                break;
        }

        // A Boolean array starts out filled with nulls, so each entry is set to false here;
        // copyButtonStateCommand unboxes these entries.
        stateArray = new Boolean[channelArray.size()];
        for (int m=0;m<stateArray.length;m++)
        {
            stateArray[m]=false;
        }
        for (int i = 0; i < channelArray.size(); i++) {
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            // Using the list index as the view id is what lets findViewById(i) in layout and
            // updates get back the button for channel i.
            btn.setId(i);
            btn.setDelegate(this);
            btn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setBgImage(R.mipmap.btn_round_rect_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setBgImage(R.mipmap.btn_round_rect_unen,Basic_Button.ButtonState.ButtonState_UnEnabled);
            btn.setTitle(channelArray.get(i).fixName, Basic_Button.ButtonState.ButtonState_Normal);
        }
    }




    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=spaceX;
        org_y=spaceY;
        size_w=width-spaceX*2;
        size_h=UILogic.longBarH;
        titleTip.setFrame_2(org_x,org_y,size_w,size_h);

        // channel buttons in rows of 8
        int btnW = UILogic.longBarH * 215 / 98;
        // Splits the width left after 8 buttons into the 7 gaps between them, e.g. width 1000,
        // spaceX 20, btnW 100 give (1000-40-800)/7 = 22.
        hSpace = (width - spaceX * 2 - btnW * 8) / 7;
        vSpace = (spaceY) / 2;
        int topY = titleTip.max_y;
        Basic_Button btn;
        for (int i = 0; i < channelArray.size(); i++) {
            btn = (Basic_Button) findViewById(i);
            // Column is i % 8 and row is i / 8, so button 10 sits in column 2 of the second row.
            org_x = spaceX + (hSpace + btnW) * (i % 8);
            org_y = topY + spaceY + (vSpace + UILogic.longBarH) * (i / 8);
            size_w = btnW;
            size_h = UILogic.longBarH;
            btn.setFrame_2(org_x,org_y,size_w,size_h);
        }
        org_x=spaceX;
        // Pins the bottom bar to the lower edge, independent of how many button rows there are.
        org_y=height-spaceY-UILogic.longBarH;
        size_w=width-spaceX*2;
        size_h=UILogic.longBarH;
        bottom_bar.setFrame_2(org_x,org_y,size_w,size_h);
    }
    /**
     * Callbacks for the bottom bar; pasteTouch fires only after the user confirms the dialog.
     */
    public interface Center_Sub_Copy_Listener
    {
        void omitLevelsTouch(Boolean state);
        void omit48vTouch(Boolean state);
        void omitNameTouch(Boolean state);
        void pasteTouch();

    }
    /**
     * Sets the shown on state of the first omit button in the bottom bar.
     */
    public void omitLevels(Boolean is)
    {
        bottom_bar.omit_at_One_Btn.setBtn_On(is);
    }
    /**
     * Same as omitLevels, but for the second omit button.
     */
    public void omit_48v(Boolean is)
    {
        bottom_bar.omit_at_Two_Btn.setBtn_On(is);
    }





    /**
     * Taps on the current channel's button are ignored; any other tap flips the button's selection
     * and mirrors it into stateArray.
     */
    @Override
    public void btn_Touch(Basic_Button btn) {
        int index=btn.getId();
        if(index!=channelItem.channelNum)
        {
        btn.setSelecteMe(!btn.selecteMe);
        stateArray[index]=btn.selecteMe;
        }
    }

    @Override
    public void omitLevelsTouch(Boolean btn_State) {
        if(sub_Copy_Listener!=null)
        {
            sub_Copy_Listener.omitLevelsTouch(btn_State);
        }
    }

    @Override
    public void omit48vTouch(Boolean btn_State) {
        if(sub_Copy_Listener!=null)
        {
            sub_Copy_Listener.omit48vTouch(btn_State);
        }
    }

    @Override
    public void omitNameTouch(Boolean btn_State) {
        if(sub_Copy_Listener!=null)
        {
            sub_Copy_Listener.omitNameTouch(btn_State);
        }
    }

    @Override
    public void paste_Touch()
    {
        // Shows a confirmation dialog; pasteTouch is sent only on confirm, and both choices close
        // the dialog.
        final Confirm_Operation confirm_operation=new Confirm_Operation(context);
        confirm_operation.setDetail(R.string.home_323);
        show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
        confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                if(sub_Copy_Listener!=null)
                {
                    sub_Copy_Listener.pasteTouch();
                }
                dismiss_CusDialog();
            }

            @Override
            public void cancel() {
                dismiss_CusDialog();
            }
        });
    }


}

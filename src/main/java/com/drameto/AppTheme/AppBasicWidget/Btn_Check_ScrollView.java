/*
 * Shows a bold title over a scrolling grid of toggle buttons, one per channel item, and reports
 * each toggle to a listener. addChannelItemArray must run before layout, because layoutSubviews
 * reads the stored list. Each button's id is its item's rawIndex, used to find the button again;
 * its tag is the list position, used to map a tap back to the item. Both the build loop and the
 * layout loop stop after the first item of type ChannelType_Main, so later items get no button.
 * update_checkAt sets a button's state from outside without calling the listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Btn_Check_ScrollView extends Basic_View{

    public interface Dca_Check_Scro_Listener{
        void dca_CheckAt(ChannelItem checkItem,Boolean on);
    }

    protected Dca_Check_Scro_Listener delegate;
    public void setDelegate(Dca_Check_Scro_Listener delegate){
        this.delegate = delegate;
    }

    ArrayList<ChannelItem> channelItemArray;
    Basic_Scrollview curScrollView;

    Basic_Label title_TV;
    public void setTitle(String channelName){
        title_TV.setText(channelName);
    }
    public void setTitle(int channelNameId){
        String channelName = this.getResources().getString(channelNameId);
        setTitle(channelName);
    }

    public void update_checkAt(ChannelItem checkItem,Boolean on){
        // Looks the button up by rawIndex; nothing happens when no button has that id, as for
        // items after the Main one.
        Basic_Button btn = curScrollView.findViewById(checkItem.rawIndex);
        if(checkItem.channelType == KSEnum.ChannelType.ChannelType_FX)
        {
            Log.e("ChannelItem"," === " + btn);
        }
        if (btn != null) btn.setSelecteMe(on);
    }

    public void addChannelItemArray(ArrayList<ChannelItem> rhs){
        channelItemArray = rhs;
        int len = rhs.size();
        for (int i = 0  ;i < len;i++){
            final Basic_Button tempbtn= new Basic_Button(context);
            curScrollView.addSubView(tempbtn);

            ChannelItem tempChannelItem = channelItemArray.get(i);
            tempbtn.setId(tempChannelItem.rawIndex);
            tempbtn.setTag(i);

            tempbtn.setBgImage(R.mipmap.btn_round_rect_off, Basic_Button.ButtonState.ButtonState_Normal);
            tempbtn.setBgImage(R.mipmap.btn_round_rect_on,Basic_Button.ButtonState.ButtonState_Selected);

            tempbtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
            tempbtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);

            tempbtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    // Toggles first, then reports the new state along with the item found through
                    // the tag position.
                    btn.setSelecteMe(!btn.selecteMe);
                    int v_index = (int)btn.getTag();
                    ChannelItem pitem = self.channelItemArray.get(v_index);
                    if (delegate != null)delegate.dca_CheckAt(pitem,btn.selecteMe);
                }
            });

            tempbtn.setTitle(tempChannelItem.fixName , Basic_Button.ButtonState.ButtonState_Normal);

            // The Main item gets a fixed resource title in place of its name and ends the loop, so
            // it is always the last button.
            if (tempChannelItem.channelType == KSEnum.ChannelType.ChannelType_Main){
                tempbtn.setTitle(R.string.home_052 , Basic_Button.ButtonState.ButtonState_Normal);
                break;
            }

        }
    }

    public Btn_Check_ScrollView(Context context) {
        super(context);

        title_TV = new Basic_Label(context);
        this.addView(title_TV);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontBold(true);
        title_TV.setFontSize(30f);
        curScrollView = new Basic_Scrollview(context);
        this.addView(curScrollView);
    }

    /**
     * The same object as Btn_Check_ScrollView.this, used from inside the anonymous tap listener.
     */
    Btn_Check_ScrollView self = this;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_h = UILogic.longBarH;
        size_w = this.width;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = title_TV.max_y;
        size_h = this.height - org_y;
        size_w = this.width;
        curScrollView.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        size_w = 215*size_h/98;
        // Eight columns with nine equal gaps. With a width of 1920 and longBarH 98, buttons are
        // 215 wide and hSpace is (1920-1720)/9 = 22.
        hSpace = (this.width - size_w * 8) / 9;
        vSpace = this.height / 20;

        int len = channelItemArray.size();
        for (int i = 0;i < len;i++){
            ChannelItem tempItem = channelItemArray.get(i);
            Basic_Button btn = curScrollView.findViewById(tempItem.rawIndex);

            // Item 10 lands in column 2, row 1: x = 22 + 2*237 = 496, and with a height of 600
            // (vSpace 30), y = 30 + 128 = 158.
            int mod = i % 8;
            int _m = i / 8;

            org_x = hSpace +  mod * ( hSpace + size_w);
            org_y = vSpace +  _m * ( vSpace + size_h);
            btn.setFrame_2(org_x,org_y,size_w,size_h);

            if (tempItem.channelType == KSEnum.ChannelType.ChannelType_Main){
                break;
            }
        }
        size_w = width;
        // One row per eight items plus one, counted over the whole list: 10 items give 2 rows,
        // which is 2*(98+30) = 256 with the numbers above.
        size_h = (len / 8 + 1) * (UILogic.longBarH + vSpace);
        curScrollView.setContentSize(size_w,size_h);

    }

}

/*
 * A horizontal bar of up to five channel buttons, where exactly one is selected and taps report
 * the selected channel to a listener. setChItemArray must run before layout: it creates one
 * Over_Sub_Nav_Btn per non-null entry and uses the entry's list index as the view id.
 * layoutSubviews then finds each button by that id to place it in its column. btn_Touch moves the
 * selection and forwards the button's channel.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Over_Sub_Nav_bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    Basic_Button last_nav;

    private Over_Sub_Nav_bar_Listener delegate;
    public void setDelegate(Over_Sub_Nav_bar_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * 构造方法
     * @param context 上下文
     */
    public Over_Sub_Nav_bar(Context context) {
        super(context);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;
        org_y=0;
        // Each button is 394/2048 of the width, and columns start 406/2048 apart, leaving gaps of
        // 12/2048. At width 2048 the third column spans x 829 to 1223.
        size_w=width*394/2048;
        size_h=height;
        for (int i = 0; i < chItemArray.size(); i++) {
            ChannelItem chItem = chItemArray.get(i);
            // Null entries are placeholders with no button. Their column stays empty because
            // positions follow the list index.
            if(chItem==null){
                continue;
            }
            Basic_Button btn= (Basic_Button) findViewById(i);
            if(btn!=null){
                if(i==0){//如果是第一列
                    org_x=width*17/2048;
                }else if(i==1){//如果是第二列
                    org_x=width*423/2048;
                }else if(i==2){//如果是第三列
                    org_x=width*829/2048;
                }else if(i==3){//如果是第四列
                    org_x=width*1235/2048;
                }else if(i==4){//如果是第五列
                    org_x=width*1641/2048;
                }

                btn.setFrame_2(org_x,org_y,size_w,size_h);
            }

        }
    }
    ArrayList<ChannelItem> chItemArray;
    public void setChItemArray(ArrayList<ChannelItem> ChItemArrays) {
        this.chItemArray=ChItemArrays;
        for (int i = 0; i < ChItemArrays.size(); i++) {
            ChannelItem chItem = ChItemArrays.get(i);
            if(chItem==null){
                continue;
            }
            Over_Sub_Nav_Btn nav_btn=new Over_Sub_Nav_Btn(context);
            this.addView(nav_btn);
            nav_btn.setDelegate(this);
            nav_btn.channelItem=chItem;
            Log.e("Over_Sub_Nav_Btn",i+"==== "+chItem.tipNum);
            nav_btn.setBgImage(chItem.over_nav_off, Basic_Button.ButtonState.ButtonState_Normal);
            nav_btn.setBgImage(chItem.over_nav_on, Basic_Button.ButtonState.ButtonState_Selected);
            nav_btn.setTitle(chItem.fixName, Basic_Button.ButtonState.ButtonState_Normal);
            nav_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            nav_btn.setId(i);
            // The first non-null entry becomes the initial selection.
            if(last_nav==null){
                last_nav=nav_btn;
                nav_btn.setSelecteMe(true);
            }

        }
    }

    @Override
    public void btn_Touch(Basic_Button touch_btn) {
        if(touch_btn==last_nav){//点击了当前已经激活的按钮,则无需处理.
            return;
        }
        last_nav.setSelecteMe(false);

        last_nav=touch_btn;
        touch_btn.setSelecteMe(true);
        // The cast holds because this bar only listens to buttons it created as Over_Sub_Nav_Btn.
        Over_Sub_Nav_Btn nav_btn=(Over_Sub_Nav_Btn)touch_btn;

        if(delegate!=null){
            delegate.sub_Nav_Tap(nav_btn.channelItem);
        }

    }


    public interface Over_Sub_Nav_bar_Listener {
        void sub_Nav_Tap(ChannelItem channelItem);
    }
}

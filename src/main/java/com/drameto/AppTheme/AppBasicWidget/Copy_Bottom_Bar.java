/*
 * A row holding a paste button and two on/off switches, each forwarding its taps to one
 * Copy_Bottom_BarListener. The switches start with the first on and the second off. The second
 * switch's label and callback depend on DeviceItem.deviceType: for TF10, TF12, TQ18 and TQ22 it
 * reports omitNameTouch, and for any other type omit48vTouch. For that reason the constructor and
 * onButtonTouch must list the same device types.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.tq_22_mid.R;

public class Copy_Bottom_Bar extends Basic_View implements Info_switch_Btn.Info_switch_BtnListener,Basic_Button.ButtonTap_Listener{

    private Copy_Bottom_BarListener copy_Bottom_BarListener;
    public void setCopy_Bottom_BarListener(Copy_Bottom_BarListener copy_Bottom_BarListener) {
        this.copy_Bottom_BarListener = copy_Bottom_BarListener;
    }

    private Basic_Button pasteBtn;
    public Info_switch_Btn omit_at_One_Btn;
    public Info_switch_Btn omit_at_Two_Btn;

    public void setOmitLevels(Boolean on){
        omit_at_One_Btn.setBtn_On(on);
    }
    /**
     * Drives the second switch whatever its device-dependent label is.
     */
    public void setOmit48v(Boolean on){
        omit_at_Two_Btn.setBtn_On(on);
    }

    public Copy_Bottom_Bar(Context context) {
        super(context);
        pasteBtn = new Basic_Button(context);
        this.addView(pasteBtn);
        pasteBtn.setBgImage(R.mipmap.btn_long_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        pasteBtn.setBgImage(R.mipmap.btn_long_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);

        pasteBtn.setTitle(R.string.home_071, Basic_Button.ButtonState.ButtonState_Normal);
        pasteBtn.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        pasteBtn.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Hilighted);
        // The bar itself is the paste button's tap listener, which routes the tap to btn_Touch.
        pasteBtn.setDelegate(this);

        this.addView(omit_at_One_Btn = new Info_switch_Btn(context));
        omit_at_One_Btn.setBtn_On(true);
        omit_at_One_Btn.setStr_info(R.string.home_064);
        omit_at_One_Btn.setmInfo_switch_BtnListener(this);

        this.addView(omit_at_Two_Btn = new Info_switch_Btn(context));
        omit_at_Two_Btn.setBtn_On(false);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                omit_at_Two_Btn.setStr_info(R.string.home_111);
                break;
            default:
                omit_at_Two_Btn.setStr_info(R.string.home_082);
                break;
        }

        omit_at_Two_Btn.setmInfo_switch_BtnListener(this);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Each control is four times the bar height wide, with gaps of width/8. A 1200 by 60 bar
        // gives 240-wide controls at x 0, 390 and 780.
        spaceX = this.width / 8;
        org_x = 0;
        org_y = 0;
        size_h = this.height;
        size_w = size_h * 4;
        pasteBtn.setFrame_2(org_x,org_y,size_w,size_h);

        size_w = this.height * 4;
        org_x = pasteBtn.max_x + spaceX;
        omit_at_One_Btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = omit_at_One_Btn.max_x + spaceX;
        omit_at_Two_Btn.setFrame_2(org_x,org_y,size_w,size_h);

    }

    @Override
    public void onButtonTouch(Info_switch_Btn btn) {
        // Both switches share this callback, so object identity decides which listener method
        // runs. The state reported is the switch's btn_On as read at callback time.
        if (btn == omit_at_One_Btn){
            if (copy_Bottom_BarListener != null) copy_Bottom_BarListener.omitLevelsTouch(btn.btn_On);
        }else if(btn == omit_at_Two_Btn){
            if (copy_Bottom_BarListener != null) {
                switch (DeviceItem.deviceType){
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        copy_Bottom_BarListener.omitNameTouch(btn.btn_On);
                        break;
                    default:
                        copy_Bottom_BarListener.omit48vTouch(btn.btn_On);
                        break;
                }
            }

        }
    }

    /**
     * Only pasteBtn has this bar as its tap listener, so every call here means paste.
     */
    @Override
    public void btn_Touch(Basic_Button btn) {
        if (copy_Bottom_BarListener != null) copy_Bottom_BarListener.paste_Touch();
    }


    public interface Copy_Bottom_BarListener{
        void omitLevelsTouch(Boolean on);
        void omit48vTouch(Boolean on);
        void paste_Touch();
        void omitNameTouch(Boolean on);
    }

}

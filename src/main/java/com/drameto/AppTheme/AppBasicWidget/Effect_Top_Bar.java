/*
 * Shows a title label and a drop-down button that opens a PopupWindow holding an
 * Effect_Selecte_List built from ProParm.getEffectArray(). A tap flips the button's selected state
 * and shows the popup below it when selected. Picking an item dismisses the popup and puts the
 * item's name on the button. It also sends the item's effectType to Effect_Top_Bar_Listener. Any
 * dismissal, including a touch outside, clears the selected state.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.widget.PopupWindow;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Effect_Top_Bar extends Basic_View {
    MoreInfo_Arrow_Button arrow_Btn;
    Basic_Label title_TV;
    Effect_Selecte_List effect_List;
    PopupWindow popupWindow;
    /**
     * Read once when the bar is created; the same list feeds the popup menu and its height.
     */
    ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
    private Effect_Top_Bar_Listener effect_Top_Bar_Listener;
    public Boolean forPreview = false;

    public void setEffect_Top_Bar_Listener(Effect_Top_Bar_Listener effect_Top_Bar_Listener) {
        this.effect_Top_Bar_Listener = effect_Top_Bar_Listener;
    }

    public Effect_Top_Bar(Context context) {
        super(context);

        setBackgroundResource(R.mipmap.renamebar_bg);

        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        title_TV.setTextColor(R.color.black);
        title_TV.setText(R.string.home_136);

        arrow_Btn = new MoreInfo_Arrow_Button(context);
        addView(arrow_Btn);
        arrow_Btn.setTitleInfo(R.string.home_031);


        effect_List = new Effect_Selecte_List(context, effectArray);
        effect_List.setEffect_List_Listener(new Effect_Selecte_List.Effect_Selecte_List_Listener() {
            @Override
            public void effect_Selecte(EffectItem effectItem) {
                // popupWindow is assigned later in the constructor, but a selection can only come
                // after the popup is shown.
                popupWindow.dismiss();
                arrow_Btn.setTitleInfo(effectItem.effectName);
                if (effect_Top_Bar_Listener != null) {
                    effect_Top_Bar_Listener.effect_Selecte(effectItem.effectType);
                }
            }
        });

        popupWindow = new PopupWindow();
        popupWindow.setContentView(effect_List);
        popupWindow.setOutsideTouchable(true);

        arrow_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                // In preview the button ignores taps, so the popup never opens.
                if (forPreview){
                    return;
                }

                button.setSelecteMe(!button.selecteMe);

                if (button.selecteMe) {
                    popupWindow.showAsDropDown(button);
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow_Btn.setSelecteMe(false);
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The title takes 30% of the width: with width 500, 500/5*3/2 is 150, and the button gets
        // the other 350.
        size_w = width / 5 * 3 / 2;
        size_h = height;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = title_TV.max_x;
        size_w = width - org_x;
        arrow_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Allows one row of this bar's height per effect, one pixel between rows, and half a row
        // for the pointer. With 4 effects and height 60, that is 3 + 240 + 30 = 273.
        popupWindow.setHeight(effectArray.size() - 1 + effectArray.size() * height + height / 2);
        popupWindow.setWidth(size_w);
    }

    /**
     * Changes only the button text; the listener is not called.
     */
    public void effect_Selecte(String effectName) {

        arrow_Btn.setTitleInfo(effectName);
    }

    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        title_TV.setFontSize(UILogic.preFont);
        arrow_Btn.setForPreview(forPreview);
    }

    public interface Effect_Top_Bar_Listener {
        void effect_Selecte(KSEnum.Effect_Type effectType);
    }
}

/*
 * Builds a vertical bar of navigation buttons from a caller-supplied list of sub-navigation types
 * and tracks which one is selected. The constructor creates, styles and tags one button per listed
 * type, registering itself as each button's tap delegate. layoutSubviews then stacks whichever
 * buttons exist in a fixed order, each one eighth of the bar's height tall. A user tap goes
 * through btn_Touch, which moves the selection and reports the tapped type to the registered
 * listener. tap_to_Nav moves the selection from code and does not notify the listener. Both rely
 * on last_btn, the single shared record of the selected button.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.content.Context;
import android.graphics.RectF;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Sub_Nav_Button;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Center_Sub_Nav_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    /**
     * Callback for selection changes made by the user; navChangeAt receives the enum stored as the
     * tapped button's tag.
     */
    public interface Center_Sub_Nav_BarListener{
        void navChangeAt(Sub_Nav_Type nav_type);
    }
    private Center_Sub_Nav_BarListener nav_BarListener;

    /**
     * May be left unset, since btn_Touch checks for null before calling it.
     */
    public void setNav_BarListener(Center_Sub_Nav_BarListener nav_BarListener) {
        this.nav_BarListener = nav_BarListener;
    }

    private int nav_h;

    /**
     * Each value except None maps to one button built in the constructor, and the value itself
     * becomes that button's view tag. This is what lets btn_Touch and tap_to_Nav work back from a
     * view to its type.
     */
    public enum Sub_Nav_Type{
        Sub_Nav_Type_Peq,
        Sub_Nav_Type_Gate,
        Sub_Nav_Type_Comp,
        Sub_Nav_Type_Copy,
        Sub_Nav_Type_Preset,
        Sub_Nav_Type_Config,
        Sub_Nav_Type_Effect,
        Sub_Nav_Type_EffectType,
        Sub_Nav_Type_Player,
        Sub_Nav_Type_Record,
        Sub_Nav_Type_Geq,
        Sub_Nav_Type_Dca,
        Sub_Nav_Type_Assign,
        Sub_Nav_Type_Preview,
        Sub_Nav_Type_None,
    }

    /**
     * Held by reference from the constructor; btn_Touch reads its size to decide whether taps are
     * handled at all.
     */
    ArrayList<Sub_Nav_Type> sub_nav_types;

    Sub_Nav_Button nav_preview;
    Sub_Nav_Button nav_assign;
    Sub_Nav_Button nav_dca;
    Sub_Nav_Button nav_geq;
    Sub_Nav_Button nav_record;
    Sub_Nav_Button nav_player;
    Sub_Nav_Button nav_effect_type;
    Sub_Nav_Button nav_effect;
    Sub_Nav_Button nav_config;
    Sub_Nav_Button nav_preset;
    Sub_Nav_Button nav_copy;
    Sub_Nav_Button nav_comp;
    Sub_Nav_Button nav_gate;
    Sub_Nav_Button nav_peq;

    /**
     * The currently selected button, or null if none has been selected yet. It is set by the Peq
     * case in the constructor, by btn_Touch and by tap_to_Nav.
     */
    Basic_Button last_btn;
    public KSEnum.ChannelType channelType;

    /**
     * The list order decides only the order in which buttons are added as child views; on-screen
     * order is fixed by layoutSubviews. A type missing from the list leaves its field null, and
     * layoutSubviews skips null fields.
     */
    public Center_Sub_Nav_Bar(Context context,ArrayList<Sub_Nav_Type> sub_nav_types) {
        super(context);
        this.sub_nav_types = sub_nav_types;

        Boolean off = false;

        // Every button gets a normal and a selected background and a normal-state title. It is
        // tagged with its enum value and gets this bar as delegate, so that btn_Touch receives its
        // taps.
        for (int i =0;i<sub_nav_types.size();i++){
            Sub_Nav_Type  type= sub_nav_types.get(i);
             switch (type){
                 // None creates no button, but it still counts toward the list size that btn_Touch
                 // checks.
                 case Sub_Nav_Type_None:
                     break;
                 case Sub_Nav_Type_Assign:
                     addView(nav_assign = new Sub_Nav_Button(context));
                     nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_off, ButtonState.ButtonState_Normal);
                     nav_assign.setBgImage(R.mipmap.center_sub_nav_assign_on, ButtonState.ButtonState_Selected);
                     nav_assign.setTitle(R.string.home_077,ButtonState.ButtonState_Normal);
                     nav_assign.setTitleColor(R.color.white,ButtonState.ButtonState_Normal);

                     nav_assign.setTag(Sub_Nav_Type.Sub_Nav_Type_Assign);
                     nav_assign.setTitle(R.string.home_145,ButtonState.ButtonState_Normal);
                     nav_assign.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Copy:
                     addView(nav_copy = new Sub_Nav_Button(context));
                     nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_off, ButtonState.ButtonState_Normal);
                     nav_copy.setBgImage(R.mipmap.center_sub_nav_copy_on, ButtonState.ButtonState_Selected);

                     nav_copy.setTag(Sub_Nav_Type.Sub_Nav_Type_Copy);
                     nav_copy.setTitle(R.string.home_143,ButtonState.ButtonState_Normal);
                     nav_copy.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Preset:
                     addView(nav_preset = new Sub_Nav_Button(context));
                     nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_off, ButtonState.ButtonState_Normal);
                     nav_preset.setBgImage(R.mipmap.center_sub_nav_preset_on, ButtonState.ButtonState_Selected);

                     nav_preset.setTag(Sub_Nav_Type.Sub_Nav_Type_Preset);
                     nav_preset.setTitle(R.string.home_144,ButtonState.ButtonState_Normal);
                     nav_preset.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Config:
                     addView(nav_config = new Sub_Nav_Button(context));
                     nav_config.setBgImage(R.mipmap.center_sub_nav_setup_off, ButtonState.ButtonState_Normal);
                     nav_config.setBgImage(R.mipmap.center_sub_nav_setup_on, ButtonState.ButtonState_Selected);

                     nav_config.setTag(Sub_Nav_Type.Sub_Nav_Type_Config);
                     nav_config.setTitle(R.string.home_150,ButtonState.ButtonState_Normal);
                     nav_config.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Dca:
                     addView(nav_dca = new Sub_Nav_Button(context));
                     // This button uses the same image for both states.
                     nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on, ButtonState.ButtonState_Normal);
                     nav_dca.setBgImage(R.mipmap.center_sub_nav_dca_on, ButtonState.ButtonState_Selected);

                     nav_dca.setTag(Sub_Nav_Type.Sub_Nav_Type_Dca);
                     nav_dca.setTitle(R.string.home_149,ButtonState.ButtonState_Normal);
                     // On DeviceType_LJYZY_20 the title set just above is replaced with a
                     // different string.
                     switch (DeviceItem.deviceType) {
                         case DeviceType_LJYZY_20:
                             nav_dca.setTitle(R.string.home_274, ButtonState.ButtonState_Normal);
                             break;
                         default:
                             break;
                     }

                     nav_dca.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Effect:
                     addView(nav_effect = new Sub_Nav_Button(context));
                     nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_off, ButtonState.ButtonState_Normal);
                     nav_effect.setBgImage(R.mipmap.center_sub_nav_effect_on, ButtonState.ButtonState_Selected);

                     nav_effect.setTag(Sub_Nav_Type.Sub_Nav_Type_Effect);
                     nav_effect.setTitle(R.string.home_146,ButtonState.ButtonState_Normal);
                     nav_effect.setDelegate(this);
                     break;
                 case Sub_Nav_Type_EffectType:
                     addView(nav_effect_type = new Sub_Nav_Button(context));
                     nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_off, ButtonState.ButtonState_Normal);
                     nav_effect_type.setBgImage(R.mipmap.center_sub_nav_effect_on, ButtonState.ButtonState_Selected);

                     nav_effect_type.setTag(Sub_Nav_Type.Sub_Nav_Type_EffectType);
                     nav_effect_type.setTitle(R.string.home_317,ButtonState.ButtonState_Normal);
                     nav_effect_type.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Gate:
                     addView(nav_gate = new Sub_Nav_Button(context));
                     nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_off, ButtonState.ButtonState_Normal);
                     nav_gate.setBgImage(R.mipmap.center_sub_nav_gate_on, ButtonState.ButtonState_Selected);

                     nav_gate.setTag(Sub_Nav_Type.Sub_Nav_Type_Gate);
                     nav_gate.setTitle(R.string.home_141,ButtonState.ButtonState_Normal);
                     nav_gate.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Geq:
                     addView(nav_geq = new Sub_Nav_Button(context));
                     nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_off, ButtonState.ButtonState_Normal);
                     nav_geq.setBgImage(R.mipmap.center_sub_nav_geq_on, ButtonState.ButtonState_Selected);

                     nav_geq.setTag(Sub_Nav_Type.Sub_Nav_Type_Geq);
                     nav_geq.setTitle(R.string.home_140,ButtonState.ButtonState_Normal);
                     nav_geq.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Peq:
                     addView(nav_peq = new Sub_Nav_Button(context));
                     nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_off, ButtonState.ButtonState_Normal);
                     nav_peq.setBgImage(R.mipmap.center_sub_nav_peq_on, ButtonState.ButtonState_Selected);

                     nav_peq.setTag(Sub_Nav_Type.Sub_Nav_Type_Peq);
                     nav_peq.setTitle(R.string.home_139,ButtonState.ButtonState_Normal);
                     // Peq is the only type preselected at construction. When it is listed, the
                     // bar starts with it highlighted and recorded as last_btn; otherwise nothing
                     // is selected until a tap or a tap_to_Nav call.
                     last_btn = nav_peq;
                     nav_peq.setSelecteMe(true);
                     nav_peq.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Player:
                     addView(nav_player = new Sub_Nav_Button(context));
                     nav_player.setBgImage(R.mipmap.center_sub_nav_play_off, ButtonState.ButtonState_Normal);
                     nav_player.setBgImage(R.mipmap.center_sub_nav_play_on, ButtonState.ButtonState_Selected);

                     nav_player.setTag(Sub_Nav_Type.Sub_Nav_Type_Player);
                     nav_player.setTitle(R.string.home_147,ButtonState.ButtonState_Normal);
                     nav_player.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Comp:
                     addView(nav_comp = new Sub_Nav_Button(context));
                     nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_off, ButtonState.ButtonState_Normal);
                     nav_comp.setBgImage(R.mipmap.center_sub_nav_comp_on, ButtonState.ButtonState_Selected);

                     nav_comp.setTag(Sub_Nav_Type.Sub_Nav_Type_Comp);
                     nav_comp.setTitle(R.string.home_142,ButtonState.ButtonState_Normal);
                     nav_comp.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Preview:
                     addView(nav_preview = new Sub_Nav_Button(context));
                     nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_off, ButtonState.ButtonState_Normal);
                     nav_preview.setBgImage(R.mipmap.center_sub_nav_preview_on, ButtonState.ButtonState_Selected);

                     nav_preview.setTag(Sub_Nav_Type.Sub_Nav_Type_Preview);
                     nav_preview.setTitle(R.string.home_193,ButtonState.ButtonState_Normal);
                     nav_preview.setDelegate(this);
                     break;
                 case Sub_Nav_Type_Record:
                     addView(nav_record = new Sub_Nav_Button(context));
                     nav_record.setBgImage(R.mipmap.center_sub_nav_rec_off, ButtonState.ButtonState_Normal);
                     nav_record.setBgImage(R.mipmap.center_sub_nav_rec_on, ButtonState.ButtonState_Selected);

                     nav_record.setTag(Sub_Nav_Type.Sub_Nav_Type_Record);
                     nav_record.setTitle(R.string.home_148,ButtonState.ButtonState_Normal);
                     nav_record.setDelegate(this);
                     break;

             }
        }

        // The flags and width are passed to the Basic_View border setup; off is false, so only the
        // second and fourth flags are true.
        setBorder(off,true,off,true,10);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Row height is one eighth of the bar's height whatever the number of buttons. For
        // example, a height of 800 gives 100 per row, so eight rows fill the bar.
        nav_h = height /8;
        // org_y acts as a running cursor: each present button is placed at it and then advances it
        // by one row.
        org_y = 0;
        size_h = nav_h;
        size_w = width;


        // The fixed sequence here is Peq, Gate, Geq, Comp, EffectType, Effect, Copy, Player,
        // Record, Dca, Preset, Assign, Config, Preview. Reordering the blocks reorders the buttons
        // on screen, whatever the constructor's list order.
        if (nav_peq != null) {
            nav_peq.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_gate != null) {
            nav_gate.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_geq!=null){
            nav_geq.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_comp != null) {
            nav_comp.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_effect_type != null) {
            nav_effect_type.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_effect != null) {
            nav_effect.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_copy != null) {
            nav_copy.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_player != null) {
            nav_player.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_record != null) {
            nav_record.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_dca != null) {
            nav_dca.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_preset != null) {
            nav_preset.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_assign != null) {
            nav_assign.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_config != null) {
            nav_config.setFrame_2(0,org_y,size_w,size_h);
            org_y += size_h;
        }

        if (nav_preview != null) {
            nav_preview.setFrame_2(0, org_y, size_w, size_h);
            org_y += size_h;
        }

        // bounse covers only the rows actually placed. With height 800 and three buttons, org_y
        // ends at 300, giving a rect of width by 300 rather than the full height.
        bounse = new RectF(0,0,size_w,org_y);

    }

    @Override
    public void btn_Touch(Basic_Button sender) {
        // A list with fewer than two entries makes every tap a no-op: no selection change and no
        // callback. This includes a list holding one real type, or only None.
        if(sub_nav_types.size()<2){
            return;
        }

        // Tapping the already selected button changes nothing and does not call the listener
        // again.
        if(last_btn==sender){
            return;
        }

        // Deselecting the old button before selecting the new one keeps at most one button
        // highlighted.
        if (last_btn != null){
            last_btn.setSelecteMe(false);
        }
        last_btn = sender;
        sender.setSelecteMe(true);

        if (nav_BarListener !=null) {
            // The cast holds because every button this bar delegates for was tagged with a
            // Sub_Nav_Type in the constructor.
            Sub_Nav_Type nav = (Sub_Nav_Type) sender.getTag();
            nav_BarListener.navChangeAt(nav);
        }
    }

    //跳到某个nav
    public void tap_to_Nav(Sub_Nav_Type nav){
        // The current button is cleared first. Passing None therefore leaves no button
        // highlighted, while last_btn still refers to the cleared button.
        if (last_btn != null){
            last_btn.setSelecteMe(false);
        }

        if (nav == Sub_Nav_Type.Sub_Nav_Type_None){
            return;
        }

        // findViewWithTag compares tags with equals and searches this view and its descendants, so
        // it returns the child button whose tag is this enum value.
        Sub_Nav_Button btn = (Sub_Nav_Button) findViewWithTag(nav);
        btn.setSelecteMe(true);
        // Recording the button here lets a later btn_Touch or tap_to_Nav clear it and lets
        // btn_Touch ignore repeated taps on it.
        last_btn = btn;
    }

}

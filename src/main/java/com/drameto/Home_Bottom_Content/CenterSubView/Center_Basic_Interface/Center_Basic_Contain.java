/*
 * Pairs a vertical navigation bar with one center sub view at a time, showing the panel for the
 * selected channel. Callers register navigation types through the add_Sub_ methods and build the
 * bar from a list with addNavByChannelType. A tap on the bar, or tap_to_Nav, reaches navChangeAt,
 * which creates the matching sub view on first use, caches it in a field and swaps it in through
 * addNewView. Outside updates go through the update_ methods to whichever view is current, and
 * edits made inside sub views come back through the sub_ callbacks to contain_listener.
 * channelType must be set and the nav bar built before the first channel update or layout pass.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Player;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Blank;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;

import java.util.ArrayList;

/**
 * Only one sub view is attached as a child at a time, the one held in currentView; the cached sub
 * view fields keep the others alive while they are detached.
 */
public class Center_Basic_Contain extends Basic_View implements Center_Sub_Nav_Bar.Center_Sub_Nav_BarListener, Center_Sub_Basic_View.Center_Sub_Basic_Listener {

    /**
     * Receives the edits that sub views report through the sub_ callbacks below; it may stay null,
     * and then those edits are not passed on.
     */
    protected Center_Contain_Listener contain_listener;

    public void setContain_listener(Center_Contain_Listener contain_listener) {
        this.contain_listener = contain_listener;
    }

    /**
     * Each method is invoked by one relay callback in this class with the ChannelItem the sub view
     * reported; update_Homebar_mute is reached from a DCA mute change, and panChange from a pan
     * change.
     */
    public interface Center_Contain_Listener {
        public void compByPassState_Change(ChannelItem item);
        public void phantom48v_Change(ChannelItem item);
        public void linkState_Change(ChannelItem item);
        public void channelName_Change(ChannelItem item);
        public void gateByPass_Change(ChannelItem item);
        public void peqByPass_Change(ChannelItem item);
        public void update_Homebar_mute(ChannelItem item);
        public void homeSeek_Router(ChannelItem item);
        void panChange(ChannelItem item);
        public void copy_Change(ChannelItem item);
    }


    /**
     * Cached sub views: each stays null until its sub_ factory first runs, and that same instance
     * is returned on every later request.
     */
    Center_Sub_Comm_Assign  assign;
    Center_Sub_Comm_Comp    comp;
    Center_Sub_Comm_Config  setup;
    Center_Sub_Comm_Copy    copy;
    Center_Sub_Comm_Dca     dca;
    Center_Sub_Comm_Gate    gate;
    Center_Sub_Comm_Geq     geq;
    Center_Sub_Comm_Peq     peq;
    Center_Sub_Comm_Player  player;
    Center_Sub_Comm_Record  record;
    Center_Sub_Comm_Preset  preset;
    Center_Sub_Comm_Effect  effect;
    Center_Sub_Comm_EffectType  effect_type;
    Center_Sub_Comm_PreView preview;
    Center_Sub_Basic_Blank  blank;
    /**
     * Read by updateChannelDataDispaly to pick the sub view, and copied into each sub view only
     * when that view is created, so a later change does not reach views that already exist; it
     * must be non-null before a channel update, since a Java switch on a null enum throws.
     */
    public KSEnum.ChannelType   channelType;//当前主界面选中channelType
    /**
     * Null until the first updateChannelDataDispaly; addNewView fills each newly shown view from
     * it only when it is set.
     */
    protected ChannelItem   channelItem;//当前选中通道
    /**
     * Null until the first navChangeAt; layoutSubviews and every update_ forwarder use it without
     * a null check.
     */
    protected Center_Sub_Basic_View currentView; //当前view

    Center_Sub_Nav_Bar nav_bar;
    /**
     * Appended in call order by the add_Sub_ methods, duplicates included; the same list object is
     * handed to the preview view, so types added after the preview exists are still visible to it.
     */
    protected ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type>   sub_nav_types = new ArrayList<>();

    public Center_Basic_Contain(Context context) {
        super(context);
    }

    /**
     * Each add_Sub_ method only appends one type to sub_nav_types; calling it twice appends it
     * twice, and the bar shows whatever list is later passed to addNavByChannelType.
     */
    public void add_Sub_Assign() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Assign);
    }

    public void add_Sub_Comp() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Comp);
    }

    public void add_Sub_Config() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Config);
    }

    public void add_Sub_Copy() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Copy);
    }

    public void add_Sub_Dca() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca);
    }

    public void add_Sub_Effect() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Effect);
    }

    public void add_Sub_EffectType() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_EffectType);
    }

    public void add_Sub_Gate() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Gate);
    }

    public void add_Sub_Geq() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Geq);
    }

    public void add_Sub_Peq() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Peq);
    }

    public void add_Sub_Player() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Player);
    }

    public void add_Sub_Record() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Record);
    }

    public void add_Sub_Preset() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preset);
    }


    public void add_Sub_PreView() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
    }
    /**
     * Registers Sub_Nav_Type_None, the type that navChangeAt answers with the blank view.
     */
    public void add_Sub_Blank() {
        sub_nav_types.add(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
    }
    //Subview

    Center_Sub_Comm_Assign sub_Assign() {
        // Every sub_ factory follows one pattern: build the view on the first request and copy
        // channelType into it, and for most of them register this container as delegate; later
        // requests return the cached view, so its state survives switching tabs.
        if (assign == null) {
            assign = new Center_Sub_Comm_Assign(context);
            // No delegate is set for the assign view, so it does not call this container's sub_
            // callbacks through setSub_Delegate.
            assign.setChannelType(channelType);
        }

        return assign;
    }

    Center_Sub_Comm_Comp sub_Comp() {
        if (comp == null) {
            comp = new Center_Sub_Comm_Comp(context);
            comp.setChannelType(channelType);
            // setSub_Delegate(this) routes the view's change callbacks to the sub_ relay methods
            // below, which pass them on to contain_listener.
            comp.setSub_Delegate(this);
        }
        return comp;
    }

    Center_Sub_Comm_Config sub_Config() {
        if (setup == null) {
            setup = new Center_Sub_Comm_Config(context);
            setup.setChannelType(channelType);
            setup.setSub_Delegate(this);
        }
        return setup;
    }

    Center_Sub_Comm_Copy sub_Copy() {
        if (copy == null) {
            copy = new Center_Sub_Comm_Copy(context);
            copy.setChannelType(channelType);
            copy.setSub_Delegate(this);
        }
        return copy;
    }

    Center_Sub_Comm_Dca sub_Dca() {
        if (dca == null) {
            dca = new Center_Sub_Comm_Dca(context);
            dca.setChannelType(channelType);
            dca.setSub_Delegate(this);
        }
        return dca;
    }

    Center_Sub_Comm_Effect sub_Effect() {
        if (effect == null) {
            effect = new Center_Sub_Comm_Effect(context);
            effect.setChannelType(channelType);
            effect.setSub_Delegate(this);
        }
        return effect;
    }

    Center_Sub_Comm_EffectType sub_Effect_Type() {
        if (effect_type == null) {
            effect_type = new Center_Sub_Comm_EffectType(context);
            effect_type.setChannelType(channelType);
            effect_type.setSub_Delegate(this);
            // The effect type request is sent only when this view is first created; reopening the
            // tab reuses the cached view and sends nothing.
            KSShareSend.fx_EffectTypes();
        }
        return effect_type;
    }
    Center_Sub_Comm_Gate sub_Gate() {
        if (gate == null) {
            gate = new Center_Sub_Comm_Gate(context);
            gate.setChannelType(channelType);
            gate.setSub_Delegate(this);
        }
        return gate;
    }

    Center_Sub_Comm_Geq sub_Geq() {
        if (geq == null) {
            geq = new Center_Sub_Comm_Geq(context);
            // Like assign, the GEQ view gets no delegate here.
            geq.setChannelType(channelType);
        }
        return geq;
    }

    Center_Sub_Comm_Peq sub_Peq() {
        if (peq == null) {
            peq = new Center_Sub_Comm_Peq(context);
            peq.setChannelType(channelType);
            peq.setSub_Delegate(this);
        }

        return peq;
    }

    Center_Sub_Comm_Player sub_Player() {
        if (player == null) {
            player = new Center_Sub_Comm_Player(context);
            player.setChannelType(channelType);

            // Only on TF10 and TF12 devices, and only on first creation, a USB music list request
            // for the root path "/" is sent; other device types send nothing here.
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    KSShareSend.usb_Music_List("/");
                    break;
            }
        }
        return player;
    }

    Center_Sub_Comm_Record sub_Record() {
        if (record == null) {
            record = new Center_Sub_Comm_Record(context);
            record.setChannelType(channelType);
        }
        return record;
    }

    Center_Sub_Comm_Preset sub_Preset() {
        if (preset == null) {
            preset = new Center_Sub_Comm_Preset(context);
            preset.setChannelType(channelType);
        }
        return preset;
    }

    Center_Sub_Comm_PreView sub_PreView() {
        if (preview == null) {
            preview = new Center_Sub_Comm_PreView(context);
            preview.setSub_Delegate(this);
            // Shares this container's own list reference rather than a snapshot, so the preview
            // sees every registered navigation type.
            preview.sub_nav_types = sub_nav_types;
            preview.setChannelType(channelType);
        }
        return preview;
    }

    Center_Sub_Basic_Blank sub_Blank() {
        if (blank == null) {
            blank = new Center_Sub_Basic_Blank(context);
            blank.setChannelType(channelType);
        }
        return blank;
    }
    //Update ChanneDisplay
    public void updateChannelDataDispaly(ChannelItem channelItem) {
        // Stored before tap_to_Nav runs, because addNewView reads this field to fill the newly
        // shown view.
        this.channelItem = channelItem;

        // Chooses the sub view by channel type: None and CUE show the blank view; USB shows the
        // player on TF10, TF12, TQ18 and TQ22, otherwise the preview; Monitor shows the preview on
        // RS6015, RS6012, Default and LJYZY_20, otherwise the blank view; DCA shows the DCA view;
        // any other type shows the preview. For example, a Monitor channel on a TF10 gets the
        // blank view.
        switch (channelType) {
            case ChannelType_None:
            case ChannelType_CUE:
                // tap_to_Nav calls nav_bar, so addNavByChannelType must have run first, or this
                // throws.
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
                currentView.updateChannelDataDispaly(channelItem);
                break;
            case ChannelType_USB:
            {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                    {
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Player);
                        currentView.updateChannelDataDispaly(channelItem);
                    }
                    break;
                    default:
                    {
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(channelItem);
                    }
                    break;
                }
            }
            break;
            case ChannelType_Monitor:
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                    case DeviceType_Default:
                    case DeviceType_LJYZY_20:
                    {
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                        currentView.updateChannelDataDispaly(channelItem);
                    }
                    break;
                    default:
                        tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None);
                        currentView.updateChannelDataDispaly(channelItem);
                        break;
                }
                break;
            case ChannelType_DCA:
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Dca);
                currentView.updateChannelDataDispaly(channelItem);
                break;
            default:
                tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preview);
                currentView.updateChannelDataDispaly(channelItem);
                break;
        }
    }

    /**
     * Takes the same path as a display update, choosing the sub view again from the current
     * channelType.
     */
    public void updateChannelType(ChannelItem channelItem) {
        updateChannelDataDispaly(channelItem);
    }

    //override
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The nav bar starts below the top bar plus one mini space, at the left edge, and fills
        // the remaining height; for example, a height of 600, a bar height of 50 and a space of 5
        // give y 55 and height 545.
        org_x = 0;org_y = UILogic.left_top_barH + UILogic.app_mini_space;
        size_w = UILogic.left_top_barW;
        size_h = height - org_y;
        nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The content view starts at the nav bar's right edge, spans the full height and leaves
        // app_mini_space free on the right; both nav_bar and currentView must already exist when
        // layout runs.
        org_x = nav_bar.max_x;org_y = 0;
        size_w = width - UILogic.app_mini_space - org_x;
        size_h = height;
        currentView.setFrame_2(org_x,org_y,size_w,size_h);
    }


    public void addNavByChannelType(ArrayList<Center_Sub_Nav_Bar.Sub_Nav_Type> nav_types) {
        // The bar is built from the list passed in, which is sub_nav_types only if the caller
        // passes it; this must run before tap_to_Nav and layoutSubviews, because both use nav_bar.
        nav_bar = new Center_Sub_Nav_Bar(context,nav_types);
        addView(nav_bar);
        // With this container as listener, taps on the bar arrive at navChangeAt.
        nav_bar.setNav_BarListener(this);
    }
    @Override
    public void navChangeAt(Center_Sub_Nav_Bar.Sub_Nav_Type posoiton) {
        // Each case fetches the cached view, or a newly created one, through its factory and hands
        // it to addNewView; the nav bar itself is not told here, which is what tap_to_Nav adds.
        switch (posoiton) {
            case Sub_Nav_Type_Peq: {
                addNewView(sub_Peq());
            }
            break;
            case Sub_Nav_Type_Gate: {
                addNewView(sub_Gate());
            }
            break;
            case Sub_Nav_Type_Comp: {
                addNewView(sub_Comp());
            }
            break;
            case Sub_Nav_Type_Geq: {
                addNewView(sub_Geq());
            }
            break;
            case Sub_Nav_Type_Assign: {
                addNewView(sub_Assign());
            }
            break;
            case Sub_Nav_Type_Dca: {
                addNewView(sub_Dca());
            }
            break;
            case Sub_Nav_Type_Preview:{
                addNewView(sub_PreView());
            }
            break;
            // A None selection shows the blank view, the same view used for None and CUE channels.
            case Sub_Nav_Type_None: {
                addNewView(sub_Blank());
                break;
            }

            //MainRight
            case Sub_Nav_Type_Record:
                addNewView(sub_Record());
                break;
            case Sub_Nav_Type_Player:
                addNewView(sub_Player());
                break;
            case Sub_Nav_Type_EffectType:
                addNewView(sub_Effect_Type());
                break;
            case Sub_Nav_Type_Effect:
                addNewView(sub_Effect());
                break;
            case Sub_Nav_Type_Config:
                addNewView(sub_Config());
                break;
            case Sub_Nav_Type_Preset:
                addNewView(sub_Preset());
                break;
            case Sub_Nav_Type_Copy:
                addNewView(sub_Copy());
                break;
        }
    }

    public void addNewView(Center_Sub_Basic_View currentView) {
        // The previous view is only detached; its factory field still holds it, so it can be
        // attached again later with its state intact.
        if (this.currentView != null) {
            removeView(this.currentView);
        }

        addView(currentView);
        this.currentView = currentView;
        // The frame uses left_top_barW as its x instead of nav_bar.max_x, with the same width rule
        // as layoutSubviews; for example, a width of 1000, a bar width of 120 and a space of 5
        // give x 120 and width 875.
        org_x = UILogic.left_top_barW;org_y = 0;
        size_w = width - UILogic.app_mini_space - org_x;
        size_h = height;
        this.currentView.setFrame_2(org_x,org_y,size_w,size_h);

        // A view shown before any channel is chosen is left without channel data.
        if (channelItem != null) {
            this.currentView.updateChannelDataDispaly(channelItem);
        }
    }

    /**
     * Every update_ method from here down passes straight to the current view alone; hidden cached
     * views miss these updates until they are shown again and refilled from channelItem by
     * addNewView.
     */
    public void update_Comp_CompElect(ChannelItem channelItem){
        currentView.update_Comp_CompElect(channelItem);
    }
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem router) {
        currentView.updateHomeSeekBar(channelItem, router);
    }
    public void update_Gate_Slider(ChannelItem channelItem, int keyIndex) {
        currentView.update_Gate_Slider(channelItem, keyIndex);
    }

    public void update_Gate_Btn(ChannelItem channelItem, int keyIndex) {
        currentView.update_Gate_Btn(channelItem, keyIndex);
    }

    public void update_Comp_Slider(ChannelItem channelItem, int keyIndex) {
        currentView.update_Comp_Slider(channelItem, keyIndex);
    }

    public void update_Comp_Btn(ChannelItem channelItem, int keyIndex) {
        currentView.update_Comp_Btn(channelItem, keyIndex);
    }

    public void update_Setup(ChannelItem channelItem, int keyIndex) {
        currentView.update_Setup(channelItem, keyIndex);
    }

    public void update_Geq_SeekBar(ChannelItem channelItem, int keyIndex) {
        currentView.update_Geq_SeekBar(channelItem, keyIndex);
    }

    public void update_Geq_Btn(ChannelItem channelItem, int keyIndex) {
        currentView.update_Geq_Btn(channelItem, keyIndex);
    }

    /**
     * The recording forwarders pass the item, and for bus buttons the key index, unchanged to the
     * current view.
     */
    public void update_RecBus_Btn(ChannelItem channelItem, int keyIndex) {  currentView.update_RecBus_Btn(channelItem, keyIndex);      }
    public void update_RecState(ChannelItem channelItem) {              currentView.update_RecState(channelItem);            }
    public void update_RecTime(ChannelItem channelItem) {               currentView.update_RecTime(channelItem);             }

    public void update_EffectType(ChannelItem channelItem){             currentView.update_EffectType(channelItem);          }
    public void update_Effect_Btn(ChannelItem channelItem) {            currentView.update_Effect_Btn(channelItem);             }
    /**
     * The slider value travels with the key index, so the current view receives the new value
     * directly rather than reading it from the item here.
     */
    public void update_Effect_Slider(ChannelItem channelItem, int keyIndex, float value) {
        currentView.update_Effect_Slider(channelItem,keyIndex,value);
    }
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int keyIndex) {
        currentView.update_EffectHlpf_Slider(channelItem,keyIndex);
    }

    /**
     * The PEQ curve update carries which handle changed, passed through as the given
     * PeqHandleType.
     */
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType peqHandleType) {
        currentView.update_Peq_Curve(channelItem,peqHandleType);
    }
    public void update_Peq_Btn(ChannelItem channelItem, int keyIndex) {
        currentView.update_Peq_Btn(channelItem, keyIndex);
    }

    public void update_Copy_Display(ChannelItem channelItem, int keyIndex) {
        currentView.update_Copy_Display(channelItem, keyIndex);
    }

    public void update_dcaCheck(ChannelItem channelItem, int keyIndex) {
        currentView.update_dcaCheck(channelItem, keyIndex);
    }

    /**
     * This forwarder's name differs from the method it calls: update_Dca_Mute reaches
     * update_dcaMute on the view.
     */
    public void update_Dca_Mute(ChannelItem channelItem) {
        currentView.update_dcaMute(channelItem);
    }

    /**
     * The playback and USB forwarders below pass the item unchanged; only the view shown at that
     * moment reacts.
     */
    public void update_Play_allTime(ChannelItem channelItem) {
        currentView.update_Play_allTime(channelItem);
    }

    public void update_Play_CurrentTime(ChannelItem channelItem) {
        currentView.update_Play_CurrentTime(channelItem);
    }

    public void update_Play_exceptions(ChannelItem channelItem) {
        currentView.update_Play_exceptions(channelItem);
    }

    public void update_Play_musicList(ChannelItem channelItem) {
        currentView.update_Play_musicList(channelItem);
    }

    public void update_Usb_ControlBar(ChannelItem channelItem, int keyIndex) {
        currentView.update_Usb_ControlBar(channelItem, keyIndex);
    }

    public void update_Usb_Play(ChannelItem channelItem) {
        currentView.update_Usb_Play(channelItem);
    }

    public void update_Usb_Pause(ChannelItem channelItem) {
        currentView.update_Usb_Pause(channelItem);
    }

    public void update_doc_List(ChannelItem channelItem) {
        currentView.update_doc_List(channelItem);
    }

    /**
     * The mono or stereo preset forwarders carry only a subType and no channel item.
     */
    public void update_Preset_Receive_Mono_St(int subType) {
        currentView.update_Preset_Receive_Mono_St(subType);
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int channelNum) {
        currentView.update_Preset_Recall_Mono_St(type,channelNum);
    }

    public void update_Preset_More_Mono_St(int subType) {
        currentView.update_Preset_More_Mono_St(subType);
    }

    public void update_Preset_Omit_Mono_St(int subType) {
        currentView.update_Preset_Omit_Mono_St(subType);
    }

    //Other Channel Type
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index) {
        // Preset updates for other channel types carry the channel type and number explicitly,
        // since they need not match the channel shown here.
        currentView.update_Preset_Receive_Other(channelType, channelNum, subType, index);
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum) {
        currentView.update_Preset_Recall_Other(channelType,channelNum);
    }

    /**
     * The data list is passed on as the same reference, with no copy made here.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {
        currentView.update_Preset_More_Other(channelType, channelNum,subType,index,data);
    }

    /**
     * USB connection and quick scene updates carry no channel and go to the current view alone.
     */
    public void update_usb_Connected() {
        currentView.update_usb_Connected();
    }

    public void update_QuickScene_Setup() {
        currentView.update_QuickScene_Setup();
    }

    public void update_main_assign(ChannelItem channelItem) {
        currentView.update_main_assign(channelItem);
    }

    /**
     * Resetting parameters to their defaults also reaches only the current view.
     */
    public void paramDefault() { currentView.paramDefault(); }
    public void update_Pan(ChannelItem channelItem) { currentView.update_Pan(channelItem);  }
    public void update_Mute(ChannelItem channelItem) { currentView.update_Mute(channelItem); }
    public void update_Comm_EffectTypes() { currentView.update_Comm_EffectTypes(); }


    @Override
    public void sub_CompByPass_Change(ChannelItem channelItem) {
        // Each relay callback forwards the sub view's report only when a listener is set; with
        // none, the change is not passed on.
        if (contain_listener != null) {
            contain_listener.compByPassState_Change(channelItem);
        }
    }

    @Override
    public void sub_Phantom48_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.phantom48v_Change(channelItem);
        }
    }

    @Override
    public void sub_LinkState_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.linkState_Change(channelItem);
        }
    }

    @Override
    public void sub_ChannelName_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.channelName_Change(channelItem);
        }
    }

    @Override
    public void sub_GateByPass_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.gateByPass_Change(channelItem);
        }
    }

    @Override
    public void peqByPass_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.peqByPass_Change(channelItem);
        }
    }

    @Override
    public void sub_DcaMute_Change(ChannelItem channelItem) {
        // A DCA mute change reaches the listener as update_Homebar_mute, not under a DCA name.
        if (contain_listener != null) {
            contain_listener.update_Homebar_mute(channelItem);
        }
    }

    @Override
    public void homeSeek_Router(ChannelItem channelItem) {
        // The routing request is passed on unchanged under the same method name.
        if (contain_listener != null) {
            contain_listener.homeSeek_Router(channelItem);
        }
    }

    @Override
    public void sub_Pan_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.panChange(channelItem);
        }
    }

    @Override
    public void sub_Copy_Change(ChannelItem channelItem) {
        if (contain_listener != null) {
            contain_listener.copy_Change(channelItem);
        }
    }

    @Override
    public void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type posoiton) {
        // navChangeAt swaps the view first, and then the nav bar is told of the same type, so the
        // view and the bar agree on the selection.
        navChangeAt(posoiton);
        nav_bar.tap_to_Nav(posoiton);
    }



}

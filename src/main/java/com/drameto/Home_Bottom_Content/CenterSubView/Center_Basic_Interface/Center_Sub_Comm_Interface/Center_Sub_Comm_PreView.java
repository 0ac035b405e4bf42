/*
 * Channel preview page built from blocks that the base class may or may not create: config, PEQ,
 * gate, GEQ, compressor, effect and route assign. Because any block may be null, every use is
 * guarded. showSubView wires delegates back to this object, and reloadDisplay pushes the current
 * channelItem into every block. The update_ methods route incoming changes to the matching block's
 * keyView. The sub_ callbacks raised by the blocks are relayed up to sub_Delegate, so this page
 * sits between the blocks and the view above.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_View;

public class Center_Sub_Comm_PreView extends Center_Sub_Basic_PreView  implements  Center_Sub_Basic_View.Center_Sub_Basic_Listener, PreView_Block_RouteAssign.PreView_RouteAssign_Listener{

    public Center_Sub_Comm_PreView(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // Wiring happens after super.showSubView. Only the Comp, Config, Gate and PEQ key views
        // get this object as sub delegate; the route block gets it as its own listener, and the
        // GEQ and effect blocks are not wired here.
        if (block_Comp != null){
            block_Comp.keyView.setSub_Delegate(this);
        }
        if (block_Config != null){
            block_Config.keyView.setSub_Delegate(this);
        }
        if (block_Gate != null){
            block_Gate.keyView.setSub_Delegate(this);
        }
        if (block_PEQ != null){
            block_PEQ.keyView.setSub_Delegate(this);
        }

        if (block_RouteAssign != null){
            block_RouteAssign.setDelegate(this);
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
    }

    @Override
    public void reloadDisplay(){
        // Unlike the delegate wiring, every existing block gets channelItem here, including GEQ
        // and effect, so after a reload all blocks show the same channel.
        super.reloadDisplay();

        if (block_Config != null) {
            block_Config.setChannelItem(channelItem);
        }

        if (block_PEQ != null){
            block_PEQ.setChannelItem(channelItem);
        }

        if (block_Gate != null){
            block_Gate.setChannelItem(channelItem);
        }

        if (block_Geq != null){
            block_Geq.setChannelItem(channelItem);
        }

        if (block_Comp != null){
            block_Comp.setChannelItem(channelItem);
        }

        if (block_Effect != null){
            block_Effect.setChannelItem(channelItem);
        }

        if (block_RouteAssign != null){
            block_RouteAssign.setChannelItem(channelItem);
        }
    }


    @Override
    public void updateHomeSeekBar(ChannelItem itemTag,RouterItem router) {
        // The route slider moves only when canUpdate accepts itemTag and a router is supplied;
        // with a null router the call does nothing.
        if(canUpdate(itemTag)){
            if(router!=null) {
                if(block_RouteAssign != null){
                    block_RouteAssign.update_homeSeekBar(itemTag,router);
                }
            }

        }
    }

    @Override
    public void update_Mute(ChannelItem itemTag){
        if(canUpdate(itemTag)){
            if(block_RouteAssign != null){
                // A mute change is drawn through the route slider, using ProHandle.curRouterItem
                // instead of a router passed in by the caller.
                block_RouteAssign.update_homeSeekBar(itemTag,ProHandle.curRouterItem);
            }

        }
    }

    @Override
    public void update_Comp_CompElect(ChannelItem itemTag) {
        // This and the following block updates go straight to the block's keyView. There is no
        // canUpdate check in this class, unlike the two route methods above.
        if (block_Comp != null){
            block_Comp.keyView.update_Comp_CompElect(itemTag);
        }
    }

    @Override
    public void update_main_assign(ChannelItem itemTag) {
        if (block_Config != null){
            block_Config.keyView.update_main_assign(itemTag);
        }
    }

    @Override
    public void update_Gate_Slider(ChannelItem itemTag,int index){
        if (block_Gate != null){
            block_Gate.keyView.update_Gate_Slider(itemTag,index);
        }
    }

    @Override
    public void update_Gate_Btn(ChannelItem itemTag,int btnIndex){
        if(block_Gate != null){
            block_Gate.keyView.update_Gate_Btn(itemTag,btnIndex);
        }
    }

    @Override
    public void update_Comp_Slider(ChannelItem itemTag,int index){
        if (block_Comp != null){
            block_Comp.keyView.update_Comp_Slider(itemTag,index);
        }
    }

    @Override
    public void update_Comp_Btn(ChannelItem itemTag,int compIndex){
        if (block_Comp != null){
            block_Comp.keyView.update_Comp_Btn(itemTag,compIndex);
        }
    }

    @Override
    public void update_Setup(ChannelItem itemTag,int setupIndex){
        if (block_Config != null){
            block_Config.keyView.update_Setup(itemTag, setupIndex);
        }
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem itemTag,int index){
        if (block_Geq != null){
            // GEQ updates reach the GEQ block's keyView, even though showSubView does not set this
            // object as that block's delegate.
            block_Geq.keyView.update_Geq_SeekBar(itemTag,index);
        }
    }

    @Override
    public void update_Geq_Btn(ChannelItem itemTag,int index){
        if (block_Geq != null){
            block_Geq.keyView.update_Geq_Btn(itemTag,index);
        }
    }

    @Override
    public void update_EffectType(ChannelItem itemTag){
        if (block_Effect != null){
            block_Effect.keyView.update_EffectType(itemTag);
        }
    }

    @Override
    public void update_Effect_Btn(ChannelItem itemTag){
        if (block_Effect != null){
            block_Effect.keyView.update_Effect_Btn(itemTag);
        }
    }

    @Override
    public void update_Effect_Slider(ChannelItem itemTag,int index,float value){
        // The slider value is passed on as received together with the index, whereas the other
        // effect updates pass only the item.
        if (block_Effect != null){
            block_Effect.keyView.update_Effect_Slider(itemTag,index,value);
        }
    }

    @Override
    public void update_EffectHlpf_Slider(ChannelItem itemTag,int index){
        if (block_Effect != null){
            block_Effect.keyView.update_EffectHlpf_Slider(itemTag,index);
        }
    }

    @Override
    public void update_Peq_Curve(ChannelItem itemTag, KSEnum.PeqHandleType peqhandleType){
        if (block_PEQ != null){
            block_PEQ.keyView.update_Peq_Curve(itemTag,peqhandleType);
        }
    }

    @Override
    public void update_Peq_Btn(ChannelItem itemTag,int btnIndex){
        if(block_PEQ != null){
            block_PEQ.keyView.update_Peq_Btn(itemTag,btnIndex);
        }
    }

    @Override
    public void update_Pan(ChannelItem itemTag){
        // The base class handles pan first, and then the config block's key view shows it.
        super.update_Pan(itemTag);
        if (block_Config != null){
            block_Config.keyView.update_Pan(itemTag);
        }
    }



    // delegate

    @Override
    public void sub_CompByPass_Change(ChannelItem itemTag) {
        // Each relay below passes itemTag to sub_Delegate unchanged; if no delegate is set, the
        // event is dropped.
        if (sub_Delegate != null){
            sub_Delegate.sub_CompByPass_Change(itemTag);
        }
    }

    @Override
    public void sub_ChannelName_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_ChannelName_Change(itemTag);
        }
    }

    @Override
    public void sub_LinkState_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_LinkState_Change(itemTag);
        }
    }

    @Override
    public void sub_Phantom48_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_Phantom48_Change(itemTag);
        }
    }

    @Override
    public void sub_Pan_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_Pan_Change(itemTag);
        }
    }

    @Override
    public void sub_Copy_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_Copy_Change(itemTag);
        }
    }

    @Override
    public void sub_DcaMute_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_DcaMute_Change(itemTag);
        }
    }

    @Override
    public void sub_GateByPass_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.sub_GateByPass_Change(itemTag);
        }
    }

    @Override
    public void homeSeek_Router(ChannelItem itemTag) {
        if (sub_Delegate != null){
            // This relay carries route-block slider moves upward, on the same pattern as the sub_
            // relays.
            sub_Delegate.homeSeek_Router(itemTag);
        }
    }

    @Override
    public void peqByPass_Change(ChannelItem itemTag) {
        if (sub_Delegate != null){
            sub_Delegate.peqByPass_Change(itemTag);
        }
    }
}

/*
 * Shows one channel bar per channel in a horizontally scrolling row and keeps those bars in step
 * with channel state. The constructor builds a bar for each ChannelItem and gives it an id equal
 * to its position. Later lookups find a bar by channelItem.rawIndex through findViewById, so
 * rawIndex must equal that position. Bar callbacks go up to the listener and then refresh the
 * touched bar, while the update_ methods let the owner refresh one bar or all of them. The scroll
 * position is reported to the listener as a ratio and sent to the device through
 * update_homeElect_Location, either directly or by a one-second timer after a touch release.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Home_Center_Scrollview extends Basic_H_Scrollview {
    /**
     * Owner told about scrolling and bar touches; every call on it is null-checked, so it may stay
     * unset.
     */
    private Home_Center_Scrollview_Listener home_Center_Listener;
    public void setHome_Center_Listener(Home_Center_Scrollview_Listener home_Center_Listener) {
        this.home_Center_Listener = home_Center_Listener;
    }
    
    
    /**
     * Channel list read when the view is built; bars are created only in the constructor, so the
     * bar count and each bar's channelItem come from this list as it was then.
     */
    private ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    /**
     * Bars in position order; the loops use its size as the bar count but fetch each bar by id.
     */
    private ArrayList<Home_Basic_Comm_Bar> scro_Sub = new ArrayList<>();
    /**
     * Width of one bar, set in layoutSubviews; it is zero until the first layout, which
     * update_homeElect_Location treats as not ready.
     */
    private int oneBar_W;
    
    
    /**
     * Scrolls to a fraction of the scrollable range, the inverse of the ratio scroDidChange
     * reports: a range of 1200 px and ratio 0.5 give offset 600, and a negative result is clamped
     * to 0.
     */
    public void setCenterScroTo(float ratio){
        offset_x  = (int) ((size_w-width)*ratio);
        
        if(offset_x < 0){
            offset_x = 0;
        }

        // Only the location send depends on ProHandle.greenDown; the scrollTo below runs either
        // way.
        if(!ProHandle.greenDown)
        update_homeElect_Location(offset_x);
        scrollTo(offset_x,0);
    }

    /**
     * Resends the visible range for the current offset, then has every bar redraw for the new
     * route.
     */
    public void routTypeChange(){
        update_homeElect_Location(offset_x);
        
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.routTypeChange();
        }
    }
    
    /**
     * Currently highlighted bar, or null before any selection; it is set by selecteToBar and by a
     * touch on a bar, and used by paramDefault.
     */
    private Home_Basic_Comm_Bar lastHomeBar;
    /**
     * Moves the highlight to the bar with this id and clears the old one; selecting the bar that
     * is already selected does nothing.
     */
    public void selecteToBar(int index){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(index);
        if(temp != lastHomeBar){
            if(lastHomeBar != null){
                lastHomeBar.setSelecteMe(false);
            }
            lastHomeBar = temp;
            lastHomeBar.setSelecteMe(true);
        }
    }
    
    /**
     * Redraws every bar from its channel data, then refreshes solo state across all bars.
     */
    public void reloadDisplay(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.updateChannelDispaly();
        }
    
        update_AllHomeBar_Solo();
    }
    
    /**
     * Single-channel updates find their bar by the channel's rawIndex, which matches the id given
     * in the constructor.
     */
    public void update_HomeBar(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.updateChannelDispaly();
    }
    
    public void update_Peq_Curve(ChannelItem channelItem){
        Home_Basic_Comm_Bar bar = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        bar.update_homeBar_Peq();
    }
    
    public void update_Peq_Btn(ChannelItem channelItem){
        Home_Basic_Comm_Bar bar = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        bar.update_homeBar_Peq();
        bar.update_peqByPass();
    }
    
    public void update_AllHomeBar_Peq(ChannelItem channelItem){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.update_homeBar_Peq();
        }
    }
    
    public void update_Pan_Change(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.pan_Change();
    }
    
    public void update_Setup(ChannelItem channelItem){
        Home_Basic_Comm_Bar bar = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        bar.updateChannelDispaly();
    }
    
    public void update_homeBar_Mute(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_Homebar_Mute();
        
        // A DCA channel's mute change redraws the mute state of every bar, not just its own.
        if(channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            update_AllHomeBar_Mute();
        }
    }
    
    public void update_dcaMute(){
        update_AllHomeBar_Mute();
    }
    
    public void update_homeElect(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_homeBar_electric();
    }
    
    public void update_AllHomeBar_Mute(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.update_Homebar_Mute();
        }
    }
    
    public void home_SeekBar_Change(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_homeBar_SeekBar();
    }
    
    
    
    public void update_AllHomeBar_Seek(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.update_homeBar_SeekBar();
        }
    }
    
    public void update_homeBar_Gate(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_GateState();
    }
    
    public void update_AllHomeBar_Gate(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.update_GateState();
        }
    }

    public void update_homeBar_Comp(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_CompState();
    }
    
    public void update_AllHomeBar_Comp(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.update_CompState();
        }
    }
    
    
    
    
    public void update_HomeBar_Solo(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.updateSoloState();
    }
    
    
    public void update_AllHomeBar_Solo(){
        for (int i=0;i<scro_Sub.size();i++){
            Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(i);
            temp.updateSoloState();
        }
    }
    
    public void updateHomeBarName(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_homeBar_ChannelName();
    }
    
    public void update_Fader(ChannelItem channelItem){
        Home_Basic_Comm_Bar temp = (Home_Basic_Comm_Bar) findViewById(channelItem.rawIndex);
        temp.update_fader();
    }
    
    /**
     * Field initializers, including densityTimer and densityTask further down, run before this
     * body, so the timer exists here; it starts checking at once and then every second.
     */
    public Home_Center_Scrollview(Context context) {
        super(context);
    
        densityTimer.schedule(densityTask, 0, 1000);
        
        for(int x = 0;x<channelItemArray.size();x++){
            Home_Basic_Comm_Bar bar = new Home_Basic_Comm_Bar(context);
            this.addSubView(bar);
            // The id is the bar's position, which the rawIndex lookups in the update methods rely
            // on.
            bar.setId(x);
            scro_Sub.add(bar);
            bar.channelItem = channelItemArray.get(x);
    
            bar.updateChannelDispaly();
            bar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
                @Override
                public void onStartTrackingTouch(Home_Basic_Comm_Bar channelBar) {
                    if(lastHomeBar != null){
                        lastHomeBar.setSelecteMe(false);
                    }
                    lastHomeBar = channelBar;
                    lastHomeBar.setSelecteMe(true);
                    
                }
                
                @Override
                public void pan_Change(ChannelItem channelItem) {
                    if(home_Center_Listener != null){
                        home_Center_Listener.panChange(channelItem);
                    }
                    
                    update_Pan_Change(channelItem);
                }
                
                @Override
                public void onMuteTouch(ChannelItem channelItem) {
                    if(home_Center_Listener != null)
                    home_Center_Listener.onMuteTouch(channelItem);
    
                    update_homeBar_Mute(channelItem);
                }
                
                @Override
                public void homeSeekBarChange(ChannelItem channelItem) {
                    if(home_Center_Listener != null) {
                        home_Center_Listener.homeSeekBarChange(channelItem);
                        
                        home_SeekBar_Change(channelItem);
                    }
                }
                
                @Override
                public void onSoloTouch(ChannelItem channelItem) {
                    if(home_Center_Listener != null){
                        home_Center_Listener.onSoloTouch(channelItem);
                    }
                    update_HomeBar_Solo(channelItem);
                }
    
                @Override
                public void onBottomTouch(ChannelItem channelItem) {
                    if(home_Center_Listener != null){
                        home_Center_Listener.pushToSubCenter(channelItem.rawIndex);
                    }
                }
            });
        }
    
        // When DeviceItem.page_enable is true this listener consumes every touch, so onTouchEvent
        // never runs: finger scrolling and the release flag are skipped. Otherwise touches pass
        // through normally.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return DeviceItem.page_enable;
            }
        });
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    
        // Integer division fits onePageBarCount bars across the view: width 800 with 8 per page
        // gives 100 px bars, and 32 bars give 3200 px of content.
        oneBar_W = width/ProParm.onePageBarCount;
        for(int x = 0;x<scro_Sub.size();x++){
            Home_Basic_Comm_Bar bar = scro_Sub.get(x);
            bar.setFrame_2(x * oneBar_W,0,oneBar_W,height);
        }
        setContentSize(oneBar_W * scro_Sub.size(),height);
    }
    
    /**
     * java.util.Timer runs densityTask on its own background thread, not the UI thread.
     */
    private Timer densityTimer = new Timer();
    // Once scrolling has stopped after a touch release, send the current location
    private TimerTask densityTask = new TimerTask() {
        @Override
        public void run() {
            // A send needs both a scroll since the last send and a touch release. Both flags are
            // cleared before sending, so one release yields one send, up to a second after it
            // because the task polls.
            if(stopScro == false && action_up){
                stopScro = true;
                action_up = false;
                update_homeElect_Location(offset_x);
            }
        }
    };
    
    /**
     * stopScro is false once a scroll has happened since the last timer send; action_up records a
     * touch release. The touch and scroll callbacks write them and the timer thread reads them.
     */
    Boolean stopScro =true;
    Boolean action_up = false;
    int offset;
    /**
     * Latest scroll offset, from scroDidChange or setCenterScroTo, read by the timer and by
     * routTypeChange.
     */
    int offset_x;
    /**
     * Reports the offset as a fraction of the scrollable range (offset 600 of 1200 gives 0.5) and
     * marks a scroll for the timer; nothing is sent to the device here.
     */
    @Override
    protected void scroDidChange(Basic_H_Scrollview scroModel,int offset_x,int minimum) {
        super.scroDidChange(scroModel,offset_x,minimum);

        float ratio = (offset_x*1.0f)/(size_w-width);
        if(home_Center_Listener != null){
            home_Center_Listener.scroPercent(ratio);
        }
        
        stopScro = false;
        this.offset_x = offset_x;

        if(DeviceItem.page_enable){
        
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only the release is recorded here; the timer does the send.
        if(action == MotionEvent.ACTION_UP){
            action_up = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Resets the selected bar's parameters; nothing happens with no selection or when that bar is
     * blank.
     */
    public void paramDefault() {
        if(lastHomeBar != null){
            if(!lastHomeBar.isBlank)
            lastHomeBar.paramDefault();
        }
    }
    
    
    
    /**
     * Callbacks to the owner: the scroll fraction, pan, mute, seek bar and solo changes on a bar,
     * and a request to open the sub center for a channel index.
     */
    public interface Home_Center_Scrollview_Listener{
        void scroPercent(float percent);
        
        void panChange(ChannelItem channelItem);
        
        void onMuteTouch(ChannelItem channelItem);
        
        void homeSeekBarChange(ChannelItem channelItem);
        
        void onSoloTouch(ChannelItem channelItem);
        
        void pushToSubCenter(int index);
    }

    /**
     * Tells the device which part of the channel list is on screen. It stores the offset, then
     * returns early until the first layout has set oneBar_W, which also keeps the divisions below
     * from dividing by zero.
     */
    public void update_homeElect_Location(int offset){
        this.offset = offset;

        if(oneBar_W == 0){
            return;
        }
        if(DeviceItem.page_enable){
            Log.e("contentOffset",width + " === " + offset );
    
            // In page mode only a page number is sent. The extra 20 px lets an offset just short
            // of a page boundary count as the next page: with 100 px bars and 8 per page, offset
            // 785 gives 805 / 800 = page 1.
            int max_index = (offset + 20) / (oneBar_W * ProParm.onePageBarCount);
            ArrayList<Object> sendVals = new ArrayList<>();
            KSSendData.postCom(KSEnum.PacketType.Packet_HomePage, KSEnum.SignalType.Signal_Main,0,max_index, KSEnum.DataType.DataType_Int,sendVals);
        }else{
            // First visible bar: offset 350 with 100 px bars gives 3. The last is 3 +
            // onePageBarCount, or 3 itself when ProHandle.atThin.
            int min_index = offset / oneBar_W;

            int max_index;
    
            if(ProHandle.atThin){
                max_index = min_index;
            }else{
                max_index = min_index + ProParm.onePageBarCount;
            }
        
            // Clamps to the last channel: with 10 channels, 11 becomes 9. An empty list gives -1,
            // which the checks below reject.
            if(max_index >= ProHandle.getChItemArray().size()){
                max_index = ProHandle.getChItemArray().size() - 1;
            }

            if(min_index < 0){
                return;
            }
            
            if(max_index < 0){
                return;
            }

            // An offset past the last bar makes the first index exceed the clamped last one, so
            // nothing is sent.
            if(max_index < min_index  ){
                return;
            }

            // The true and false calls pick the items whose numForNorRouter values bound the
            // range; -1 on the first one stops the send.
            ChannelItem minChannelItem = ProHandle.getFit_ChannelItem(min_index,max_index,true);
            ChannelItem maxChannelItem = ProHandle.getFit_ChannelItem(min_index,max_index,false);
            
            if(minChannelItem.numForNorRouter == -1){
                return;
            }
        
            ArrayList<Object> sendVals = new ArrayList<>();
            sendVals.add(minChannelItem.numForNorRouter);
            sendVals.add(maxChannelItem.numForNorRouter);
    
            // The signal type and the router number both come from the current router, so the
            // range is sent for whichever route is active.
            KSEnum.SignalType signalType = ProHandle.getFitSignalType_To_ElectLoc(ProHandle.curRouterItem.routerType);
    
            KSSendData.postCom(KSEnum.PacketType.Packet_ElectLocation, signalType, ProHandle.curRouterItem.routerNum,0, KSEnum.DataType.DataType_Int,sendVals);
        }
    }
}

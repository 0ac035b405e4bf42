/*
 * A player popup that stacks a full-size background, a bottom strip image, a title bar, a center
 * area, a progress bar and a control bar. The constructor adds only the two background images.
 * setUsb_mode must run before layoutSubviews, because it creates the title bar, center area and
 * both bars that the layout positions. The update methods read fields from a ChannelItem and pass
 * them to the child widgets. The document list opens as a dialog, and the chosen item's fullDocUrl
 * is posted as a USB control packet.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Music_Progress_Bar;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.AppBasicWidget.Player_Control_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

/**
 * Description: 播放pop
 */
public class USB_BLE_Paly_Pop extends Basic_View {

    Basic_ImageView bgImgV, bottom_bg;
    Paly_Pop_TitleBar titleBar;
    Player_Control_Bar control_bar;
    Music_Progress_Bar progress_bar;

    Basic_View center_content;
    USB_Music_List music_list;
    BLE_Pop_Content ble_Content;

    Boolean usb_mode = true;


    public USB_BLE_Paly_Pop(Context context) {
        super(context);

        addView(bgImgV = new Basic_ImageView(context));
        bgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        addView(bottom_bg = new Basic_ImageView(context));
        bottom_bg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        bottom_bg.setImage(R.mipmap.player_control_bg);
    }

    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;

        addView(titleBar = new Paly_Pop_TitleBar(context));
        titleBar.setUsb_mode(usb_mode);

        // The mode picks both the center widget and the background image: USB gets the music list,
        // and any other mode gets the BLE content. Only the chosen widget's field is set, so the
        // other stays null.
        if (usb_mode) {
            center_content = music_list = new USB_Music_List(context);
            bgImgV.setImage(R.mipmap.usb_play_bg);
        }
        else {
            center_content = ble_Content = new BLE_Pop_Content(context);
            bgImgV.setImage(R.mipmap.ble_play_bg);
        }
        addView(center_content);

        addView(progress_bar = new Music_Progress_Bar(context));
        progress_bar.setInSimple(true);
        progress_bar.setUsb_mode(usb_mode);

        addView(control_bar = new Player_Control_Bar(context));
        control_bar.setInSimple(true);
        control_bar.setUsb_mode(usb_mode);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        bgImgV.setFrame_2(0, 0, width, height);

        org_x = 0;
        size_w = width;
        // Keeps the bottom strip at a 1450:226 aspect ratio; for example, width 1450 gives height
        // 226.
        size_h = size_w*226/1450;
        org_y = height - size_h;
        bottom_bg.setFrame_2(org_x, org_y, size_w, size_h);


        org_x = 0;
        org_y = 0;
        size_w = width;
        // Heights are fractions of a 599 design height. At height 599 the title bar gets 63, the
        // control bar 82 and the progress bar 55, leaving the center area to fill y 63 to 462.
        size_h = height*63/599;
        titleBar.setFrame_2(org_x, org_y, size_w, size_h);

        // The control bar must be placed before the progress bar, since the progress bar sits
        // directly above control_bar.min_y. The center area comes last because it spans from
        // titleBar.max_y to progress_bar.min_y.
        size_h = height*82/599;
        org_y = height - size_h;
        control_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = height*55/599;
        org_y = control_bar.min_y - size_h;
        progress_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = titleBar.max_y;
        size_h = progress_bar.min_y - org_y;
        center_content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    //更新当前播放的时间 总时间  current time
    public void update_Play_allTime(ChannelItem channelItem) {

        progress_bar.setAllTime(channelItem.play_allTime);
    }

    public void update_Play_CurrentTime(ChannelItem channelItem) {

        progress_bar.setCurrentTime(channelItem.play_curTime);
    }

    public void update_Play_exceptions(ChannelItem channelItem) {

        // Any reported playback exception shows the control bar in its paused state.
        control_bar.music_pause(true);
    }

    public void update_Play_musicList(ChannelItem channelItem) {

        // music_list exists only after setUsb_mode(true), so this path serves USB mode. The
        // controls stay disabled while the list is empty.
        music_list.update_Play_musicList(channelItem);
        control_bar.control_enabled( channelItem.musicArray.size() > 0 );
    }

    public void update_Usb_ControlBar(ChannelItem channelItem, int item_index) {
        // Only index 3 changes anything, updating the loop type; indexes 0 to 2 and any other
        // value do nothing.
        switch (item_index) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                control_bar.setLoopType(channelItem.loopType);
                break;
        }
    }

    //激活播放 播放暂停音频  切换播放音频  已经更新音频列表 更新播放界面, 跳转到指定位置
    public void update_Usb_Play(ChannelItem channelItem) {

        music_list.update_Usb_Play(channelItem);
        control_bar.music_pause(channelItem.usb_Pause);
    }

    //更新播放暂停 最新的暂停状态
    public void update_Usb_Pause(ChannelItem channelItem) {

        control_bar.music_pause(channelItem.usb_Pause);
    }

    public void update_doc_List(ChannelItem channelItem) {

        // A new list widget is built and shown each time this is called.
        Play_Doc_List doc_list = new Play_Doc_List(context);
        doc_list.setDocListArray(channelItem.docListArray);
        show_CusDialog(doc_list, UILogic.doc_popW, UILogic.doc_popH );
        doc_list.setDelegate(new Play_Doc_List.Doc_List_Delegate() {
            @Override
            public void cancelBlock() {

                USB_BLE_Paly_Pop.this.dismiss_CusDialog();
            }

            @Override
            public void confirmBlock(DocItem docItem) {

                // Sends the chosen document's fullDocUrl as char-pointer data on the USB signal,
                // with both int arguments at 0, then closes the dialog.
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Usb_ControlBar, KSEnum.SignalType.Signal_USB, 0, 0,
                        KSEnum.DataType.DataType_CharPointer, docItem.fullDocUrl);

                USB_BLE_Paly_Pop.this.dismiss_CusDialog();
            }
        });
    }


}

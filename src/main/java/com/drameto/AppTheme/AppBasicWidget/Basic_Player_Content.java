/*
 * Shows a USB music player panel with a title, a list of tracks and folders, a time bar and
 * transport controls. Static save_ methods turn device reply strings into state on a ChannelItem,
 * and the instance update_ methods copy that state into the views, so each save call is expected
 * before its matching update. musicList holds the same MusicItem objects as
 * channelItem.musicArray, and musicItem with musicCell track the highlighted entry and its row.
 * Tapping a folder requests its listing through KSShareSend, while tapping a file moves the
 * highlight and sends a play command. update_Play_musicList must fill musicList before
 * update_Usb_Play, which indexes into it.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.MusicItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Basic_Player_Content extends Basic_View implements Player_Control_Bar.Player_Control_Bar_Listener {

    Basic_Label title_TV;
    KSListView listView;
    Music_Progress_Bar progress_bar;
    Player_Control_Bar control_bar;

    public Basic_Player_Content(Context context) {
        super(context);

        setBackground(getResources().getDrawable(R.mipmap.center_sub_rec_bg));

        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setText(R.string.home_097);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontSize(30);
        title_TV.setFontBold(true);

        listView = new KSListView(context);
        addView(listView);

        progress_bar = new Music_Progress_Bar(context);
        addView(progress_bar);

        control_bar = new Player_Control_Bar(context);
        addView(control_bar);

        listView.setDelegate(new KSListView.KSListView_Listener() {

            @Override
            public KSListCell cusListCell(KSListView listView, int index) {
                MusicItem musicItem = musicList.get(index);
                KSMusicCell bar = new KSMusicCell(context);
                // Remembers the row built for the checked item so that a later selection change
                // can redraw it unchecked.
                if (musicItem.musicCheck) {
                    self.musicCell = bar;
                }
                bar.setMusicItem(musicItem);
                return bar;
            }

            @Override
            public int listSubCount(KSListView listView) {
                return musicList.size();
            }

            @Override
            public int listCellH(KSListView listView) {
                return UILogic.longBarH;
            }

            @Override
            public void cellTouch(KSListCell cell, int index) {
                MusicItem musicItem = musicList.get(index);
                // Reference comparison: tapping the item that is already highlighted does nothing.
                if (musicItem == self.musicItem) {
                    return;
                }

                if (musicItem.is_Dir) {
                    // A "../" entry goes back to the root "/". The chosen folder is kept in
                    // ProHandle.dir_name because play_Touch sends it on TF10 and TF12.
                    if(musicItem.musicName.contains("../")){
                        KSShareSend.usb_Music_List("/");
                        ProHandle.dir_name = "/";
                    } else {
                        KSShareSend.usb_Music_List(musicItem.musicName);
                        ProHandle.dir_name = musicItem.musicName;
                    }
                } else {
                    // Clears the old highlight and redraws its row before the tapped one is
                    // marked.
                    if (self.musicItem != null) {
                        self.musicItem.musicCheck = false;
                        self.musicCell.setMusicItem(self.musicItem);
                    }

                    self.musicCell = (KSMusicCell)cell;
                    self.musicItem = musicItem;
                    self.musicItem.musicCheck = true;                    //更新UI
                    self.musicCell.setMusicItem(self.musicItem);

                    play_Touch();
                }
            }
        });

        control_bar.setDelegate(this);
    }

    /**
     * Highlighted row and item; the two are replaced together whenever the selection moves.
     */
    KSMusicCell musicCell;
    MusicItem musicItem;
    /**
     * Rows shown by the list, filled by update_Play_musicList with the ChannelItem's own MusicItem
     * objects, so musicCheck changes made here also mark the stored items.
     */
    ArrayList<MusicItem> musicList = new ArrayList<MusicItem>();
    /**
     * Alias that lets the anonymous list delegate reach this panel's fields.
     */
    Basic_Player_Content self = this;

    @Override
    public void play_Touch() {
        if (musicItem == null) {
            return;
        }
        // TF10 and TF12 play by folder and file name, sent as a string list; other devices play by
        // musicIndex, the item's position in the reply list.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                ArrayList<String> valueArray = new ArrayList<String>();
                valueArray.add(ProHandle.dir_name);
                valueArray.add(musicItem.musicName);
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Usb_PlayMusic, KSEnum.SignalType.Signal_USB, 0, 0, KSEnum.DataType.DataType_Int, valueArray);
                break;

            default:
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Usb_Play, KSEnum.SignalType.Signal_USB, 0, musicItem.musicIndex, KSEnum.DataType.DataType_Int, 0);
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The title takes the top sixth, and the progress bar ends at five sixths of the height.
        // The control bar is centred vertically in the bottom sixth and inset by width/20 on both
        // sides. For example, height 600 with a bar height of 50 puts the progress bar at 450–500
        // and the control bar at 525.
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height / 6;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = 5 * height / 6 - UILogic.longBarH;
        size_w = width;
        size_h = UILogic.longBarH;
        progress_bar.setFrame_2(org_x, org_y, size_w, size_h);

        spaceX = width / 20;
        org_x = spaceX;
        org_y = 5 * height / 6 + (height/6 - UILogic.longBarH) / 2;
        size_w = width - org_x * 2;
        size_h = UILogic.longBarH;
        control_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // org_x still holds spaceX, so the list shares the control bar's inset and fills the space
        // from half a bar below the title down to the progress bar.
        org_y = title_TV.max_y + UILogic.longBarH/2;
        size_w = width - org_x * 2;
        size_h = progress_bar.min_y - org_y;
        listView.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void update_Play_allTime(String time) {
        progress_bar.setAllTime(time);
    }

    public void update_Play_CurrentTime(String time) {
        progress_bar.setCurrentTime(time);
    }

    /**
     * Resets the time bar to a total of 1 and a current time of 0, and shows the controls as
     * paused.
     */
    public void update_Play_exceptions() {
        progress_bar.setAllTime(1);
        progress_bar.setCurrentTime(0);
        control_bar.music_pause(true);
    }

    public void update_Play_musicList(ArrayList<String> infoArray) {
        listView.reloadData();
    }

    /**
     * Integer.valueOf throws NumberFormatException for text that is not a whole number.
     */
    public static void save_Play_allTime(ChannelItem channelItem, String time) {
        channelItem.play_allTime = Integer.valueOf(time);
    }

    public static void save_Play_CurrentTime(ChannelItem channelItem, String time) {
        channelItem.play_curTime = Integer.valueOf(time);
    }

    public static void save_Play_exceptions(ChannelItem channelItem) {
        channelItem.play_allTime = 1;
        channelItem.play_curTime = 0;
    }

    /**
     * On a USB connect, the time bar is reset and the track list is emptied.
     */
    public void update_usb_Connected () {
        update_Play_exceptions();
        musicList.clear();
        listView.reloadData();
    }

    /**
     * Rebuilds the channel's track list from reply names, in reply order. On devices other than
     * TF10 and TF12, names are shortened with ProHandle.shortMusicName. musicIndex counts folders
     * too, so it matches the position in infoArray.
     */
    public static void save_Play_musicList(ChannelItem channelItem, ArrayList<String> infoArray) {
        channelItem.musicArray.clear();
        boolean first = true;
        for (int i=0; i<infoArray.size(); i++) {
            String title = infoArray.get(i);
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    break;

                default:
                    title = ProHandle.shortMusicName(title);
                    break;
            }

            MusicItem musicItem = new MusicItem();
            musicItem.musicIndex = i;
            musicItem.musicName = title;
            musicItem.musicCheck = false;
            channelItem.musicArray.add(musicItem);

            // An entry counts as a folder when it contains "../" or has no dot, so "Rock" is a
            // folder and "a.mp3" is a file.
            if (title.contains("../") || (!title.contains("."))) {
                musicItem.is_Dir = true;
            }

            // The first non-folder becomes the default channelItem.musicItem. For ["../", "Rock",
            // "a.mp3"] that is "a.mp3" with musicIndex 2.
            if (first == true) {
                if (musicItem.is_Dir == false) {
                    first = false;
                    channelItem.musicItem = musicItem;
                }
            }
        }
    }

    public static void save_Usb_ControlBar(ChannelItem channelItem, int page, String value) {
        // The value is parsed before the page check, so non-numeric text throws for any page; only
        // page 3, the loop mode, changes state.
        int index = Integer.valueOf(value);
        switch (page) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;

            case 3:
                KSEnum.LoopType loopType = KSEnum.LoopType.LoopType_Order;
                // 0 means list loop, 1 single, and 3 random. 2 means random on MD18 and in-order
                // elsewhere, and any other value keeps in-order.
                if (index == 0) {
                    loopType = KSEnum.LoopType.LoopType_ListLoop;
                } else if (index == 1) {
                    loopType = KSEnum.LoopType.LoopType_Single;
                } else if (index == 2) {
                    switch (DeviceItem.deviceType) {
                        case DeviceType_MD18:
                            loopType = KSEnum.LoopType.LoopType_Random;
                            break;

                        default:
                            loopType = KSEnum.LoopType.LoopType_Order;
                            break;
                    }
                } else if (index == 3) {
                    loopType = KSEnum.LoopType.LoopType_Random;
                }
                channelItem.loopType = loopType;
                break;
        }
    }

    public static void save_Usb_Play(ChannelItem channelItem, int index, String playTitle) {
        // An index past the end of musicArray is ignored and leaves the state unchanged.
        if(index > channelItem.musicArray.size() - 1){
            return;
        }
        channelItem.curMusicIndex = index;
        channelItem.musicItem = channelItem.musicArray.get(index);
        channelItem.play_curMusic = ProHandle.shortMusicName(playTitle);
        channelItem.usb_Pause = false;
    }

    public static void save_Usb_PlayName(ChannelItem channelItem, ArrayList<String> valueArray) {
        // Element 1 carries the file name. The first item whose name contains it is chosen, and no
        // match leaves the state unchanged.
        String music_name = valueArray.get(1);

        for (int i=0; i<channelItem.musicArray.size(); i++) {
            MusicItem musicItem = channelItem.musicArray.get(i);
            if (musicItem.musicName.contains(music_name)) {
                channelItem.musicItem = musicItem;
                channelItem.play_curMusic = music_name;
                channelItem.usb_Pause = false;
                break;
            }
        }
    }

    public static void save_Usb_Pause(ChannelItem channelItem) {
        channelItem.usb_Pause = true;
    }

    public static void save_doc_List(ChannelItem channelItem, ArrayList<String> infoArray) {
        channelItem.docListArray.clear();
        for (int i=0; i<infoArray.size(); i++) {
            String title = infoArray.get(i);

            DocItem docItem = new DocItem();
            // The full string is kept in fullDocUrl, while docName holds the shortened form from
            // ProHandle.shortDocName.
            docItem.fullDocUrl = title;
            docItem.docName = ProHandle.shortDocName(title);
            docItem.docIndex = i;
            docItem.docCheck = false;
            channelItem.docListArray.add(docItem);
        }
    }

    public void update_Play_allTime(ChannelItem channelItem) {
        progress_bar.setAllTime(channelItem.play_allTime);
    }

    public void update_Play_CurrentTime(ChannelItem channelItem) {
        progress_bar.setCurrentTime(channelItem.play_curTime);
    }

    /**
     * Unlike the string-based variant, this resets the total time to 0.
     */
    public void update_Play_exceptions(ChannelItem channelItem) {
        control_bar.music_pause(true);
        progress_bar.setAllTime(0);
        progress_bar.setCurrentTime(0);
    }

    public void update_Play_musicList(ChannelItem channelItem) {
        musicList.clear();

        for (int i=0; i<channelItem.musicArray.size(); i++) {
            MusicItem musicItem = channelItem.musicArray.get(i);
            musicList.add(musicItem);
        }

        // curMusicIndex falls back to 0 when channelItem.musicItem is not in the list. Otherwise
        // it becomes that item's musicIndex, and only that item stays checked.
        channelItem.curMusicIndex = 0;
        for (int i=0; i<musicList.size(); i++) {
            MusicItem musicItem = musicList.get(i);
            musicItem.musicCheck = false;
            if (musicItem == channelItem.musicItem) {
                channelItem.curMusicIndex = musicItem.musicIndex;
                musicItem.musicCheck = true;
                self.musicItem = musicItem;
            }
        }
        listView.reloadData();

        // The controls are enabled only when the list has entries.
        control_bar.control_enabled(musicList.size() > 0 ? true : false);
    }

    public void update_Usb_ControlBar(ChannelItem channelItem, int page) {
        switch (page) {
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

    public void update_Usb_Play(ChannelItem channelItem) {
        // With no rows there is nothing to highlight; past this check, musicList must already hold
        // the channel's items.
        if (musicList.size() == 0) {
            return;
        }

        if (self.musicItem != null) {
            self.musicItem.musicCheck = false;
            self.musicCell.setMusicItem(self.musicItem);
        }

        MusicItem musicItem;
        // TF10 and TF12 take the item set by save_Usb_PlayName; other devices take the row at
        // curMusicIndex set by save_Usb_Play.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                musicItem = channelItem.musicItem;
                break;

            default:
                musicItem = musicList.get(channelItem.curMusicIndex);
                break;
        }

        self.musicItem = musicItem;
        self.musicItem.musicCheck = true;                    //更新UI
        // The row is looked up using musicIndex as its view id.
        self.musicCell = (KSMusicCell)listView.findViewById(musicItem.musicIndex);
        self.musicCell.setMusicItem(self.musicItem);

        // When the item lies past row 4, the list scrolls so that it sits four rows below the top.
        // For example, index 10 with a bar height of 50 scrolls to 300.
        int centerIndex = 4;
        if ((musicItem.musicIndex * UILogic.longBarH) > centerIndex * UILogic.longBarH) {
            int top = musicItem.musicIndex * UILogic.longBarH - centerIndex * UILogic.longBarH;
            listView.setCenterScroTo(top);
        }

        control_bar.music_pause(channelItem.usb_Pause);
    }

    /**
     * Shows the play or pause state stored by save_Usb_Pause or save_Usb_Play.
     */
    public void update_Usb_Pause(ChannelItem channelItem) {
        control_bar.music_pause(channelItem.usb_Pause);
    }
}

/*
 * Shows a scrolling list of USB tracks and acts as the data source and touch listener of a
 * UITableView. musicList holds the rows, and the musicItem field tracks the one checked item.
 * Touching a different row moves the check, reloads both affected cells and posts a USB play
 * command with that track's index. update_Play_musicList replaces the rows from a ChannelItem and
 * restores its checked track. update_Usb_Play moves the check to the channel's current index and
 * scrolls to that row.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MusicItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;

import java.util.ArrayList;

public class USB_Music_List extends Basic_View implements UITableView.UITableView_Listener {

    UITableView music_list;

    ArrayList<MusicItem> musicList = new ArrayList<>();

    /**
     * The currently checked item, or null. cellTouch and update_Play_musicList compare it by
     * reference, not by name or index.
     */
    MusicItem musicItem;

    public USB_Music_List(Context context) {
        super(context);

        addView(music_list = new UITableView(context));
        music_list.setV_delegate(this);

        //test
        for(  int i=0; i<100;  i++ ) {
            MusicItem musicItem = new MusicItem();
            musicItem.musicIndex = i;
            musicItem.musicName = "Music => "+i;
            musicItem.musicCheck = false;
            if(i == 5) {
                musicItem.musicCheck = true;
                this.musicItem = musicItem;
            }
            musicList.add(musicItem);
        }


    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // The table uses 95% of the height, so the bottom 5% stays empty.
        size_h = height*95/100;
        size_w = width;
        music_list.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public int listSubCount(UITableView tableView) {
        return musicList.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView tableView, int index) {
        // A free cell from the table is reused, otherwise a new one is created and added. The cast
        // assumes every reusable cell in this table is a USB_Music_Cell.
        USB_Music_Cell musicCell = (USB_Music_Cell)tableView.find_Reuse_Cell();
        if( musicCell == null ) {
            musicCell = new USB_Music_Cell(context);
            tableView.addSubView(musicCell);
        }

        musicCell.setMusicItem(musicList.get(index));

        return musicCell;
    }

    @Override
    public int listCellH(UITableView tableView, int index) {
        return UILogic.longBarH;
    }

    @Override
    public void cellTouch(UITableView tableView, UI_Reuse_Cell cusCell, int index) {
        MusicItem musicItem = musicList.get(index);
        // Touching the row that is already checked does nothing and sends no command.
        if( musicItem == this.musicItem ) {
            return;
        }

        if(this.musicItem != null) {
            this.musicItem.musicCheck = false;
            // musicIndex is used as the row position here. This holds only while each item's
            // musicIndex equals its place in musicList.
            music_list.reloadData_to_cell(this.musicItem.musicIndex);
        }
        this.musicItem = musicItem;
        musicItem.musicCheck = true;
        music_list.reloadData_to_cell(index);

        play_Touch();
    }

    public void play_Touch() {
        // Passes the checked track's musicIndex as the fourth argument of a USB play packet.
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Usb_Play, KSEnum.SignalType.Signal_USB, 0, musicItem.musicIndex,
                KSEnum.DataType.DataType_Int,0);
    }


    //music list
    public void update_Play_musicList(ChannelItem channelItem) {

        musicList.clear();

        for( int i=0; i<channelItem.musicArray.size(); i++) {
            MusicItem musicItem = channelItem.musicArray.get(i);
            musicList.add(musicItem);
        }
        // Starts at 0, so if the channel's remembered track is not in the new list, the current
        // index points at the first row.
        channelItem.curMusicIndex = 0;

        //查找检测上一次更新应用的status
        for( int i=0; i<musicList.size(); i++ ) {
            MusicItem musicItem = musicList.get(i);
            musicItem.musicCheck = false;

            // Only the very same MusicItem object as channelItem.musicItem gets checked. If none
            // matches, the musicItem field keeps whatever it held before.
            if( musicItem == channelItem.musicItem ) {
                channelItem.curMusicIndex = musicItem.musicIndex;
                musicItem.musicCheck = true;

                this.musicItem = musicItem;
            }
        }

        music_list.reloadData();
    }

    //更新音乐 播放状态
    public void update_Usb_Play(ChannelItem channelItem) {

        // With an empty list it returns before any indexing.
        if (musicList.size() == 0) {
            return ;
        }

        if( this.musicItem != null ) {
            this.musicItem.musicCheck = false;
            music_list.reloadData_to_cell(this.musicItem.musicIndex);
        }
        // curMusicIndex is used as a list position, so it must be below musicList.size(), or get
        // throws IndexOutOfBoundsException.
        this.musicItem = musicList.get( channelItem.curMusicIndex );
        this.musicItem.musicCheck = true;
        music_list.scroll_To_cell(musicItem.musicIndex);
    }
}

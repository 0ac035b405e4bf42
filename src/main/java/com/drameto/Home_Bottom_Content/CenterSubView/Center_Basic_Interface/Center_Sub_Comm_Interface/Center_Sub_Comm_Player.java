/*
 * Playback panel that hands each playback and USB update from Center_Sub_Basic_Player to
 * play_content. reloadDisplay and update_usb_Connected run the base version first and then the
 * content view; the other update_ methods pass itemTag straight through. update_doc_List opens a
 * document picker and, when a document is chosen, sends its full path as a USB control-bar
 * command.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DocItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppTheme.AppBasicWidget.Play_Doc_List;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Player;

public class Center_Sub_Comm_Player extends Center_Sub_Basic_Player {

    public Center_Sub_Comm_Player(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        switch (ch_io_type){

            case Input_Channel:{

            }
            break;

            case Output_Channel:{

            }
            break;
        }
    }

    @Override
    public void reloadDisplay(){
        super.reloadDisplay();

        // After the base redraw, the music list is refreshed from channelItem, the item this panel
        // currently shows.
        update_Play_musicList(channelItem);

    }

    @Override
    public void update_Play_allTime(ChannelItem itemTag) {
        play_content.update_Play_allTime(itemTag);
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem itemTag) {
        play_content.update_Play_CurrentTime(itemTag);
    }

    @Override
    public void update_Play_exceptions(ChannelItem itemTag) {
        play_content.update_Play_exceptions(itemTag);
    }

    @Override
    public void update_usb_Connected() {
        super.update_usb_Connected();

        // The base class handles the connection first, and only then is play_content told.
        play_content.update_usb_Connected();
    }

    @Override
    public void update_Play_musicList(ChannelItem itemTag) {
        play_content.update_Play_musicList(itemTag);
    }

    @Override
    public void update_Usb_ControlBar(ChannelItem itemTag, int btnIndex) {
        play_content.update_Usb_ControlBar(itemTag,btnIndex);
    }

    @Override
    public void update_Usb_Play(ChannelItem itemTag) {
        play_content.update_Usb_Play(itemTag);
    }

    @Override
    public void update_Usb_Pause(ChannelItem itemTag) {
        play_content.update_Usb_Pause(itemTag);
    }

    @Override
    public void update_doc_List(ChannelItem itemTag){
        // Each call builds a new Play_Doc_List filled from itemTag.docListArray and shows it in a
        // popup sized by UILogic.doc_popW and doc_popH; the delegate is attached right after it is
        // shown.
        super.update_doc_List(itemTag);

        final Play_Doc_List play_doc_list = new Play_Doc_List(context);
        play_doc_list.setDocListArray(itemTag.docListArray);
        show_CusDialog(play_doc_list,UILogic.doc_popW,UILogic.doc_popH);

        play_doc_list.setDelegate(new Play_Doc_List.Doc_List_Delegate(){

            @Override
            public void cancelBlock() {

                // Closing the picker sends nothing.
                dismiss_CusDialog();
            }

            @Override
            public void confirmBlock(DocItem docItem) {

                // The chosen document goes out as a Packet_Btn_Usb_ControlBar on Signal_USB with
                // channel 0 and index 0. Its fullDocUrl is carried as a character-string payload,
                // and the dialog is then dismissed.
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Usb_ControlBar, KSEnum.SignalType.Signal_USB,0,0,
                        KSEnum.DataType.DataType_CharPointer,docItem.fullDocUrl);

                dismiss_CusDialog();
            }
        });



    }

}

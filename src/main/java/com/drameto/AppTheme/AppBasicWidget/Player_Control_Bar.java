/*
 * Draws a row of five playback buttons (list, previous, play/pause, next, loop) in either a
 * compact centred layout or an evenly spaced full-width layout, and turns each tap into one
 * command sent through KSSendData.postCom. Loop taps advance loopType through a cycle that depends
 * on the layout mode and on the static DeviceItem.deviceType, then encode it as the command data.
 * layoutSubviews reads inSimple to choose the layout. setInSimple rewrites the loop button's
 * background, so setLoopType has to run after it for the loop icon to match the loop type.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.tq_22_mid.R;

public class Player_Control_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    public ChannelItem channelItem;

    public interface Player_Control_Bar_Listener {
        void play_Touch();
    }
    /**
     * Told only about play taps that clear the play button's selection on device types other than
     * TF10 and TF12; it may be null.
     */
    private Player_Control_Bar_Listener delegate;
    public void setDelegate(Player_Control_Bar_Listener delegate) {
        this.delegate = delegate;
    }

    public Player_Control_Bar(Context context) {
        // The buttons must exist before control_enabled, setLoopType and setInSimple run, since
        // each of those touches them.
        super(context);
        usb_mode = true;
        inSimple = false;

        menu_btn = new Basic_Button(context);   addView(menu_btn);
        pre_btn = new Basic_Button(context);    addView(pre_btn);
        play_btn = new Basic_Button(context);   addView(play_btn);
        next_btn = new Basic_Button(context);   addView(next_btn);
        loop_btn = new Basic_Button(context);   addView(loop_btn);

        menu_btn.setDelegate(this);
        pre_btn.setDelegate(this);
        play_btn.setDelegate(this);
        next_btn.setDelegate(this);
        loop_btn.setDelegate(this);

        control_enabled(usb_mode);
        setLoopType(KSEnum.LoopType.LoopType_ListLoop);
        setInSimple(inSimple);
    }

    Basic_Button menu_btn;
    Basic_Button pre_btn;
    Basic_Button play_btn;
    Basic_Button next_btn;
    Basic_Button loop_btn;

    Boolean usb_mode;
    /**
     * Only hides the list and loop buttons. Passing true leaves their visibility as it was and
     * does not change which controls are enabled.
     */
    public void setUsb_mode(Boolean usb_mode) {
        this.usb_mode = usb_mode;
        if (usb_mode == false) {
            menu_btn.hidden(true);
            loop_btn.hidden(true);
        }
    }
    Boolean inSimple;
    /**
     * Simple mode gives every button a highlighted-state image. Normal mode uses the selected
     * state for play and loop, so there the play button's image and its Play/Pause title follow
     * its selection, which btn_Touch and music_pause drive.
     */
    public void setInSimple(Boolean inSimple) {
        this.inSimple = inSimple;
        if (inSimple == true) {
            menu_btn.setBgImage(R.mipmap.pop_song_list_off, Basic_Button.ButtonState.ButtonState_Normal);
            menu_btn.setBgImage(R.mipmap.pop_song_list_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            pre_btn.setBgImage(R.mipmap.pop_song_pre_off, Basic_Button.ButtonState.ButtonState_Normal);
            pre_btn.setBgImage(R.mipmap.pop_song_pre_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            play_btn.setBgImage(R.mipmap.pop_song_pause_off, Basic_Button.ButtonState.ButtonState_Normal);
            play_btn.setBgImage(R.mipmap.pop_song_pause_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            next_btn.setBgImage(R.mipmap.pop_song_next_off, Basic_Button.ButtonState.ButtonState_Normal);
            next_btn.setBgImage(R.mipmap.pop_song_next_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            loop_btn.setBgImage(R.mipmap.pop_list_loop_off, Basic_Button.ButtonState.ButtonState_Normal);
            loop_btn.setBgImage(R.mipmap.pop_list_loop_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        }
        else {
            menu_btn.setBgImage(R.mipmap.player_song_list_off, Basic_Button.ButtonState.ButtonState_Normal);
            menu_btn.setBgImage(R.mipmap.player_song_list_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            pre_btn.setBgImage(R.mipmap.player_song_pre_off, Basic_Button.ButtonState.ButtonState_Normal);
            pre_btn.setBgImage(R.mipmap.player_song_pre_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            play_btn.setBgImage(R.mipmap.player_song_pause, Basic_Button.ButtonState.ButtonState_Normal);
            play_btn.setBgImage(R.mipmap.player_song_play, Basic_Button.ButtonState.ButtonState_Selected);
            next_btn.setBgImage(R.mipmap.player_song_next_off, Basic_Button.ButtonState.ButtonState_Normal);
            next_btn.setBgImage(R.mipmap.player_song_next_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            loop_btn.setBgImage(R.mipmap.player_song_loop_off, Basic_Button.ButtonState.ButtonState_Normal);
            loop_btn.setBgImage(R.mipmap.player_song_loop_on, Basic_Button.ButtonState.ButtonState_Selected);
        }
        // Titles and title colours are set in both modes, after the images.
        menu_btn.setTitle("List", Basic_Button.ButtonState.ButtonState_Normal);
        pre_btn.setTitle("Prev", Basic_Button.ButtonState.ButtonState_Normal);
        play_btn.setTitle("Pause", Basic_Button.ButtonState.ButtonState_Normal);
        play_btn.setTitle("Play", Basic_Button.ButtonState.ButtonState_Selected);
        next_btn.setTitle("Next", Basic_Button.ButtonState.ButtonState_Normal);
        loop_btn.setTitle("Loop", Basic_Button.ButtonState.ButtonState_Normal);
        for (Basic_Button btn : new Basic_Button[]{menu_btn, pre_btn, play_btn, next_btn, loop_btn})
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // simple mode
        if (inSimple) {
            // Simple mode uses square buttons 60/83 of the height, with play centred and the other
            // four placed symmetrically with equal gaps. For width 894 and height 83: side 60,
            // margin 77, gap (894-154-300)/4 = 110. That gives x of 77, 247, 417, 587 and 757, so
            // the last button ends at 817, 77 from the right edge.
            size_h = height*60/83;
            size_w = size_h;
            org_y = (height - size_h)/2;
            org_x = (width - size_w)/2;
            play_btn.setFrame_2(org_x, org_y, size_w, size_h);
            spaceX = width*77/894;
            org_x = spaceX;
            space = (width -spaceX*2- size_w*5)/4;
            loop_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x += size_w + space;
            pre_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = play_btn.max_x + space;
            next_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x += size_w + space;
            menu_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
        // normal mode
        else {
            // Normal mode splits the width into 11 equal slots, with six gaps and five full-height
            // buttons alternating. At width 1100 each button and gap is 100, and the buttons start
            // at 100, 300, 500, 700 and 900.
            int space2 = width/11;
            org_x = space2;  org_y = 0;
            size_w = space2; size_h = height;
            menu_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = menu_btn.max_x + space2;
            pre_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = pre_btn.max_x + space2;
            play_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = play_btn.max_x + space2;
            next_btn.setFrame_2(org_x, org_y, size_w, size_h);
            org_x = next_btn.max_x + space2;
            loop_btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    public void btn_Touch(Basic_Button basic_button) {
        // The defaults describe a control-bar command with code 0 and data 0. Each branch changes
        // only what differs: the list button switches to the doc-list packet, previous uses code
        // 1, next code 2 and loop code 3. The single postCom at the end sends the result for every
        // tap.
        KSEnum.PacketType packetType = KSEnum.PacketType.Packet_Btn_Usb_ControlBar;
        KSEnum.SignalType signalType = KSEnum.SignalType.Signal_USB;
        int path = 0, com_Type = 0, data = 0;

        // docList
        if (basic_button == menu_btn) {
            packetType = KSEnum.PacketType.Packet_Btn_Doc_List;
            com_Type = 0;
        }
        // pre
        else if (basic_button == pre_btn) {
            com_Type = 1;
        }
        // play_pause
        else if (basic_button == play_btn) {
            // Selection is flipped first, so selected now means paused, and becoming selected
            // sends the pause packet. Clearing the selection also sends the pause packet on TF10
            // and TF12. On other devices it calls play_Touch, and the post that follows carries
            // the unchanged default control-bar command with code 0.
            basic_button.setSelecteMe(!basic_button.selecteMe);
            if (basic_button.selecteMe) {
                packetType = KSEnum.PacketType.Packet_Btn_Usb_Pause;
            }
            else {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12: {
                        packetType = KSEnum.PacketType.Packet_Btn_Usb_Pause;
                    }  break;
                    default:{
                        if (delegate != null)
                            delegate.play_Touch();
                    } break;
                }

            }
        }
        // next
        else if (basic_button == next_btn) {
            com_Type = 2;
        }
        // loop_type
        else if (basic_button == loop_btn) {
            // Simple mode steps through all four types: Order, ListLoop, Single, Random, then back
            // to Order.
            if (inSimple) {
                if (loopType == KSEnum.LoopType.LoopType_Order) {
                    loopType = KSEnum.LoopType.LoopType_ListLoop;
                } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                    loopType = KSEnum.LoopType.LoopType_Single;
                } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                    loopType = KSEnum.LoopType.LoopType_Random;
                } else if (loopType == KSEnum.LoopType.LoopType_Random) {
                    loopType = KSEnum.LoopType.LoopType_Order;
                }
            } else {
                // TF10 and TF12 toggle between Single and ListLoop, and any other value goes to
                // Single. MD18 swaps Random and Single and moves ListLoop to Single, leaving Order
                // as it is. Other devices cycle Order, ListLoop, Single and leave Random as it is.
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12: {
                        if (loopType == KSEnum.LoopType.LoopType_Single) {
                            loopType = KSEnum.LoopType.LoopType_ListLoop;
                        } else {
                            loopType = KSEnum.LoopType.LoopType_Single;
                        }
                    } break;
                    case DeviceType_MD18: {
                        if (loopType == KSEnum.LoopType.LoopType_Random) {
                            loopType = KSEnum.LoopType.LoopType_Single;
                        } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                            loopType = KSEnum.LoopType.LoopType_Random;
                        } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                            loopType = KSEnum.LoopType.LoopType_Single;
                        }
                    } break;
                    default:{
                        if (loopType == KSEnum.LoopType.LoopType_Order) {
                            loopType = KSEnum.LoopType.LoopType_ListLoop;
                        } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                            loopType = KSEnum.LoopType.LoopType_Single;
                        } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                            loopType = KSEnum.LoopType.LoopType_Order;
                        }
                    }   break;
                }
            }

            // The new value is stored and its icon shown before it is encoded.
            setLoopType(loopType);

            com_Type = 3;
            data = 0;
            // Encoding: ListLoop is 0, Single 1, Order 2 and Random 3. On MD18 Random is also 2,
            // the same code as Order.
            switch (loopType) {
                case LoopType_Order:    data = 2; break;
                case LoopType_ListLoop: data = 0; break;
                case LoopType_Single:   data = 1; break;
                case LoopType_Random:
                    switch (DeviceItem.deviceType) {
                        case DeviceType_MD18:
                            data = 2;
                            break;
                        default:
                            data = 3;
                            break;
                    }
                    break;
                default:break;
            }
        }
        
        KSSendData.postCom(packetType, signalType, path, com_Type, KSEnum.DataType.DataType_Int, data);
    }

    public void music_pause(Boolean music_pause) {
        // Passing true selects the play button, which shows the Play title and, in normal mode,
        // the play image. This matches btn_Touch, where selected means paused.
        play_btn.setSelecteMe(music_pause);
    }

    public void control_enabled(Boolean isEnabled) {
        // setUnEnabled takes the opposite flag, so the input is negated first. The list button is
        // left out and stays usable either way.
        isEnabled =! isEnabled;
        pre_btn.setUnEnabled(isEnabled);
        play_btn.setUnEnabled(isEnabled);
        next_btn.setUnEnabled(isEnabled);
        loop_btn.setUnEnabled(isEnabled);
    }

    public KSEnum.LoopType loopType;
    /**
     * Simple mode sets both normal and highlighted images for each type. Normal mode sets only the
     * normal image and, for Order, picks a separate image on TQ18 and TQ22. When no branch
     * matches, the list-loop image stays.
     */
    public void setLoopType(KSEnum.LoopType loopType) {
        this.loopType = loopType;
        int bgId = R.mipmap.play_in_cycle;
        int toId = 0;
        if (inSimple) {
            if (loopType == KSEnum.LoopType.LoopType_Order) {
                bgId = R.mipmap.pop_paly_order_off;
                toId = R.mipmap.pop_paly_order_on;
            } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                bgId = R.mipmap.pop_single_loop_off;
                toId = R.mipmap.pop_single_loop_on;
            } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                bgId = R.mipmap.pop_list_loop_off;
                toId = R.mipmap.pop_list_loop_on;
            } else if (loopType == KSEnum.LoopType.LoopType_Random) {
                bgId = R.mipmap.pop_paly_random_off;
                toId = R.mipmap.pop_paly_random_on;
            }
            loop_btn.setBgImage(bgId, Basic_Button.ButtonState.ButtonState_Normal);
            loop_btn.setBgImage(toId, Basic_Button.ButtonState.ButtonState_Hilighted);
        } else {
            if (loopType == KSEnum.LoopType.LoopType_Random) {
                bgId = R.mipmap.play_in_random;
            } else if (loopType == KSEnum.LoopType.LoopType_Single) {
                bgId = R.mipmap.play_in_single_cycle;
            } else if (loopType == KSEnum.LoopType.LoopType_ListLoop) {
                bgId = R.mipmap.play_in_cycle;
            } else if (loopType == KSEnum.LoopType.LoopType_Order) {
                switch (DeviceItem.deviceType) {
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        bgId = R.mipmap.play_in_order_01;
                        break;
                    default:
                        bgId = R.mipmap.play_in_order;
                        break;
                }
            }
            loop_btn.setBgImage(bgId, Basic_Button.ButtonState.ButtonState_Normal);
        }
    }
}

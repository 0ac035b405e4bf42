/*
 * Binds one ChannelItem to the inherited home dial board and keeps its dial, value label, 48V
 * button, name label, indicator image and signal-level image in step with it. channelItem must be
 * assigned before updateChannelDispaly or any refresh method runs, because they read it without a
 * null check. Dial turns are sent out through KSShareSend and then read back through ProHandle to
 * redraw. Touches are passed on to an optional listener. Level readings are sorted into four
 * colours, with -60 marking that no new reading is pending.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Home_Dial_Comm_Board extends Home_Dial_Board implements Home_Basic_Dial.Home_Basic_Dial_Listener
{
    public interface Home_Dial_Comm_Board_Listener
    {
        void dial_Touch(Home_Basic_Dial dial);
    }
    private Home_Dial_Comm_Board_Listener delegate;
    public void setDelegate(Home_Dial_Comm_Board_Listener delegate) {this.delegate = delegate;}

    //---------------------------------------------
    KSEnum.SimElectType simElectType = KSEnum.SimElectType.SimElect_Green;
    Home_Dial_Comm_Board self = this;
    //---------------------------------------------

    public Home_Dial_Comm_Board(Context context) {
        super(context);
        // Registers this board as the inherited dial's listener, so dial_Changed, dial_Touch and
        // dial_TouchUp arrive here.
        home_dial.setDelegate(this); // UI 代理
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    };
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    //-----------------------------------------------------------------------------------------------------------
    public ChannelItem channelItem;
    @Override
    public void dial_TouchUp(Home_Basic_Dial dial) {

    }

    /**
     * Full refresh: 48V visibility and dial colours come first. Unless ProHandle.routTypeChange is
     * set, the stored 48V selection and fixed name are applied next. The indicator image, 48V
     * state and dial value are refreshed in every case.
     */
    public void updateChannelDispaly()
    {

        updateSubDisplay(channelItem.channelType);
        if(ProHandle.routTypeChange == false)
        {
            if(channelItem.config_phantomOn != null)
                btn_48v.setSelecteMe(channelItem.config_phantomOn);
            tv_name.setText(channelItem.fixName);
        }

        img_indicate.setImage(channelItem.channelImg);
        refresh_48vState();
        refresh_Seek();
    }

    public void updateSubDisplay(KSEnum.ChannelType type)
    {
        // Hides the 48V button first, so any case below that does not show it leaves it hidden. It
        // is shown only for mono channels: on RS6015/RS6012 when channelNum is at least 2, so mono
        // channel 1 stays hidden, and on LJYZY_20 for every mono channel.
        btn_48v.hidden(true);
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012: {
                switch (type) {
                    case ChannelType_Mono: {
                        if (channelItem.channelNum >= 2)
                            btn_48v.hidden(false);
                    }
                    break;
                    default:
                        break;
                }
            }
            break;
            case DeviceType_LJYZY_20: {

                switch (type) {
                    case ChannelType_Mono: {
                        btn_48v.hidden(false);
                    }
                    break;
                    default:
                        btn_48v.hidden(true);
                        break;
                }
            }
            break;
            default:
                break;
        }

        // This step only hides the indicator, for FX and DCA channels; other types leave its
        // visibility as it was.
        switch (type) {
            case ChannelType_FX:
            case ChannelType_DCA:
                img_indicate.hidden(true);
                break;
            default:
                break;
        }

        // RS6012/RS6015 set both cap and bar: orange for AESOUT, Monitor and DCA, yellow for the
        // rest. LJYZY_20 changes only the bar: green for FX, DCA and Monitor, blue for the rest.
        // Other devices keep the current theme.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
                switch (type) {
                    case ChannelType_AESOUT:
                    case ChannelType_Monitor:
                    case ChannelType_DCA:
                    {
                        home_dial.theme_center(R.mipmap.turncap_orange_on, R.mipmap.turncap_off);
                        home_dial.theme_bar(R.color.AppThemeBgColor, R.color.turncap_orange);
                    }
                    break;
                    default: {
                        home_dial.theme_center(R.mipmap.turncap_yellow_on, R.mipmap.turncap_off);
                        home_dial.theme_bar(R.color.AppThemeBgColor, R.color.turncap_yellow);
                    }
                    break;
                }
            }
            break;
            case DeviceType_LJYZY_20:
            {
                switch (type) {

                    case ChannelType_FX:
                    case ChannelType_DCA:
                    case ChannelType_Monitor:
                    {
                        home_dial.theme_bar(R.color.AppThemeBgColor, R.color.ljyzyProGreenColor);
                    }
                    break;
                    default:
                    {
                        home_dial.theme_bar(R.color.AppThemeBgColor, R.color.ljyzyProBlueColor);
                    }
                        break;
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void dial_Changed(Home_Basic_Dial dial, float value)
    {
        // Sends the new value with the RoutType_Off router item, then redraws from what
        // getFit_SeekValue returns, so the dial and label show the stored value rather than the
        // raw input.
        RouterItem routerItem = ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off);
        KSShareSend.homeSeek_Change(channelItem,value,routerItem);
        refresh_Seek();
    }

    @Override
    public void dial_Touch(Home_Basic_Dial dial) {

        // Forwards the touch to the listener, if one is set, then resynchronises the dial with the
        // stored value.
        if(delegate != null)
            delegate.dial_Touch(dial);
        refresh_Seek();
    }

    //==========================================================================

    DecimalFormat format = new DecimalFormat("#0.0");
    public void refresh_Seek()
    {
        RouterItem routerItem = ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off);
        float seekValue = ProHandle.getFit_SeekValue(channelItem,routerItem);
        home_dial.setCurrentValue(seekValue);
        // Anything at or below -200 is shown as minus infinity; for example -200 gives "-∞" while
        // -150 gives "-150.0".
        if (seekValue <= -200)
        {
            tv_value.setText("-∞");
        }
        else
        {
            // The "#0.0" pattern always keeps one integer digit and one decimal, for example 0.5
            // gives "0.5" and -12.34 gives "-12.3".
            tv_value.setText(format.format(seekValue));
        }


    }

    public void refresh_48vState()
    {
        btn_48v.setSelecteMe(channelItem.config_phantomOn);
    }

    //=======================================================================================================
    public void refresh_electric()
    {



        // Uses the left reading whenever it is not the -60 marker, otherwise the right one, and
        // returns early if both are -60. Below -54 is OFF, -54 up to but not including -36 is
        // yellow, -36 through -7 is green, and above -7 is red; for example -40 gives yellow, -7
        // green and -6.5 red.
        KSEnum.SimElectType cur_electType;
        KSEnum.SimElectType init_electType = KSEnum.SimElectType.SimElect_Green;


        if(channelItem.electric_l != -60)
        {
            float e_l = channelItem.electric_l;
            if(e_l < -54)
            {
                cur_electType = KSEnum.SimElectType.SimElect_OFF; // OFF
            }
            else if(e_l < -36)
            {
                cur_electType = KSEnum.SimElectType.SimElect_Yellow; // Yellow
            }
            else if(e_l >= -36 && e_l <= -7)
            {
                cur_electType = KSEnum.SimElectType.SimElect_Green; // Green
            }
            else
            {
                cur_electType = KSEnum.SimElectType.SimElect_Red; // Red
            }
            // Resets the right reading to the -60 marker once the left one has been classified, so
            // a later call cannot reach the right branch with this same data.
            channelItem.electric_r = -60;
        }
        else if(channelItem.electric_r == -60) // no new level data
        {
            return;
        }
        else
        {
            float e_r = channelItem.electric_r;
            if(e_r < -54)
            {
                cur_electType = KSEnum.SimElectType.SimElect_OFF; // OFF
            }
            else if(e_r < -36)
            {
                cur_electType = KSEnum.SimElectType.SimElect_Yellow; // Yellow
            }
            else if(e_r >= -36 && e_r <= -7)
            {
                cur_electType = KSEnum.SimElectType.SimElect_Green; // Green
            }
            else
            {
                cur_electType = KSEnum.SimElectType.SimElect_Red; // Red
            }
            // Marks the right reading as consumed, so it is not classified again.
            channelItem.electric_r = -60;
        }
        setSimElectType(cur_electType);
    }

    /**
     * Records the colour and swaps in the matching signal image; a value with no case here leaves
     * the image unchanged.
     */
    public void setSimElectType(KSEnum.SimElectType type)
    {
        simElectType = type;
        switch (type)
        {
            case SimElect_OFF: // OFF
            {
                img_electric.setImage(R.mipmap.signal_off);
            }
            break;
            case SimElect_Yellow: // Yellow
            {
                img_electric.setImage(R.mipmap.signal_yellow);
            }
            break;
            case SimElect_Green: // Green
            {
                img_electric.setImage(R.mipmap.signal_green);
            }
            break;
            case SimElect_Red: // Red
            {
                img_electric.setImage(R.mipmap.signal_red);
            }
            break;
            default:
                break;
        }
    }

}

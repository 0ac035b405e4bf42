/*
 * The middle setup column: three stacked panels for clear, reset and reset-all. Every button
 * callback opens a confirmation dialog. Confirming sends a Packet_Btn_ResetClear command on
 * Signal_Main, with a code naming the action, then applies the same reset to local state through
 * ProHandle and dismisses the dialog. Cancelling only dismisses it. From the calls below, the
 * codes are 0 channels, 1 buses, 2 all, 3 mute, 4 solo and 5 DCA. On TF12 and TF10 only the
 * reset-all panel is visible. layoutSubviews splits the height into three equal panels with gaps.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Menu_Center_Setup extends Basic_View {

    /**
     * self lets the anonymous listeners reach this view's context.
     */
    Menu_Center_Setup self =this;

    Menu_Clear_Setup clear_setup;
    Menu_Reset_Setup reset_setup;
    Menu_ResetAll_Setup resetAll_setup;

    public Menu_Center_Setup(Context context) {
        super(context);
        addView(clear_setup = new Menu_Clear_Setup(context));
        addView(reset_setup = new Menu_Reset_Setup(context));
        addView(resetAll_setup = new Menu_ResetAll_Setup(context));

        switch (DeviceItem.deviceType) {
            case DeviceType_TF12:
            case DeviceType_TF10: {
                // These device types keep only the reset-all panel. The hidden panels are still
                // framed in layoutSubviews, so the reset-all panel stays in the third slot.
                clear_setup.hidden(true);
                reset_setup.hidden(true);
                break;
            }
            default: {
                break;
            }
        }

        clear_setup.setClear_setup_listener(new Menu_Clear_Setup.Menu_Clear_Setup_Listener() {
            @Override
            public void reset_mute() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_102);
                // The dialog is shown before its delegate is set. Each confirm or cancel closes it
                // with dismiss_CusDialog on this same view.
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {

                        // The command goes to the device first, then ProHandle mirrors the change
                        // locally. Keeping both steps means the display matches what was sent.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,3, KSEnum.DataType.DataType_Int,0);
                        ProHandle.clear_Mute();
                        dismiss_CusDialog();//只负责消失当前页面
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void reset_Dca() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_109);
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {

                    @Override
                    public void confirm() {
                        // Code 5 selects the DCA reset, and ProHandle.clear_Dca clears the
                        // matching local state.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,5, KSEnum.DataType.DataType_Int,0);
                        ProHandle.clear_Dca();
                        dismiss_CusDialog();//只负责消失当前页面
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void reset_Solo() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_061);
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Code 4 selects the solo reset.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,4, KSEnum.DataType.DataType_Int,0);
                        ProHandle.clear_Solo();
                        dismiss_CusDialog();//只负责消失当前页面
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }
        });

        reset_setup.setReset_setup_listener(new Menu_Reset_Setup.Menu_Reset_Setup_Listener() {
            @Override
            public void reset_channels() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_121);
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Code 0 selects the channel reset.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,0, KSEnum.DataType.DataType_Int,0);
                        ProHandle.reset_Channels();
                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void reset_buses() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_100);
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Code 1 selects the bus reset.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,1, KSEnum.DataType.DataType_Int,0);
                        ProHandle.reset_Buses();
                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }
        });

        resetAll_setup.setResetAll_setup_listener(new Menu_ResetAll_Setup.Menu_ResetAll_Setup_Listener() {
            @Override
            public void resetAll() {
                final Confirm_Operation confirm_operation = new Confirm_Operation(self.context);
                confirm_operation.setDetail(R.string.home_036);
                Menu_Center_Setup.this.show_CusDialog(confirm_operation,UILogic.tip_popW,UILogic.tip_popH);
                confirm_operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Code 2 resets everything, and the local resetAll follows it.
                        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_ResetClear,KSEnum.SignalType.Signal_Main,0,2, KSEnum.DataType.DataType_Int,0);
                        ProHandle.resetAll();

                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // For example, height 600 gives space 48 and itemH (600-96)/3 = 168. The panels start at
        // 0, 216 and 432, and the last ends at 600.
        space = (int) (height*0.08);
        int itemH = (height-space*2)/3;

        org_x = 0;
        size_w = width;
        size_h = itemH;

        org_y = 0;
        clear_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);

        org_y = clear_setup.max_y + space;
        reset_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);

        org_y = reset_setup.max_y + space;
        resetAll_setup.setFrame_2(org_x ,org_y ,size_w ,size_h);


    }
}

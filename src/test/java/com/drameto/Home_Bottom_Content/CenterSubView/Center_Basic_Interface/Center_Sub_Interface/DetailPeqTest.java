package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.DetailDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.drameto.TestApp;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PeqHandleItem;
import com.drameto.AppPro.KSEnum.Peq_WaveFilterType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Curve_Peq.Curve_Info;
import com.drameto.AppTheme.Curve_Peq.PeqHandle;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** PEQ page of CH1 and of FX1: curve, info box, buttons, slope and shelf menus, reset, frames from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class DetailPeqTest {
    /**
     * Set in peqJobs; mode() and info() read it.
     */
    Center_Sub_Comm_Peq peq;

    /** Presses the handle, then item `i` of the mode button's menu. */
    void mode(PeqHandle h, int i) {
        // Tapping the handle first makes the menu apply to its band.
        TestApp.tap(h);
        TestApp.tap(peq.top_bar.peqModeBtn);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu must be showing before an item in it is tapped.
        assertTrue(pop.isShowing());
        TestApp.tap(pop.getContentView().findViewById(i));
        TestApp.idle(100);
    }

    /** HPF or LPF slope from the menu: model, frame (type, freq), the mode button's title. */
    void slope(PeqHandle h, PeqHandleItem item, int band, int i) {
        int mark = TestApp.mixerLog().size();
        mode(h, i);
        // The menu index picks both the filter type and, below, the button title from
        // ProParm.waveFilterArray.
        Peq_WaveFilterType t = ProHandle.getWaveFilterType(i);
        assertEquals(t, item.waveFilterType);
        // Two values follow the prefix: the type's number and the handle's frequency through
        // scale_one.
        TestApp.sent(mark, "219:4:1:0:" + band + ":1:2:", t.enumToInt(), KSTool.scale_one(h.freq));
        assertEquals(peq.getResources().getString(ProParm.waveFilterArray[i]), peq.top_bar.peqModeBtn.title);
    }

    /** LF or HF to shelf or back to bell: model, frame, and at once the mode icon and the info box's Q row. */
    void shelf(PeqHandle h, PeqHandleItem item, int key, int shelfValue, int icon) {
        boolean was = item.shelfByPass;
        int mark = TestApp.mixerLog().size();
        // Item 0 returns the band to bell and item 1 makes it a shelf.
        mode(h, was ? 0 : 1);
        assertEquals(!was, item.shelfByPass);
        // Back to bell sends 0; to shelf sends shelfValue, 1 for LF and 2 for HF in this test.
        TestApp.sent(mark, "219:180:1:0:" + key + ":1:1:" + (was ? 0 : shelfValue) + ":");
        assertEquals(was ? R.mipmap.peq_shelf_on : icon, centerImage(peq.top_bar.peqModeBtn));
        // The Q row is shown only while the band is a bell.
        assertEquals(was, info("Q_Sub").isShown());
    }

    int centerImage(Basic_Button b) {
        return TestApp.imageResource(b, "centerImage_Normal");
    }

    /** The band's frame: gain, freq, Q. */
    static void band(int mark, String prefix, PeqHandleItem b) {
        // The order in the frame is gain, frequency, Q, each through scale_one.
        TestApp.sent(mark, prefix, KSTool.scale_one(b.gain), KSTool.scale_one(b.freq), KSTool.scale_one(b.currentQ));
    }

    View info(String tag) {
        return tagged(TestApp.find(peq, Curve_Info.class), View.class, tag);
    }

    @Test
    public void peqJobs() {
        start();
        ChannelItem ch = ProHandle.getChItemArray().get(0);
        peq = open(0, Sub_Nav_Type.Sub_Nav_Type_Peq, Center_Sub_Comm_Peq.class);
        PeqHandle lmf = peq.curve_peq.handle_LM;

        // a band moved on the curve: right and up
        int mark = TestApp.mixerLog().size();
        float f0 = ch.handleItem_lmf.freq, g0 = ch.handleItem_lmf.gain;
        float x = lmf.getLeft() + lmf.getWidth() / 2f, y = lmf.getTop() + lmf.getHeight() / 2f;
        // Drags from the LMF handle's centre 120 px right and 90 px up; both frequency and gain
        // must rise.
        TestApp.drag(peq.curve_peq, x, y, x + 120, y - 90);
        assertTrue(ch.handleItem_lmf.freq > f0);
        assertTrue(ch.handleItem_lmf.gain > g0);
        assertEquals(lmf.freq, ch.handleItem_lmf.freq, 0);
        band(mark, "219:4:1:0:2:1:3:", ch.handleItem_lmf);
        // The handle's centre follows the finger to within 4 px.
        assertEquals(x + 120, lmf.getLeft() + lmf.getWidth() / 2f, 4);

        // the info box + buttons: gain and Q of that band
        float g = ch.handleItem_lmf.gain, q = ch.handleItem_lmf.currentQ;
        mark = TestApp.mixerLog().size();
        TestApp.tap(info("Gain_Add"));
        TestApp.tap(info("Q_Add"));
        // Each + tap adds 0.1.
        assertEquals(g + 0.1f, ch.handleItem_lmf.gain, 0.01);
        assertEquals(q + 0.1f, ch.handleItem_lmf.currentQ, 0.01);
        band(mark, "219:4:1:0:2:1:3:", ch.handleItem_lmf);

        // Q of that band by two fingers on the curve, clear of the handles: pinching in raises it
        q = ch.handleItem_lmf.currentQ;
        mark = TestApp.mixerLog().size();
        // LMF is still the selected band from the drag above, so the pinch acts on it.
        pinch(peq.curve_peq, peq.curve_peq.getWidth() * 0.2f, peq.curve_peq.getHeight() * 0.85f, 300, 100);
        assertTrue(ch.handleItem_lmf.currentQ > q);
        assertEquals(lmf.currentQ, ch.handleItem_lmf.currentQ, 0);
        band(mark, "219:4:1:0:2:1:3:", ch.handleItem_lmf);

        // PEQ on/off, shown on the page and on the channel bar's EQ button
        boolean was = ch.peqByPass, hpf = ch.peqHighPass, lpf = ch.peqLowPass;
        mark = TestApp.mixerLog().size();
        TestApp.tap(peq.top_bar.peqFocusBtn);
        assertEquals(!was, ch.peqByPass);
        // Same mixer form as the gate bypass: the new state on sends 0.
        TestApp.sent(mark, "219:180:1:0:1:1:1:" + (was ? 1 : 0) + ":");
        assertEquals(!was, on(peq.top_bar.peqFocusBtn));
        assertEquals(!was, on(single().btn_Eq));

        // HPF and LPF on/off
        TestApp.tap(peq.top_bar.highPassBtn);
        TestApp.tap(peq.top_bar.lowPassBtn);
        assertEquals(!hpf, ch.peqHighPass);
        assertEquals(!lpf, ch.peqLowPass);
        // Both taps share one mark, so each frame is searched from before the PEQ on/off tap.
        TestApp.sent(mark, "219:180:1:0:0:0:1:" + (hpf ? 1 : 0) + ":");
        TestApp.sent(mark, "219:180:1:0:5:0:1:" + (lpf ? 1 : 0) + ":");
        assertEquals(!hpf, on(peq.top_bar.highPassBtn));
        assertEquals(!lpf, on(peq.top_bar.lowPassBtn));

        // HPF and LPF slope; LF and HF shelf
        slope(peq.curve_peq.handle_HPF, ch.handleItem_hpf, 0, ch.handleItem_hpf.waveFilterType == Peq_WaveFilterType.ButterWorth_24 ? 1 : 2);
        slope(peq.curve_peq.handle_LPF, ch.handleItem_lpf, 5, ch.handleItem_lpf.waveFilterType == Peq_WaveFilterType.Linkwitz_12 ? 7 : 6);
        shelf(peq.curve_peq.handle_LF, ch.handleItem_lf, 2, 1, R.mipmap.peq_lowshelf_on);
        shelf(peq.curve_peq.handle_HF, ch.handleItem_hf, 3, 2, R.mipmap.peq_hightshelf_on);

        // reset, confirmed
        mark = TestApp.mixerLog().size();
        // The reset button is told apart only by its tag text.
        TestApp.tap(TestApp.find(peq.top_bar, Basic_Button.class, b -> "BarBtn_Tag_ResetPeq".equals(String.valueOf(b.getTag()))));
        TestApp.confirm();
        assertEquals(ProParm.freq_lmf, ch.handleItem_lmf.freq, 0);
        assertEquals(ProParm.gain_lmf, ch.handleItem_lmf.gain, 0);
        assertEquals(ProParm.peqByPass_reset, ch.peqByPass);
        // After a reset HPF is always off, whatever it was before.
        assertFalse(ch.peqHighPass);
        TestApp.sent(mark, "219:180:1:0:4:1:1:0:");
        assertEquals(ProParm.freq_lmf, lmf.freq, 0);
        assertEquals(ProParm.peqByPass_reset, on(peq.top_bar.peqFocusBtn));

        // frames from the mixer repaint the page
        TestApp.receive("219:4:1:0:2:1:3:6.5:800:2.5:0:189");
        // The page repaints after the frame is applied; waitFor polls until the handle reaches 800
        // or 5000 ms pass.
        TestApp.waitFor(() -> lmf.freq == 800 ? true : null, 5000);
        assertEquals(800, ch.handleItem_lmf.freq, 0);
        assertEquals(6.5, lmf.gain, 0.01);
        assertEquals(2.5, lmf.currentQ, 0.01);
        // 0 turns HPF on and 1 turns LF into a shelf, the same values the taps above send.
        TestApp.receive("219:180:1:0:0:1:1:0:0:189");
        TestApp.receive("219:180:1:0:2:1:1:1:0:189");
        TestApp.waitFor(() -> ch.handleItem_lf.shelfByPass ? true : null, 5000);
        assertTrue(on(peq.top_bar.highPassBtn));
        assertEquals(R.mipmap.peq_lowshelf_on, centerImage(peq.top_bar.peqModeBtn));

        // FX1: LMF, HMF and LPF are hidden there; after loading, the info box edits HF (band 2), never HPF (band 0)
        ChannelItem fx = ProHandle.getChItemArray().get(20);
        peq = open(20, Sub_Nav_Type.Sub_Nav_Type_Peq, Center_Sub_Comm_Peq.class);
        float hpfFreq = fx.handleItem_hpf.freq, hfFreq = fx.handleItem_hf.freq;
        mark = TestApp.mixerLog().size();
        // With LMF, HMF and LPF hidden, the info box must act on HF.
        TestApp.tap(info("Freq_Add"));
        assertTrue(fx.handleItem_hf.freq > hfFreq);
        band(mark, "219:4:3:0:2:1:3:", fx.handleItem_hf);
        // a finger on a hidden handle does not reach HPF either
        PeqHandle hm = peq.curve_peq.handle_HM;
        x = hm.getLeft() + hm.getWidth() / 2f;
        y = hm.getTop() + hm.getHeight() / 2f;
        TestApp.drag(peq.curve_peq, x, y, x + 50, y - 50);
        // Gives any frame from the drag time to be logged before the log is searched.
        TestApp.idle(1000);
        assertEquals(hpfFreq, fx.handleItem_hpf.freq, 0);
        List<String> log = TestApp.mixerLog();
        // Band 0 is HPF; the failing frame is printed as the message.
        for (String s : log.subList(mark, log.size())) assertFalse(s, s.startsWith("219:4:3:0:0:"));
    }
}

/*
 * Works the preview page of channel index 2. It moves the first send slider, toggles PEQ from the
 * PEQ block, applies incoming send, PEQ and gate frames, and taps the gate block's title to open
 * the full gate page. The send frame's leading fields are not fixed in the test. They are taken
 * from the frame actually sent and reused both for the full check and for the incoming frame.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.DetailDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.TestApp;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Home_Slider;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_PreView;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Preview page of CH3: send levels, PEQ on/off from its block, a block tapped opens its page, frames from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class DetailPreviewTest {
    @Test
    public void previewJobs() {
        start();
        ChannelItem ch = ProHandle.getChItemArray().get(2);
        Center_Sub_Comm_PreView pre = open(2, Sub_Nav_Type.Sub_Nav_Type_Preview, Center_Sub_Comm_PreView.class);

        // a send level
        Full_Info_Bar send = (Full_Info_Bar) pre.block_RouteAssign.findViewById(0);
        Home_Slider slider = (Home_Slider) send.keyView;
        float before = ProHandle.getFit_SeekValue(ch, slider.routerItem);
        int mark = TestApp.mixerLog().size();
        // Slides to 0.9 when the level is within 1 dB of -15 and to 0.5 otherwise, so the slide
        // moves it; a level of -15.3 goes to 0.9.
        TestApp.slideToFraction(slider, Math.abs(before + 15) < 1 ? 0.9f : 0.5f);
        float level = ProHandle.getFit_SeekValue(ch, slider.routerItem);
        assertNotEquals(before, level, 0.5);
        // sent returns the matching frame. Its first five colon-separated fields plus ":1:1:" form
        // the prefix, so fields a:b:c:d:3 give "a:b:c:d:3:1:1:".
        String[] f = TestApp.sent(mark, "219:1:").split(":");
        String prefix = String.join(":", f[0], f[1], f[2], f[3], f[4]) + ":1:1:";
        // The fifth field must equal the channel's number.
        assertEquals(ch.channelNum, Integer.parseInt(f[4]));
        TestApp.sent(mark, prefix, level);
        // One decimal place, so -7.5 reads "-7.5dB".
        assertEquals(String.format("%.1fdB", level), send.changeInfo);

        // PEQ on/off from its block reaches the channel strip's EQ button
        Center_Sub_Basic_Peq peq = (Center_Sub_Basic_Peq) pre.block_PEQ.keyView;
        boolean was = ch.peqByPass;
        mark = TestApp.mixerLog().size();
        TestApp.tap(peq.top_bar.peqFocusBtn);
        assertEquals(!was, ch.peqByPass);
        TestApp.sent(mark, "219:180:1:2:1:1:1:" + (was ? 1 : 0) + ":");
        assertEquals(!was, on(peq.top_bar.peqFocusBtn));
        assertEquals(!was, on(single().btn_Eq));

        // frames from the mixer repaint the blocks
        TestApp.receive(prefix + "-20.0:0:189");
        assertEquals(-20, ProHandle.getFit_SeekValue(ch, slider.routerItem), 0.01);
        assertEquals("-20.0dB", send.changeInfo);
        TestApp.receive("219:180:1:2:1:1:1:" + (was ? 0 : 1) + ":0:189");
        // The lambda yields true once the model is back at was and null before that, with 5000
        // given to waitFor as its limit.
        TestApp.waitFor(() -> ch.peqByPass == was ? true : null, 5000);
        assertEquals(was, on(peq.top_bar.peqFocusBtn));
        Center_Sub_Basic_Gate gate = (Center_Sub_Basic_Gate) pre.block_Gate.keyView;
        TestApp.receive("219:5:1:2:0:1:1:-27.0:0:189");
        assertEquals(-27, gate.threshold_bar.currentValue, 0);
        assertEquals("-27.0dB", gate.full_threshold_bar.changeInfo);

        // a block tapped opens its page
        TestApp.tap(pre.block_Gate.tv_title);
        TestApp.idle(100);
        // The filter skips hidden and preview instances, leaving the full gate page opened by the
        // tap.
        Center_Sub_Comm_Gate page = TestApp.find(root, Center_Sub_Comm_Gate.class, v -> v.isShown() && !v.forPreview);
        assertTrue(page != null);
        assertTrue(on(TestApp.find(root, Center_Sub_Nav_Bar.class).findViewWithTag(Sub_Nav_Type.Sub_Nav_Type_Gate)));
        // The full page already holds -27 from the frame applied while the preview was shown.
        assertEquals(-27, page.threshold_bar.currentValue, 0);
    }
}

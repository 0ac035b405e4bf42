package com.drameto;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the app in Robolectric as its users do and runs it.
 * mvn test -Dtest=AppStart [-Dstart.addr=10.77.0.2] [-Dstart.seconds=10] [-Dstart.png=target/screen.png] [-Dapp.id=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        // start.addr overrides the default mixer address.
        TestApp.setSendAddr(System.getProperty("start.addr", TestApp.MIXER_ADDR));
        // LJYZY_20 talks BLE: the BLE mixer stand-in is in range, saved as the device last used
        if (RuntimeEnvironment.getApplication().getPackageName().contains("ljyzy_20"))
            TestApp.setBleDevice(mixer.BleMixer.install().device.getAddress());
        Activity home = TestApp.launch();
        long seconds = Long.parseLong(System.getProperty("start.seconds", "10"));
        // TestApp.idle(20) is called until the wall-clock time runs out, 10 s by default.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) TestApp.idle(20);

        // Painting real pixels relies on the NATIVE graphics mode set on the class.
        Bitmap bitmap = TestApp.paint(home.getWindow().getDecorView());
        String png = System.getProperty("start.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}

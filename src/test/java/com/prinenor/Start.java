package com.prinenor;

import android.app.Activity;

import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): `mvn -B test -Dtest=Start` starts the stand-in back end,
 * launches the app from its launcher activity, lets the splash pass, prints the texts of the screen
 * it reaches and saves its picture as BUILD_DIR/start/SCREEN.png. With -Dscreen=CLASS [-Dextras=k=v,k2=v2]
 * it opens that activity with those extras instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in back end: " + Backend.start());
        String screen = System.getProperty("screen", "");
        Activity activity = screen.isEmpty() ? App.launch() : App.open(screen, System.getProperty("extras", ""));
        App.await(3000, () -> false);

        File png = new File(System.getProperty("build.dir", "target"), "start/" + activity.getClass().getSimpleName() + ".png");
        App.png(activity, png);
        System.out.println("screen: " + activity.getClass().getName());
        for (String text : App.texts(activity)) {
            System.out.println("  " + text);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}

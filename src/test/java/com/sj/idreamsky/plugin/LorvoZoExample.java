/*
 * Runs init, the extra bundle, login, pay and exit in that order against one plug-in, printing
 * each result's status and text so the whole flow can be read from standard output. It reuses the
 * static helpers of LorvoZoTest to stand in for Android starting screens and handing their answers
 * back.
 */
package com.sj.idreamsky.plugin;

import android.app.Activity;
import android.os.Bundle;

import com.s1.lib.plugin.PluginResultHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's SDK: loads the plug-in and calls each job in turn from a plain game Activity.
 * Run it with: mvn -q test -Dtest=LorvoZoExample
 */
@RunWith(RobolectricTestRunner.class)
public class LorvoZoExample {

    private static void job(String name) {
        System.out.println("== " + name);
    }

    @Test
    public void playTheGame() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PluginResultHandler cb = r -> System.out.println(r.getStatus() + ": " + r.getText());
        LorvoZo plugin = new LorvoZo();

        job("init");
        // Init goes first because the tests show that exit reports ERROR when init was refused.
        plugin.init(game, cb, "1001", "demo-key", "landscape", "Demo Game");

        job("setExtraBundle");
        Bundle bundle = new Bundle();
        bundle.putString("serverId", "s1");
        // The tests show that this serverId reaches the sign-in request as the extra "server_id".
        plugin.setExtraBundle(bundle);

        job("login (the channel's sign-in screen answers success)");
        plugin.login(game, cb);
        // The plug-in started a screen from the game, and that screen in turn waits for sign-in;
        // this hands it the signed-in answer.
        LorvoZoTest.answer(LorvoZoTest.startedBy(game),
                Activity.RESULT_OK, LorvoZoTest.signedIn());

        job("pay (the stand-in recharge screen shows the order unpaid; the player taps a button)");
        plugin.pay(game, "order-1", "Demo Game", "100 gems", 6f, "s1", cb);
        // LorvoZoTest expects one pay to report OK and then CANCEL through this path.
        LorvoZoTest.recharge(LorvoZoTest.startedBy(game));

        job("exit");
        plugin.exit(game, cb);
    }
}

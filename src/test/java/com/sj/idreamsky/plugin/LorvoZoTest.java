/*
 * Drives the plug-in under Robolectric with a fresh plain Activity as the game for each test, and
 * records every result the plug-in reports in call order. The static helpers imitate Android:
 * startedBy creates the screen an activity started, and answer delivers a result to the request
 * that screen made. Order matters, because both helpers take entries off the shadow's queues of
 * started activities, so each call uses the next pending one.
 */
package com.sj.idreamsky.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvozo.app.AppConfig;
import com.lorvozo.app.ResultDialog;
import com.s1.lib.plugin.PluginResult;
import com.s1.lib.plugin.PluginResult.Status;
import com.s1.lib.plugin.PluginResultHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LorvoZoTest {

    private final List<PluginResult> results = new ArrayList<>();
    /**
     * The tests compare whole status lists, so both the count and the order of results are
     * checked.
     */
    private final PluginResultHandler cb = results::add;
    private final LorvoZo plugin = new LorvoZo();
    private Activity game;

    @Before
    public void setUp() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Creates the activity that an intent starts, as Android would. */
    static Activity launch(Intent intent) throws Exception {
        // The intent needs an explicit component naming an Activity class, or this throws. The
        // intent is passed on so the new activity's getIntent() sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Hands the answer of the screen that SjActivity started for result back to it. */
    static void answer(Activity sj, int resultCode, Intent data) {
        // getNextStartedActivityForResult removes the pending request, so each call answers the
        // next one with its own request code.
        shadowOf(sj).receiveResult(shadowOf(sj).getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** Runs the channel's recharge screen that SjActivity started and hands its answer back. */
    static void recharge(Activity sj) throws Exception {
        // Uses peek rather than get so the request stays queued for answer() to consume below.
        Intent request = shadowOf(sj).peekNextStartedActivityForResult().intent;
        Activity screen = launch(request);
        // The launched screen showed a dialog while it was being created; clicking its button
        // makes the screen set its result and finish.
        click(ShadowDialog.getLatestDialog(), "resultbutton");
        answer(sj, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static void click(Dialog dialog, String id) {
        // If the dialog's layout has no view with that id, findViewById gives null and the click
        // throws.
        dialog.findViewById(AppConfig.resourceId(dialog.getContext(), id, "id")).performClick();
    }

    static Intent signedIn() {
        // The test values only have to come back out: loginReportsUser checks that userName and
        // uid reach the result's JSON text.
        return new Intent().putExtra("result", "success").putExtra("msg", "ok").putExtra("userName", "player1")
                .putExtra("uid", "42").putExtra("timeStamp", "1700000000").putExtra("sign", "c0ffee");
    }

    private List<Status> statuses() {
        return results.stream().map(PluginResult::getStatus).collect(Collectors.toList());
    }

    /** Creates the activity that the given one started last, as Android would. */
    static Activity startedBy(Activity activity) throws Exception {
        // Removes the entry from the queue; if nothing was started, launch gets null and throws.
        return launch(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void initReportsOk() {
        plugin.init(game, cb, "1001", "key", "landscape", "Demo");
        assertEquals(Arrays.asList(Status.OK), statuses());
    }

    @Test
    public void refusedInitGivesErrorAndExitFails() {
        // An app id of "0" with an empty key is the refused case.
        plugin.init(game, cb, "0", "", "landscape", "Demo");
        plugin.exit(game, cb);
        assertEquals(Arrays.asList(Status.ERROR, Status.ERROR), statuses());
    }

    @Test
    public void extraBundleServerIdReachesLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("serverId", "s9");
        plugin.setExtraBundle(bundle);
        plugin.login(game, cb);
        assertEquals("s9", shadowOf(game).getNextStartedActivity().getStringExtra("server_id"));
    }

    @Test
    public void loginReportsUser() throws Exception {
        plugin.login(game, cb);
        Activity sj = startedBy(game);
        answer(sj, Activity.RESULT_OK, signedIn());
        assertEquals(Arrays.asList(Status.OK), statuses());
        JSONObject user = new JSONObject(results.get(0).getText());
        assertEquals("player1", user.getString("userName"));
        assertEquals("42", user.getString("uid"));
        assertTrue(sj.isFinishing());
    }

    @Test
    public void loginFailGivesErrorAndBackingOutCancels() throws Exception {
        plugin.login(game, cb);
        // The status follows the "result" extra, not the result code: "fail" under RESULT_OK still
        // gives ERROR.
        answer(startedBy(game), Activity.RESULT_OK, new Intent().putExtra("result", "fail"));
        assertEquals(Arrays.asList(Status.ERROR), statuses());

        plugin.login(game, cb);
        Activity sj = startedBy(game);
        // Backing out sends RESULT_CANCELED with no data, which gives CANCEL rather than ERROR.
        answer(sj, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(Status.ERROR, Status.CANCEL), statuses());
        assertTrue(sj.isFinishing());
    }

    @Test
    public void payRunsThroughRecharge() throws Exception {
        plugin.pay(game, "order-1", "Demo", "100 gems", 6f, "s1", cb);
        Activity sj = startedBy(game);
        recharge(sj);
        // One pay yields two results, first OK and then CANCEL.
        assertEquals(Arrays.asList(Status.OK, Status.CANCEL), statuses());
        assertTrue(sj.isFinishing());
    }

    @Test
    public void negativeAmountGivesErrorAtOnce() {
        plugin.pay(game, "order-1", "Demo", "100 gems", -1f, "s1", cb);
        assertEquals(Arrays.asList(Status.ERROR), statuses());
        // The amount check fails before any screen is started, so nothing is queued.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void exitAfterInitIsOkAndSilentWithoutCallback() {
        plugin.init(game, cb, "1001", "key", "landscape", "Demo");
        plugin.exit(game, cb);
        // A null callback is allowed and produces nothing, so only two results are recorded.
        plugin.exit(game, null);
        assertEquals(Arrays.asList(Status.OK, Status.OK), statuses());
    }

    @Test
    public void resultDialogShowsTextAndPassesClicks() {
        List<View> clicked = new ArrayList<>();
        ResultDialog dialog = new ResultDialog(game, 0, "支付失败", clicked::add);
        dialog.show();
        TextView text = dialog.findViewById(AppConfig.resourceId(game, "result", "id"));
        TextView again = dialog.findViewById(AppConfig.resourceId(game, "resultbutton", "id"));
        assertEquals("支付失败", text.getText().toString());
        // The dialog picks its button label from the message: for this failure text the button
        // reads "重新下单".
        assertEquals("重新下单", again.getText().toString());
        click(dialog, "resultbutton");
        // Both buttons report to the same listener, so two clicks give two entries.
        click(dialog, "resultbutton_e");
        assertEquals(2, clicked.size());
    }

    @Test
    public void exitQuestionKeepsButtonWord() {
        ResultDialog dialog = new ResultDialog(game, 0, "是否退出支付返回游戏", v -> { });
        dialog.show();
        TextView button = dialog.findViewById(AppConfig.resourceId(game, "resultbutton", "id"));
        // For the exit question the button keeps the label "继续支付" instead.
        assertEquals("继续支付", button.getText().toString());
    }
}

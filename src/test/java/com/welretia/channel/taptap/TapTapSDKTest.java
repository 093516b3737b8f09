/*
 * Checks the TapTap channel against the stubs by reading what each part logs through Robolectric's
 * captured logs. The TapBootstrap tag holds the start-up settings, the host tag holds calls the
 * channel makes into the host, and the channel tag holds the channel's own lines. Each test starts
 * from a fresh activity and an initSDK call with sample settings. The event tests therefore skip
 * the first two channel lines, which they expect start-up to have logged. Logins are driven
 * through the TDSUser stub, and anti-addiction and moments events through the send methods of
 * their stubs.
 */
package com.welretia.channel.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;

import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.Profile;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.WelretiaSDK;

import cn.leancloud.LCLogger;
import cn.leancloud.LeanCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TapTapSDKTest {
    private static final String CHANNEL = "WelretiaSDK_TAPSDK";
    private static final String HOST = "WelretiaSDK";
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapTapSDK.getInstance().initSDK(activity, new SDKParams(Map.of(
                "TAP_CLIENT_ID", "id", "TAP_CLIENT_TOKEN", "token", "TAP_SERVER_URL", "http://127.0.0.1:8080")));
    }

    /**
     * Returns the messages logged under the tag in the order they were logged, without their
     * levels.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * A login reached the host only if the host stub logged a line starting with onChannelLogin,
     * which it writes on each onChannelLogin call.
     */
    private static boolean loggedIn() {
        return logs(HOST).stream().anyMatch(msg -> msg.startsWith("onChannelLogin"));
    }

    @Test
    public void startInitsTapTapWithTheSettingsAndReportsTheChannel() {
        assertEquals(List.of("init id token http://127.0.0.1:8080"), logs("TapBootstrap"));
        assertTrue(logs(HOST).contains("onChannelInitialized"));
        // Without TAP_SERVER_URL, SDKParams.getString gets null from the map, which reaches the
        // TapBootstrap log as the text null.
        TapTapSDK.getInstance().initSDK(activity, new SDKParams(Map.of("TAP_CLIENT_ID", "id", "TAP_CLIENT_TOKEN", "token")));
        assertTrue(logs("TapBootstrap").contains("init id token null"));
        assertEquals(LCLogger.Level.INFO, LeanCloud.getLogLevel());
        // With the debuggable flag set on the application info, the next initSDK is expected to
        // raise LeanCloud's log level from INFO to DEBUG, even with no settings at all.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        TapTapSDK.getInstance().initSDK(activity, new SDKParams(Map.of()));
        assertEquals(LCLogger.Level.DEBUG, LeanCloud.getLogLevel());
    }

    @Test
    public void approvedLoginReachesTheHostAfterAntiAddiction() {
        TapTapSDK.getInstance().login();
        // The login only waits for the stub's answer, so nothing has reached the host yet.
        assertFalse(loggedIn());
        TDSUser.authorize(new Profile("open", "name", "union"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The host stub prints openid, name and unionid in that order.
        assertTrue(logs(HOST).contains("onChannelLogin open name union"));
    }

    @Test
    public void refusedLoginIsLoggedAndANewLoginWaits() {
        TapTapSDK.getInstance().login();
        TDSUser.refuse("cancelled");
        assertTrue(logs(CHANNEL).contains("登录失败：cancelled"));
        assertFalse(loggedIn());
        // Authorize needs a waiting callback and would otherwise dereference null, so this passes
        // only if the refused login left a new login waiting.
        TDSUser.authorize(new Profile("open", "name", "union"));
        assertTrue(logs(HOST).contains("onChannelLogin open name union"));
        TapTapSDK.getInstance().login();
        // Refuse reaches only a waiting callback and clears it, so the count of four shows that
        // four of the five refusals found a login waiting.
        for (int i = 0; i < 5; i++) {
            TDSUser.refuse("offline");
        }
        assertEquals(4, logs(CHANNEL).stream().filter("登录失败：offline"::equals).count());
    }

    @Test
    public void antiAddictionEventsAreLoggedAndReportNoLogin() {
        AntiAddictionUIKit.send(1030, null);
        AntiAddictionUIKit.send(1000, Map.of("reason", "logout"));
        // Code 1030 is expected to give one line, and code 1000 three: its extras as the map's
        // toString, then its code, then a message.
        assertEquals(List.of("防沉迷未成年玩家无法进行游戏", "{reason=logout}", "1000", "防沉迷的登出"),
                logs(CHANNEL).subList(2, 6));
        // Neither anti-addiction event may count as a login.
        assertFalse(loggedIn());
    }

    @Test
    public void momentsEventsAreLoggedWithALineOfTheirOwnForKnownCodes() {
        TapMoment.send(20000, "n");
        TapMoment.send(12345, "x");
        // Code 20000 adds a second line carrying the message, while 12345 gets only the generic
        // "code ->msg" line.
        assertEquals(List.of("监听：20000 ->n", "获取新通知数据为： n", "监听：12345 ->x"), logs(CHANNEL).subList(2, 5));
    }

    @Test
    public void exitAsksAndCancelClosesTheDialog() {
        TapTapSDK.getInstance().exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        assertEquals("您是否要退出游戏？", shadowOf(dialog).getMessage().toString());
        // Cancel is the negative button, and its dismiss is posted to the main looper, so the next
        // line runs that queue before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payIsReportedFailedAndOnlyPayIsSupported() {
        TapTapPay pay = new TapTapPay(activity);
        // Matching is exact and case-sensitive, and a null name counts as unsupported rather than
        // throwing.
        assertTrue(pay.isSupportMethod("pay"));
        assertFalse(pay.isSupportMethod("Pay"));
        assertFalse(pay.isSupportMethod(null));
        pay.pay(new PayParams());
        assertTrue(logs(HOST).contains("onPayFailed WelretiaPay disabled"));
    }

    @Test
    public void hostOnDestroyIsLoggedByTheChannel() {
        // The host stub forwards onDestroy to its activity callback, so the channel line appears
        // only if initSDK registered the channel as that callback.
        WelretiaSDK.getInstance().onDestroy();
        assertTrue(logs(CHANNEL).contains("onDestroy"));
    }

    @Test
    public void isOnMainThreadOnlyOnTheMainLooper() throws InterruptedException {
        // The test body runs on Robolectric's main looper thread, so this call is expected to give
        // true, and a plain new thread false.
        assertTrue(TapTapSDK.isOnMainThread());
        // A one-element array lets the lambda hand back its result, since a lambda cannot assign a
        // local variable.
        boolean[] onMain = {true};
        Thread other = new Thread(() -> onMain[0] = TapTapSDK.isOnMainThread());
        other.start();
        // Join waits for the thread to finish and makes its write visible before the assertion
        // reads it.
        other.join();
        assertFalse(onMain[0]);
    }
}

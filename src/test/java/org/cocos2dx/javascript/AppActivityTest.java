/*
 * Robolectric tests drive AppActivity through its static showRewardVideoAd entry and judge the
 * results by log lines: slot ids logged by MMAdRewardVideo.load and scripts passed to
 * Cocos2dxJavascriptJavaBridge.evalString. Each test builds a fresh activity, whose onCreate sets
 * AppActivity.mediationReward. The stubbed services post their answers to the main looper, so
 * answer() must run before a login or load result is checked.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void start() {
        // Sends log lines to standard output so a test run shows them.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> logged(String tag) {
        // Keeps only the messages, in logging order; the list is empty if the tag never logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void answer() {
        // Runs the main-looper tasks that are due now, which is where login and load answers
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startLogsInAndPreloadsAnAd() {
        assertEquals(List.of("a7d6322a6309080a696133398dd459d9"), logged("MMAdRewardVideo"));
        assertNotNull(AppActivity.mediationReward.rewardVideoAd);
    }

    @Test
    public void rewardReachesTheScriptOncePerLoadedVideo() {
        // The second call comes before any reload has answered, so it adds no second script.
        AppActivity.showRewardVideoAd(1);
        AppActivity.showRewardVideoAd(1);
        assertEquals(List.of("window.video_OcJs(1);"), logged("Cocos2dxJavascriptJavaBridge"));
        // Delivers the reload, so the next call reaches the script again.
        answer();
        AppActivity.showRewardVideoAd(1);
        assertEquals(2, logged("Cocos2dxJavascriptJavaBridge").size());
    }

    @Test
    public void nextLoadUsesTheShownSlot() {
        AppActivity.showRewardVideoAd(3);
        answer();
        AppActivity.showRewardVideoAd(35);
        answer();
        assertEquals(List.of("a7d6322a6309080a696133398dd459d9",
                "8a5d1cdccc825d37e809b56bd562ea2d", "8a5d1cdccc825d37e809b56bd562ea2d",
                "53990d02eecf93a4ca0b94b0f52213e3", "53990d02eecf93a4ca0b94b0f52213e3"),
                logged("MMAdRewardVideo"));
    }

    @Test
    public void failedLoadIsTriedAgain() {
        ConnectivityManager network = AppActivity.mediationReward.aac.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // Without an active network, the stubbed load answers with an error.
        shadowOf(network).setActiveNetworkInfo(null);
        AppActivity.showRewardVideoAd(1);
        answer();
        assertNull(AppActivity.mediationReward.rewardVideoAd);
        shadowOf(network).setActiveNetworkInfo(connected);
        // Runs delayed tasks due within ten seconds, so the ad returns only if a retry is
        // scheduled within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(AppActivity.mediationReward.rewardVideoAd);
    }
}

/*
 * Drives rewarded video ads for the Cocos game: the constructor starts a game-center login, a
 * successful login initializes the ad SDK, and SDK success preloads a first ad. showRewardVideoAd
 * plays the ad cached in rewardVideoAd, and when the video completes, is skipped or is closed,
 * onDestroy loads a replacement from the slot chosen by the last show. The reward callback
 * notifies the JavaScript side. Callbacks share rewardVideoAd, the ready ad, and _reward_id, the
 * slot index, so a show does nothing unless a load has finished first.
 */
package org.cocos2dx.javascript;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MediationRewardActivity {

    private static final String TAG = "MediationRewardActivity";

    private static final String PRIVACY_FILE = "privacy_pfs";
    private static final String PRIVACY_HAS_AGREE = "privacy_has_agree";
    SharedPreferences mSharedPreferences;

    private String _app_id = "YOUR_APP_ID";
    private String _app_name = "种花汪的田园生活";
    private boolean _setdebug = false;
    /**
     * Zero-based index into _reward_list, set by showRewardVideoAd from its one-based argument and
     * read by onDestroy to pick the next slot; it starts at 0, so a reload before any show uses
     * the first entry.
     */
    private int _reward_id = 0;
    private List<String> _reward_list = null;

    /**
     * The one ad ready to show; null means nothing is loaded or a load is still pending, and
     * showRewardVideoAd then returns without showing.
     */
    MMRewardVideoAd rewardVideoAd = null;
    AppActivity aac;

    public MediationRewardActivity(AppActivity a){
        aac = a;
        _reward_list = new ArrayList<String>();

        // 35 slot ids indexed 0 to 34; onDestroy reads entry _reward_id, so show arguments must
        // stay in 1 to 35 or get throws IndexOutOfBoundsException.
        _reward_list.add("2a792b6e0ff4bd502f532f6aedf0fdfb");
        _reward_list.add("3e36960c0d2028a54a471c973eaf233e");
        _reward_list.add("8a5d1cdccc825d37e809b56bd562ea2d");
        _reward_list.add("f2278df9b755444dc173c49ca6f8e247");
        _reward_list.add("b7ae5af3428748496d5a9c4a4be0429c");
        _reward_list.add("027d90486fbfe832f9c5e75023e431b7");
        _reward_list.add("9b7dd82bbafabed97e3900f797d884eb");
        _reward_list.add("18f441379f6445bbf7f4208bcd4ddff8");
        _reward_list.add("bcd1dcab306cf9db540587161dcf6369");
        _reward_list.add("85cafe4f5e0831ab53d70468b8cde111");
        _reward_list.add("534a57b3692a684d2166600f85ade9ea");
        _reward_list.add("f7d2c57d2399d3830b582e9a2f7ae317");
        _reward_list.add("3cc76bc3de79d50e6b4959c4be9f4f84");
        _reward_list.add("a3dcdfca1985a5fe89d0b9e03902f118");
        _reward_list.add("fd21c1bc15761de4d561ed433f85206d");
        _reward_list.add("f919c7d9c7f32983097be2c79a3ea78f");
        _reward_list.add("190bf5450a52333ad28eb10a1d8bd645");
        _reward_list.add("2689eeceeafaea0e9e40987cb30c10c2");
        _reward_list.add("ae84843269c7446d0b97df6d2ed9f2ed");
        _reward_list.add("e0bcbe35cda05e7d0bfc70b7530abdfd");
        _reward_list.add("3c18b0039d701d8b76f9383ca36f90bb");
        _reward_list.add("c78a59054baade6fc97439f7710c66f7");
        _reward_list.add("8a2cf794d36cda1477b346261f94f64e");
        _reward_list.add("55dc99997cdd591f527c6f85634b895f");
        _reward_list.add("10b3686eee38c6415580146d4d186485");
        _reward_list.add("ddfb2593e9b1f65fb84d9ea3d49a919c");
        _reward_list.add("bdf7204a600ef954f3a89ef504d375b4");
        _reward_list.add("260dd38cb81f7530b46fa9d059cd2839");
        _reward_list.add("86b225e8eb6d05fcd08d703bf663eb96");
        _reward_list.add("5c53356299c885b977b3f9269329c3b7");
        _reward_list.add("b57db3e3554fc012677e674bd5f78462");
        _reward_list.add("d6b1150ac640158b7d19f94e172f5f1f");
        _reward_list.add("083e1c069618ca9921b2fe3ef02502d8");
        _reward_list.add("4b3b2fddff34574df6c30a00ee4fe197");
        _reward_list.add("53990d02eecf93a4ca0b94b0f52213e3");

        // The login started here is the only path into initSDK, so ads stay unavailable until it
        // succeeds.
        MiCommplatform.getInstance().miLogin(aac, new OnLoginProcessListener(){
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                //-18008 设备网络状态异常
                //-18006 登录操作正在进行中
                //-12 取消登录
                //-102 登录失败
                // 0 登录成功
                //-18004 取消登录
                //-18003 登录失败

                System.out.println("登录SDK位置输出"+code);
                System.out.println(miAccountInfo);
                // Only code 0 continues into ad setup; codes -12 and -18004 end the process, and
                // other codes just log, leaving ads uninitialized.
                switch (code) {
                    case -18008:
                        System.out.println("登录SDK位置输出 设备网络状态异常 MI_XIAOMI_ERROR_NETWORK_ERROR");
                        break;
                    case -18006:
                        System.out.println("登录SDK位置输出 登录操作正在进行中 MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED");
                        break;
                    case -12:
                        System.exit(0);
                        System.out.println("登录SDK位置输出 登录 MI_XIAOMI_PAYMENT_ERROR_CANCEL");
                        break;
                    case 0:
                        System.out.println("登录SDK位置输出 登录成功");
                        initSDK();
                        break;
                    case -18004:
                        System.out.println("登录SDK位置输出 取消登录 MI_XIAOMI_PAYMENT_ERROR_PAY_CANCEL");
                        System.exit(0);
                        break;
                    // No break here: -102 prints its own line, then the -18003 line, then the
                    // default line; -18003 prints the last two.
                    case -102:
                        System.out.println("登录SDK位置输出 MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL");
                    case -18003:
                        System.out.println("登录SDK位置输出 MI_XIAOMI_PAYMENT_ERROR_PAY_FAILURE");
                    default:
                        System.out.println("登录SDK位置输出 登录失败\u200b ");
                        break;
                }
            }
        });
    }

    protected void initSDK() {
        // The app id, name and debug flag come from the fields above.
        MiMoNewSdk.init(aac.getApplicationContext(), _app_id, _app_name,
                new MIMOAdSdkConfig.Builder()
                        .setDebug(_setdebug)
                        .build(), new IMediationConfigInitListener(){

                    @Override
                    public void onSuccess() {
                        System.out.println("小米SDK初始化成功");
                        // Preloads a fixed slot that is not in _reward_list, so the first show has
                        // an ad before any reload has run.
                        loadReward("a7d6322a6309080a696133398dd459d9");
                    }

                    @Override
                    public void onFailed(int i) {
                        System.out.println("小米SDK初始化 --- 失败");
                    }
                });
    }

    public void loadReward(String str_id) {
        // Drops the previous ad at once, so until the new load succeeds showRewardVideoAd sees
        // null and does nothing.
        if(rewardVideoAd !=null)
        {
            rewardVideoAd = null;
            System.out.println("清除激励视频输出");
        }
        // Each request sends portrait 1080x1920 sizes and a reward count of 5, and registers the
        // activity to host the video.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(aac);

        MMAdRewardVideo mmAdRewardVideo = new MMAdRewardVideo(aac, str_id);
        mmAdRewardVideo.onCreate();
        mmAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                // A success callback with a null ad means no fill; the slot is tried again later.
                if (ad != null) {
                    Log.e(TAG, "广告请求成功");
                    rewardVideoAd = ad;
                }else {
                    Log.e(TAG, "广告请求成功，但无填充");
                    retryLoad(str_id);
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG, "广告加载失败" + error.toString());
                retryLoad(str_id);
            }
        });
    }

    // Tries the slot again after 10 seconds, unless another load has filled rewardVideoAd by then.
    private void retryLoad(final String str_id) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd == null)
                    loadReward(str_id);
            }
        }, 10000);
    }

    // Preloads the next reward ad for the most recently requested slot
    public void onDestroy() {

        // Example: after showRewardVideoAd(3), _reward_id is 2, so the next load uses the third
        // entry of _reward_list.
        String _id = _reward_list.get(_reward_id);
        if(_id == null || _id == "")
            _id = "9ea3b7f9751a0d5bef74e691d9eea2bf";

        System.out.println("广告ID:"+_id+":广告ID的下标 index = "+_reward_id);
        loadReward(_id);
    }

    public void showRewardVideoAd(int rewardSlot) {
        if (rewardVideoAd == null) {
            return;
        }

        // Set before showing so whichever callback later calls onDestroy reloads from this slot.
        _reward_id = rewardSlot - 1;

        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {

            }

            // Complete, skipped, closed and error each start a new load, so a viewing that
            // completes and then closes starts two loads; the one that finishes last is what
            // rewardVideoAd holds.
            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {

                MediationRewardActivity.this.onDestroy();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {

                MediationRewardActivity.this.onDestroy();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                // The JavaScript engine runs on the GL thread, so the call is posted there instead
                // of running on the SDK callback's thread.
                aac.runOnGLThread(new Runnable() {

                    @Override
                    public void run() {

                        // Calls the game's window.video_OcJs with 1 to grant the reward; it is the
                        // only callback that reaches the script side, since shown and clicked do
                        // nothing and error only reloads.
                        Cocos2dxJavascriptJavaBridge.evalString("window.video_OcJs(1);");
                    }
                });
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                MediationRewardActivity.this.onDestroy();
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                MediationRewardActivity.this.onDestroy();
            }
        });
        // The listener is attached before this call so the callbacks of this showing reach it.
        rewardVideoAd.showAd(aac);
    }
}

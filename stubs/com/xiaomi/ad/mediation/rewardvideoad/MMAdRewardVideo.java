/* Stand-in for the ad mediation SDK's rewarded-video slot: a load logs the slot and answers later on the main thread with a new ad, or with an error while the device has no network. */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    private final Context context;
    private final String slotId;

    public MMAdRewardVideo(Context context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        Log.i("MMAdRewardVideo", slotId);
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardVideoAdLoadError(new MMAdError()));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()));
        }
    }

    public interface RewardVideoAdListener {

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}

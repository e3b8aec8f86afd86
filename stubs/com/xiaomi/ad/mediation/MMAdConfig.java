/* Stand-in for the ad mediation SDK's request settings; no ad server reads them here. */
package com.xiaomi.ad.mediation;

import android.app.Activity;

public class MMAdConfig {

    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;

    public void setRewardVideoActivity(Activity activity) {
    }
}

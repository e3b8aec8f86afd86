/*
 * The game's activity and the program's start: it creates MediationRewardActivity with itself,
 * which logs in and loads the first ad, and hands the script's showRewardVideoAd calls to it.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    static MediationRewardActivity mediationReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediationReward = new MediationRewardActivity(this);
    }

    // Called from the script: jsb.reflection.callStaticMethod("org/cocos2dx/javascript/AppActivity", "showRewardVideoAd", "(I)V", n)
    public static void showRewardVideoAd(int rewardSlot) {
        mediationReward.showRewardVideoAd(rewardSlot);
    }
}

// Stand-in for the Google Mobile Ads SDK's app open ad (see ../Ads.kt).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.answerLoad

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /**
         * The context and adRequest are ignored here, unlike the SDK, which sends a real request.
         */
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: AppOpenAdLoadCallback) =
            answerLoad(adUnitId, callback::onAdFailedToLoad) { callback.onAdLoaded(AppOpenAd(adUnitId)) }
    }
}

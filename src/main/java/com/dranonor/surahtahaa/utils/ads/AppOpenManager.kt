package com.dranonor.surahtahaa.utils.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dranonor.surahtahaa.CustomApp
import timber.log.Timber
import java.util.Date

/** Loads and shows app open ads. */
class AppOpenManager {
    companion object {
        private const val LOG_TAG = "AppOpenManager"
    }

    /**
     * At most one ad is kept; it is discarded once shown or after it goes stale (see
     * isAdAvailable).
     */
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false

    private var loadTime: Long = 0




    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            return
        }

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, AdUtils.appOpenAdId(), request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Called when an app open ad has loaded.
                    appOpenAd = ad
                    isLoadingAd = false
                    // The load timestamp drives the four-hour freshness check in isAdAvailable.
                    loadTime = Date().time
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Called when an app open ad has failed to load.
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the ad if one isn't already showing.
     *
     * @param activity the activity that shows the app open ad
     */
    fun showAdIfAvailable(activity: Activity) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isShowingAd) {
            Timber.tag(LOG_TAG).d("The app open ad is already showing.")
            return
        }

        if (!isAdAvailable()) {
            Timber.tag(LOG_TAG).d("The app open ad is not ready yet.")

            // This uses a non-null assertion, so the consent manager must be created before this
            // is called.
            if(CustomApp.adsConsentManager!!.canRequestAds) loadAd(activity)
            return
        }

        Timber.tag(LOG_TAG).d("Will show ad.")

        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    if(CustomApp.adsConsentManager!!.canRequestAds) loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false

                    if(CustomApp.adsConsentManager!!.canRequestAds) loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    isShowingAd = true
                }
            }

        // The flag is set before show() so that a second call made while the ad is opening returns
        // early.
        isShowingAd = true
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        appOpenAd?.show(activity)
    }

    /** Check if ad was loaded less than n hours ago. */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example: with numHours = 4 the limit is 14,400,000 ms; an ad loaded 4 h 1 min ago is
        // considered expired.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // An ad that has expired is treated as unavailable, and loadAd will replace it without
        // clearing it first.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }
}

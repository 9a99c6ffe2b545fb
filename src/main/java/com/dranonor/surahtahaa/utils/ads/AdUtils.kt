/*
 * Central helpers for Google Mobile Ads: string resources decide which ad types are on and whether
 * test or production unit IDs are used, and extension functions load banner, interstitial and
 * native ads. Each loader checks CustomApp's consent manager first and returns silently when it
 * forbids requests. Interstitials travel as nullable values through callbacks: loading hands over
 * an ad or null, and showAd clears it, reloads after dismissal and signals completion.
 */
package com.dranonor.surahtahaa.utils.ads

import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.dranonor.surahtahaa.CustomApp
import com.dranonor.surahtahaa.R
import com.dranonor.surahtahaa.utils.DisplayUtils
import com.dranonor.surahtahaa.utils.isTrue
import timber.log.Timber

object AdUtils {
    /**
     * Each flag reads a string resource through isTrue on every call, so toggling an ad type is a
     * resource change.
     */
    private fun useTestAds() = CustomApp.application.getString(R.string.use_test_ads).isTrue()

    fun isAdsEnabled() =
        CustomApp.application.getString(R.string.ads_enable).isTrue()
    fun isInterAdsEnabled() =
        CustomApp.application.getString(R.string.inter_ads_enable).isTrue()
    fun isBannerAdsEnabled() =
        CustomApp.application.getString(R.string.banner_ads_enable).isTrue()

    fun isAppOpenAdsEnabled() =
        CustomApp.application.getString(R.string.appopen_ads_enable).isTrue()
    fun isNative1AdsEnabled() =
        CustomApp.application.getString(R.string.native_1_ads_enable).isTrue()
    fun isNative2AdsEnabled() =
        CustomApp.application.getString(R.string.native_2_ads_enable).isTrue()

    /**
     * Each ID getter picks the debug resource when use_test_ads is set, and the production one
     * otherwise.
     */
    fun interstitialAdId(): String = CustomApp.application. getString(if (useTestAds()) R.string.admob_inter_id_debug else R.string.admob_inter_id)
    fun bannerAdId(): String = CustomApp.application. getString(if (useTestAds()) R.string.admob_banner_id_debug else R.string.admob_banner_id)
    fun appOpenAdId(): String = CustomApp.application. getString(if (useTestAds()) R.string.admob_appopen_id_debug else R.string.admob_appopen_id)

    fun nativeAdId1(): String = CustomApp.application. getString(if (useTestAds()) R.string.admob_native_ad_1_debug else R.string.admob_native_ad_1)
    fun nativeAdId2(): String = CustomApp.application. getString(if (useTestAds()) R.string.admob_native_ad_2_debug else R.string.admob_native_ad_2)

    fun ConstraintLayout.addBannerAdd(onAdLoaded: (AdView) -> Unit) {
        // Only an explicit false stops here; when adsConsentManager is null, the banner is still
        // added and loaded.
        if (CustomApp.adsConsentManager?.canRequestAds == false) return
        // Create a new ad view.
        val adView = AdView(context)
        addView(adView)
        adView.adUnitId = bannerAdId()
        adView.adSize = getAdSize()

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad.
        adView.loadAd(adRequest)
        // The callback runs right after loading starts, not when the ad finishes loading, so the
        // view it receives may still be empty.
        onAdLoaded(adView)
    }

    private fun ConstraintLayout.getAdSize(): AdSize {
        val deviceDisplaySize = with(DisplayUtils) { context.getDeviceDisplaySize() }
        // The layout's width is 0 before it has been laid out, so the display width is used
        // instead; the pixel width is then divided by density to get dp. Example: 1080 px at
        // density 2.75 gives 392 dp.
        var adWidthPixels = width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = deviceDisplaySize.width.toFloat()
        }
        val density = resources.displayMetrics.density
        val adWidth = (adWidthPixels / density).toInt()
        // Get adaptive ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    // Full Screen Ads
    fun Context.loadInterstitialAd(onAdLoad: (InterstitialAd?) -> Unit) {
        // When consent blocks requests, onAdLoad is never called, so callers keep whatever ad
        // value they already had.
        if (CustomApp.adsConsentManager?.canRequestAds == false) return
        val adRequest = AdRequest.Builder().build()



        // onAdLoad receives the loaded ad, or null on failure, letting the caller store a single
        // nullable reference.
        InterstitialAd.load(this, interstitialAdId(), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.e("Interstitial ad failed to load! $adError")
                    onAdLoad(null)
                }

                override fun onAdLoaded(fullScreenAd: InterstitialAd) {
                    Timber.i("Interstitial ad is loaded!")
                    onAdLoad(fullScreenAd)
                }
            })
    }

    /**
     * A null receiver skips straight to onAdCompleted. Otherwise onAdCompleted fires only from the
     * dismiss or failure callbacks, after the ad leaves the screen.
     */
    fun InterstitialAd?.showAd(
        activity: Activity,
        onAdLoad: (InterstitialAd?) -> Unit,
        onAdCompleted: () -> Unit
    ) {
        if (this != null) {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Timber.i("Interstitial Ad was dismissed.")
                    // Clearing first stops the shown ad from being reused; the reload's result
                    // arrives later through the same onAdLoad, while the caller's flow resumes at
                    // once.
                    onAdLoad(null)
                    activity.loadInterstitialAd { ad -> onAdLoad(ad) }
                    onAdCompleted()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Timber.i("Interstitial Ad failed to show.")
                    // A failed show clears the ad and still lets the caller's flow continue.
                    onAdLoad(null)
                    onAdCompleted()
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Timber.i("Interstitial Ad showed fullscreen content.")
                }
            }
            this.show(activity)
        } else {
            onAdCompleted()
        }
    }


    // Native Ads
    fun Context.loadNativeAds(
        nativeAdId: String, onAdLoaded: (NativeTemplateStyle, NativeAd) -> Unit
    ) {
        // As with the other loaders, only an explicit false from the consent manager stops the
        // request.
        if (CustomApp.adsConsentManager?.canRequestAds == false) return
        // declaring an Ad Loader
        val adLoader = AdLoader.Builder(this, nativeAdId)
        // building an Ad Request
        val adRequest = AdRequest.Builder().build()
        // this method will call back only when an ad have been successfully loaded
        // Add an ad load listener and request an ad.
        adLoader.forNativeAd {
            // Each loaded ad gets a style built with no options set.
            val styles = NativeTemplateStyle.Builder()
                .build()
            onAdLoaded(styles, it)
        }.build().apply {
            // Ad request is used to attach the request to adLoader
            loadAd(adRequest)
        }
    }
}

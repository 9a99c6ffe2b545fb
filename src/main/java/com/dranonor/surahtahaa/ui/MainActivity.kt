/*
 * Runs the app's flow between two install screens, swapping them on Next. Each kind of ad is gated
 * by its own AdUtils switch. The interstitial is loaded once in onCreate and kept in a field, then
 * shown before each swap. An app open ad is asked for on every start.
 */
package com.dranonor.surahtahaa.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranonor.surahtahaa.CustomApp
import com.dranonor.surahtahaa.R
import com.dranonor.surahtahaa.ui.fragment.IslamTrackerInstallFragment
import com.dranonor.surahtahaa.ui.fragment.PrayerTimesInstallFragment
import com.dranonor.surahtahaa.utils.ads.AdUtils
import com.dranonor.surahtahaa.utils.ads.AdUtils.addBannerAdd
import com.dranonor.surahtahaa.utils.ads.AdUtils.loadInterstitialAd
import com.dranonor.surahtahaa.utils.ads.AdUtils.showAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Hosts the two install screens; Next moves between them after the interstitial ad, if any. */
class MainActivity : AppCompatActivity() {
    private var interstitialAd: InterstitialAd? = null
    /**
     * Handed to both the load and showAd, so showAd can also replace or clear the stored ad.
     */
    private val onAdLoad: (InterstitialAd?) -> Unit = { interstitialAd = it }
    /**
     * True selects the prayer times screen; each completed Next flips it, so the two screens
     * alternate.
     */
    private var onFirstScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        showScreen()
        if (AdUtils.isAdsEnabled() && AdUtils.isInterAdsEnabled()) loadInterstitialAd(onAdLoad)
        if (AdUtils.isAdsEnabled() && AdUtils.isBannerAdsEnabled()) {
            findViewById<ConstraintLayout>(R.id.bannerContainer)!!.addBannerAdd { }
        }
        findViewById<View>(R.id.btnNext)!!.setOnClickListener {
            // The swap runs as showAd's completion, after the ad has been dealt with.
            interstitialAd.showAd(this, onAdLoad) {
                onFirstScreen = !onFirstScreen
                showScreen()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (AdUtils.isAdsEnabled() && AdUtils.isAppOpenAdsEnabled()) {
            (application as CustomApp).appOpenManager.showAdIfAvailable(this)
        }
    }

    private fun showScreen() {
        val screen = if (onFirstScreen) PrayerTimesInstallFragment() else IslamTrackerInstallFragment()
        // replace removes whatever fragment the container holds, so only the new screen remains.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, screen).commit()
    }
}

package com.dranonor.surahtahaa

import android.app.Application
import com.dranonor.surahtahaa.utils.ads.AdsConsentManager
import com.dranonor.surahtahaa.utils.ads.AppOpenManager
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber

/** The app: sets up logging and ad consent before any screen or ad code runs. */
class CustomApp : Application() {
    companion object {
        lateinit var application: CustomApp

        var adsConsentManager: AdsConsentManager? = null
    }

    /** The one app open ad manager of the app. */
    val appOpenManager = AppOpenManager()

    override fun onCreate() {
        super.onCreate()
        // Set before anything else here, so code reached from the later steps can already use it.
        application = this
        Timber.plant(Timber.DebugTree())
        // A var, so a different consent answer may be put in its place after start-up.
        adsConsentManager = AdsConsentManager(UserMessagingPlatform.getConsentInformation(this))
    }
}

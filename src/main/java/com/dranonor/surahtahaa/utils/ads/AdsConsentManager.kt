package com.dranonor.surahtahaa.utils.ads

import com.google.android.ump.ConsentInformation

/** Tells whether ads may be requested, as the user's consent information says. */
class AdsConsentManager(private val consentInformation: ConsentInformation) {
    /**
     * Read anew on each access, so it follows later changes to consent.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()
}

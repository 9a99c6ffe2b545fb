// Stand-in for Google's User Messaging Platform, which no registry here serves: it answers as for a
// user from whom no consent is needed.
package com.google.android.ump

import android.content.Context

interface ConsentInformation {
    fun canRequestAds(): Boolean
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = object : ConsentInformation {
        // Always true, unlike UMP, which answers from the stored consent status.
        override fun canRequestAds() = true
    }
}

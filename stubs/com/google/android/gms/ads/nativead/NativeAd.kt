// Stand-in for the Google Mobile Ads SDK's native ad (see ../Ads.kt): the fields the template shows.
package com.google.android.gms.ads.nativead

class NativeAd(val headline: String?, val body: String?, val callToAction: String?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
// app calls. Loads answer later on the main looper, never over the network; a blank ad unit id
// fails, any other loads a plain placeholder ad.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "$domain error $code: $message"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** Answers a load on the main looper after the call returns; a blank ad unit id fails. */
internal fun answerLoad(adUnitId: String, failed: (LoadAdError) -> Unit = {}, loaded: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isBlank()) failed(LoadAdError(1, "Invalid request: blank ad unit id", "stand-in"))
        else loaded()
    }
}

/** A full-screen ad: shown once, as a plain placeholder over the activity with a Close button. */
abstract class FullScreenAd(private val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        if (shown) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(
                AdError(2, "The ad has already been shown", "stand-in"))
            return
        }
        shown = true
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setCancelable(false)
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(activity).apply { text = "Ad: $adUnitId"; setTextColor(Color.WHITE) })
            addView(Button(activity).apply {
                text = "Close"
                setOnClickListener {
                    dialog.dismiss()
                    fullScreenContentCallback?.onAdDismissedFullScreenContent()
                }
            })
        })
        dialog.show()
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The stand-in's adaptive banner is as wide as asked and 50 dp high. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, 50)
    }
}

/** A banner: once loaded, a plain placeholder of its ad size. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adSize: AdSize? = null

    /**
     * The SDK throws at once when the ad size or ad unit id is unset; this stub fails later on the
     * looper instead, silently for a blank id and with a NullPointerException for a null size.
     */
    fun loadAd(adRequest: AdRequest) = answerLoad(adUnitId) {
        val density = resources.displayMetrics.density
        val size = adSize!!
        addView(TextView(context).apply {
            text = "Ad banner"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.DKGRAY)
        }, LayoutParams((size.width * density).toInt(), (size.height * density).toInt()))
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val listener: NativeAd.OnNativeAdLoadedListener?
) {
    class Builder(context: Context, private val adUnitId: String) {
        private var listener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }

        fun build() = AdLoader(adUnitId, listener)
    }

    fun loadAd(adRequest: AdRequest) = answerLoad(adUnitId) {
        listener?.onNativeAdLoaded(NativeAd("Ad: $adUnitId", "A native ad of the stand-in.", "Open"))
    }
}

package com.dranonor.surahtahaa.utils.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** Styles for TemplateView; the default one keeps the template's own look. */
class NativeTemplateStyle private constructor() {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}

/** Shows a native ad's headline, body and call to action. */
class TemplateView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * textSize is in sp, so the headline follows the user's font scale.
     */
    private val headline = TextView(context).apply { textSize = 18f }
    private val body = TextView(context)
    private val callToAction = Button(context)

    init {
        // Children stack top to bottom in the order they are added below.
        orientation = VERTICAL
        setBackgroundColor(Color.rgb(255, 243, 205))
        addView(headline)
        addView(body)
        addView(callToAction)
    }

    /** The default style sets nothing, so the template keeps its own look. */
    fun setStyles(styles: NativeTemplateStyle) {}

    /**
     * A null field shows as empty text.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
    }
}

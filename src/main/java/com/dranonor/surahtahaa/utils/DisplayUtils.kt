/*
 * Measures the usable window size in pixels for the given context, using window metrics minus
 * system bar insets on Android 11 and later, and the deprecated default display metrics before
 * that.
 */
package com.dranonor.surahtahaa.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object DisplayUtils {

    data class DisplaySize(val height: Int, val width: Int)

    fun Context.getDeviceDisplaySize(): DisplaySize {
        var height: Int
        var width: Int
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            // Example: bounds of 1080 by 2400 with a 63 px status bar and a 126 px navigation bar
            // give a height of 2211.
            height = windowMetrics.bounds.height() - insets.bottom - insets.top
            width = windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels
        }

        return DisplaySize(height = height, width = width)
    }
}

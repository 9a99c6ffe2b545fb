package com.dranonor.surahtahaa.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dranonor.surahtahaa.databinding.LayoutNativeAdBinding
import com.dranonor.surahtahaa.utils.ads.AdUtils
import com.dranonor.surahtahaa.utils.ads.AdUtils.loadNativeAds

/** A screen built from its view binding: the theme is set up first, then the click listeners. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    protected lateinit var binding: VB

    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupTheme()

    abstract fun setupClickListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getFragmentBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both run only after the binding is set, so both may use it.
        setupTheme()
        setupClickListeners()
    }

    /** The ad container stays hidden until a native ad has loaded into its template. */
    fun showNativeAds(adBinding: LayoutNativeAdBinding) {
        // Returns with the container as the layout left it; with consent refused it stays GONE.
        if (!AdUtils.isAdsEnabled() || !AdUtils.isNative1AdsEnabled()) return
        // A blank ad unit id gives no callback, so the container stays hidden.
        requireContext().loadNativeAds(AdUtils.nativeAdId1()) { styles, nativeAd ->
            adBinding.myTemplate.setStyles(styles)
            adBinding.myTemplate.setNativeAd(nativeAd)
            adBinding.adViewContainer.visibility = View.VISIBLE
        }
    }
}

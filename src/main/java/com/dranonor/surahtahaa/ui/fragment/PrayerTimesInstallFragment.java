/*
 * Shows a screen promoting another app. It inflates its binding unattached, passes the nested ad
 * binding to showNativeAds, and sends a VIEW intent for a store details page when the install
 * button is tapped.
 */
package com.dranonor.surahtahaa.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranonor.surahtahaa.R;
import com.dranonor.surahtahaa.databinding.FragmentPrayerTimesInstallBinding;
import com.dranonor.surahtahaa.utils.BaseFragment;

public class PrayerTimesInstallFragment extends BaseFragment<FragmentPrayerTimesInstallBinding> {

    @Override
    public FragmentPrayerTimesInstallBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPrayerTimesInstallBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupTheme() {
        showNativeAds(binding.adViewContainer);

    }

    @Override
    public void setupClickListeners() {
        binding.btnInstall.setOnClickListener(view -> {
            // The appPrayerTimes string resource supplies the package name, placed after id= as
            // the query value of the store URL.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.appPrayerTimes));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }
}

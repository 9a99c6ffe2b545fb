/*
 * Holds typed references to the views of the fragment_prayer_times_install layout. Either inflate
 * overload creates the tree without letting the inflater attach it, optionally adds it to the
 * parent, then calls bind. bind checks five required children in order, turning the ad container
 * into a nested LayoutNativeAdBinding. If any one is absent, it throws NullPointerException
 * carrying that view's resource name.
 */
package com.dranonor.surahtahaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.surahtahaa.R;

public final class FragmentPrayerTimesInstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdBinding adViewContainer;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final LinearLayout linearLayout123;

  @NonNull
  public final TextView tvDesc123;

  @NonNull
  public final TextView tvTitle123;

  private FragmentPrayerTimesInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding adViewContainer, @NonNull Button btnInstall,
      @NonNull LinearLayout linearLayout123, @NonNull TextView tvDesc123,
      @NonNull TextView tvTitle123) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnInstall = btnInstall;
    this.linearLayout123 = linearLayout123;
    this.tvDesc123 = tvDesc123;
    this.tvTitle123 = tvTitle123;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerTimesInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerTimesInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_prayer_times_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerTimesInstallBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block leaves id set to the lookup that failed, and no later
    // lookups run.
    missingId: {
      id = R.id.adViewContainer;
      View adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }
      // The nested bind throws on its own if the ad child has no template view.
      LayoutNativeAdBinding binding_adViewContainer = LayoutNativeAdBinding.bind(adViewContainer);

      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.linearLayout123;
      LinearLayout linearLayout123 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout123 == null) {
        break missingId;
      }

      id = R.id.tvDesc123;
      TextView tvDesc123 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc123 == null) {
        break missingId;
      }

      id = R.id.tvTitle123;
      TextView tvTitle123 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle123 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentPrayerTimesInstallBinding((ConstraintLayout) rootView,
          binding_adViewContainer, btnInstall, linearLayout123, tvDesc123, tvTitle123);
    }
    // For example, if tvDesc123 is missing, id is R.id.tvDesc123 and its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

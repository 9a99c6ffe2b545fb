/*
 * Binds the layout_native_ad layout, whose FrameLayout root doubles as the ad container and must
 * contain a TemplateView with ID my_template. bind reports a missing template by throwing
 * NullPointerException with that resource name.
 */
package com.dranonor.surahtahaa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranonor.surahtahaa.R;
import com.dranonor.surahtahaa.utils.ads.TemplateView;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TemplateView myTemplate;

  private LayoutNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TemplateView myTemplate) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myTemplate = myTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    // The root view itself is the ad container.
    FrameLayout adViewContainer = (FrameLayout) rootView;

    // The root is already cast to FrameLayout above, so a root of another type fails with
    // ClassCastException before any lookup.
    int id;
    // Only one lookup runs in this block, so reaching the throw always means my_template was not
    // found.
    missingId: {
      id = R.id.my_template;
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      return new LayoutNativeAdBinding((FrameLayout) rootView, adViewContainer, myTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

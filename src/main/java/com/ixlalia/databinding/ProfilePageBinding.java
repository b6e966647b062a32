/*
 * Binds the profile_page layout, a single FrameLayout that serves as both root and
 * webViewContainer. bind does no child lookups: it casts the given view and stores the same object
 * in both fields.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class ProfilePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  private ProfilePageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePageBinding bind(@NonNull View rootView) {
    // This is the only check. A null root throws here with the message rootView, rather than
    // giving a binding whose fields would both be null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so views added to webViewContainer go straight into the
    // root. A root of any other type throws a ClassCastException here.
    FrameLayout webViewContainer = (FrameLayout) rootView;

    return new ProfilePageBinding((FrameLayout) rootView, webViewContainer);
  }
}

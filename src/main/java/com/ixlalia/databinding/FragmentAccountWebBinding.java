/*
 * Binds a layout made of a single FrameLayout that serves both as root and as flAccountWebContent,
 * so bind only validates and casts.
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

public final class FragmentAccountWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAccountWebContent;

  private FragmentAccountWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAccountWebContent) {
    this.rootView = rootView;
    this.flAccountWebContent = flAccountWebContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; parent, if any, only supplies layout params, and the
    // addView below is the one place it gets attached.
    View root = inflater.inflate(R.layout.fragment_account_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the content field is the root itself, so both reach the same FrameLayout; a
    // root of another type throws ClassCastException.
    FrameLayout flAccountWebContent = (FrameLayout) rootView;

    return new FragmentAccountWebBinding((FrameLayout) rootView, flAccountWebContent);
  }
}

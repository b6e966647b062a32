/*
 * Binds the fragment_feedback layout, a single FrameLayout with no child lookups, and exposes it
 * as contentContainer.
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

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private FragmentFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the FrameLayout itself is returned. A given parent only lends layout
    // parameters, and attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check made before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentContainer and the root are the same FrameLayout; the cast throws if rootView is
    // another type.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new FragmentFeedbackBinding((FrameLayout) rootView, contentContainer);
  }
}

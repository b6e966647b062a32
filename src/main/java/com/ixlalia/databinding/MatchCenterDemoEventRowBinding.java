/*
 * Wraps the demo event row layout, which exposes only its ConstraintLayout root and no child
 * views. inflate creates the root and passes it to bind. bind does no lookups, so it rejects only
 * a null root and otherwise casts it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class MatchCenterDemoEventRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MatchCenterDemoEventRowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCenterDemoEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCenterDemoEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_center_demo_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCenterDemoEventRowBinding bind(@NonNull View rootView) {
    // With no children to resolve there is no missingId path; this explicit check takes its place
    // and names the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted; a view that is not a ConstraintLayout throws
    // ClassCastException here.
    return new MatchCenterDemoEventRowBinding((ConstraintLayout) rootView);
  }
}

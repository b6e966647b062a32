/*
 * Binds the item_halftime_divider layout, which exposes no child views, so the binding only wraps
 * its ConstraintLayout root. inflate builds the tree and bind wraps its root.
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

public final class ItemHalftimeDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemHalftimeDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHalftimeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHalftimeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater; the branch below adds the view to the
    // parent when asked.
    View root = inflater.inflate(R.layout.item_halftime_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHalftimeDividerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no other point where a null root would fail, so this check
    // reports it at once, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new ItemHalftimeDividerBinding((ConstraintLayout) rootView);
  }
}

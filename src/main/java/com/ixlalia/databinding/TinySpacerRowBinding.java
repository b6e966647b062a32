/*
 * Binds a layout whose root is the only referenced view. bind takes the root as both rootView and
 * tinySpacer and does no child lookups; the inflate overloads hand it their inflated root.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class TinySpacerRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View tinySpacer;

  private TinySpacerRowBinding(@NonNull View rootView, @NonNull View tinySpacer) {
    this.rootView = rootView;
    this.tinySpacer = tinySpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TinySpacerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinySpacerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tiny_spacer_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinySpacerRowBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; any non-null View is accepted, whatever its type or
    // children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TinySpacerRowBinding(rootView, rootView);
  }
}

/*
 * Wraps a layout whose root is itself a RecyclerView. inflate creates it and optionally attaches
 * it to a parent, and bind only casts the root, so there are no child lookups and no missing-id
 * case.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class ViewHomeTableBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RecyclerView rvHomeTable;

  private ViewHomeTableBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvHomeTable) {
    this.rootView = rootView;
    this.rvHomeTable = rvHomeTable;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_home_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvHomeTable = (RecyclerView) rootView;

    return new ViewHomeTableBinding((RecyclerView) rootView, rvHomeTable);
  }
}

/*
 * Binds fragment_home, whose SwipeRefreshLayout root wraps a RecyclerView. bind checks only the
 * RecyclerView ID; the refresh layout needs no lookup because it is the root itself.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvHomeScreenItems;

  /**
   * Refers to the same object as rootView, so getRoot() and swipeToRefresh are interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvHomeScreenItems, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.rvHomeScreenItems = rvHomeScreenItems;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home_screen_items;
      RecyclerView rvHomeScreenItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeScreenItems == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by ID lookup, since this view is the root and not a
      // child. A root of another type throws ClassCastException here, after the RecyclerView has
      // already been found.
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, rvHomeScreenItems,
          swipeToRefresh);
    }
    // Reached only when rv_home_screen_items is missing, because that is the single ID checked in
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

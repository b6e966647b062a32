/*
 * Binds the fragment_matches_tabs layout, a LinearLayout root holding a ViewPager2 and a
 * TabLayout. Both inflate methods inflate detached and call bind. bind requires both children,
 * checks the pager before the tab layout, and throws naming the first one missing.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalia.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchesTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 matchesPager;

  @NonNull
  public final TabLayout matchesTabLayout;

  @NonNull
  public static FragmentMatchesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_matches_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesTabsBinding bind(@NonNull View rootView) {
    int id;
    // Returning from inside the block means both views were found, while leaving it through a
    // break means id holds the missing view's ID.
    missingId: {
      ViewPager2 matchesPager = ViewBindings.findChildViewById(rootView, R.id.matches_pager);
      // Example: a tree that has the tab layout but no pager throws naming matches_pager, and the
      // tab layout is never looked up.
      if (matchesPager == null) {
        id = R.id.matches_pager;
        break missingId;
      }

      TabLayout matchesTabLayout = ViewBindings.findChildViewById(rootView, R.id.matches_tab_layout);
      if (matchesTabLayout == null) {
        id = R.id.matches_tab_layout;
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentMatchesTabsBinding((LinearLayout) rootView, matchesPager, matchesTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMatchesTabsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 matchesPager, @NonNull TabLayout matchesTabLayout) {
    this.rootView = rootView;
    this.matchesPager = matchesPager;
    this.matchesTabLayout = matchesTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

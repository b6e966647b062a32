/*
 * Inflates or wraps the stats tab layout, a LinearLayout root holding a ViewPager2 and a Material
 * TabLayout, and exposes both as final fields. Both inflate overloads end in bind. bind finds the
 * pager first and then the tab bar, and throws a NullPointerException naming whichever id is
 * absent first.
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

public final class FragmentStatsTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 statsPager;

  @NonNull
  public final TabLayout statsTabLayout;

  private FragmentStatsTabsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 statsPager,
      @NonNull TabLayout statsTabLayout) {
    this.rootView = rootView;
    this.statsPager = statsPager;
    this.statsTabLayout = statsTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stats_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsTabsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.statsPager;
      ViewPager2 statsPager = ViewBindings.findChildViewById(rootView, id);
      if (statsPager == null) {
        break missingId;
      }

      id = R.id.statsTabLayout;
      TabLayout statsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsTabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class throws ClassCastException here rather than the missing-view error.
      return new FragmentStatsTabsBinding((LinearLayout) rootView, statsPager, statsTabLayout);
    }
    // If statsPager is absent, id still holds R.id.statsPager and the tab bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

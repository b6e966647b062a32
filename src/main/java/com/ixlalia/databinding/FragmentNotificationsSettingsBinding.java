/*
 * Binds the fragment_notifications_settings layout: a FrameLayout root holding a preferences
 * LinearLayout, a progress bar, two RecyclerViews and three SwitchMaterial switches. inflate
 * builds the layout detached and may then add it to parent. bind resolves all seven children by id
 * under the root and returns a binding only if every one exists, so callers can use any field
 * without null checks.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  /**
   * The root FrameLayout returned by getRoot; the seven public fields are views found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPreferences;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final RecyclerView rvClubNewsPreferences;

  @NonNull
  public final RecyclerView rvPreferences;

  @NonNull
  public final SwitchMaterial swBreakingNews;

  @NonNull
  public final SwitchMaterial swClubNews;

  @NonNull
  public final SwitchMaterial swMatches;

  private FragmentNotificationsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPreferences, @NonNull ProgressBar pbLoadingIndicator,
      @NonNull RecyclerView rvClubNewsPreferences, @NonNull RecyclerView rvPreferences,
      @NonNull SwitchMaterial swBreakingNews, @NonNull SwitchMaterial swClubNews,
      @NonNull SwitchMaterial swMatches) {
    this.rootView = rootView;
    this.llPreferences = llPreferences;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.rvClubNewsPreferences = rvClubNewsPreferences;
    this.rvPreferences = rvPreferences;
    this.swBreakingNews = swBreakingNews;
    this.swClubNews = swClubNews;
    this.swMatches = swMatches;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is the layout's own FrameLayout
    // root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. For example, with sw_club_news absent, the four views before it
    // and sw_breaking_news have been found, sw_matches is never searched, and the exception names
    // sw_club_news.
    missingId: {
      id = R.id.ll_preferences;
      LinearLayout llPreferences = ViewBindings.findChildViewById(rootView, id);
      if (llPreferences == null) {
        break missingId;
      }

      id = R.id.pb_loading_indicator;
      ProgressBar pbLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_club_news_preferences;
      RecyclerView rvClubNewsPreferences = ViewBindings.findChildViewById(rootView, id);
      if (rvClubNewsPreferences == null) {
        break missingId;
      }

      id = R.id.rv_preferences;
      RecyclerView rvPreferences = ViewBindings.findChildViewById(rootView, id);
      if (rvPreferences == null) {
        break missingId;
      }

      id = R.id.sw_breaking_news;
      SwitchMaterial swBreakingNews = ViewBindings.findChildViewById(rootView, id);
      if (swBreakingNews == null) {
        break missingId;
      }

      id = R.id.sw_club_news;
      SwitchMaterial swClubNews = ViewBindings.findChildViewById(rootView, id);
      if (swClubNews == null) {
        break missingId;
      }

      id = R.id.sw_matches;
      SwitchMaterial swMatches = ViewBindings.findChildViewById(rootView, id);
      if (swMatches == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException even
      // after all lookups have succeeded.
      return new FragmentNotificationsSettingsBinding((FrameLayout) rootView, llPreferences,
          pbLoadingIndicator, rvClubNewsPreferences, rvPreferences, swBreakingNews, swClubNews,
          swMatches);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

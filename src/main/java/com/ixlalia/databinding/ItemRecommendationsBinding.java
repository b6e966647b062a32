/*
 * Binds the item_recommendations layout: a LinearLayout root, an included title layout and a
 * RecyclerView. bind finds the included title view by id and hands it to
 * LayoutRecommendationsTitleBinding.bind, keeping the nested binding instead of the raw view. It
 * then finds the RecyclerView and returns all of them together. Any missing id ends in an
 * exception naming that id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecommendationsTitleBinding iRecommendationsTitle;

  @NonNull
  public final LinearLayout llRecommendationsSnippet;

  @NonNull
  public final RecyclerView rvRecommendations;

  private ItemRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecommendationsTitleBinding iRecommendationsTitle,
      @NonNull LinearLayout llRecommendationsSnippet,
      @NonNull RecyclerView rvRecommendations) {
    this.rootView = rootView;
    this.iRecommendationsTitle = iRecommendationsTitle;
    this.llRecommendationsSnippet = llRecommendationsSnippet;
    this.rvRecommendations = rvRecommendations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own root, which bind requires. Passing attachToParent
    // true without a parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The included title is the first view checked, so a missing title is reported before a
      // missing RecyclerView.
      id = R.id.i_recommendations_title;
      View iRecommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (iRecommendationsTitle == null) {
        break missingId;
      }
      // Runs only once the included view is known to be non-null. Any failure inside the nested
      // bind propagates from here, before the RecyclerView lookup.
      LayoutRecommendationsTitleBinding binditRecommendationsTitle = LayoutRecommendationsTitleBinding.bind(iRecommendationsTitle);

      // This field is the root itself, found by a cast rather than an id lookup. It needs no null
      // check and is the same object getRoot returns.
      LinearLayout llRecommendationsSnippet = (LinearLayout) rootView;

      id = R.id.rv_recommendations;
      RecyclerView rvRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendations == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time. Both casts require the same root type.
      return new ItemRecommendationsBinding((LinearLayout) rootView, binditRecommendationsTitle,
          llRecommendationsSnippet, rvRecommendations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

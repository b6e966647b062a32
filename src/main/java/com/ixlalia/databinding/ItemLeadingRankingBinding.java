/*
 * Binds the item_leading_ranking layout, whose root is a LeadingRankingView; the
 * clLeadingContestant field names that same root object rather than a child. inflate builds the
 * tree and bind casts the root once for each field. No child lookup is made, so the only failures
 * are a null or wrongly typed root.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;
import com.ixlalia.stats.viewcomponents.LeadingRankingView;

public final class ItemLeadingRankingBinding implements ViewBinding {
  @NonNull
  private final LeadingRankingView rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final LeadingRankingView clLeadingContestant;

  private ItemLeadingRankingBinding(@NonNull LeadingRankingView rootView,
      @NonNull LeadingRankingView clLeadingContestant) {
    this.rootView = rootView;
    this.clLeadingContestant = clLeadingContestant;
  }

  @Override
  @NonNull
  public LeadingRankingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadingRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadingRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the branch below.
    View root = inflater.inflate(R.layout.item_leading_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadingRankingBinding bind(@NonNull View rootView) {
    // No child lookup follows, so a null root is rejected here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view with this id is the root itself, so it is taken by a cast; findChildViewById
    // searches only below the root and would not find it.
    LeadingRankingView clLeadingContestant = (LeadingRankingView) rootView;

    // A root that is not a LeadingRankingView throws ClassCastException at the cast above.
    return new ItemLeadingRankingBinding((LeadingRankingView) rootView, clLeadingContestant);
  }
}

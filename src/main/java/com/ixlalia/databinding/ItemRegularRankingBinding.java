/*
 * Binds the item_regular_ranking layout, whose root is itself a RegularRankingView and which has
 * no child lookups. bind only checks the root for null and casts it. Both the private root field
 * and the public clRegularContestant field end up holding that same view.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;
import com.ixlalia.stats.viewcomponents.RegularRankingView;

public final class ItemRegularRankingBinding implements ViewBinding {
  @NonNull
  private final RegularRankingView rootView;

  @NonNull
  public final RegularRankingView clRegularContestant;

  private ItemRegularRankingBinding(@NonNull RegularRankingView rootView,
      @NonNull RegularRankingView clRegularContestant) {
    this.rootView = rootView;
    this.clRegularContestant = clRegularContestant;
  }

  @Override
  @NonNull
  public RegularRankingView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegularRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegularRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the RegularRankingView root. That root
    // is what bind casts.
    View root = inflater.inflate(R.layout.item_regular_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegularRankingBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and a null passes the casts below. Without this
    // check, a null root would yield a binding with null fields instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The public field is the root view, not a child. Layouts with any other root type throw
    // ClassCastException at this cast.
    RegularRankingView clRegularContestant = (RegularRankingView) rootView;

    return new ItemRegularRankingBinding((RegularRankingView) rootView, clRegularContestant);
  }
}

/*
 * Turns the fragment_ranking_details layout into a holder of its ConstraintLayout root and one
 * RecyclerView, rankingList. Both inflate overloads pass the new tree to bind, which finds the
 * list by id and throws a NullPointerException naming ranking_list if it is missing.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentRankingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rankingList;

  private FragmentRankingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rankingList) {
    this.rootView = rootView;
    this.rankingList = rankingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.ranking_list;
      RecyclerView rankingList = ViewBindings.findChildViewById(rootView, id);
      if (rankingList == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentRankingDetailsBinding((ConstraintLayout) rootView, rankingList);
    }
    // Reached only when ranking_list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

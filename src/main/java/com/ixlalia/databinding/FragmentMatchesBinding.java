/*
 * Binds the fragment_matches layout, a ConstraintLayout root holding two MaterialButtons, two
 * RecyclerViews and an included empty-state layout. Inflating goes through bind, which finds each
 * required child in a fixed order and wraps the include in MyMatchesEmptyBinding. It throws with
 * the resource name of the first view it cannot find. The root itself is exposed twice, through
 * getRoot and as matchesContainer.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCurrentMatchday;

  @NonNull
  public final MaterialButton bFilterMatches;

  @NonNull
  public final MyMatchesEmptyBinding iEmptyState;

  /**
   * Same object as the root, because bind casts rootView instead of searching its children.
   */
  @NonNull
  public final ConstraintLayout matchesContainer;

  @NonNull
  public final RecyclerView rvAllMatches;

  @NonNull
  public final RecyclerView rvMyMatches;

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's top view rather than the parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    // Holds the ID of the required view that failed, and is read only after a break out of the
    // labeled block.
    int id;
    missingId: {
      MaterialButton bCurrentMatchday = ViewBindings.findChildViewById(rootView, R.id.b_current_matchday);
      if (bCurrentMatchday == null) {
        id = R.id.b_current_matchday;
        break missingId;
      }

      MaterialButton bFilterMatches = ViewBindings.findChildViewById(rootView, R.id.b_filter_matches);
      if (bFilterMatches == null) {
        id = R.id.b_filter_matches;
        break missingId;
      }

      // For the include, id is set before the lookup, so a break needs no extra assignment.
      id = R.id.i_empty_state;
      View iEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (iEmptyState == null) {
        break missingId;
      }
      MyMatchesEmptyBinding binding_iEmptyState = MyMatchesEmptyBinding.bind(iEmptyState);

      // There is no lookup or null check because the root itself is this container. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the RecyclerViews are
      // searched.
      ConstraintLayout matchesContainer = (ConstraintLayout) rootView;

      RecyclerView rvAllMatches = ViewBindings.findChildViewById(rootView, R.id.rv_all_matches);
      if (rvAllMatches == null) {
        id = R.id.rv_all_matches;
        break missingId;
      }

      // Example: if only rv_my_matches is missing, all earlier lookups pass, id becomes
      // R.id.rv_my_matches, and the thrown message ends with that resource name.
      RecyclerView rvMyMatches = ViewBindings.findChildViewById(rootView, R.id.rv_my_matches);
      if (rvMyMatches == null) {
        id = R.id.rv_my_matches;
        break missingId;
      }

      return new FragmentMatchesBinding((ConstraintLayout) rootView, bCurrentMatchday,
          bFilterMatches, binding_iEmptyState, matchesContainer, rvAllMatches, rvMyMatches);
    }
    // This is reached only by a break; getResourceName turns the numeric ID into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCurrentMatchday, @NonNull MaterialButton bFilterMatches,
      @NonNull MyMatchesEmptyBinding iEmptyState, @NonNull ConstraintLayout matchesContainer,
      @NonNull RecyclerView rvAllMatches, @NonNull RecyclerView rvMyMatches) {
    this.rootView = rootView;
    this.bCurrentMatchday = bCurrentMatchday;
    this.bFilterMatches = bFilterMatches;
    this.iEmptyState = iEmptyState;
    this.matchesContainer = matchesContainer;
    this.rvAllMatches = rvAllMatches;
    this.rvMyMatches = rvMyMatches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

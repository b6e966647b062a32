/*
 * Binds fragment_edit_clubs, exposing its ConstraintLayout root, a button and a list. inflate
 * builds the layout and hands the root to bind, which checks the button ID and then the list ID,
 * throwing with the resource name of the first one missing.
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

public final class FragmentEditClubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the same ID name, bt_continue_with_club_selection, used by
   * FragmentClubSelectionBinding; each lookup searches only under its own rootView, so sharing the
   * name does not make the two bindings share a view.
   */
  @NonNull
  public final MaterialButton btContinueWithClubSelection;

  @NonNull
  public final RecyclerView rvListOfClubs;

  private FragmentEditClubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btContinueWithClubSelection, @NonNull RecyclerView rvListOfClubs) {
    this.rootView = rootView;
    this.btContinueWithClubSelection = btContinueWithClubSelection;
    this.rvListOfClubs = rvListOfClubs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditClubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditClubsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_continue_with_club_selection;
      MaterialButton btContinueWithClubSelection = ViewBindings.findChildViewById(rootView, id);
      if (btContinueWithClubSelection == null) {
        break missingId;
      }

      id = R.id.rv_list_of_clubs;
      RecyclerView rvListOfClubs = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfClubs == null) {
        break missingId;
      }

      // Both children are confirmed non-null by this point; the root cast is the last check and
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentEditClubsBinding((ConstraintLayout) rootView, btContinueWithClubSelection,
          rvListOfClubs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

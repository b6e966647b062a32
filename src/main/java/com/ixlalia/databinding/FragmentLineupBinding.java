/*
 * Binds fragment_lineup, a NestedScrollView root that holds a tactical lineup view, an average
 * positions footer, a RecyclerView and two included layouts. bind looks up the IDs in declaration
 * order, wraps each included layout in its own binding type, and stops with a NullPointerException
 * at the first ID it cannot find. lineupScrollable is not looked up: it is the root cast to
 * NestedScrollView, so it and getRoot() return the same object.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.viewcomponents.AveragePositionsFooter;
import com.ixlalia.viewcomponents.CompoundTacticalLineupView;

public final class FragmentLineupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AveragePositionsFooter cvAveragePositionsFooter;

  @NonNull
  public final CompoundTacticalLineupView cvTacticalLineup;

  /**
   * Holds the layout included under i_lineup_empty as a LineupEmptyBinding rather than as a raw
   * View, so its inner views are reached through this object.
   */
  @NonNull
  public final LineupEmptyBinding iLineupEmpty;

  @NonNull
  public final ClubSwitchLineupBinding iLineupFragmentClubSwitch;

  @NonNull
  public final NestedScrollView lineupScrollable;

  @NonNull
  public final RecyclerView rvLineup;

  private FragmentLineupBinding(@NonNull NestedScrollView rootView,
      @NonNull AveragePositionsFooter cvAveragePositionsFooter,
      @NonNull CompoundTacticalLineupView cvTacticalLineup,
      @NonNull LineupEmptyBinding iLineupEmpty,
      @NonNull ClubSwitchLineupBinding iLineupFragmentClubSwitch,
      @NonNull NestedScrollView lineupScrollable, @NonNull RecyclerView rvLineup) {
    this.rootView = rootView;
    this.cvAveragePositionsFooter = cvAveragePositionsFooter;
    this.cvTacticalLineup = cvTacticalLineup;
    this.iLineupEmpty = iLineupEmpty;
    this.iLineupFragmentClubSwitch = iLineupFragmentClubSwitch;
    this.lineupScrollable = lineupScrollable;
    this.rvLineup = rvLineup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lineup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_average_positions_footer;
      AveragePositionsFooter cvAveragePositionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvAveragePositionsFooter == null) {
        break missingId;
      }

      id = R.id.cv_tactical_lineup;
      CompoundTacticalLineupView cvTacticalLineup = ViewBindings.findChildViewById(rootView, id);
      if (cvTacticalLineup == null) {
        break missingId;
      }

      id = R.id.i_lineup_empty;
      View iLineupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iLineupEmpty == null) {
        break missingId;
      }
      LineupEmptyBinding binding_iLineupEmpty = LineupEmptyBinding.bind(iLineupEmpty);

      id = R.id.i_lineup_fragment_club_switch;
      View iLineupFragmentClubSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iLineupFragmentClubSwitch == null) {
        break missingId;
      }
      ClubSwitchLineupBinding binding_iLineupFragmentClubSwitch = ClubSwitchLineupBinding.bind(iLineupFragmentClubSwitch);

      // The cast runs before the rv_lineup lookup, so a root of the wrong type throws
      // ClassCastException even when rv_lineup is also missing, and that missing ID would not be
      // reported.
      NestedScrollView lineupScrollable = (NestedScrollView) rootView;

      id = R.id.rv_lineup;
      RecyclerView rvLineup = ViewBindings.findChildViewById(rootView, id);
      if (rvLineup == null) {
        break missingId;
      }

      // rootView and lineupScrollable are passed as the same object, once as the private root and
      // once as the public field.
      return new FragmentLineupBinding((NestedScrollView) rootView, cvAveragePositionsFooter,
          cvTacticalLineup, binding_iLineupEmpty, binding_iLineupFragmentClubSwitch,
          lineupScrollable, rvLineup);
    }
    // For example, if the club switch include is absent, id still holds
    // R.id.i_lineup_fragment_club_switch when the block is left, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

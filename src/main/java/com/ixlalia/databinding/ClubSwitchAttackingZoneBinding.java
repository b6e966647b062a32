/*
 * Binds the club switch layout's root ConstraintLayout and its six home and away child views (two
 * containers, two logos, two names) to final fields, so callers can reach them without their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each child in a fixed order and either builds the instance or throws, naming the first id it
 * could not find. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ClubSwitchAttackingZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitchAway;

  @NonNull
  public final ConstraintLayout clSwitchHome;

  @NonNull
  public final ImageView ivClubLogoAway;

  @NonNull
  public final ImageView ivClubLogoHome;

  @NonNull
  public final TextView tvClubNameAway;

  @NonNull
  public final TextView tvClubNameHome;

  private ClubSwitchAttackingZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitchAway, @NonNull ConstraintLayout clSwitchHome,
      @NonNull ImageView ivClubLogoAway, @NonNull ImageView ivClubLogoHome,
      @NonNull TextView tvClubNameAway, @NonNull TextView tvClubNameHome) {
    this.rootView = rootView;
    this.clSwitchAway = clSwitchAway;
    this.clSwitchHome = clSwitchHome;
    this.ivClubLogoAway = ivClubLogoAway;
    this.ivClubLogoHome = ivClubLogoHome;
    this.tvClubNameAway = tvClubNameAway;
    this.tvClubNameHome = tvClubNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSwitchAttackingZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied until a later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSwitchAttackingZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because parent is only needed to generate the root's layout
    // params. Attaching is done separately below, so bind always receives the layout's own root
    // and not the parent, which a true flag would return.
    View root = inflater.inflate(R.layout.club_switch_attacking_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubSwitchAttackingZoneBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null. The code after the
    // block therefore sees the id of the first missing view, and reaching the return means all six
    // children were found.
    missingId: {
      id = R.id.cl_switch_away;
      ConstraintLayout clSwitchAway = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchAway == null) {
        break missingId;
      }

      id = R.id.cl_switch_home;
      ConstraintLayout clSwitchHome = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchHome == null) {
        break missingId;
      }

      id = R.id.iv_club_logo_away;
      ImageView ivClubLogoAway = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogoAway == null) {
        break missingId;
      }

      id = R.id.iv_club_logo_home;
      ImageView ivClubLogoHome = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogoHome == null) {
        break missingId;
      }

      id = R.id.tv_club_name_away;
      TextView tvClubNameAway = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameAway == null) {
        break missingId;
      }

      id = R.id.tv_club_name_home;
      TextView tvClubNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNameHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, so bind
      // must receive this layout's own root view.
      return new ClubSwitchAttackingZoneBinding((ConstraintLayout) rootView, clSwitchAway,
          clSwitchHome, ivClubLogoAway, ivClubLogoHome, tvClubNameAway, tvClubNameHome);
    }
    // getResourceName gives a name of the form package:type/entry. For example, a missing home
    // container makes the message end in id/cl_switch_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

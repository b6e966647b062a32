/*
 * Binds the item_match_event layout, a ConstraintLayout row whose icon and player name views come
 * in home and away pairs, plus a minute text view. inflate builds the view tree and bind fetches
 * the five children by id, in a fixed order. The binding is built only when all five are present;
 * otherwise bind throws a NullPointerException naming the first missing id. getRoot returns the
 * row's root view for placing in a container.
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

/**
 * A row is valid only if it has both the home and the away views, since bind requires all five
 * children and checks none as optional.
 */
public final class ItemMatchEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventAwayIcon;

  @NonNull
  public final ImageView ivEventHomeIcon;

  @NonNull
  public final TextView tvMinuteOfPlay;

  @NonNull
  public final TextView tvPlayerNameAway;

  @NonNull
  public final TextView tvPlayerNameHome;

  private ItemMatchEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEventAwayIcon, @NonNull ImageView ivEventHomeIcon,
      @NonNull TextView tvMinuteOfPlay, @NonNull TextView tvPlayerNameAway,
      @NonNull TextView tvPlayerNameHome) {
    this.rootView = rootView;
    this.ivEventAwayIcon = ivEventAwayIcon;
    this.ivEventHomeIcon = ivEventHomeIcon;
    this.tvMinuteOfPlay = tvMinuteOfPlay;
    this.tvPlayerNameAway = tvPlayerNameAway;
    this.tvPlayerNameHome = tvPlayerNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; LayoutInflater uses the parent only to build layout params.
    View root = inflater.inflate(R.layout.item_match_event, parent, false);
    // This branch needs a non-null parent; the one-argument inflate passes null with false and so
    // never reaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The away icon is searched first. If it and tv_player_name_home are both missing, only
      // iv_event_away_icon is named, because the block is left at the first null.
      id = R.id.iv_event_away_icon;
      ImageView ivEventAwayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventAwayIcon == null) {
        break missingId;
      }

      id = R.id.iv_event_home_icon;
      ImageView ivEventHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventHomeIcon == null) {
        break missingId;
      }

      // The id tv_minute_of_play is looked up only below this row's root, so a view with the same
      // id elsewhere in the screen is not found here.
      id = R.id.tv_minute_of_play;
      TextView tvMinuteOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteOfPlay == null) {
        break missingId;
      }

      id = R.id.tv_player_name_away;
      TextView tvPlayerNameAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameAway == null) {
        break missingId;
      }

      id = R.id.tv_player_name_home;
      TextView tvPlayerNameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameHome == null) {
        break missingId;
      }

      // Reached only with all five views found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemMatchEventBinding((ConstraintLayout) rootView, ivEventAwayIcon,
          ivEventHomeIcon, tvMinuteOfPlay, tvPlayerNameAway, tvPlayerNameHome);
    }
    // getResourceName gives the package:type/name form of the failed id, and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a partly bound row from ever reaching a caller, where a missing view
    // would only fail later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

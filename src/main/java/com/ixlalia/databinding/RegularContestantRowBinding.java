/*
 * Gives typed access to one contestant row of the regular_contestant_row layout: rank, first and
 * last name, a value text, a club logo and a details icon. inflate places the layout's views into
 * a required parent and binds against that parent, so getRoot() is the parent itself. bind checks
 * six ids in a fixed order and throws a NullPointerException with the resource name of the first
 * missing one.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class RegularContestantRowBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind. It is never cast, so any View
   * type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivDetailsIcon;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvValue;

  private RegularContestantRowBinding(@NonNull View rootView, @NonNull ImageView ivClubLogo,
      @NonNull ImageView ivDetailsIcon, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName, @NonNull TextView tvRank, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivDetailsIcon = ivDetailsIcon;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularContestantRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the annotation is not checked at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the row's views to parent and returns parent. Inflating twice into one parent leaves
    // two sets of these ids there.
    inflater.inflate(R.layout.regular_contestant_row, parent);
    return bind(parent);
  }

  @NonNull
  public static RegularContestantRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_details_icon;
      ImageView ivDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new RegularContestantRowBinding(rootView, ivClubLogo, ivDetailsIcon, tvFirstName,
          tvLastName, tvRank, tvValue);
    }
    // For example, if tv_first_name and tv_value are both absent, id was last set to
    // R.id.tv_first_name before the break, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

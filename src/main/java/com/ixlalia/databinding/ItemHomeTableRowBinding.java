/*
 * Exposes the logo image and the rank, points and three-letter-code texts of an
 * item_home_table_row layout, whose root is a ConstraintLayout. inflate builds the view tree and
 * bind fetches the four children by id, creating the binding only when all are found. A missing
 * child ends binding with a NullPointerException that names the first absent id.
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
 * Each field holds a view from one inflated row; a fresh binding is needed for every row view.
 */
public final class ItemHomeTableRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final TextView tvClubPoints;

  @NonNull
  public final TextView tvClubRank;

  @NonNull
  public final TextView tvClubThreeLetterCode;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ItemHomeTableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClubLogo, @NonNull TextView tvClubPoints, @NonNull TextView tvClubRank,
      @NonNull TextView tvClubThreeLetterCode) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.tvClubPoints = tvClubPoints;
    this.tvClubRank = tvClubRank;
    this.tvClubThreeLetterCode = tvClubThreeLetterCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent lends only its layout params; the branch
    // below attaches when asked.
    View root = inflater.inflate(R.layout.item_home_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTableRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Searched first, so if the logo and any text view are both missing, only iv_club_logo is
      // reported.
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.tv_club_points;
      TextView tvClubPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvClubPoints == null) {
        break missingId;
      }

      id = R.id.tv_club_rank;
      TextView tvClubRank = ViewBindings.findChildViewById(rootView, id);
      if (tvClubRank == null) {
        break missingId;
      }

      id = R.id.tv_club_three_letter_code;
      TextView tvClubThreeLetterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClubThreeLetterCode == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomeTableRowBinding((ConstraintLayout) rootView, ivClubLogo, tvClubPoints,
          tvClubRank, tvClubThreeLetterCode);
    }
    // The id that failed is still held in id; getResourceName turns it into a full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

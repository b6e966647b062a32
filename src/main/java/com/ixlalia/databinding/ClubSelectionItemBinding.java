/*
 * Binds a club selection list item: a ConstraintLayout root holding a logo ImageView, check and
 * star ImageViews, and a club name TextView. The inflate overloads build the item, optionally
 * attach it to a parent, and hand it to bind, which finds the four children in a fixed order and
 * throws, naming the first one missing.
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

public final class ClubSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final ImageView ivSelectionCheck;

  @NonNull
  public final ImageView ivSelectionStar;

  @NonNull
  public final TextView tvClubSelectionName;

  private ClubSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClubLogo, @NonNull ImageView ivSelectionCheck,
      @NonNull ImageView ivSelectionStar, @NonNull TextView tvClubSelectionName) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
    this.ivSelectionCheck = ivSelectionCheck;
    this.ivSelectionStar = ivSelectionStar;
    this.tvClubSelectionName = tvClubSelectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached; the caller decides later where the
    // item goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item itself; a given parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.club_selection_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_club_logo and iv_selection_check are found but iv_selection_star is not, id is
   * left at R.id.iv_selection_star and tv_club_selection_name is never looked up.
   */
  @NonNull
  public static ClubSelectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      id = R.id.iv_selection_check;
      ImageView ivSelectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionCheck == null) {
        break missingId;
      }

      id = R.id.iv_selection_star;
      ImageView ivSelectionStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionStar == null) {
        break missingId;
      }

      id = R.id.tv_club_selection_name;
      TextView tvClubSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionName == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ClubSelectionItemBinding((ConstraintLayout) rootView, ivClubLogo,
          ivSelectionCheck, ivSelectionStar, tvClubSelectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the general club profile row: a ConstraintLayout root holding two ImageViews for the
 * primary and secondary club colours, plus title and value TextViews. inflate builds the row
 * detached, attaches it only on request, and passes it to bind, which checks for all four children
 * before building the binding.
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

public final class ClubProfileGeneralRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView primaryClubColor;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final TextView rowValue;

  @NonNull
  public final ImageView secondaryClubColor;

  private ClubProfileGeneralRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView primaryClubColor, @NonNull TextView rowTitle, @NonNull TextView rowValue,
      @NonNull ImageView secondaryClubColor) {
    this.rootView = rootView;
    this.primaryClubColor = primaryClubColor;
    this.rowTitle = rowTitle;
    this.rowValue = rowValue;
    this.secondaryClubColor = secondaryClubColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubProfileGeneralRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubProfileGeneralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the row itself; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.club_profile_general_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order primaryClubColor, rowTitle, rowValue, secondaryClubColor; if, for
   * example, rowValue is missing, the exception names rowValue even when secondaryClubColor is
   * missing too.
   */
  @NonNull
  public static ClubProfileGeneralRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.primaryClubColor;
      ImageView primaryClubColor = ViewBindings.findChildViewById(rootView, id);
      if (primaryClubColor == null) {
        break missingId;
      }

      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.rowValue;
      TextView rowValue = ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      id = R.id.secondaryClubColor;
      ImageView secondaryClubColor = ViewBindings.findChildViewById(rootView, id);
      if (secondaryClubColor == null) {
        break missingId;
      }

      // Requires rootView to be the ConstraintLayout root of this layout, or the cast throws
      // ClassCastException.
      return new ClubProfileGeneralRowBinding((ConstraintLayout) rootView, primaryClubColor,
          rowTitle, rowValue, secondaryClubColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

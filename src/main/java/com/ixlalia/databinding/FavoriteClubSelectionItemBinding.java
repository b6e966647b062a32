/*
 * Holds a ConstraintLayout root with one ImageView for a club logo; both inflate overloads funnel
 * into bind, which finds the logo by id or throws a NullPointerException naming the id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FavoriteClubSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClubLogo;

  private FavoriteClubSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClubLogo) {
    this.rootView = rootView;
    this.ivClubLogo = ivClubLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteClubSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteClubSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so parent only supplies
    // layout params and the view is added below; true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.favorite_club_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteClubSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_club_logo;
      ImageView ivClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FavoriteClubSelectionItemBinding((ConstraintLayout) rootView, ivClubLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

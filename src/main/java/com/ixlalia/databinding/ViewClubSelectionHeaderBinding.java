/*
 * Binds the club selection header layout, whose root is a ConstraintLayout, to its title and body
 * text views. inflate creates the layout, optionally attaches it, and hands the created root to
 * bind, which looks up both text views and builds the instance.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ViewClubSelectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClubSelectionBody;

  @NonNull
  public final TextView tvClubSelectionTitle;

  private ViewClubSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClubSelectionBody, @NonNull TextView tvClubSelectionTitle) {
    this.rootView = rootView;
    this.tvClubSelectionBody = tvClubSelectionBody;
    this.tvClubSelectionTitle = tvClubSelectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root is detached and
   * gets no parent-derived layout params.
   */
  @NonNull
  public static ViewClubSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClubSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then adds the view
    // itself only when asked; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_club_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClubSelectionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Body is checked before title, so if both are missing the exception names the body id.
      id = R.id.tv_club_selection_body;
      TextView tvClubSelectionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionBody == null) {
        break missingId;
      }

      id = R.id.tv_club_selection_title;
      TextView tvClubSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubSelectionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ViewClubSelectionHeaderBinding((ConstraintLayout) rootView, tvClubSelectionBody,
          tvClubSelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

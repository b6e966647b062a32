/*
 * Gives typed access to the views of the squad_person_row layout, whose root is a
 * ConstraintLayout: two ImageViews, three TextViews and the root itself. The inflate overloads
 * create the row, attach it to a parent only on request, and hand the new root to bind. bind finds
 * each child by id and throws if any is absent.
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

public final class SquadPersonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nationalFlag;

  @NonNull
  public final TextView squadFirstName;

  @NonNull
  public final TextView squadLastName;

  @NonNull
  public final TextView squadPersonDescription;

  @NonNull
  public final ImageView squadPersonImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout squadPersonRow;

  private SquadPersonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nationalFlag, @NonNull TextView squadFirstName,
      @NonNull TextView squadLastName, @NonNull TextView squadPersonDescription,
      @NonNull ImageView squadPersonImage, @NonNull ConstraintLayout squadPersonRow) {
    this.rootView = rootView;
    this.nationalFlag = nationalFlag;
    this.squadFirstName = squadFirstName;
    this.squadLastName = squadLastName;
    this.squadPersonDescription = squadPersonDescription;
    this.squadPersonImage = squadPersonImage;
    this.squadPersonRow = squadPersonRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadPersonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is created detached, and the layout's root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadPersonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout params and the explicit addView
    // below does the attaching. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.squad_person_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadPersonRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nationalFlag;
      ImageView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = R.id.squadFirstName;
      TextView squadFirstName = ViewBindings.findChildViewById(rootView, id);
      if (squadFirstName == null) {
        break missingId;
      }

      id = R.id.squadLastName;
      TextView squadLastName = ViewBindings.findChildViewById(rootView, id);
      if (squadLastName == null) {
        break missingId;
      }

      id = R.id.squadPersonDescription;
      TextView squadPersonDescription = ViewBindings.findChildViewById(rootView, id);
      if (squadPersonDescription == null) {
        break missingId;
      }

      id = R.id.squadPersonImage;
      ImageView squadPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (squadPersonImage == null) {
        break missingId;
      }

      // The row's own id sits on the root, so the row is taken by casting rootView. A root that is
      // not a ConstraintLayout throws ClassCastException here, after all five child lookups have
      // succeeded.
      ConstraintLayout squadPersonRow = (ConstraintLayout) rootView;

      return new SquadPersonRowBinding((ConstraintLayout) rootView, nationalFlag, squadFirstName,
          squadLastName, squadPersonDescription, squadPersonImage, squadPersonRow);
    }
    // Only the first missing id in lookup order is reported. For example, with squadFirstName
    // absent, the message names it even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

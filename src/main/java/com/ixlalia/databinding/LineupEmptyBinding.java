/*
 * Binds the empty lineup layout, a ConstraintLayout root holding two text views, to typed fields.
 * inflate inflates the layout without attaching it, optionally adds the root to the parent, then
 * delegates to bind. bind looks up checkBackOne and then checkBackTwo under the root. It either
 * returns a filled binding or throws a NullPointerException naming the first id that is missing.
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

public final class LineupEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBackOne;

  @NonNull
  public final TextView checkBackTwo;

  private LineupEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkBackOne,
      @NonNull TextView checkBackTwo) {
    this.rootView = rootView;
    this.checkBackOne = checkBackOne;
    this.checkBackTwo = checkBackTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the root comes back unattached; the manual addView below
    // attaches it, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.lineup_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.checkBackOne;
      TextView checkBackOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBackOne == null) {
        break missingId;
      }

      id = R.id.checkBackTwo;
      TextView checkBackTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkBackTwo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when both texts exist.
      return new LineupEmptyBinding((ConstraintLayout) rootView, checkBackOne, checkBackTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

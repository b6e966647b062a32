/*
 * Binds a broadcaster-selection layout rooted at a ConstraintLayout that holds an included match
 * row, a LinearLayout container and a close view. bind finds the included row and hands it to
 * DialogMatchRowBinding.bind, so the row's own children are resolved in the same pass before the
 * container and close view are looked up. Inflation follows the same parent and attach rules as
 * the other dialog bindings.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogBroadcasterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the row through its own binding object; the row's fields are reached through it.
   */
  @NonNull
  public final DialogMatchRowBinding iMatchRow;

  @NonNull
  public final LinearLayout llBroadcasterContainer;

  @NonNull
  public final View vClose;

  private DialogBroadcasterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogMatchRowBinding iMatchRow,
      @NonNull LinearLayout llBroadcasterContainer, @NonNull View vClose) {
    this.rootView = rootView;
    this.iMatchRow = iMatchRow;
    this.llBroadcasterContainer = llBroadcasterContainer;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcasterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcasterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching is done below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_broadcaster_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcasterSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.i_match_row;
      View iMatchRow = ViewBindings.findChildViewById(rootView, id);
      if (iMatchRow == null) {
        break missingId;
      }
      // If any view inside the row is missing, this nested bind throws, so the message names that
      // row child's id rather than i_match_row, and the later lookups never run.
      DialogMatchRowBinding binding_iMatchRow = DialogMatchRowBinding.bind(iMatchRow);

      id = R.id.ll_broadcaster_container;
      LinearLayout llBroadcasterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBroadcasterContainer == null) {
        break missingId;
      }

      id = R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast is only checked once all three lookups
      // have passed.
      return new DialogBroadcasterSelectionBinding((ConstraintLayout) rootView, binding_iMatchRow,
          llBroadcasterContainer, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

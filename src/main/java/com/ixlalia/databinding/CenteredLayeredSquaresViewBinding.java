/*
 * Holds typed references to the five named views of the centered layered squares layout: an inner
 * ConstraintLayout, plus label and value TextViews for both the inner and the outer square.
 * inflate adds the layout into a required parent and binds against that parent, which becomes the
 * root; bind collects the five children or throws, naming the first missing id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class CenteredLayeredSquaresViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView innerLabel;

  @NonNull
  public final ConstraintLayout innerSquare;

  @NonNull
  public final TextView innerValue;

  @NonNull
  public final TextView outerLabel;

  @NonNull
  public final TextView outerValue;

  private CenteredLayeredSquaresViewBinding(@NonNull View rootView,
      @NonNull TextView innerLabel, @NonNull ConstraintLayout innerSquare,
      @NonNull TextView innerValue, @NonNull TextView outerLabel, @NonNull TextView outerValue) {
    this.rootView = rootView;
    this.innerLabel = innerLabel;
    this.innerSquare = innerSquare;
    this.innerValue = innerValue;
    this.outerLabel = outerLabel;
    this.outerValue = outerValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredLayeredSquaresViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This run-time null check is needed because the NonNull annotation alone does not stop a null
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to parent and returns
    // parent, so its result is not needed.
    inflater.inflate(R.layout.centered_layered_squares_view, parent);
    return bind(parent);
  }

  /**
   * Example: if innerLabel and innerSquare are found but innerValue is absent, the lookups stop
   * there and the exception names innerValue; outerLabel and outerValue are never looked up.
   */
  @NonNull
  public static CenteredLayeredSquaresViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.innerLabel;
      TextView innerLabel = ViewBindings.findChildViewById(rootView, id);
      if (innerLabel == null) {
        break missingId;
      }

      id = R.id.innerSquare;
      ConstraintLayout innerSquare = ViewBindings.findChildViewById(rootView, id);
      if (innerSquare == null) {
        break missingId;
      }

      id = R.id.innerValue;
      TextView innerValue = ViewBindings.findChildViewById(rootView, id);
      if (innerValue == null) {
        break missingId;
      }

      id = R.id.outerLabel;
      TextView outerLabel = ViewBindings.findChildViewById(rootView, id);
      if (outerLabel == null) {
        break missingId;
      }

      id = R.id.outerValue;
      TextView outerValue = ViewBindings.findChildViewById(rootView, id);
      if (outerValue == null) {
        break missingId;
      }

      // Only reached when none of the five lookups broke out of the block.
      return new CenteredLayeredSquaresViewBinding(rootView, innerLabel, innerSquare,
          innerValue, outerLabel, outerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

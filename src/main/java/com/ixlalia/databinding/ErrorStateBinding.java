/*
 * Holds the views of the error_state layout under a ConstraintLayout root: an icon, a title, a
 * message and a retry MaterialButton. bind needs all four views and checks them in the order icon,
 * message, title, retry. The first one missing ends the lookup with a NullPointerException that
 * names its resource. Callers reach the retry button through a public field, for example to attach
 * a click listener.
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
import com.google.android.material.button.MaterialButton;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the layout's view under this id must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final MaterialButton retryButton;

  private ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorIcon,
      @NonNull TextView errorMessageTextView, @NonNull TextView errorTitleTextView,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.errorMessageTextView = errorMessageTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is false, the caller
    // must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when every view is absent the exception names errorIcon.
      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // The title is checked after the message, because lookups follow alphabetical order by id
      // rather than screen order.
      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // The assignment casts to MaterialButton, so a plain Button under this id throws
      // ClassCastException instead of the missing-view error.
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ErrorStateBinding((ConstraintLayout) rootView, errorIcon, errorMessageTextView,
          errorTitleTextView, retryButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message, such as a
    // name ending in retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

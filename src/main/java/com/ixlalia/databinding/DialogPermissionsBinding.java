/*
 * Holds the four required views of the dialog_permissions layout under a LinearLayout root: a
 * headline, a body text, a primary button and a close button. bind looks each one up by id in a
 * fixed order and stops at the first missing view, so a complete holder is only built when all
 * four exist. The inflate overloads only create the view tree and then hand it to bind.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bClose;

  @NonNull
  public final MaterialButton bPrimary;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bClose,
      @NonNull MaterialButton bPrimary, @NonNull TextView tvBody, @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bPrimary = bPrimary;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so bind always receives the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order b_close, b_primary, tv_body, tv_headline. If both b_primary and
    // tv_body are missing, the exception names only b_primary, because the block is left at the
    // first gap.
    missingId: {
      id = R.id.b_close;
      MaterialButton bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.b_primary;
      MaterialButton bPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bPrimary == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and any other root class throws
      // ClassCastException here.
      return new DialogPermissionsBinding((LinearLayout) rootView, bClose, bPrimary, tvBody,
          tvHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

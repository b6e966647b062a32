/*
 * Binds a dialog layout whose root is a ScrollView holding a headline, a body text, a settings
 * image button and two material buttons. Either inflate overload creates the layout and forwards
 * its root to bind, which finds each child by id and fails on the first missing one. The typed
 * getRoot lets callers use the ScrollView without a cast.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class DflSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bClose;

  @NonNull
  public final MaterialButton bPrimary;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvHeadline;

  private DflSimpleDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton bClose,
      @NonNull MaterialButton bPrimary, @NonNull ImageButton ibSettings, @NonNull TextView tvBody,
      @NonNull TextView tvHeadline) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bPrimary = bPrimary;
    this.ibSettings = ibSettings;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so layout params declared on the root element are
   * not generated and whoever adds the view later must supply them.
   */
  @NonNull
  public static DflSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DflSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params, while attaching
    // stays under attachToParent. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.dfl_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five children are looked up in a fixed order, and the first missing id ends the search.
   */
  @NonNull
  public static DflSimpleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.ib_settings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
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

      // The cast runs only after every lookup succeeds, so a root that is not a ScrollView fails
      // here with a ClassCastException rather than the missing-view message.
      return new DflSimpleDialogBinding((ScrollView) rootView, bClose, bPrimary, ibSettings, tvBody,
          tvHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

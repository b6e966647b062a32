/*
 * Binds a button-like ConstraintLayout whose root doubles as forwardingButton, plus one TextView
 * label found by id. inflate creates the view detached, adds it to parent only when asked, then
 * calls bind; a missing label ends in a NullPointerException naming the id.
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

public final class ForwardingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout forwardingButton;

  @NonNull
  public final TextView forwardingButtonText;

  private ForwardingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forwardingButton, @NonNull TextView forwardingButtonText) {
    this.rootView = rootView;
    this.forwardingButton = forwardingButton;
    this.forwardingButtonText = forwardingButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forwarding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as forwardingButton, so no lookup is made for it and only the text
      // view can be missing; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout forwardingButton = (ConstraintLayout) rootView;

      // id is assigned only here, so it is always R.id.forwardingButtonText when the block is left
      // by break.
      id = R.id.forwardingButtonText;
      TextView forwardingButtonText = ViewBindings.findChildViewById(rootView, id);
      if (forwardingButtonText == null) {
        break missingId;
      }

      return new ForwardingButtonBinding((ConstraintLayout) rootView, forwardingButton,
          forwardingButtonText);
    }
    // Reached only through the break above; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a button item whose FrameLayout root holds a text label. inflate produces the item
 * detached, attaches it only on request, and passes it to bind. bind looks up the label, then
 * reuses the root as forwardingButton, so getRoot and that field return the same object.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemForwardingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final FrameLayout forwardingButton;

  private ItemForwardingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonLabel, @NonNull FrameLayout forwardingButton) {
    this.rootView = rootView;
    this.buttonLabel = buttonLabel;
    this.forwardingButton = forwardingButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment follows attachToParent; a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_forwarding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Only button_label is looked up, so it is the only ID the missing-view exception below can
    // name.
    missingId: {
      id = R.id.button_label;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      // The root serves as the button field, and this cast runs only after the label is found; a
      // root that is not a FrameLayout throws ClassCastException rather than the missing-ID error.
      FrameLayout forwardingButton = (FrameLayout) rootView;

      return new ItemForwardingButtonBinding((FrameLayout) rootView, buttonLabel, forwardingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

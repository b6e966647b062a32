/*
 * Holds the views of the dialog_mock_timezone layout: a ConstraintLayout root with one EditText
 * for the time zone input. Each inflate overload passes the new view to bind, and bind is also the
 * entry point for a view that was inflated elsewhere. getRoot gives back the same root each time
 * it is called.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogMockTimezoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mockTimeZoneEditInput;

  private DialogMockTimezoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mockTimeZoneEditInput) {
    this.rootView = rootView;
    this.mockTimeZoneEditInput = mockTimeZoneEditInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMockTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMockTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mock_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMockTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and falls to the throw below. id still holds the id
    // being looked up, so the message names the view that is missing, here mockTimeZoneEditInput.
    missingId: {
      id = R.id.mockTimeZoneEditInput;
      EditText mockTimeZoneEditInput = ViewBindings.findChildViewById(rootView, id);
      if (mockTimeZoneEditInput == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another class
      // throws ClassCastException.
      return new DialogMockTimezoneBinding((ConstraintLayout) rootView, mockTimeZoneEditInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

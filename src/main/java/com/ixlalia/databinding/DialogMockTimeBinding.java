/*
 * Holds the views of the dialog_mock_time layout: a LinearLayout root with one EditText for the
 * date input. Both inflate overloads lead into bind, which finds the input field, checks that it
 * is there and keeps it in a holder whose fields never change.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogMockTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mockDateEditInput;

  private DialogMockTimeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mockDateEditInput) {
    this.rootView = rootView;
    this.mockDateEditInput = mockDateEditInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is added to
   * none.
   */
  @NonNull
  public static DialogMockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attach set to false makes the inflater use the parent's layout
    // params, but the view is only added below when asked. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_mock_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMockTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mockDateEditInput;
      EditText mockDateEditInput = ViewBindings.findChildViewById(rootView, id);
      if (mockDateEditInput == null) {
        break missingId;
      }

      return new DialogMockTimeBinding((LinearLayout) rootView, mockDateEditInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

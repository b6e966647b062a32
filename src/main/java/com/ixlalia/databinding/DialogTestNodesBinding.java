/*
 * Holds the views of the dialog_test_nodes layout under a LinearLayout root: a ListView of presets
 * and an EditText input. bind requires both views and checks the preset list first. Either inflate
 * overload builds the view tree and returns the holder from bind.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogTestNodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view is exposed directly, so callers set its adapter and listeners on this field.
   */
  @NonNull
  public final ListView testNodePresets;

  @NonNull
  public final EditText testNodesEditInput;

  private DialogTestNodesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView testNodePresets, @NonNull EditText testNodesEditInput) {
    this.rootView = rootView;
    this.testNodePresets = testNodePresets;
    this.testNodesEditInput = testNodesEditInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestNodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestNodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_nodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestNodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the edit input, so when both are missing the error names testNodePresets.
      id = R.id.testNodePresets;
      ListView testNodePresets = ViewBindings.findChildViewById(rootView, id);
      if (testNodePresets == null) {
        break missingId;
      }

      id = R.id.testNodesEditInput;
      EditText testNodesEditInput = ViewBindings.findChildViewById(rootView, id);
      if (testNodesEditInput == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and other root classes throw ClassCastException.
      return new DialogTestNodesBinding((LinearLayout) rootView, testNodePresets,
          testNodesEditInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

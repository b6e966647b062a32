/*
 * Binds the fragment_more_debug_row layout, a TableRow holding an icon and a text view, following
 * the same inflate-then-bind path as the fragment binding. bind looks up the icon and then the
 * text, and throws with the missing ID's resource name before any binding is built.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentMoreDebugRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView ivDebugIcon;

  @NonNull
  public final TextView tvDebugText;

  private FragmentMoreDebugRowBinding(@NonNull TableRow rootView, @NonNull ImageView ivDebugIcon,
      @NonNull TextView tvDebugText) {
    this.rootView = rootView;
    this.ivDebugIcon = ivDebugIcon;
    this.tvDebugText = tvDebugText;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreDebugRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreDebugRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams. With attachToParent true, parent must be
    // non-null, and the row is added to it before bind runs.
    View root = inflater.inflate(R.layout.fragment_more_debug_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreDebugRowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_debug_icon;
      ImageView ivDebugIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugIcon == null) {
        break missingId;
      }

      id = R.id.tv_debug_text;
      TextView tvDebugText = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a TableRow. Because both lookups finish first, a
      // missing child is reported ahead of a wrong root type.
      return new FragmentMoreDebugRowBinding((TableRow) rootView, ivDebugIcon, tvDebugText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

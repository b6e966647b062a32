/*
 * Binds the item_language_spinner layout, whose root is a single TextView with no children, so the
 * binding only wraps that view. inflate builds the view and bind checks it for null and casts it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class ItemLanguageSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLanguageSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView branch below, not by LayoutInflater.
    View root = inflater.inflate(R.layout.item_language_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing that rejects a null root, with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new ItemLanguageSpinnerBinding((TextView) rootView);
  }
}

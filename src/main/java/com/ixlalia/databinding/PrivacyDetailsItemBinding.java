/*
 * Gives typed access to the software name and description text views of one privacy_details_item
 * row. Callers get a binding from inflate, which builds the row detached from any parent and
 * optionally adds it, or from bind on an existing row view. Either path yields both views or a
 * NullPointerException naming the first missing id, with software_description checked before
 * software_name.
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

public final class PrivacyDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView softwareDescription;

  @NonNull
  public final TextView softwareName;

  private PrivacyDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView softwareDescription, @NonNull TextView softwareName) {
    this.rootView = rootView;
    this.softwareDescription = softwareDescription;
    this.softwareName = softwareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached, so the returned view is its own root. Attaching happens
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.software_description;
      TextView softwareDescription = ViewBindings.findChildViewById(rootView, id);
      if (softwareDescription == null) {
        break missingId;
      }

      id = R.id.software_name;
      TextView softwareName = ViewBindings.findChildViewById(rootView, id);
      if (softwareName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrivacyDetailsItemBinding((LinearLayout) rootView, softwareDescription,
          softwareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

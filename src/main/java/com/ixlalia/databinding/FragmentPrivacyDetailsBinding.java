/*
 * Turns the fragment_privacy_details layout into a holder for its ConstraintLayout root and a
 * single RecyclerView, cookieDetailsList. Both inflate overloads pass the new tree to bind, which
 * finds the list by id and throws a NullPointerException naming the id if it is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentPrivacyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cookieDetailsList;

  private FragmentPrivacyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cookieDetailsList) {
    this.rootView = rootView;
    this.cookieDetailsList = cookieDetailsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, so attachToParent set to true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.fragment_privacy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.cookie_details_list;
      RecyclerView cookieDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (cookieDetailsList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPrivacyDetailsBinding((ConstraintLayout) rootView, cookieDetailsList);
    }
    // Only the list lookup can break out of the block, so this message always names
    // cookie_details_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

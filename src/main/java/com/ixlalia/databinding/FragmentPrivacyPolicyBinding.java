/*
 * Turns the fragment_privacy_policy layout into a holder of its ConstraintLayout root, a
 * FrameLayout and a NestedScrollView. Both inflate overloads pass the new tree to bind, which
 * finds the two children by id in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDflWebContent;

  @NonNull
  public final NestedScrollView nsvPaddingScrollContainer;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDflWebContent,
      @NonNull NestedScrollView nsvPaddingScrollContainer) {
    this.rootView = rootView;
    this.flDflWebContent = flDflWebContent;
    this.nsvPaddingScrollContainer = nsvPaddingScrollContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below, so calling with attachToParent true and no
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.fl_dfl_web_content;
      FrameLayout flDflWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flDflWebContent == null) {
        break missingId;
      }

      id = R.id.nsv_padding_scroll_container;
      NestedScrollView nsvPaddingScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvPaddingScrollContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, flDflWebContent,
          nsvPaddingScrollContainer);
    }
    // If fl_dfl_web_content is missing, the message names it and the scroll container is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

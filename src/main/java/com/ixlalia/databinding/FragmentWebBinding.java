/*
 * Binds the fragment_web layout, a FrameLayout root holding a floating share button, to typed
 * fields. inflate builds the tree and passes it to bind; bind finds the button, then reuses the
 * root as flDflWebContent, so that field and getRoot return the same FrameLayout.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final FrameLayout flDflWebContent;

  private FragmentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabShare, @NonNull FrameLayout flDflWebContent) {
    this.rootView = rootView;
    this.fabShare = fabShare;
    this.flDflWebContent = flDflWebContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the returned root is the layout's own FrameLayout;
    // with a null parent the root gets no container layout params.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Only fab_share is looked up, so it is the only id the missing-view error can name.
    missingId: {
      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a FrameLayout throws ClassCastException rather
      // than the missing-view error.
      FrameLayout flDflWebContent = (FrameLayout) rootView;

      return new FragmentWebBinding((FrameLayout) rootView, fabShare, flDflWebContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

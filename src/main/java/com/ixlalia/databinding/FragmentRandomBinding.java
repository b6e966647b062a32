/*
 * Turns the fragment_random layout, whose root is a NestedScrollView, into a holder with a
 * LinearLayout named content. bind finds content by id, throwing a NullPointerException that names
 * it if it is absent, and exposes the root under two names.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentRandomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * The same object as the root returned by getRoot, not a separate child; both refer to the view
   * passed to bind.
   */
  @NonNull
  public final NestedScrollView contentScrollable;

  private FragmentRandomBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout content,
      @NonNull NestedScrollView contentScrollable) {
    this.rootView = rootView;
    this.content = content;
    this.contentScrollable = contentScrollable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is reused, so bind requires a NestedScrollView
      // root or this cast throws.
      NestedScrollView contentScrollable = (NestedScrollView) rootView;

      return new FragmentRandomBinding((NestedScrollView) rootView, content, contentScrollable);
    }
    // Only the content lookup can break out of the block, so this always names content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an ad snippet layout whose root RelativeLayout holds a frame container and a title text
 * view. inflate builds the tree without attaching it, adds it to the parent only when asked, and
 * hands the root to bind. bind treats the root itself as the snippet view and looks up the two
 * children, failing with a NullPointerException that names the first missing id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SnippetAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, exposed under a layout-specific name.
   */
  @NonNull
  public final RelativeLayout adSnippet;

  @NonNull
  public final FrameLayout homeAdViewContainer;

  @NonNull
  public final TextView homeAdViewTitle;

  private SnippetAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adSnippet,
      @NonNull FrameLayout homeAdViewContainer, @NonNull TextView homeAdViewTitle) {
    this.rootView = rootView;
    this.adSnippet = adSnippet;
    this.homeAdViewContainer = homeAdViewContainer;
    this.homeAdViewTitle = homeAdViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the flag check below.
    View root = inflater.inflate(R.layout.snippet_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The snippet view is the root itself, so no lookup is needed. Because this cast runs first,
      // a root that is not a RelativeLayout fails with a ClassCastException before any id is
      // checked.
      RelativeLayout adSnippet = (RelativeLayout) rootView;

      id = R.id.homeAdViewContainer;
      FrameLayout homeAdViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeAdViewContainer == null) {
        break missingId;
      }

      id = R.id.homeAdViewTitle;
      TextView homeAdViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeAdViewTitle == null) {
        break missingId;
      }

      // rootView and adSnippet both refer to the same view, so getRoot() and adSnippet return one
      // object.
      return new SnippetAdBinding((RelativeLayout) rootView, adSnippet, homeAdViewContainer,
          homeAdViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

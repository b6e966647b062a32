/*
 * Binds the header_epg layout, exposing a broadcaster logo image and a label text under a
 * FrameLayout root. inflate builds the view tree detached, adds it to the parent only when asked,
 * and hands the root to bind. bind looks up both children in order and fails on the first one
 * missing.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class HeaderEpgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final TextView multipleBroadcastersLabel;

  private HeaderEpgBinding(@NonNull FrameLayout rootView, @NonNull ImageView broadcasterLogo,
      @NonNull TextView multipleBroadcastersLabel) {
    this.rootView = rootView;
    this.broadcasterLogo = broadcasterLogo;
    this.multipleBroadcastersLabel = multipleBroadcastersLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout parameters; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEpgBinding bind(@NonNull View rootView) {
    int id;
    // If broadcasterLogo is found but multipleBroadcastersLabel is not, id holds
    // R.id.multipleBroadcastersLabel at the break, and that name is the one in the exception.
    missingId: {
      id = R.id.broadcasterLogo;
      ImageView broadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcasterLogo == null) {
        break missingId;
      }

      id = R.id.multipleBroadcastersLabel;
      TextView multipleBroadcastersLabel = ViewBindings.findChildViewById(rootView, id);
      if (multipleBroadcastersLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException,
      // but only after both lookups succeed.
      return new HeaderEpgBinding((FrameLayout) rootView, broadcasterLogo,
          multipleBroadcastersLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a video teaser layout whose ConstraintLayout root holds a play icon, a teaser image, a
 * duration text and a teaser text. inflate creates the tree, optionally adds it to a parent, and
 * calls bind on the root. bind resolves the four children by id in a fixed order and only then
 * treats the root as the videoSnippet view. The first child that cannot be found ends binding with
 * a NullPointerException naming its id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SnippetVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivVideoTeaserImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvVideoTeaserText;

  /**
   * This field holds the root view itself, so it is always identical to what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout videoSnippet;

  private SnippetVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivVideoTeaserImage, @NonNull TextView tvDuration,
      @NonNull TextView tvVideoTeaserText, @NonNull ConstraintLayout videoSnippet) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.ivVideoTeaserImage = ivVideoTeaserImage;
    this.tvDuration = tvDuration;
    this.tvVideoTeaserText = tvVideoTeaserText;
    this.videoSnippet = videoSnippet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater never attaches the view itself; it is added to the
    // parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.snippet_video, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_play_icon, iv_video_teaser_image, tv_duration, tv_video_teaser_text. If
    // tv_duration and tv_video_teaser_text were both missing, only tv_duration would appear in the
    // message.
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_teaser_image;
      ImageView ivVideoTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTeaserImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_teaser_text;
      TextView tvVideoTeaserText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTeaserText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would cause a ClassCastException.
      ConstraintLayout videoSnippet = (ConstraintLayout) rootView;

      // The root is cast again for the rootView argument. The same view therefore fills both
      // rootView and videoSnippet.
      return new SnippetVideoBinding((ConstraintLayout) rootView, ivPlayIcon, ivVideoTeaserImage,
          tvDuration, tvVideoTeaserText, videoSnippet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

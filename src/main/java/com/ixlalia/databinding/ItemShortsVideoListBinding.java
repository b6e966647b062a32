/*
 * Binds the item_shorts_video_list layout, which exposes the same two child ids and types as the
 * item_shorts_video binding but inflates a different layout resource. inflate passes the new root
 * to bind. bind finds the thumbnail and description by id and wraps them with the root, or throws
 * naming the first id that is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemShortsVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShortsThumbnail;

  @NonNull
  public final TextView tvShortsDescription;

  private ItemShortsVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShortsThumbnail, @NonNull TextView tvShortsDescription) {
    this.rootView = rootView;
    this.ivShortsThumbnail = ivShortsThumbnail;
    this.tvShortsDescription = tvShortsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortsVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortsVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent lets bind search this item's subtree.
    // With attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_shorts_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortsVideoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The ids match those of the single-video item, so which layout was inflated decides which
    // view tree they resolve in. Lookup order still picks which missing id is reported.
    missingId: {
      id = R.id.iv_shorts_thumbnail;
      ImageView ivShortsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivShortsThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_shorts_description;
      TextView tvShortsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShortsDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type in the list layout makes this cast
      // throw.
      return new ItemShortsVideoListBinding((LinearLayout) rootView, ivShortsThumbnail,
          tvShortsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the ConstraintLayout root of the item_goal_clip_more layout, one TextView and two views
 * that are typed only as View. inflate builds the tree and bind fetches the three children by id,
 * in order, failing on the first one missing. getRoot returns the root for placing in a container.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemGoalClipMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMoreGoalClipsInfo;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted, and nothing
   * beyond View methods is reachable through it.
   */
  @NonNull
  public final View v16To9ThumbnailSpaceContainer;

  @NonNull
  public final View vContentSpaceContainer;

  /**
   * Private, so only bind, after all three lookups succeed, can create an instance.
   */
  private ItemGoalClipMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMoreGoalClipsInfo, @NonNull View v16To9ThumbnailSpaceContainer,
      @NonNull View vContentSpaceContainer) {
    this.rootView = rootView;
    this.tvMoreGoalClipsInfo = tvMoreGoalClipsInfo;
    this.v16To9ThumbnailSpaceContainer = v16To9ThumbnailSpaceContainer;
    this.vContentSpaceContainer = vContentSpaceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalClipMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalClipMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the attachToParent branch
    // below.
    View root = inflater.inflate(R.layout.item_goal_clip_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalClipMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The text view is looked up first, so if it is missing together with either container, the
      // message names tv_more_goal_clips_info.
      id = R.id.tv_more_goal_clips_info;
      TextView tvMoreGoalClipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGoalClipsInfo == null) {
        break missingId;
      }

      id = R.id.v_16_to_9_thumbnail_space_container;
      View v16To9ThumbnailSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (v16To9ThumbnailSpaceContainer == null) {
        break missingId;
      }

      id = R.id.v_content_space_container;
      View vContentSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContentSpaceContainer == null) {
        break missingId;
      }

      // Reached only with all three children found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemGoalClipMoreBinding((ConstraintLayout) rootView, tvMoreGoalClipsInfo,
          v16To9ThumbnailSpaceContainer, vContentSpaceContainer);
    }
    // The id left in id at the break is the one that failed; its resource name makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the broadcaster_list_item layout, whose root is a ConstraintLayout, to an icon view, a
 * logo view and a title view. inflate creates the layout detached and may then add it to parent.
 * bind checks each child by id and throws with the missing view's name.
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

public final class BroadcasterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItemRow is the root view itself, not a child, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clItemRow;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final TextView tvItemTitle;

  private BroadcasterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRow, @NonNull ImageView ivItemIcon,
      @NonNull ImageView ivItemLogo, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.clItemRow = clItemRow;
    this.ivItemIcon = ivItemIcon;
    this.ivItemLogo = ivItemLogo;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcasterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcasterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the layout's own root, and parent only supplies layout
    // parameters. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.broadcaster_list_item, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcasterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast needs rootView to be a ConstraintLayout and throws ClassCastException otherwise.
      ConstraintLayout clItemRow = (ConstraintLayout) rootView;

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_logo;
      ImageView ivItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new BroadcasterListItemBinding((ConstraintLayout) rootView, clItemRow, ivItemIcon,
          ivItemLogo, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

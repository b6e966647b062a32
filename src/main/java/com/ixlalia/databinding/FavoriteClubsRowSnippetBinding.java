/*
 * Binds a layout whose root LinearLayout is also its only exposed view, so bind does no id lookup
 * and cannot report a missing child.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class FavoriteClubsRowSnippetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFavoriteClubsRowContainer;

  private FavoriteClubsRowSnippetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFavoriteClubsRowContainer) {
    this.rootView = rootView;
    this.llFavoriteClubsRowContainer = llFavoriteClubsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteClubsRowSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteClubsRowSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.favorite_clubs_row_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteClubsRowSnippetBinding bind(@NonNull View rootView) {
    // Without this check the cast below would pass null through and the binding would hold null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object, so getRoot and llFavoriteClubsRowContainer
    // return the same view.
    LinearLayout llFavoriteClubsRowContainer = (LinearLayout) rootView;

    return new FavoriteClubsRowSnippetBinding((LinearLayout) rootView,
        llFavoriteClubsRowContainer);
  }
}

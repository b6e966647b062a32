/*
 * Binds the stadium image row of a club profile, a FrameLayout root holding one ImageView. inflate
 * creates the row, adds it to a parent only if asked, and binds it; bind throws, naming the
 * stadiumImage id, when that child is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ClubProfileStadiumImgRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView stadiumImage;

  private ClubProfileStadiumImgRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView stadiumImage) {
    this.rootView = rootView;
    this.stadiumImage = stadiumImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubProfileStadiumImgRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubProfileStadiumImgRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row detached here, with parent used only for layout params, so root
    // stays the row itself.
    View root = inflater.inflate(R.layout.club_profile_stadium_img_row, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubProfileStadiumImgRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.stadiumImage;
      ImageView stadiumImage = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImage == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other class throws ClassCastException.
      return new ClubProfileStadiumImgRowBinding((FrameLayout) rootView, stadiumImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the social media row of a club profile: a ConstraintLayout root holding a handle TextView,
 * an ImageView and a name TextView. The inflate overloads create the row without letting the
 * inflater attach it, optionally add it to a parent, and hand it to bind, which returns the
 * binding only when all three children exist.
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

public final class ClubProfileSocialMediaRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView socialMediaHandle;

  @NonNull
  public final ImageView socialMediaImage;

  @NonNull
  public final TextView socialMediaName;

  private ClubProfileSocialMediaRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView socialMediaHandle, @NonNull ImageView socialMediaImage,
      @NonNull TextView socialMediaName) {
    this.rootView = rootView;
    this.socialMediaHandle = socialMediaHandle;
    this.socialMediaImage = socialMediaImage;
    this.socialMediaName = socialMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubProfileSocialMediaRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubProfileSocialMediaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the row; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.club_profile_social_media_row, parent, false);
    if (attachToParent) {
      // Called only when asked, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubProfileSocialMediaRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id for the error message.
    int id;
    // Example: a row holding social_media_handle and social_media_image but no social_media_name
    // passes the first two checks and fails on the third, so the message names social_media_name.
    missingId: {
      id = R.id.social_media_handle;
      TextView socialMediaHandle = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaHandle == null) {
        break missingId;
      }

      id = R.id.social_media_image;
      ImageView socialMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaImage == null) {
        break missingId;
      }

      id = R.id.social_media_name;
      TextView socialMediaName = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaName == null) {
        break missingId;
      }

      return new ClubProfileSocialMediaRowBinding((ConstraintLayout) rootView, socialMediaHandle,
          socialMediaImage, socialMediaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

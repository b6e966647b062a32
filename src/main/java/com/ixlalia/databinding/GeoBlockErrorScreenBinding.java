/*
 * Binds the geo_block_error_screen layout, a ConstraintLayout holding an icon plus title and
 * description text views, to typed fields. inflate creates the tree and hands it to bind; bind
 * casts the root, then checks the three children in order and throws a NullPointerException naming
 * the first absent one. clGeoBlockingError and getRoot both return the root.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class GeoBlockErrorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGeoBlockingError;

  @NonNull
  public final AppCompatImageView ivGeoBlockIcon;

  @NonNull
  public final TextView tvGeoBlockDescription;

  @NonNull
  public final TextView tvGeoBlockTitle;

  private GeoBlockErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGeoBlockingError, @NonNull AppCompatImageView ivGeoBlockIcon,
      @NonNull TextView tvGeoBlockDescription, @NonNull TextView tvGeoBlockTitle) {
    this.rootView = rootView;
    this.clGeoBlockingError = clGeoBlockingError;
    this.ivGeoBlockIcon = ivGeoBlockIcon;
    this.tvGeoBlockDescription = tvGeoBlockDescription;
    this.tvGeoBlockTitle = tvGeoBlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoBlockErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoBlockErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching happens afterwards, so bind
    // searches that root rather than parent.
    View root = inflater.inflate(R.layout.geo_block_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoBlockErrorScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // before any child is checked.
      ConstraintLayout clGeoBlockingError = (ConstraintLayout) rootView;

      id = R.id.iv_geo_block_icon;
      // The view under iv_geo_block_icon must be an AppCompatImageView or a subclass; a plain
      // ImageView there throws ClassCastException at this assignment.
      AppCompatImageView ivGeoBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGeoBlockIcon == null) {
        break missingId;
      }

      id = R.id.tv_geo_block_description;
      TextView tvGeoBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoBlockDescription == null) {
        break missingId;
      }

      id = R.id.tv_geo_block_title;
      TextView tvGeoBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoBlockTitle == null) {
        break missingId;
      }

      return new GeoBlockErrorScreenBinding((ConstraintLayout) rootView, clGeoBlockingError,
          ivGeoBlockIcon, tvGeoBlockDescription, tvGeoBlockTitle);
    }
    // The message joins a fixed prefix with the resource name of the failed id, so a missing
    // tv_geo_block_title, for instance, is reported by name after the icon and description were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the match-facts advertisement layout: inflate adds the layout's views to a given parent
 * and hands that parent to bind, which finds the advertisement image and the top divider by id.
 * Since bind throws before building a binding when either view is missing, the final fields are
 * never null.
 */
package com.ixlalia.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.ui.R;

public final class ViewMatchFactsAdvertisementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMatchFactsAdvertisementImage;

  @NonNull
  public final View vDividerTop;

  private ViewMatchFactsAdvertisementBinding(@NonNull View rootView,
      @NonNull ImageView ivMatchFactsAdvertisementImage, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.ivMatchFactsAdvertisementImage = ivMatchFactsAdvertisementImage;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchFactsAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are attached to the parent, so the parent becomes the binding's root;
    // without a parent there is no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_facts_advertisement, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchFactsAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break out of this block reports the missing view by its
    // resource name.
    missingId: {
      id = R.id.iv_match_facts_advertisement_image;
      ImageView ivMatchFactsAdvertisementImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchFactsAdvertisementImage == null) {
        break missingId;
      }

      id = R.id.v_divider_top;
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      return new ViewMatchFactsAdvertisementBinding(rootView, ivMatchFactsAdvertisementImage,
          vDividerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the privacy_setting_view layout, whose views are placed directly into a parent the caller
 * supplies. The layout holds a title, an arrow icon, a title click container, a body container, a
 * description, a details link and a material switch. inflate adds the layout to parent and then
 * binds against parent, so getRoot() returns that parent rather than a view from the layout. bind
 * checks seven ids in a fixed order and throws a NullPointerException naming the first one not
 * found under the given view.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PrivacySettingViewBinding implements ViewBinding {
  /**
   * Typed as View, not LinearLayout, because it is the caller's container, or whatever view bind
   * received, whose class this code does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final LinearLayout llBodyContainer;

  @NonNull
  public final LinearLayout llTitleClickContainer;

  @NonNull
  public final SwitchMaterial scPrivacySwitch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetailsLink;

  @NonNull
  public final TextView tvTitle;

  private PrivacySettingViewBinding(@NonNull View rootView, @NonNull ImageView ivArrowIcon,
      @NonNull LinearLayout llBodyContainer, @NonNull LinearLayout llTitleClickContainer,
      @NonNull SwitchMaterial scPrivacySwitch, @NonNull TextView tvDescription,
      @NonNull TextView tvDetailsLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.llBodyContainer = llBodyContainer;
    this.llTitleClickContainer = llTitleClickContainer;
    this.scPrivacySwitch = scPrivacySwitch;
    this.tvDescription = tvDescription;
    this.tvDetailsLink = tvDetailsLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent. Each call
    // therefore adds another copy of the layout's views to parent.
    inflater.inflate(R.layout.privacy_setting_view, parent);
    // Binding runs against parent, so lookups search all of parent's children, including any views
    // it held before.
    return bind(parent);
  }

  @NonNull
  public static PrivacySettingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_body_container;
      LinearLayout llBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBodyContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_click_container;
      LinearLayout llTitleClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleClickContainer == null) {
        break missingId;
      }

      id = R.id.sc_privacy_switch;
      SwitchMaterial scPrivacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (scPrivacySwitch == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_details_link;
      TextView tvDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here: rootView is kept exactly as passed.
      return new PrivacySettingViewBinding(rootView, ivArrowIcon, llBodyContainer,
          llTitleClickContainer, scPrivacySwitch, tvDescription, tvDetailsLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

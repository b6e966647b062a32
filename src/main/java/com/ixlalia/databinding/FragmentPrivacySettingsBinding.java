/*
 * Turns the fragment_privacy_settings layout into a holder of two MaterialButtons, a LinearLayout
 * container and a TextView link, plus the ConstraintLayout root. Both inflate overloads create the
 * tree and pass it to bind, which looks up the four children by id in declaration order. It stops
 * at the first one missing and throws a NullPointerException that names it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptAll;

  @NonNull
  public final MaterialButton btnSaveSelection;

  /**
   * Only looked up and stored here; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout llPrivacySettingViewsContainer;

  @NonNull
  public final TextView tvPrivacyPolicyLink;

  private FragmentPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptAll, @NonNull MaterialButton btnSaveSelection,
      @NonNull LinearLayout llPrivacySettingViewsContainer, @NonNull TextView tvPrivacyPolicyLink) {
    this.rootView = rootView;
    this.btnAcceptAll = btnAcceptAll;
    this.btnSaveSelection = btnSaveSelection;
    this.llPrivacySettingViewsContainer = llPrivacySettingViewsContainer;
    this.tvPrivacyPolicyLink = tvPrivacyPolicyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_accept_all;
      MaterialButton btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAll == null) {
        break missingId;
      }

      id = R.id.btn_save_selection;
      MaterialButton btnSaveSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSelection == null) {
        break missingId;
      }

      id = R.id.ll_privacy_setting_views_container;
      LinearLayout llPrivacySettingViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySettingViewsContainer == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_link;
      TextView tvPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be one.
      return new FragmentPrivacySettingsBinding((ConstraintLayout) rootView, btnAcceptAll,
          btnSaveSelection, llPrivacySettingViewsContainer, tvPrivacyPolicyLink);
    }
    // id holds the failed lookup. With both buttons found but no
    // ll_privacy_setting_views_container, the message names that container and the link is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_privacy_intro layout into a typed view holder for two buttons, a policy link,
 * a scroll container, and error and loading sub-views. Both inflate overloads create the tree and
 * pass it to bind, which looks up each view by id in field order. Six lookups are required and
 * abort with a NullPointerException. Five are optional and are stored as null when absent, so
 * callers must null-check those fields. The error_view and loading_view views are handed to
 * ErrorStateBinding.bind and LoadingStateBinding.bind, and those nested bindings are stored
 * instead of the raw views.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPrivacyIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bAcceptAll;

  @NonNull
  public final MaterialButton bChangeSettings;

  /**
   * Holds the nested binding built from the view found under error_view, not that view itself.
   */
  @NonNull
  public final ErrorStateBinding errorView;

  @NonNull
  public final ScrollView fragmentPrivacyInfoScrollViewContainer;

  @NonNull
  public final LoadingStateBinding loadingView;

  /**
   * First of five optional fields; each is null whenever bind did not find its id in the inflated
   * tree.
   */
  @Nullable
  public final TextView privacyIntroBody;

  @Nullable
  public final LinearLayout privacyIntroBodyContainer;

  @Nullable
  public final ImageView privacyIntroGraphic;

  @Nullable
  public final TextView privacyIntroHeadline;

  @Nullable
  public final TextView tvOldNewUserToggle;

  @NonNull
  public final TextView tvPrivacyPolicyLink;

  private FragmentPrivacyIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bAcceptAll, @NonNull MaterialButton bChangeSettings,
      @NonNull ErrorStateBinding errorView,
      @NonNull ScrollView fragmentPrivacyInfoScrollViewContainer,
      @NonNull LoadingStateBinding loadingView, @Nullable TextView privacyIntroBody,
      @Nullable LinearLayout privacyIntroBodyContainer, @Nullable ImageView privacyIntroGraphic,
      @Nullable TextView privacyIntroHeadline, @Nullable TextView tvOldNewUserToggle,
      @NonNull TextView tvPrivacyPolicyLink) {
    this.rootView = rootView;
    this.bAcceptAll = bAcceptAll;
    this.bChangeSettings = bChangeSettings;
    this.errorView = errorView;
    this.fragmentPrivacyInfoScrollViewContainer = fragmentPrivacyInfoScrollViewContainer;
    this.loadingView = loadingView;
    this.privacyIntroBody = privacyIntroBody;
    this.privacyIntroBodyContainer = privacyIntroBodyContainer;
    this.privacyIntroGraphic = privacyIntroGraphic;
    this.privacyIntroHeadline = privacyIntroHeadline;
    this.tvOldNewUserToggle = tvOldNewUserToggle;
    this.tvPrivacyPolicyLink = tvPrivacyPolicyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView below, which throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_privacy_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyIntroBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message;
    // the optional views may be absent in some layout variants.
    int id;
    missingId: {
      id = R.id.b_accept_all;
      MaterialButton bAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (bAcceptAll == null) {
        break missingId;
      }

      id = R.id.b_change_settings;
      MaterialButton bChangeSettings = ViewBindings.findChildViewById(rootView, id);
      if (bChangeSettings == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View, since only the nested binding below needs its concrete type.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a null view; any error
      // it raises is not caught here and does not pass through missingId.
      ErrorStateBinding binding_errorView = ErrorStateBinding.bind(errorView);

      id = R.id.fragment_privacy_info_scroll_view_container;
      ScrollView fragmentPrivacyInfoScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPrivacyInfoScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingStateBinding binding_loadingView = LoadingStateBinding.bind(loadingView);

      // From here the optional lookups reassign id without breaking, so the only later failure,
      // tv_privacy_policy_link, still reports its own id.
      id = R.id.privacyIntroBody;
      TextView privacyIntroBody = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privacyIntroBodyContainer;
      LinearLayout privacyIntroBodyContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privacyIntroGraphic;
      ImageView privacyIntroGraphic = ViewBindings.findChildViewById(rootView, id);

      id = R.id.privacyIntroHeadline;
      TextView privacyIntroHeadline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_old_new_user_toggle;
      TextView tvOldNewUserToggle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_privacy_policy_link;
      // Required again: unlike the five lookups above, a missing link aborts the bind.
      TextView tvPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyLink == null) {
        break missingId;
      }

      // Optional views are passed on as found, possibly null. The root must be a ConstraintLayout
      // or the cast throws.
      return new FragmentPrivacyIntroBinding((ConstraintLayout) rootView, bAcceptAll,
          bChangeSettings, binding_errorView, fragmentPrivacyInfoScrollViewContainer,
          binding_loadingView, privacyIntroBody, privacyIntroBodyContainer, privacyIntroGraphic,
          privacyIntroHeadline, tvOldNewUserToggle, tvPrivacyPolicyLink);
    }
    // id is the last lookup tried before the break. For example, it is b_change_settings when
    // b_accept_all was found and b_change_settings was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the general_privacy_footer layout, a ConstraintLayout holding five text views, to typed
 * fields. inflate builds the tree from the layout resource and passes its root to bind, which may
 * also be given a tree inflated elsewhere. bind casts the root first, then looks up each text view
 * in turn and throws on the first one it cannot find. The root serves as both rootView and
 * clPrivacyFooter.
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

public final class GeneralPrivacyFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clPrivacyFooter;

  @NonNull
  public final TextView tvPrivacyFooterMid;

  @NonNull
  public final TextView tvPrivacyFooterPost;

  @NonNull
  public final TextView tvPrivacyFooterPre;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfService;

  private GeneralPrivacyFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrivacyFooter, @NonNull TextView tvPrivacyFooterMid,
      @NonNull TextView tvPrivacyFooterPost, @NonNull TextView tvPrivacyFooterPre,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfService) {
    this.rootView = rootView;
    this.clPrivacyFooter = clPrivacyFooter;
    this.tvPrivacyFooterMid = tvPrivacyFooterMid;
    this.tvPrivacyFooterPost = tvPrivacyFooterPost;
    this.tvPrivacyFooterPre = tvPrivacyFooterPre;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPrivacyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPrivacyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, which would make it return parent; the layout root
    // is returned and, when asked, added to parent afterwards.
    View root = inflater.inflate(R.layout.general_privacy_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPrivacyFooterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing text view could be reported.
      ConstraintLayout clPrivacyFooter = (ConstraintLayout) rootView;

      // Order matters only for the error: with both tv_privacy_footer_post and tv_terms_of_service
      // absent, the break at tv_privacy_footer_post fires first and the message names it.
      id = R.id.tv_privacy_footer_mid;
      TextView tvPrivacyFooterMid = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyFooterMid == null) {
        break missingId;
      }

      id = R.id.tv_privacy_footer_post;
      TextView tvPrivacyFooterPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyFooterPost == null) {
        break missingId;
      }

      id = R.id.tv_privacy_footer_pre;
      TextView tvPrivacyFooterPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyFooterPre == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_service;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      return new GeneralPrivacyFooterBinding((ConstraintLayout) rootView, clPrivacyFooter,
          tvPrivacyFooterMid, tvPrivacyFooterPost, tvPrivacyFooterPre, tvPrivacyPolicy,
          tvTermsOfService);
    }
    // Runs only after a break, when id holds the text view id whose lookup failed; that id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

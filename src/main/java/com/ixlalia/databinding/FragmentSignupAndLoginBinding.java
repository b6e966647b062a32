/*
 * Inflates or wraps the sign-up and login layout and exposes its root plus eleven required
 * children as final fields, so callers can reach views without repeated id lookups. Both inflate
 * overloads end in bind. bind resolves each child by id, wraps the privacy footer in its own
 * nested binding, and throws a NullPointerException naming the first id it cannot find. Every
 * field is fixed once in the private constructor.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentSignupAndLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the same View as rootView, because bind assigns the root itself here instead of
   * searching for a child, so no lookup can fail for it.
   */
  @NonNull
  public final View container;

  /**
   * A nested binding rather than a plain View, built by passing the found footer view to
   * GeneralPrivacyFooterBinding.bind.
   */
  @NonNull
  public final GeneralPrivacyFooterBinding iPrivacyFooter;

  @NonNull
  public final LinearLayout llMethodCollectionContainer;

  @NonNull
  public final TextView tvCtaApple;

  @NonNull
  public final TextView tvCtaFacebook;

  @NonNull
  public final TextView tvCtaGoogle;

  @NonNull
  public final TextView tvCtaMail;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSignupOrLoginLink;

  @NonNull
  public final TextView tvSignupOrLoginText;

  @NonNull
  public final TextView tvSocialText;

  @NonNull
  public final TextView tvSubline;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * construction.
   */
  private FragmentSignupAndLoginBinding(@NonNull View rootView, @NonNull View container,
      @NonNull GeneralPrivacyFooterBinding iPrivacyFooter,
      @NonNull LinearLayout llMethodCollectionContainer, @NonNull TextView tvCtaApple,
      @NonNull TextView tvCtaFacebook, @NonNull TextView tvCtaGoogle, @NonNull TextView tvCtaMail,
      @NonNull TextView tvHeadline, @NonNull TextView tvSignupOrLoginLink,
      @NonNull TextView tvSignupOrLoginText, @NonNull TextView tvSocialText,
      @NonNull TextView tvSubline) {
    this.rootView = rootView;
    this.container = container;
    this.iPrivacyFooter = iPrivacyFooter;
    this.llMethodCollectionContainer = llMethodCollectionContainer;
    this.tvCtaApple = tvCtaApple;
    this.tvCtaFacebook = tvCtaFacebook;
    this.tvCtaGoogle = tvCtaGoogle;
    this.tvCtaMail = tvCtaMail;
    this.tvHeadline = tvHeadline;
    this.tvSignupOrLoginLink = tvSignupOrLoginLink;
    this.tvSignupOrLoginText = tvSignupOrLoginText;
    this.tvSocialText = tvSocialText;
    this.tvSubline = tvSubline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return
    // parent instead of the layout root and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_signup_and_login, parent, false);
    // Attaching is done by hand here, and a true attachToParent with a null parent fails on
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere; the root is kept as a plain View, so
   * it is never cast.
   */
  @NonNull
  public static FragmentSignupAndLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The root doubles as the container field, so this step cannot trigger the missing-id path.
      View container = rootView;

      id = R.id.i_privacy_footer;
      View iPrivacyFooter = ViewBindings.findChildViewById(rootView, id);
      if (iPrivacyFooter == null) {
        break missingId;
      }
      // Built only after the footer view is known to exist, so the nested bind always receives a
      // non-null view.
      GeneralPrivacyFooterBinding binding_iPrivacyFooter = GeneralPrivacyFooterBinding.bind(iPrivacyFooter);

      id = R.id.ll_method_collection_container;
      LinearLayout llMethodCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMethodCollectionContainer == null) {
        break missingId;
      }

      id = R.id.tv_cta_apple;
      TextView tvCtaApple = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaApple == null) {
        break missingId;
      }

      id = R.id.tv_cta_facebook;
      TextView tvCtaFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaFacebook == null) {
        break missingId;
      }

      id = R.id.tv_cta_google;
      TextView tvCtaGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaGoogle == null) {
        break missingId;
      }

      id = R.id.tv_cta_mail;
      TextView tvCtaMail = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaMail == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_signup_or_login_link;
      TextView tvSignupOrLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupOrLoginLink == null) {
        break missingId;
      }

      id = R.id.tv_signup_or_login_text;
      TextView tvSignupOrLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupOrLoginText == null) {
        break missingId;
      }

      id = R.id.tv_social_text;
      TextView tvSocialText = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialText == null) {
        break missingId;
      }

      id = R.id.tv_subline;
      TextView tvSubline = ViewBindings.findChildViewById(rootView, id);
      if (tvSubline == null) {
        break missingId;
      }

      return new FragmentSignupAndLoginBinding((View) rootView, container, binding_iPrivacyFooter,
          llMethodCollectionContainer, tvCtaApple, tvCtaFacebook, tvCtaGoogle, tvCtaMail,
          tvHeadline, tvSignupOrLoginLink, tvSignupOrLoginText, tvSocialText, tvSubline);
    }
    // id still holds the value set just before the failed lookup, since each break directly
    // follows its assignment; if tv_cta_google is absent, the message names that resource, not any
    // later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

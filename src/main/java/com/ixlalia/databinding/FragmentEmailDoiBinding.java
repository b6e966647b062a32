/*
 * Gives typed access to the views of fragment_email_doi: a button, an image, two text views and an
 * included privacy footer, all under a ScrollView root. inflate builds the layout and delegates to
 * bind, which resolves the five IDs in order, wraps the footer in GeneralPrivacyFooterBinding, and
 * throws NullPointerException naming the first ID not found. Every field is required, so a binding
 * that is returned has no null fields.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEmailDoiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bOpenEmailClient;

  /**
   * Uses the same i_privacy_footer ID and binding type as the club selection screen, so both
   * screens expose the footer in the same way.
   */
  @NonNull
  public final GeneralPrivacyFooterBinding iPrivacyFooter;

  @NonNull
  public final ImageView ivDoiEmail;

  @NonNull
  public final TextView tvDoiBody;

  @NonNull
  public final TextView tvDoiHeadline;

  private FragmentEmailDoiBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton bOpenEmailClient,
      @NonNull GeneralPrivacyFooterBinding iPrivacyFooter, @NonNull ImageView ivDoiEmail,
      @NonNull TextView tvDoiBody, @NonNull TextView tvDoiHeadline) {
    this.rootView = rootView;
    this.bOpenEmailClient = bOpenEmailClient;
    this.iPrivacyFooter = iPrivacyFooter;
    this.ivDoiEmail = ivDoiEmail;
    this.tvDoiBody = tvDoiBody;
    this.tvDoiHeadline = tvDoiHeadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailDoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailDoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the caller also adds the root elsewhere, the second add fails
    // because a view can have only one parent; callers that add the root themselves should pass
    // false.
    View root = inflater.inflate(R.layout.fragment_email_doi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailDoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_open_email_client;
      MaterialButton bOpenEmailClient = ViewBindings.findChildViewById(rootView, id);
      if (bOpenEmailClient == null) {
        break missingId;
      }

      id = R.id.i_privacy_footer;
      View iPrivacyFooter = ViewBindings.findChildViewById(rootView, id);
      if (iPrivacyFooter == null) {
        break missingId;
      }
      GeneralPrivacyFooterBinding binding_iPrivacyFooter = GeneralPrivacyFooterBinding.bind(iPrivacyFooter);

      id = R.id.iv_doi_email;
      ImageView ivDoiEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivDoiEmail == null) {
        break missingId;
      }

      id = R.id.tv_doi_body;
      TextView tvDoiBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDoiBody == null) {
        break missingId;
      }

      id = R.id.tv_doi_headline;
      TextView tvDoiHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDoiHeadline == null) {
        break missingId;
      }

      // The ScrollView cast matches getRoot's return type, so callers can use scroll methods on
      // the root without casting again.
      return new FragmentEmailDoiBinding((ScrollView) rootView, bOpenEmailClient,
          binding_iPrivacyFooter, ivDoiEmail, tvDoiBody, tvDoiHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

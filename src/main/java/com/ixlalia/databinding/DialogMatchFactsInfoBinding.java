/*
 * Binds an info dialog rooted at a ScrollView with a title, a body text and a
 * MatchFactsAdvertisement banner view. The inflate overloads create the layout, optionally add it
 * to a parent, and pass the root to bind, which resolves the three children in order before
 * building the binding. A missing child raises a NullPointerException naming its id, and a root
 * that is not a ScrollView fails at the cast.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.ui.view.MatchFactsAdvertisement;

public final class DialogMatchFactsInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final TextView matchFactsInfoBody;

  @NonNull
  public final TextView matchFactsInfoTitle;

  private DialogMatchFactsInfoBinding(@NonNull ScrollView rootView,
      @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner, @NonNull TextView matchFactsInfoBody,
      @NonNull TextView matchFactsInfoTitle) {
    this.rootView = rootView;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.matchFactsInfoBody = matchFactsInfoBody;
    this.matchFactsInfoTitle = matchFactsInfoTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchFactsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchFactsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The banner is created by inflation like any other child, so its constructor has already run
    // by the time bind starts looking it up.
    View root = inflater.inflate(R.layout.dialog_match_facts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchFactsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_aws_match_facts_banner;
      // findChildViewById is generic, so assigning its result here casts it. A view with this id
      // that is not a MatchFactsAdvertisement fails with a ClassCastException, not the
      // missing-view message.
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.match_facts_info_body;
      TextView matchFactsInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (matchFactsInfoBody == null) {
        break missingId;
      }

      id = R.id.match_facts_info_title;
      TextView matchFactsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchFactsInfoTitle == null) {
        break missingId;
      }

      // Reached only after the banner, body and title have all been found.
      return new DialogMatchFactsInfoBinding((ScrollView) rootView, cvAwsMatchFactsBanner,
          matchFactsInfoBody, matchFactsInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

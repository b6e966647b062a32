/*
 * Turns the fragment_privacy layout into a typed holder of its views. Both inflate overloads
 * create the view tree and pass it to bind, which looks up four required children by id in order
 * and stores them, with the ConstraintLayout root, in final fields. Callers then read the public
 * fields and getRoot instead of searching the tree themselves, and bind throws if any of the four
 * children is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  /**
   * The view that bind received, kept as its layout root type and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDflWebContent;

  @NonNull
  public final NestedScrollView nsvPaddingScrollContainer;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView tvGoToPrivacy;

  private FragmentPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDflWebContent, @NonNull NestedScrollView nsvPaddingScrollContainer,
      @NonNull LinearLayout settingsContainer, @NonNull TextView tvGoToPrivacy) {
    this.rootView = rootView;
    this.flDflWebContent = flDflWebContent;
    this.nsvPaddingScrollContainer = nsvPaddingScrollContainer;
    this.settingsContainer = settingsContainer;
    this.tvGoToPrivacy = tvGoToPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with false so nothing is
    // attached yet. When attachToParent is true, addView attaches the root instead, so parent must
    // then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.fl_dfl_web_content;
      FrameLayout flDflWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flDflWebContent == null) {
        break missingId;
      }

      id = R.id.nsv_padding_scroll_container;
      NestedScrollView nsvPaddingScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvPaddingScrollContainer == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.tv_go_to_privacy;
      TextView tvGoToPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPrivacy == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPrivacyBinding((ConstraintLayout) rootView, flDflWebContent,
          nsvPaddingScrollContainer, settingsContainer, tvGoToPrivacy);
    }
    // Reached only by a break, so id names the failed lookup: if the first three views exist but
    // tv_go_to_privacy does not, the message names tv_go_to_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

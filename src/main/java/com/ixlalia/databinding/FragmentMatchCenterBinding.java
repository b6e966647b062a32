/*
 * Binds the fragment_match_center layout, whose top view is itself a MatchCenterCustomView, so
 * bind needs no child lookups. bind casts the given root and exposes it both as the root and as
 * matchCenterRoot. Both inflate methods inflate detached and then call bind.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;
import com.ixlalia.match.MatchCenterCustomView;

public final class FragmentMatchCenterBinding implements ViewBinding {
  @NonNull
  private final com.ixlalia.match.MatchCenterCustomView rootView;

  @NonNull
  public final com.ixlalia.match.MatchCenterCustomView matchCenterRoot;

  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's own top view rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check is what rejects a null root. A root of any other
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    com.ixlalia.match.MatchCenterCustomView matchCenterRoot = (com.ixlalia.match.MatchCenterCustomView) rootView;

    return new FragmentMatchCenterBinding((com.ixlalia.match.MatchCenterCustomView) rootView,
        matchCenterRoot);
  }

  private FragmentMatchCenterBinding(
      @NonNull com.ixlalia.match.MatchCenterCustomView rootView,
      @NonNull com.ixlalia.match.MatchCenterCustomView matchCenterRoot) {
    this.rootView = rootView;
    this.matchCenterRoot = matchCenterRoot;
  }

  @Override
  @NonNull
  public com.ixlalia.match.MatchCenterCustomView getRoot() {
    return rootView;
  }
}

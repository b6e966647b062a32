/*
 * Binds fragment_dfl, whose ConstraintLayout root holds a FrameLayout for content alongside
 * included error and loading layouts. inflate builds the layout and passes the root to bind, which
 * resolves the three IDs in order and throws on the first one absent. The error and loading
 * children are exposed as their own binding objects rather than as raw views, so callers reach
 * them through errorView and loadingView.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentDflBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ErrorStateBinding errorView;

  @NonNull
  public final LoadingStateBinding loadingView;

  private FragmentDflBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView,
      @NonNull ErrorStateBinding errorView, @NonNull LoadingStateBinding loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDflBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dfl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDflBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // ErrorStateBinding.bind is reached only after the null check above, so it always receives a
      // non-null view.
      ErrorStateBinding binding_errorView = ErrorStateBinding.bind(errorView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingStateBinding binding_loadingView = LoadingStateBinding.bind(loadingView);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all three IDs were found.
      return new FragmentDflBinding((ConstraintLayout) rootView, contentView, binding_errorView,
          binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

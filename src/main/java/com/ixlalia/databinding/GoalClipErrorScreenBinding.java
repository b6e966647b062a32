/*
 * Binds the goal clip error screen layout, whose root is a FrameLayout with no child views to look
 * up. inflate creates the root detached, adds it to a parent only on request, and passes it to
 * bind, which casts it. The public field and the root are the same object.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlalia.R;

public final class GoalClipErrorScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGoalClipErrorScreen;

  private GoalClipErrorScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGoalClipErrorScreen) {
    this.rootView = rootView;
    this.flGoalClipErrorScreen = flGoalClipErrorScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalClipErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalClipErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout parameters while
    // attachToParent controls attachment; when that flag is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.goal_clip_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalClipErrorScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the field is the root itself; a root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout flGoalClipErrorScreen = (FrameLayout) rootView;

    return new GoalClipErrorScreenBinding((FrameLayout) rootView, flGoalClipErrorScreen);
  }
}

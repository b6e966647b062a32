/*
 * Binds a small layout rooted at a RelativeLayout that holds one text view for a skills count. The
 * inflate overloads create the view tree and can attach it to a parent. bind casts the root and
 * looks up the single child by id, throwing if it is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SkillsBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSkillsCount;

  private SkillsBadgeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSkillsCount) {
    this.rootView = rootView;
    this.tvSkillsCount = tvSkillsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent, if given, is still used
    // to build layout params. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.skills_badge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillsBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_skills_count;
      TextView tvSkillsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillsCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException after the child lookup has succeeded.
      return new SkillsBadgeBinding((RelativeLayout) rootView, tvSkillsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

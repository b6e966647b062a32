/*
 * Binds the item_player_skill_badge layout, a LinearLayout root with one required TextView.
 * inflate inflates the layout and delegates to bind, which finds that single child by id. bind
 * either wraps the child with the root or throws with the child's resource name.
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

public final class ItemPlayerSkillBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkillName;

  private ItemPlayerSkillBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSkillName) {
    this.rootView = rootView;
    this.tvSkillName = tvSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSkillBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSkillBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the badge root, not the parent. When
    // attachToParent is true, the root is then added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_player_skill_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSkillBadgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_skill_name;
      TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillName == null) {
        break missingId;
      }

      // Reached only when tv_skill_name was found. The root must be a LinearLayout for the cast to
      // succeed.
      return new ItemPlayerSkillBadgeBinding((LinearLayout) rootView, tvSkillName);
    }
    // The only way out of the labeled block without returning is the missing tv_skill_name, so id
    // always holds that value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

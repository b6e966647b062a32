/*
 * Holds typed references to the views of one lineup player item: an event icon container with
 * card, goal and substitution icons, a player image, a name and two goal-count text views, a
 * SimplePlayerItemView and a SkillsBadgeView. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every child by id in a fixed order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first absent id. The
 * root is stored twice, as rootView and tacticalPlayerItem.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.match.lineup.SkillsBadgeView;
import com.ixlalia.viewcomponents.SimplePlayerItemView;

public final class TacticalLineupPlayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEventIconContainer;

  @NonNull
  public final SimplePlayerItemView cvSimplePlayerItem;

  @NonNull
  public final SkillsBadgeView cvSkillsBadge;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivGoalIcon;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final ImageView ivSubstitutionIcon;

  @NonNull
  public final ConstraintLayout tacticalPlayerItem;

  @NonNull
  public final TextView tvGoalsCenter;

  @NonNull
  public final TextView tvGoalsOffset;

  @NonNull
  public final TextView tvPlayerName;

  private TacticalLineupPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventIconContainer,
      @NonNull SimplePlayerItemView cvSimplePlayerItem,
      @NonNull SkillsBadgeView cvSkillsBadge, @NonNull ImageView ivCardIcon,
      @NonNull ImageView ivGoalIcon, @NonNull ImageView ivPlayerImage,
      @NonNull ImageView ivSubstitutionIcon, @NonNull ConstraintLayout tacticalPlayerItem,
      @NonNull TextView tvGoalsCenter, @NonNull TextView tvGoalsOffset,
      @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.clEventIconContainer = clEventIconContainer;
    this.cvSimplePlayerItem = cvSimplePlayerItem;
    this.cvSkillsBadge = cvSkillsBadge;
    this.ivCardIcon = ivCardIcon;
    this.ivGoalIcon = ivGoalIcon;
    this.ivPlayerImage = ivPlayerImage;
    this.ivSubstitutionIcon = ivSubstitutionIcon;
    this.tacticalPlayerItem = tacticalPlayerItem;
    this.tvGoalsCenter = tvGoalsCenter;
    this.tvGoalsOffset = tvGoalsOffset;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TacticalLineupPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacticalLineupPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params and addView below does
    // the attaching. A true attachToParent with a null parent therefore throws when addView is
    // called.
    View root = inflater.inflate(R.layout.tactical_lineup_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacticalLineupPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through the labeled block in declaration order, and id is assigned before each
    // one so the code after the block can report exactly which lookup failed. Custom views are
    // found like any other. A view with the right id but another class fails its assignment with a
    // ClassCastException rather than reaching the missing-id path.
    missingId: {
      id = R.id.cl_event_icon_container;
      ConstraintLayout clEventIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEventIconContainer == null) {
        break missingId;
      }

      id = R.id.cv_simple_player_item;
      SimplePlayerItemView cvSimplePlayerItem = ViewBindings.findChildViewById(rootView, id);
      if (cvSimplePlayerItem == null) {
        break missingId;
      }

      id = R.id.cv_skills_badge;
      SkillsBadgeView cvSkillsBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvSkillsBadge == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_goal_icon;
      ImageView ivGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalIcon == null) {
        break missingId;
      }

      id = R.id.iv_player_image;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.iv_substitution_icon;
      ImageView ivSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstitutionIcon == null) {
        break missingId;
      }

      // The root is cast here, after seven successful lookups. A root of another type therefore
      // only throws here once those children exist.
      ConstraintLayout tacticalPlayerItem = (ConstraintLayout) rootView;

      id = R.id.tv_goals_center;
      TextView tvGoalsCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsCenter == null) {
        break missingId;
      }

      id = R.id.tv_goals_offset;
      TextView tvGoalsOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsOffset == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      return new TacticalLineupPlayerItemBinding((ConstraintLayout) rootView, clEventIconContainer,
          cvSimplePlayerItem, cvSkillsBadge, ivCardIcon, ivGoalIcon, ivPlayerImage,
          ivSubstitutionIcon, tacticalPlayerItem, tvGoalsCenter, tvGoalsOffset, tvPlayerName);
    }
    // Example: if cv_skills_badge is absent, the two earlier lookups pass and id is left as
    // R.id.cv_skills_badge. The message ends with that entry's resource name, never a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the children of a lineup person row: a skills badge, four image views,
 * five text views and the ConstraintLayout root. inflate turns the row layout into views and
 * passes the root to bind. bind resolves the ten children one by one in field order and constructs
 * the binding once all are found. The first lookup that returns null stops the sequence, and its
 * id is reported in a NullPointerException. The root appears both as getRoot and as
 * lineupPersonRow.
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

public final class LineupPersonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type, so the view at cv_skills_badge must be a
   * SkillsBadgeView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SkillsBadgeView cvSkillsBadge;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivGoalIcon;

  @NonNull
  public final ImageView ivLineupPersonImage;

  @NonNull
  public final ImageView ivSubstitutionIcon;

  @NonNull
  public final ConstraintLayout lineupPersonRow;

  @NonNull
  public final TextView tvGoalsCenter;

  @NonNull
  public final TextView tvGoalsOffset;

  @NonNull
  public final TextView tvLineupFirstName;

  @NonNull
  public final TextView tvLineupLastName;

  @NonNull
  public final TextView tvLineupPersonDescription;

  /**
   * Receives views that bind has already resolved and checks nothing itself, which is why it is
   * private and reached only through bind.
   */
  private LineupPersonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkillsBadgeView cvSkillsBadge, @NonNull ImageView ivCardIcon,
      @NonNull ImageView ivGoalIcon, @NonNull ImageView ivLineupPersonImage,
      @NonNull ImageView ivSubstitutionIcon, @NonNull ConstraintLayout lineupPersonRow,
      @NonNull TextView tvGoalsCenter, @NonNull TextView tvGoalsOffset,
      @NonNull TextView tvLineupFirstName, @NonNull TextView tvLineupLastName,
      @NonNull TextView tvLineupPersonDescription) {
    this.rootView = rootView;
    this.cvSkillsBadge = cvSkillsBadge;
    this.ivCardIcon = ivCardIcon;
    this.ivGoalIcon = ivGoalIcon;
    this.ivLineupPersonImage = ivLineupPersonImage;
    this.ivSubstitutionIcon = ivSubstitutionIcon;
    this.lineupPersonRow = lineupPersonRow;
    this.tvGoalsCenter = tvGoalsCenter;
    this.tvGoalsOffset = tvGoalsOffset;
    this.tvLineupFirstName = tvLineupFirstName;
    this.tvLineupLastName = tvLineupLastName;
    this.tvLineupPersonDescription = tvLineupPersonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPersonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPersonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent's type without adding it; the addView below does that only on request.
    View root = inflater.inflate(R.layout.lineup_person_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPersonRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id when several are missing. For
      // example, with both the card icon and the last name absent, iv_card_icon is named.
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

      id = R.id.iv_lineup_person_image;
      ImageView ivLineupPersonImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLineupPersonImage == null) {
        break missingId;
      }

      id = R.id.iv_substitution_icon;
      ImageView ivSubstitutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubstitutionIcon == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast instead of searched; id is not updated, because
      // a failed cast throws ClassCastException rather than reaching the missing-id path.
      ConstraintLayout lineupPersonRow = (ConstraintLayout) rootView;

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

      id = R.id.tv_lineup_first_name;
      TextView tvLineupFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupFirstName == null) {
        break missingId;
      }

      id = R.id.tv_lineup_last_name;
      TextView tvLineupLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupLastName == null) {
        break missingId;
      }

      id = R.id.tv_lineup_person_description;
      TextView tvLineupPersonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupPersonDescription == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object as lineupPersonRow.
      return new LineupPersonRowBinding((ConstraintLayout) rootView, cvSkillsBadge, ivCardIcon,
          ivGoalIcon, ivLineupPersonImage, ivSubstitutionIcon, lineupPersonRow, tvGoalsCenter,
          tvGoalsOffset, tvLineupFirstName, tvLineupLastName, tvLineupPersonDescription);
    }
    // Reached only through a break, so id always equals the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

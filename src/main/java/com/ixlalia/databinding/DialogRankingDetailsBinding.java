/*
 * Holds the views of the dialog_ranking_details layout under a ConstraintLayout root: a title, a
 * LinearLayout container and a handle view. bind checks for all three in order and fails with the
 * id of the first one that is absent. Callers get the container through a public final field, for
 * example to add rows to it.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class DialogRankingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRankingDetailsContainer;

  @NonNull
  public final TextView tvRankingDetailsTitle;

  /**
   * Typed only as View, so a view of any class with the v_handle id is accepted.
   */
  @NonNull
  public final View vHandle;

  private DialogRankingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRankingDetailsContainer,
      @NonNull TextView tvRankingDetailsTitle, @NonNull View vHandle) {
    this.rootView = rootView;
    this.llRankingDetailsContainer = llRankingDetailsContainer;
    this.tvRankingDetailsTitle = tvRankingDetailsTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ranking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_ranking_details_container;
      // The generic lookup result is cast to LinearLayout at this assignment, so a view of another
      // class under this id throws ClassCastException rather than being reported as missing.
      LinearLayout llRankingDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankingDetailsContainer == null) {
        break missingId;
      }

      id = R.id.tv_ranking_details_title;
      TextView tvRankingDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.v_handle;
      // Only a null result stops binding here; with the plain View type, there is no class
      // mismatch to fail on.
      View vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRankingDetailsBinding((ConstraintLayout) rootView, llRankingDetailsContainer,
          tvRankingDetailsTitle, vHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

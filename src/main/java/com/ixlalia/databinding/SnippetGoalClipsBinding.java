/*
 * Binds a goal-clips snippet whose LinearLayout root holds a RecyclerView and a counter row with
 * two text views. inflate creates the tree, optionally attaches it, and hands the root to bind.
 * bind checks the counter row first, then takes the root itself as the snippet view, then looks up
 * the list and the two counter texts. The binding exists only if all four lookups succeed;
 * otherwise a NullPointerException names the first id that was not found.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SnippetGoalClipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container found by id ll_counter; tvCounter and tvCounterTotal are looked up from the
   * root, not from this view.
   */
  @NonNull
  public final LinearLayout llCounter;

  @NonNull
  public final LinearLayout llGoalClipsSnippet;

  @NonNull
  public final RecyclerView rvGoalClips;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvCounterTotal;

  private SnippetGoalClipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCounter,
      @NonNull LinearLayout llGoalClipsSnippet, @NonNull RecyclerView rvGoalClips,
      @NonNull TextView tvCounter, @NonNull TextView tvCounterTotal) {
    this.rootView = rootView;
    this.llCounter = llCounter;
    this.llGoalClipsSnippet = llGoalClipsSnippet;
    this.rvGoalClips = rvGoalClips;
    this.tvCounter = tvCounter;
    this.tvCounterTotal = tvCounterTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetGoalClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetGoalClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view to it is controlled by
    // attachToParent.
    View root = inflater.inflate(R.layout.snippet_goal_clips, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since parent is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetGoalClipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast, so a missing ll_counter is reported even when the root is
      // not a LinearLayout.
      id = R.id.ll_counter;
      LinearLayout llCounter = ViewBindings.findChildViewById(rootView, id);
      if (llCounter == null) {
        break missingId;
      }

      // The snippet view is the root itself. A non-LinearLayout root fails here with a
      // ClassCastException, but only after ll_counter has been found.
      LinearLayout llGoalClipsSnippet = (LinearLayout) rootView;

      id = R.id.rv_goal_clips;
      RecyclerView rvGoalClips = ViewBindings.findChildViewById(rootView, id);
      if (rvGoalClips == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_counter_total;
      TextView tvCounterTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTotal == null) {
        break missingId;
      }

      // llGoalClipsSnippet and the rootView field hold the same object, so getRoot() and
      // llGoalClipsSnippet are interchangeable.
      return new SnippetGoalClipsBinding((LinearLayout) rootView, llCounter, llGoalClipsSnippet,
          rvGoalClips, tvCounter, tvCounterTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

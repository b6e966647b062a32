/*
 * Binds the item_snippet_title layout, a ConstraintLayout root holding a title and a "more"
 * control. inflate inflates the layout and delegates to bind. bind looks up both children by id
 * and returns them in a final holder, or throws naming the first missing id.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ItemSnippetTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named like a button, this view is looked up and stored as a TextView. Code using it
   * only gets TextView methods without a cast.
   */
  @NonNull
  public final TextView btnSnippetMore;

  @NonNull
  public final TextView tvSnippetTitle;

  private ItemSnippetTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSnippetMore, @NonNull TextView tvSnippetTitle) {
    this.rootView = rootView;
    this.btnSnippetMore = btnSnippetMore;
    this.tvSnippetTitle = tvSnippetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnippetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnippetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because attachToRoot is false. Attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_snippet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnippetTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // btn_snippet_more is looked up before tv_snippet_title. For example, if both are missing, the
    // message names btn_snippet_more.
    missingId: {
      id = R.id.btn_snippet_more;
      TextView btnSnippetMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSnippetMore == null) {
        break missingId;
      }

      id = R.id.tv_snippet_title;
      TextView tvSnippetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnippetTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ItemSnippetTitleBinding((ConstraintLayout) rootView, btnSnippetMore,
          tvSnippetTitle);
    }
    // Only a failed lookup reaches this line, and id still holds the id that failed. The numeric
    // id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

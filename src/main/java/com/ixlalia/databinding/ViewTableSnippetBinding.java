/*
 * Gives typed access to a card that embeds a full table. bind finds the card and the embedded
 * table's root view, then delegates that root to ViewTableBinding.bind so the inner table views
 * are reachable through iFullTableView. inflate adds the layout to a required parent and binds the
 * parent, which becomes the root.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ViewTableSnippetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvTableContainer;

  /**
   * A nested binding whose root is the view carrying i_full_table_view. That view must be a
   * LinearLayout containing all eleven table children.
   */
  @NonNull
  public final ViewTableBinding iFullTableView;

  private ViewTableSnippetBinding(@NonNull View rootView, @NonNull CardView cvTableContainer,
      @NonNull ViewTableBinding iFullTableView) {
    this.rootView = rootView;
    this.cvTableContainer = cvTableContainer;
    this.iFullTableView = iFullTableView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableSnippetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cv_table_container;
      CardView cvTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvTableContainer == null) {
        break missingId;
      }

      id = R.id.i_full_table_view;
      View iFullTableView = ViewBindings.findChildViewById(rootView, id);
      if (iFullTableView == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method unchanged. This includes
      // a NullPointerException naming an inner missing ID, or a ClassCastException for a wrong
      // root type.
      ViewTableBinding binding_iFullTableView = ViewTableBinding.bind(iFullTableView);

      return new ViewTableSnippetBinding(rootView, cvTableContainer, binding_iFullTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTableSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and ignores the return value, because bind searches
    // parent itself.
    inflater.inflate(R.layout.view_table_snippet, parent);
    return bind(parent);
  }
}

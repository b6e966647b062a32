/*
 * Binds the lineup title row layout, a LinearLayout root with one TextView, to typed fields.
 * inflate inflates the layout and forwards its root to bind. bind finds the lineupTitleRow text
 * under the root and returns the binding, or throws a NullPointerException naming that id when it
 * is absent.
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

public final class LineupTitleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant of the root found by id, not the root LinearLayout itself, which is reachable
   * only through getRoot.
   */
  @NonNull
  public final TextView lineupTitleRow;

  private LineupTitleRowBinding(@NonNull LinearLayout rootView, @NonNull TextView lineupTitleRow) {
    this.rootView = rootView;
    this.lineupTitleRow = lineupTitleRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupTitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupTitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_title_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was attached, so attaching never changes which
    // views are found.
    return bind(root);
  }

  @NonNull
  public static LineupTitleRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.lineupTitleRow;
      TextView lineupTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (lineupTitleRow == null) {
        break missingId;
      }

      return new LineupTitleRowBinding((LinearLayout) rootView, lineupTitleRow);
    }
    // With a single lookup, id here is always R.id.lineupTitleRow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

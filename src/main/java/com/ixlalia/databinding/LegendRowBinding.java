/*
 * Wraps an inflated legend row so callers reach its marker view and title text through typed
 * fields instead of repeated id lookups. Callers either use inflate, which inflates the layout
 * resource and hands its root to bind, or call bind directly on a view they already hold. bind
 * resolves each required child in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws, naming the first id it could not find. The root LinearLayout is
 * exposed twice, through getRoot and as legendItemRow.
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

public final class LegendRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendItemRow;

  @NonNull
  public final View qualificationMarkUp;

  @NonNull
  public final TextView qualificationTitle;

  private LegendRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout legendItemRow,
      @NonNull View qualificationMarkUp, @NonNull TextView qualificationTitle) {
    this.rootView = rootView;
    this.legendItemRow = legendItemRow;
    this.qualificationMarkUp = qualificationMarkUp;
    this.qualificationTitle = qualificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout attributes become LayoutParams for that parent
    // type; attaching is done by hand below, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.legend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendRowBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    LinearLayout legendItemRow = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.qualificationMarkUp;
      View qualificationMarkUp = ViewBindings.findChildViewById(rootView, id);
      if (qualificationMarkUp == null) {
        break missingId;
      }

      id = R.id.qualificationTitle;
      TextView qualificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTitle == null) {
        break missingId;
      }

      // rootView and legendItemRow are the same object, so getRoot() == legendItemRow holds for
      // every binding built here.
      return new LegendRowBinding((LinearLayout) rootView, legendItemRow, qualificationMarkUp,
          qualificationTitle);
    }
    // Example: if the marker view is found but the title is not, id is R.id.qualificationTitle and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ranking_details_bottom_sheet layout, a LinearLayout root with a title TextView
 * and a value TextView. inflate produces the view tree and passes its root to bind. bind looks up
 * both children by id and fails with the resource name of the first one missing, so a returned
 * binding never has a null field.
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

public final class ItemRankingDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDetailValue;

  private ItemRankingDetailsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvDetailValue) {
    this.rootView = rootView;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailValue = tvDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of the parent lets bind search the right subtree. The
    // optional parent is used only for layout params here and for the later addView.
    View root = inflater.inflate(R.layout.item_ranking_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The title is checked before the value. If only the value is missing, id has already moved on
    // to tv_detail_value, and that is the name reported.
    missingId: {
      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_value;
      TextView tvDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailValue == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The root must be a LinearLayout, or the cast
      // throws.
      return new ItemRankingDetailsBottomSheetBinding((LinearLayout) rootView, tvDetailTitle,
          tvDetailValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

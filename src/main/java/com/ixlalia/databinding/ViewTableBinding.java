/*
 * Gives typed access to a table layout whose LinearLayout root holds two TableLayouts and nine
 * header text views. Callers either inflate a new hierarchy, optionally adding it to a parent, or
 * bind one that already exists. Both paths end in bind, which looks up all eleven children in a
 * fixed order and fails on the first absent ID. Nothing here sets text or adds table rows.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ViewTableBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument. A root of any other type throws
   * ClassCastException, but only after all eleven lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tlFullTable;

  @NonNull
  public final TableLayout tlFullTableHeader;

  @NonNull
  public final TextView tvHeaderClubLogo;

  @NonNull
  public final TextView tvHeaderClubName;

  @NonNull
  public final TextView tvHeaderDraws;

  @NonNull
  public final TextView tvHeaderGd;

  @NonNull
  public final TextView tvHeaderLosses;

  @NonNull
  public final TextView tvHeaderMd;

  @NonNull
  public final TextView tvHeaderPts;

  @NonNull
  public final TextView tvHeaderTablePosition;

  @NonNull
  public final TextView tvHeaderWins;

  private ViewTableBinding(@NonNull LinearLayout rootView, @NonNull TableLayout tlFullTable,
      @NonNull TableLayout tlFullTableHeader, @NonNull TextView tvHeaderClubLogo,
      @NonNull TextView tvHeaderClubName, @NonNull TextView tvHeaderDraws,
      @NonNull TextView tvHeaderGd, @NonNull TextView tvHeaderLosses, @NonNull TextView tvHeaderMd,
      @NonNull TextView tvHeaderPts, @NonNull TextView tvHeaderTablePosition,
      @NonNull TextView tvHeaderWins) {
    this.rootView = rootView;
    this.tlFullTable = tlFullTable;
    this.tlFullTableHeader = tlFullTableHeader;
    this.tvHeaderClubLogo = tvHeaderClubLogo;
    this.tvHeaderClubName = tvHeaderClubName;
    this.tvHeaderDraws = tvHeaderDraws;
    this.tvHeaderGd = tvHeaderGd;
    this.tvHeaderLosses = tvHeaderLosses;
    this.tvHeaderMd = tvHeaderMd;
    this.tvHeaderPts = tvHeaderPts;
    this.tvHeaderTablePosition = tvHeaderTablePosition;
    this.tvHeaderWins = tvHeaderWins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and the returned
    // view is the layout's own root. That root is then added by hand when requested.
    View root = inflater.inflate(R.layout.view_table, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run in declaration order, and id keeps the last ID tried. For example, if both
    // tv_header_gd and tv_header_pts are absent, the break happens while id holds tv_header_gd, so
    // only that name is reported.
    missingId: {
      id = R.id.tl_full_table;
      TableLayout tlFullTable = ViewBindings.findChildViewById(rootView, id);
      if (tlFullTable == null) {
        break missingId;
      }

      id = R.id.tl_full_table_header;
      TableLayout tlFullTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tlFullTableHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_club_logo;
      TextView tvHeaderClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderClubLogo == null) {
        break missingId;
      }

      id = R.id.tv_header_club_name;
      TextView tvHeaderClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderClubName == null) {
        break missingId;
      }

      id = R.id.tv_header_draws;
      TextView tvHeaderDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDraws == null) {
        break missingId;
      }

      id = R.id.tv_header_gd;
      TextView tvHeaderGd = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderGd == null) {
        break missingId;
      }

      id = R.id.tv_header_losses;
      TextView tvHeaderLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLosses == null) {
        break missingId;
      }

      id = R.id.tv_header_md;
      TextView tvHeaderMd = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMd == null) {
        break missingId;
      }

      id = R.id.tv_header_pts;
      TextView tvHeaderPts = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPts == null) {
        break missingId;
      }

      id = R.id.tv_header_table_position;
      TextView tvHeaderTablePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTablePosition == null) {
        break missingId;
      }

      id = R.id.tv_header_wins;
      TextView tvHeaderWins = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderWins == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type is.
      return new ViewTableBinding((LinearLayout) rootView, tlFullTable, tlFullTableHeader,
          tvHeaderClubLogo, tvHeaderClubName, tvHeaderDraws, tvHeaderGd, tvHeaderLosses, tvHeaderMd,
          tvHeaderPts, tvHeaderTablePosition, tvHeaderWins);
    }
    // getResourceName turns the failing integer ID into its "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the past match-ups list, a RecyclerView and a LinearLayout, both found inside a
 * caller-supplied parent. inflate adds the layout into that parent and binds the parent, so
 * getRoot returns the parent. bind throws with the missing id's name if either child is absent.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class PastMatchUpsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llEmptyScreen;

  @NonNull
  public final RecyclerView rvPastMatchUps;

  private PastMatchUpsViewBinding(@NonNull View rootView, @NonNull LinearLayout llEmptyScreen,
      @NonNull RecyclerView rvPastMatchUps) {
    this.rootView = rootView;
    this.llEmptyScreen = llEmptyScreen;
    this.rvPastMatchUps = rvPastMatchUps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PastMatchUpsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty-screen layout is checked first, so when both views are missing its id is the one
      // reported.
      id = R.id.ll_empty_screen;
      LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScreen == null) {
        break missingId;
      }

      id = R.id.rv_past_match_ups;
      RecyclerView rvPastMatchUps = ViewBindings.findChildViewById(rootView, id);
      if (rvPastMatchUps == null) {
        break missingId;
      }

      return new PastMatchUpsViewBinding(rootView, llEmptyScreen, rvPastMatchUps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PastMatchUpsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the binding is then built over parent itself.
    inflater.inflate(R.layout.past_match_ups_view, parent);
    return bind(parent);
  }
}

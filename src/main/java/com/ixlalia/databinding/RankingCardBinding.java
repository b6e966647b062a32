/*
 * Binds the ranking_card layout, whose views are inflated straight into a parent the caller
 * supplies. It exposes four nested bindings: a forwarding button, one leading-ranking item, and
 * two regular-ranking items for second and third place. bind finds each included view by id and at
 * once wraps it with that layout's own binding, so the fields hold bindings rather than raw views.
 * Lookups run in the order fullRankingButton, leadingContestant, secondPlaced, thirdPlaced, and
 * the first id not found is reported in a NullPointerException.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class RankingCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ForwardingButtonBinding fullRankingButton;

  @NonNull
  public final ItemLeadingRankingBinding leadingContestant;

  @NonNull
  public final ItemRegularRankingBinding secondPlaced;

  @NonNull
  public final ItemRegularRankingBinding thirdPlaced;

  private RankingCardBinding(@NonNull View rootView,
      @NonNull ForwardingButtonBinding fullRankingButton,
      @NonNull ItemLeadingRankingBinding leadingContestant,
      @NonNull ItemRegularRankingBinding secondPlaced,
      @NonNull ItemRegularRankingBinding thirdPlaced) {
    this.rootView = rootView;
    this.fullRankingButton = fullRankingButton;
    this.leadingContestant = leadingContestant;
    this.secondPlaced = secondPlaced;
    this.thirdPlaced = thirdPlaced;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the @NonNull annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the card's views to parent; bind then runs against parent, making it the binding's
    // root. Repeated calls add further copies.
    inflater.inflate(R.layout.ranking_card, parent);
    return bind(parent);
  }

  @NonNull
  public static RankingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fullRankingButton;
      View fullRankingButton = ViewBindings.findChildViewById(rootView, id);
      if (fullRankingButton == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so any exception from
      // ForwardingButtonBinding.bind propagates before leadingContestant is checked.
      ForwardingButtonBinding binding_fullRankingButton = ForwardingButtonBinding.bind(fullRankingButton);

      id = R.id.leadingContestant;
      View leadingContestant = ViewBindings.findChildViewById(rootView, id);
      if (leadingContestant == null) {
        break missingId;
      }
      ItemLeadingRankingBinding binding_leadingContestant = ItemLeadingRankingBinding.bind(leadingContestant);

      id = R.id.secondPlaced;
      View secondPlaced = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaced == null) {
        break missingId;
      }
      // secondPlaced and thirdPlaced share the ItemRegularRankingBinding type and differ only by
      // the id used to find them.
      ItemRegularRankingBinding binding_secondPlaced = ItemRegularRankingBinding.bind(secondPlaced);

      id = R.id.thirdPlaced;
      View thirdPlaced = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlaced == null) {
        break missingId;
      }
      ItemRegularRankingBinding binding_thirdPlaced = ItemRegularRankingBinding.bind(thirdPlaced);

      return new RankingCardBinding(rootView, binding_fullRankingButton,
          binding_leadingContestant, binding_secondPlaced, binding_thirdPlaced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

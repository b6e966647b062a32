/*
 * Groups three PlayerStatsBlock views under one container. inflate puts the layout's views inside
 * the given parent and binds the parent, so the binding's root is that parent. bind looks the
 * blocks up in the order one, three, two, which matches the constructor's argument order, and
 * throws naming the first id not found.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;
import com.ixlalia.person.stats.viewcomponents.PlayerStatsBlock;

public final class PlayerStatsBlocksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * All three fields hold a PlayerStatsBlock; they differ only by id.
   */
  @NonNull
  public final PlayerStatsBlock blockOne;

  @NonNull
  public final PlayerStatsBlock blockThree;

  @NonNull
  public final PlayerStatsBlock blockTwo;

  /**
   * Arguments run one, three, two; passing them by position in the order one, two, three would
   * swap blockTwo and blockThree.
   */
  private PlayerStatsBlocksBinding(@NonNull View rootView, @NonNull PlayerStatsBlock blockOne,
      @NonNull PlayerStatsBlock blockThree, @NonNull PlayerStatsBlock blockTwo) {
    this.rootView = rootView;
    this.blockOne = blockOne;
    this.blockThree = blockThree;
    this.blockTwo = blockTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsBlocksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockOne;
      PlayerStatsBlock blockOne = ViewBindings.findChildViewById(rootView, id);
      if (blockOne == null) {
        break missingId;
      }

      id = R.id.blockThree;
      PlayerStatsBlock blockThree = ViewBindings.findChildViewById(rootView, id);
      if (blockThree == null) {
        break missingId;
      }

      id = R.id.blockTwo;
      PlayerStatsBlock blockTwo = ViewBindings.findChildViewById(rootView, id);
      if (blockTwo == null) {
        break missingId;
      }

      return new PlayerStatsBlocksBinding(rootView, blockOne, blockThree, blockTwo);
    }
    // id holds whichever of the three ids failed first in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerStatsBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, which the @NonNull annotation does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.player_stats_blocks, parent);
    return bind(parent);
  }
}

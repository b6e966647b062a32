/*
 * Binds the player names layout's four text views, a first and second name for a left and a right
 * player, under a given root. inflate places the layout into a required parent and then binds that
 * parent, so the parent is the root.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class ViewPlayerNamesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvLeftFirstName;

  @NonNull
  public final TextView tvLeftSecondName;

  @NonNull
  public final TextView tvRightFirstName;

  @NonNull
  public final TextView tvRightSecondName;

  /**
   * Private; only bind constructs instances, after all four lookups succeed.
   */
  private ViewPlayerNamesBinding(@NonNull View rootView, @NonNull TextView tvLeftFirstName,
      @NonNull TextView tvLeftSecondName, @NonNull TextView tvRightFirstName,
      @NonNull TextView tvRightSecondName) {
    this.rootView = rootView;
    this.tvLeftFirstName = tvLeftFirstName;
    this.tvLeftSecondName = tvLeftSecondName;
    this.tvRightFirstName = tvRightFirstName;
    this.tvRightSecondName = tvRightSecondName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerNamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is left first, left second, right first, right second; with tv_right_first_name the
      // only missing id, two lookups pass, id is set at the third, and the message names
      // tv_right_first_name.
      id = R.id.tv_left_first_name;
      TextView tvLeftFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFirstName == null) {
        break missingId;
      }

      id = R.id.tv_left_second_name;
      TextView tvLeftSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSecondName == null) {
        break missingId;
      }

      id = R.id.tv_right_first_name;
      TextView tvRightFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFirstName == null) {
        break missingId;
      }

      id = R.id.tv_right_second_name;
      TextView tvRightSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSecondName == null) {
        break missingId;
      }

      return new ViewPlayerNamesBinding(rootView, tvLeftFirstName, tvLeftSecondName,
          tvRightFirstName, tvRightSecondName);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPlayerNamesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the parameter name before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views into parent, so binding parent finds them inside it.
    inflater.inflate(R.layout.view_player_names, parent);
    return bind(parent);
  }
}

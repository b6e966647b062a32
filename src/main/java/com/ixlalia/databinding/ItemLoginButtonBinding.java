/*
 * Binds the item_login_button layout: a LinearLayout root that is also exposed as
 * llLoginAndSignup, holding login and sign-up text views. inflate builds the view tree and bind
 * fills the fields. The root is taken by a cast, while the two text views are fetched by id, and
 * the first one missing ends binding with a NullPointerException naming its id.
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

public final class ItemLoginButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so both references act on one view.
   */
  @NonNull
  public final LinearLayout llLoginAndSignup;

  @NonNull
  public final TextView tvButtonLogin;

  @NonNull
  public final TextView tvButtonSignup;

  /**
   * Private, so every instance comes from bind with both text views found.
   */
  private ItemLoginButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoginAndSignup, @NonNull TextView tvButtonLogin,
      @NonNull TextView tvButtonSignup) {
    this.rootView = rootView;
    this.llLoginAndSignup = llLoginAndSignup;
    this.tvButtonLogin = tvButtonLogin;
    this.tvButtonSignup = tvButtonSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the branch below attaches when asked.
    View root = inflater.inflate(R.layout.item_login_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The view with this id is the root, which findChildViewById cannot return since it searches
      // only below the root, so it is cast directly; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout llLoginAndSignup = (LinearLayout) rootView;

      // Login is looked up before sign-up, so if both are missing, only tv_button_login is named.
      id = R.id.tv_button_login;
      TextView tvButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLogin == null) {
        break missingId;
      }

      id = R.id.tv_button_signup;
      TextView tvButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonSignup == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new ItemLoginButtonBinding((LinearLayout) rootView, llLoginAndSignup, tvButtonLogin,
          tvButtonSignup);
    }
    // The id that failed is still held in id; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

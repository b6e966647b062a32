/*
 * Binds the fragment_theme_settings layout, whose root is a LinearLayout, to three buttons, three
 * labels and two divider views held in final fields. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and passes it to bind; bind can also be called on a
 * tree inflated elsewhere. bind fetches all eight children in declaration order and either returns
 * a binding with every field set or throws naming the first absent id. No field changes after
 * construction, so a binding stays tied to the one tree it was built from.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bDark;

  @NonNull
  public final MaterialButton bLight;

  @NonNull
  public final MaterialButton bSystem;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvSystem;

  /**
   * The divider fields are typed as plain View, so any view class under these ids is accepted
   * without a cast failing.
   */
  @NonNull
  public final View vDarkDivider;

  @NonNull
  public final View vSystemDivider;

  private FragmentThemeSettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bDark,
      @NonNull MaterialButton bLight, @NonNull MaterialButton bSystem, @NonNull TextView tvDark,
      @NonNull TextView tvLight, @NonNull TextView tvSystem, @NonNull View vDarkDivider,
      @NonNull View vSystemDivider) {
    this.rootView = rootView;
    this.bDark = bDark;
    this.bLight = bLight;
    this.bSystem = bSystem;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
    this.tvSystem = tvSystem;
    this.vDarkDivider = vDarkDivider;
    this.vSystemDivider = vSystemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with a null parent the root's layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching during inflation
    // would make inflate return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several children are absent the
    // error names the earliest one; for example, with both b_light and tv_dark absent, it names
    // b_light.
    missingId: {
      id = R.id.b_dark;
      // findChildViewById searches below rootView, so a view with this id must be a descendant of
      // the root, not the root itself.
      MaterialButton bDark = ViewBindings.findChildViewById(rootView, id);
      if (bDark == null) {
        break missingId;
      }

      id = R.id.b_light;
      MaterialButton bLight = ViewBindings.findChildViewById(rootView, id);
      if (bLight == null) {
        break missingId;
      }

      id = R.id.b_system;
      MaterialButton bSystem = ViewBindings.findChildViewById(rootView, id);
      if (bSystem == null) {
        break missingId;
      }

      id = R.id.tv_dark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.v_dark_divider;
      View vDarkDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDarkDivider == null) {
        break missingId;
      }

      id = R.id.v_system_divider;
      View vSystemDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSystemDivider == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a LinearLayout throws
      // ClassCastException only after all eight lookups succeed.
      return new FragmentThemeSettingsBinding((LinearLayout) rootView, bDark, bLight, bSystem,
          tvDark, tvLight, tvSystem, vDarkDivider, vSystemDivider);
    }
    // getResourceName converts the failed id into its readable resource name, so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

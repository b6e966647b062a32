/*
 * Gives typed access to a settings row made of a caption text view and a material switch. inflate
 * places the layout's views straight into a required parent and then passes that parent to bind.
 * bind looks up both children by ID and wraps them, using the parent as the root. bind can also be
 * called on any existing view that already contains the two children.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewSettingsSwitchBinding implements ViewBinding {
  /**
   * Root is the view passed to bind, and through inflate it is the caller's parent rather than a
   * newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView settingCaption;

  @NonNull
  public final SwitchMaterial settingsSwitch;

  private ViewSettingsSwitchBinding(@NonNull View rootView, @NonNull TextView settingCaption,
      @NonNull SwitchMaterial settingsSwitch) {
    this.rootView = rootView;
    this.settingCaption = settingCaption;
    this.settingsSwitch = settingsSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The caption is checked before the switch, so if both are absent the message names
    // settingCaption.
    missingId: {
      id = R.id.settingCaption;
      TextView settingCaption = ViewBindings.findChildViewById(rootView, id);
      if (settingCaption == null) {
        break missingId;
      }

      id = R.id.settingsSwitch;
      SwitchMaterial settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      return new ViewSettingsSwitchBinding(rootView, settingCaption, settingsSwitch);
    }
    // getResourceName turns the integer ID held in id into its "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the inflated views to parent. The returned view is
    // ignored because bind searches parent directly.
    inflater.inflate(R.layout.view_settings_switch, parent);
    return bind(parent);
  }
}

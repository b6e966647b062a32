/*
 * View binding for the launcher_error_view layout. It holds the root ConstraintLayout and five
 * children: the error group, the icon, the body text, the header text and the refresh button. bind
 * looks the children up by id in a fixed order and stops at the first one it cannot find, throwing
 * with that view's resource name. Otherwise it returns a binding whose fields are all non-null.
 * inflate builds the tree without attaching it, then adds the tree to parent only when asked.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class LauncherErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Group errorGroup;
  @NonNull
  public final AppCompatImageView errorIcon;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final TextView errorTextHeader;
  @NonNull
  public final AppCompatButton refresh;

  private LauncherErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group errorGroup,
      @NonNull AppCompatImageView errorIcon, @NonNull TextView errorText,
      @NonNull TextView errorTextHeader, @NonNull AppCompatButton refresh) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorTextHeader = errorTextHeader;
    this.refresh = refresh;
}

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view
    // twice.
    View root = inflater.inflate(R.layout.launcher_error_view, parent, false);
    if (attachToParent) {
      // This requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherErrorViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are absent, the error reports the
      // earliest one.
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_icon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_text_header;
      TextView errorTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorTextHeader == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new LauncherErrorViewBinding((ConstraintLayout) rootView, errorGroup, errorIcon,
          errorText, errorTextHeader, refresh);
    }
    // id holds the lookup that failed; for example, when the icon is present but error_text is
    // not, this names R.id.error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

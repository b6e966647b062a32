/*
 * View binding for the launcher_loading_view layout. It holds the root ConstraintLayout, the
 * loading group, the progress bar and the text view. inflate creates the tree detached, adds it to
 * parent only when asked, and passes it to bind. bind resolves each child by id in turn and throws
 * at the first one that is missing.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class LauncherLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Group loadingGroup;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView text;

  private LauncherLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group loadingGroup, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingGroup = loadingGroup;
    this.progress = progress;
    this.text = text;
}

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the tree is added at most once, by the step below.
    View root = inflater.inflate(R.layout.launcher_loading_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLoadingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Order matters only for the error message: the first absent view is the one reported.
      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LauncherLoadingViewBinding((ConstraintLayout) rootView, loadingGroup, progress,
          text);
    }
    // Here id is the id of the failed lookup; for example, when progress is missing, it names
    // R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_experience layout. It holds the root ConstraintLayout together
 * with the container frame and the dismiss image. The binding comes either from inflate, which
 * builds the tree and then calls bind, or from bind on a root that is already inflated. bind
 * either returns a binding whose fields are all set or throws, naming the first view it could not
 * find.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.evrato.sdk.launcherkit.R;

public final class ActivityExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView dismiss;

  private ActivityExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView dismiss) {
    this.rootView = rootView;
    this.container = container;
    this.dismiss = dismiss;
}

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params, and the attach
    // happens below.
    View root = inflater.inflate(R.layout.activity_experience, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityExperienceBinding((ConstraintLayout) rootView, container, dismiss);
    }
    // id still holds the failed lookup; for example, when only dismiss is missing, this names
    // R.id.dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

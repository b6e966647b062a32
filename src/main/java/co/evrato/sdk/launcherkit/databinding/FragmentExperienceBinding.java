/*
 * View binding for the fragment_experience layout. Its root view is itself the ExperienceView, so
 * getRoot and experienceView return the same object. bind does no child lookups, and inflate adds
 * the root to parent only when attachToParent is true.
 */
package co.evrato.sdk.launcherkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.evrato.sdk.launcherkit.ExperienceView;
import co.evrato.sdk.launcherkit.R;

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final ExperienceView rootView;
  @NonNull
  public final ExperienceView experienceView;

  private FragmentExperienceBinding(@NonNull ExperienceView rootView,
      @NonNull ExperienceView experienceView) {
    this.rootView = rootView;
    this.experienceView = experienceView;
  }

  @Override
  @NonNull
  public ExperienceView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // The check is needed because casting null succeeds, which would quietly yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ExperienceView throws ClassCastException.
    ExperienceView experienceView = (ExperienceView) rootView;

    return new FragmentExperienceBinding((ExperienceView) rootView, experienceView);
  }
}

/*
 * Holds typed references to the views of the fragment_login_wall layout. Both inflate methods end
 * in bind, and bind can also be called directly on an existing view tree; bind looks up each child
 * by ID and passes the results to the private constructor. If a required view is missing, bind
 * throws. The barrier, the vertical guideline and the four benefit text views are stored even when
 * absent, so they can be null. The instance holds only these final fields, and getRoot returns the
 * same root each time.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class FragmentLoginWallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Barrier barrierHorizontal;

  /**
   * Same object as the root view, because bind passes rootView both as the root and as this field.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View glBenefits;

  @Nullable
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Wraps the included button layout found under layout_buttons, bound through
   * ItemLoginButtonBinding.bind.
   */
  @NonNull
  public final ItemLoginButtonBinding layoutButtons;

  @Nullable
  public final TextView tvSignUpWallBenefit1;

  @Nullable
  public final TextView tvSignUpWallBenefit2;

  @Nullable
  public final TextView tvSignUpWallBenefit3;

  @Nullable
  public final TextView tvSignUpWallBenefit4;

  @NonNull
  public static FragmentLoginWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because LayoutInflater returns the parent rather than the layout's
    // own top view when attaching. Adding it with addView afterwards keeps root pointing at this
    // layout, and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWallBinding bind(@NonNull View rootView) {
    // For required views this is set before each lookup, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // There is no null check, so an absent barrier is stored as null.
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, R.id.barrier_horizontal);
      id = R.id.gl_benefits;
      View glBenefits = ViewBindings.findChildViewById(rootView, id);
      // Example: if gl_benefits is absent, id is still R.id.gl_benefits, the block is left, and
      // the exception message ends in a resource name of the form package:id/gl_benefits.
      if (glBenefits == null) {
        break missingId;
      }

      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, R.id.guideline_vertical);
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      View layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      ItemLoginButtonBinding binding_layoutButtons = ItemLoginButtonBinding.bind(layoutButtons);

      // The four benefit text views are looked up without checks, and each may be null.
      TextView tvSignUpWallBenefit1 = ViewBindings.findChildViewById(rootView, R.id.tv_signUpWall_benefit1);

      TextView tvSignUpWallBenefit2 = ViewBindings.findChildViewById(rootView, R.id.tv_signUpWall_benefit2);

      TextView tvSignUpWallBenefit3 = ViewBindings.findChildViewById(rootView, R.id.tv_signUpWall_benefit3);

      TextView tvSignUpWallBenefit4 = ViewBindings.findChildViewById(rootView, R.id.tv_signUpWall_benefit4);

      return new FragmentLoginWallBinding((View) rootView, barrierHorizontal, rootView, glBenefits,
          guidelineVertical, ivBanner, binding_layoutButtons, tvSignUpWallBenefit1,
          tvSignUpWallBenefit2, tvSignUpWallBenefit3, tvSignUpWallBenefit4);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentLoginWallBinding(@NonNull View rootView, @Nullable Barrier barrierHorizontal,
      @NonNull View container, @NonNull View glBenefits, @Nullable Guideline guidelineVertical,
      @NonNull ImageView ivBanner, @NonNull ItemLoginButtonBinding layoutButtons,
      @Nullable TextView tvSignUpWallBenefit1, @Nullable TextView tvSignUpWallBenefit2,
      @Nullable TextView tvSignUpWallBenefit3, @Nullable TextView tvSignUpWallBenefit4) {
    this.rootView = rootView;
    this.barrierHorizontal = barrierHorizontal;
    this.container = container;
    this.glBenefits = glBenefits;
    this.guidelineVertical = guidelineVertical;
    this.ivBanner = ivBanner;
    this.layoutButtons = layoutButtons;
    this.tvSignUpWallBenefit1 = tvSignUpWallBenefit1;
    this.tvSignUpWallBenefit2 = tvSignUpWallBenefit2;
    this.tvSignUpWallBenefit3 = tvSignUpWallBenefit3;
    this.tvSignUpWallBenefit4 = tvSignUpWallBenefit4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

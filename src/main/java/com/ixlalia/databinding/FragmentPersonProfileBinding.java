/*
 * Gives typed access to the views of the person profile screen, laid out in
 * fragment_person_profile with a NestedScrollView as root. Both inflate methods build the view
 * tree and hand it to bind, which looks up twelve child views by ID in a fixed order and stores
 * them in final fields. If a lookup finds nothing, bind stops at that ID and throws a
 * NullPointerException naming it, so an instance exists only when every view is present. Callers
 * reach the root through getRoot.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlalia.R;
import com.ixlalia.ui.view.MatchFactsAdvertisement;
import com.ixlalia.viewcomponents.PersonInfoTextView;

public final class FragmentPersonProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NestedScrollView so
   * callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView birthday;

  /**
   * The field type must match the class of the view in the layout, because bind assigns the lookup
   * result to it directly and a different class fails with a ClassCastException.
   */
  @NonNull
  public final MatchFactsAdvertisement cvAwsMatchFactsBanner;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageButton ibSkillsInfo;

  @NonNull
  public final PersonInfoTextView infoTextBlock;

  @NonNull
  public final LinearLayout lSkills;

  @NonNull
  public final ImageView nationalFlag;

  @NonNull
  public final TextView nationality;

  @NonNull
  public final LinearLayout personHeight;

  @NonNull
  public final RecyclerView rvSkills;

  @NonNull
  public final RecyclerView rvVideoClips;

  private FragmentPersonProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView age, @NonNull TextView birthday, @NonNull MatchFactsAdvertisement cvAwsMatchFactsBanner, @NonNull TextView height, @NonNull ImageButton ibSkillsInfo, @NonNull PersonInfoTextView infoTextBlock, @NonNull LinearLayout lSkills, @NonNull ImageView nationalFlag, @NonNull TextView nationality, @NonNull LinearLayout personHeight, @NonNull RecyclerView rvSkills, @NonNull RecyclerView rvVideoClips) {
    this.rootView = rootView;
    this.age = age;
    this.birthday = birthday;
    this.cvAwsMatchFactsBanner = cvAwsMatchFactsBanner;
    this.height = height;
    this.ibSkillsInfo = ibSkillsInfo;
    this.infoTextBlock = infoTextBlock;
    this.lSkills = lSkills;
    this.nationalFlag = nationalFlag;
    this.nationality = nationality;
    this.personHeight = personHeight;
    this.rvSkills = rvSkills;
    this.rvVideoClips = rvVideoClips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent to resolve
    // against and the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attaching is always left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_person_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block and falls through to the throw below;
    // the success path returns from inside the block.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.cvAwsMatchFactsBanner;
      MatchFactsAdvertisement cvAwsMatchFactsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvAwsMatchFactsBanner == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.ibSkillsInfo;
      ImageButton ibSkillsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibSkillsInfo == null) {
        break missingId;
      }

      id = R.id.infoTextBlock;
      PersonInfoTextView infoTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoTextBlock == null) {
        break missingId;
      }

      id = R.id.lSkills;
      LinearLayout lSkills = ViewBindings.findChildViewById(rootView, id);
      if (lSkills == null) {
        break missingId;
      }

      id = R.id.nationalFlag;
      ImageView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.personHeight;
      LinearLayout personHeight = ViewBindings.findChildViewById(rootView, id);
      if (personHeight == null) {
        break missingId;
      }

      id = R.id.rvSkills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      id = R.id.rvVideoClips;
      RecyclerView rvVideoClips = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoClips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with a ClassCastException.
      return new FragmentPersonProfileBinding((NestedScrollView) rootView, age, birthday, cvAwsMatchFactsBanner, height, ibSkillsInfo, infoTextBlock, lSkills, nationalFlag, nationality, personHeight, rvSkills, rvVideoClips);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing height view
    // yields a message ending in com.ixlalia:id/height. Only the first missing ID in lookup order
    // is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

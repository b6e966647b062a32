/*
 * Binds a club page whose root is a MotionLayout, exposing a header logo and name, a buy-ticket
 * TextView, a TabLayout, a ViewPager2 with its container, and a second MotionLayout for the
 * header. inflate builds the tree unattached, optionally adds it to parent and calls bind. bind
 * resolves seven ids in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalia.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClubBinding implements ViewBinding {
  /**
   * Taken directly from the view handed to bind, not by id, and distinct from mlClubPageHeader.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivClubPageHeaderLogo;

  @NonNull
  public final LinearLayout llPagerContainer;

  /**
   * Found by id among the root's children rather than taken from the root, so it is a separate
   * MotionLayout nested inside rootView.
   */
  @NonNull
  public final MotionLayout mlClubPageHeader;

  @NonNull
  public final TabLayout tlClubPages;

  @NonNull
  public final TextView tvBuyTicketButton;

  @NonNull
  public final TextView tvClubPageHeaderName;

  @NonNull
  public final ViewPager2 vpClubPages;

  private FragmentClubBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView ivClubPageHeaderLogo, @NonNull LinearLayout llPagerContainer,
      @NonNull MotionLayout mlClubPageHeader, @NonNull TabLayout tlClubPages,
      @NonNull TextView tvBuyTicketButton, @NonNull TextView tvClubPageHeaderName,
      @NonNull ViewPager2 vpClubPages) {
    this.rootView = rootView;
    this.ivClubPageHeaderLogo = ivClubPageHeaderLogo;
    this.llPagerContainer = llPagerContainer;
    this.mlClubPageHeader = mlClubPageHeader;
    this.tlClubPages = tlClubPages;
    this.tvBuyTicketButton = tvBuyTicketButton;
    this.tvClubPageHeaderName = tvClubPageHeaderName;
    this.vpClubPages = vpClubPages;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached creation: the root is not added anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching; attachment, if requested, is done
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id first, so a break leaves id on the view that failed; lookups stop at
    // the first miss and later ids are never checked.
    missingId: {
      id = R.id.iv_club_page_header_logo;
      ImageView ivClubPageHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivClubPageHeaderLogo == null) {
        break missingId;
      }

      id = R.id.ll_pager_container;
      LinearLayout llPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPagerContainer == null) {
        break missingId;
      }

      id = R.id.ml_club_page_header;
      MotionLayout mlClubPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (mlClubPageHeader == null) {
        break missingId;
      }

      id = R.id.tl_club_pages;
      TabLayout tlClubPages = ViewBindings.findChildViewById(rootView, id);
      if (tlClubPages == null) {
        break missingId;
      }

      id = R.id.tv_buy_ticket_button;
      TextView tvBuyTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTicketButton == null) {
        break missingId;
      }

      id = R.id.tv_club_page_header_name;
      TextView tvClubPageHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubPageHeaderName == null) {
        break missingId;
      }

      id = R.id.vp_club_pages;
      ViewPager2 vpClubPages = ViewBindings.findChildViewById(rootView, id);
      if (vpClubPages == null) {
        break missingId;
      }

      // Only reached once all seven views exist; the cast requires the inflated root to be a
      // MotionLayout, otherwise ClassCastException.
      return new FragmentClubBinding((MotionLayout) rootView, ivClubPageHeaderLogo,
          llPagerContainer, mlClubPageHeader, tlClubPages, tvBuyTicketButton, tvClubPageHeaderName,
          vpClubPages);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an article teaser layout rooted at a ConstraintLayout that holds an image and a text view.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * reuses the root as the articleSnippet view and resolves the two teaser children by id. If either
 * child is absent, it throws a NullPointerException with that id's resource name.
 */
package com.ixlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalia.R;

public final class SnippetArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; it is not found by a separate lookup.
   */
  @NonNull
  public final ConstraintLayout articleSnippet;

  @NonNull
  public final ImageView articleTeaserImage;

  @NonNull
  public final TextView articleTeaserText;

  private SnippetArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleSnippet, @NonNull ImageView articleTeaserImage,
      @NonNull TextView articleTeaserText) {
    this.rootView = rootView;
    this.articleSnippet = articleSnippet;
    this.articleTeaserImage = articleTeaserImage;
    this.articleTeaserText = articleTeaserText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnippetArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnippetArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so the attachment happens only through the
    // explicit addView when requested.
    View root = inflater.inflate(R.layout.snippet_article, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnippetArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type is reported with a
      // ClassCastException rather than a missing-id error.
      ConstraintLayout articleSnippet = (ConstraintLayout) rootView;

      // The image is looked up before the text, so if both are absent, the message names
      // articleTeaserImage.
      id = R.id.articleTeaserImage;
      ImageView articleTeaserImage = ViewBindings.findChildViewById(rootView, id);
      if (articleTeaserImage == null) {
        break missingId;
      }

      id = R.id.articleTeaserText;
      TextView articleTeaserText = ViewBindings.findChildViewById(rootView, id);
      if (articleTeaserText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up holding the same
      // object.
      return new SnippetArticleBinding((ConstraintLayout) rootView, articleSnippet,
          articleTeaserImage, articleTeaserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one works list entry: a ConstraintLayout root whose eighteen child views are exposed as
 * final fields, typed as CardViews, TextViews, ImageViews, ConstraintLayouts and one LinearLayout.
 * inflate builds the tree and hands it to bind, which resolves every child by id in a fixed order.
 * The binding is only built once all are found; otherwise a NullPointerException names the first
 * missing id. The private constructor just stores its arguments, so bind is the single place that
 * checks the layout.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class WorksListItemBinding implements ViewBinding {
  /**
   * Held privately and reached through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView banner;

  @NonNull
  public final TextView bestLikesCountTv;

  @NonNull
  public final TextView bestMakeupTv;

  @NonNull
  public final TextView bestUsernameTv;

  @NonNull
  public final CardView bestWorkContainer;

  @NonNull
  public final ImageView bestWorkIcon;

  @NonNull
  public final ImageView bestWorkIv;

  /**
   * Bound as a LinearLayout despite its name, so only LinearLayout methods are available on it.
   */
  @NonNull
  public final LinearLayout cardView2;

  @NonNull
  public final ConstraintLayout exportContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likesContainer;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final ConstraintLayout profilePicture;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView userLetterTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView workIv;

  /**
   * Only stores references and does no null checks, relying on bind having verified each view
   * first.
   */
  private WorksListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView banner,
      @NonNull TextView bestLikesCountTv, @NonNull TextView bestMakeupTv,
      @NonNull TextView bestUsernameTv, @NonNull CardView bestWorkContainer,
      @NonNull ImageView bestWorkIcon, @NonNull ImageView bestWorkIv,
      @NonNull LinearLayout cardView2, @NonNull ConstraintLayout exportContainer,
      @NonNull ImageView imageView2, @NonNull ImageView likeIv,
      @NonNull ConstraintLayout likesContainer, @NonNull TextView likesCountTv,
      @NonNull ConstraintLayout profilePicture, @NonNull TextView textView2,
      @NonNull TextView userLetterTv, @NonNull TextView userNameTv, @NonNull ImageView workIv) {
    this.rootView = rootView;
    this.banner = banner;
    this.bestLikesCountTv = bestLikesCountTv;
    this.bestMakeupTv = bestMakeupTv;
    this.bestUsernameTv = bestUsernameTv;
    this.bestWorkContainer = bestWorkContainer;
    this.bestWorkIcon = bestWorkIcon;
    this.bestWorkIv = bestWorkIv;
    this.cardView2 = cardView2;
    this.exportContainer = exportContainer;
    this.imageView2 = imageView2;
    this.likeIv = likeIv;
    this.likesContainer = likesContainer;
    this.likesCountTv = likesCountTv;
    this.profilePicture = profilePicture;
    this.textView2 = textView2;
    this.userLetterTv = userLetterTv;
    this.userNameTv = userNameTv;
    this.workIv = workIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root; passing true would hand back the parent, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.works_list_item, parent, false);
    // Requires a non-null parent; a null one with attachToParent true throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing, the
    // earliest one in that list is the one reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no match exists. A match of the wrong type throws ClassCastException at this
      // assignment.
      CardView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.best_likes_count_tv;
      TextView bestLikesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bestLikesCountTv == null) {
        break missingId;
      }

      id = R.id.best_makeup_tv;
      TextView bestMakeupTv = ViewBindings.findChildViewById(rootView, id);
      if (bestMakeupTv == null) {
        break missingId;
      }

      id = R.id.best_username_tv;
      TextView bestUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (bestUsernameTv == null) {
        break missingId;
      }

      id = R.id.best_work_container;
      CardView bestWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestWorkContainer == null) {
        break missingId;
      }

      id = R.id.best_work_icon;
      ImageView bestWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bestWorkIcon == null) {
        break missingId;
      }

      id = R.id.best_work_iv;
      ImageView bestWorkIv = ViewBindings.findChildViewById(rootView, id);
      if (bestWorkIv == null) {
        break missingId;
      }

      id = R.id.cardView2;
      LinearLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.export_container;
      ConstraintLayout exportContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.likes_container;
      ConstraintLayout likesContainer = ViewBindings.findChildViewById(rootView, id);
      if (likesContainer == null) {
        break missingId;
      }

      id = R.id.likesCountTv;
      TextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ConstraintLayout profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.userLetterTv;
      TextView userLetterTv = ViewBindings.findChildViewById(rootView, id);
      if (userLetterTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.work_iv;
      ImageView workIv = ViewBindings.findChildViewById(rootView, id);
      if (workIv == null) {
        break missingId;
      }

      // All eighteen lookups succeeded, so every field is non-null. The argument order must match
      // the constructor's parameters, since several share a type and a swap would still compile.
      return new WorksListItemBinding((ConstraintLayout) rootView, banner, bestLikesCountTv,
          bestMakeupTv, bestUsernameTv, bestWorkContainer, bestWorkIcon, bestWorkIv, cardView2,
          exportContainer, imageView2, likeIv, likesContainer, likesCountTv, profilePicture,
          textView2, userLetterTv, userNameTv, workIv);
    }
    // Example: if every view up to like_iv is present but likes_container is absent, id holds the
    // likes_container id and the message ends in a name of the form package:id/likes_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_best_makeup layout so callers reach its sixteen required child views through
 * typed final fields instead of repeated lookups. A caller either hands an existing view tree to
 * bind, or calls one of the inflate methods, which build the tree from the layout and pass it on
 * to bind. bind resolves every child by ID before it calls the private constructor, so an instance
 * exists only when all sixteen views were found. getRoot then returns the root the instance was
 * bound to.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentBestMakeupBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, and the cast in bind
   * requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Because bind rejects every null lookup,
   * none of them is null on a built instance.
   */
  @NonNull
  public final ImageView backButtonWorks;

  @NonNull
  public final TextView bestMakeupLooks;

  @NonNull
  public final ImageView bestWorkIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout exportContainer;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ConstraintLayout likesContainer;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final ConstraintLayout profilePicture;

  @NonNull
  public final TextView submitWorkBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userLetterTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView workIv;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them, relying on bind to have done so.
   */
  private FragmentBestMakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonWorks, @NonNull TextView bestMakeupLooks,
      @NonNull ImageView bestWorkIcon, @NonNull CardView cardView,
      @NonNull ConstraintLayout exportContainer, @NonNull ImageView likeIv,
      @NonNull ConstraintLayout likesContainer, @NonNull TextView likesCountTv,
      @NonNull ConstraintLayout profilePicture, @NonNull TextView submitWorkBtn,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull MaterialToolbar toolbar,
      @NonNull TextView userLetterTv, @NonNull TextView userNameTv, @NonNull ImageView workIv) {
    this.rootView = rootView;
    this.backButtonWorks = backButtonWorks;
    this.bestMakeupLooks = bestMakeupLooks;
    this.bestWorkIcon = bestWorkIcon;
    this.cardView = cardView;
    this.exportContainer = exportContainer;
    this.likeIv = likeIv;
    this.likesContainer = likesContainer;
    this.likesCountTv = likesCountTv;
    this.profilePicture = profilePicture;
    this.submitWorkBtn = submitWorkBtn;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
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
  public static FragmentBestMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand. With true, the inflater
    // would return the parent instead of the layout's root, and bind would search the wrong tree.
    // parent is still passed so the inflater can build layout params for the root. For example,
    // inflate(inflater, container, true) inflates against container, adds the root to it, then
    // binds that root.
    View root = inflater.inflate(R.layout.fragment_best_makeup, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestMakeupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button_works;
      ImageView backButtonWorks = ViewBindings.findChildViewById(rootView, id);
      if (backButtonWorks == null) {
        break missingId;
      }

      id = R.id.best_makeup_looks;
      TextView bestMakeupLooks = ViewBindings.findChildViewById(rootView, id);
      if (bestMakeupLooks == null) {
        break missingId;
      }

      id = R.id.best_work_icon;
      ImageView bestWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bestWorkIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.export_container;
      ConstraintLayout exportContainer = ViewBindings.findChildViewById(rootView, id);
      if (exportContainer == null) {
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

      id = R.id.submit_work_btn;
      TextView submitWorkBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitWorkBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout,
      // even if every child was found.
      return new FragmentBestMakeupBinding((ConstraintLayout) rootView, backButtonWorks,
          bestMakeupLooks, bestWorkIcon, cardView, exportContainer, likeIv, likesContainer,
          likesCountTv, profilePicture, submitWorkBtn, textView, textView2, toolbar, userLetterTv,
          userNameTv, workIv);
    }
    // Reached only through a break, so id names the first missing view in lookup order. If like_iv
    // and work_iv were both absent, the message names like_iv, because it is checked first.
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_works layout, or wraps an existing view tree, and holds typed references
 * to its root ConstraintLayout and twelve child views. Both inflate overloads end in bind, which
 * looks up each child by id and calls the private constructor only after all twelve are found, so
 * an instance exists only when every view is present. A missing child raises a
 * NullPointerException naming the first absent id, and a root that is not a ConstraintLayout fails
 * at the cast. The fields are final and set once, so callers read them directly.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWorksBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot so the ViewBinding interface
   * returns the layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animGlitter;

  @NonNull
  public final ImageView backButtonWorks;

  @NonNull
  public final TextView bestMakeupLooks;

  @NonNull
  public final ConstraintLayout blockScreen;

  @NonNull
  public final TextView checkNetworkTv;

  @NonNull
  public final TextView connectionProblemTv;

  @NonNull
  public final ConstraintLayout joinButton;

  @NonNull
  public final ImageView noConnectionIv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView worksRecyclerView;

  /**
   * Private so that bind is the only way in; it receives views that have already passed their null
   * checks and stores them as given.
   */
  private FragmentWorksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animGlitter,
      @NonNull ImageView backButtonWorks, @NonNull TextView bestMakeupLooks,
      @NonNull ConstraintLayout blockScreen, @NonNull TextView checkNetworkTv,
      @NonNull TextView connectionProblemTv, @NonNull ConstraintLayout joinButton,
      @NonNull ImageView noConnectionIv, @NonNull ProgressBar progress,
      @NonNull TextView retryButton, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView worksRecyclerView) {
    this.rootView = rootView;
    this.animGlitter = animGlitter;
    this.backButtonWorks = backButtonWorks;
    this.bestMakeupLooks = bestMakeupLooks;
    this.blockScreen = blockScreen;
    this.checkNetworkTv = checkNetworkTv;
    this.connectionProblemTv = connectionProblemTv;
    this.joinButton = joinButton;
    this.noConnectionIv = noConnectionIv;
    this.progress = progress;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
    this.worksRecyclerView = worksRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params for the root without the inflater
    // attaching it, so bind runs on the same root whether or not it is added below.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    // parent is dereferenced on this branch, so a caller that asks for attachment has to pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below; the block
    // ends normally only by returning the finished binding.
    missingId: {
      id = R.id.anim_glitter;
      ImageView animGlitter = ViewBindings.findChildViewById(rootView, id);
      if (animGlitter == null) {
        break missingId;
      }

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

      id = R.id.block_screen;
      ConstraintLayout blockScreen = ViewBindings.findChildViewById(rootView, id);
      if (blockScreen == null) {
        break missingId;
      }

      id = R.id.check_network_tv;
      TextView checkNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkNetworkTv == null) {
        break missingId;
      }

      id = R.id.connection_problem_tv;
      TextView connectionProblemTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionProblemTv == null) {
        break missingId;
      }

      id = R.id.join_button;
      ConstraintLayout joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.no_connection_iv;
      ImageView noConnectionIv = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIv == null) {
        break missingId;
      }

      // Example: if the layout lacks a progress view, the eight lookups above succeed, id becomes
      // R.id.progress, the null check breaks out, and the message ends with the resource name
      // "id/progress".
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry_button;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.works_recycler_view;
      RecyclerView worksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (worksRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, even after every child was found.
      return new FragmentWorksBinding((ConstraintLayout) rootView, animGlitter, backButtonWorks,
          bestMakeupLooks, blockScreen, checkNetworkTv, connectionProblemTv, joinButton,
          noConnectionIv, progress, retryButton, toolbar, worksRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

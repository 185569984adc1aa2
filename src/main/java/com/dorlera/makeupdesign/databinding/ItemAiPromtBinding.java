/*
 * Binds the item_ai_promt layout, giving typed access to its ConstraintLayout root, a
 * RelativeLayout, a LottieAnimationView and a ShapeableImageView. Inflation goes through bind,
 * which must find all three children before the private constructor runs; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlera.makeupdesign.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAiPromtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aiContainer;

  @NonNull
  public final LottieAnimationView generateVariantAnimation;

  @NonNull
  public final ShapeableImageView presetAi;

  /**
   * Only bind calls this, after every child has passed its null check.
   */
  private ItemAiPromtBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aiContainer,
      @NonNull LottieAnimationView generateVariantAnimation,
      @NonNull ShapeableImageView presetAi) {
    this.rootView = rootView;
    this.aiContainer = aiContainer;
    this.generateVariantAnimation = generateVariantAnimation;
    this.presetAi = presetAi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPromtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPromtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only as the source of layout params; bind
    // sees the same root whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.item_ai_promt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPromtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Lookups run aiContainer, generateVariantAnimation, presetAi; a null at any step stops the
    // rest, so with the first two missing only aiContainer is reported.
    missingId: {
      id = R.id.aiContainer;
      RelativeLayout aiContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiContainer == null) {
        break missingId;
      }

      id = R.id.generateVariantAnimation;
      LottieAnimationView generateVariantAnimation = ViewBindings.findChildViewById(rootView, id);
      if (generateVariantAnimation == null) {
        break missingId;
      }

      id = R.id.presetAi;
      ShapeableImageView presetAi = ViewBindings.findChildViewById(rootView, id);
      if (presetAi == null) {
        break missingId;
      }

      return new ItemAiPromtBinding((ConstraintLayout) rootView, aiContainer,
          generateVariantAnimation, presetAi);
    }
    // getResourceName turns the int id into its qualified "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_create_category_unit layout, exposing its ConstraintLayout root and six children:
 * five ImageViews and one TextView. Callers reach bind through either inflate overload or call it
 * on an existing view; it resolves all six ids in a fixed order and constructs the binding only if
 * each is found. The first missing id stops the remaining lookups and is reported by name in a
 * NullPointerException.
 */
package com.dorlera.makeupdesign.databinding;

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

import com.dorlera.makeupdesign.R;

public final class ItemCreateCategoryUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView checkFeature;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView shadow;

  /**
   * Stores the views as passed; only bind calls it, so none are null.
   */
  private ItemCreateCategoryUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView checkFeature, @NonNull ImageView image,
      @NonNull ImageView lockIv, @NonNull TextView name, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.background = background;
    this.checkFeature = checkFeature;
    this.image = image;
    this.lockIv = lockIv;
    this.name = name;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCategoryUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCategoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is not attached until the check below.
    View root = inflater.inflate(R.layout.item_create_category_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCategoryUnitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // The order of lookups decides which id is reported: with both lock_iv and shadow absent, the
    // block breaks at lock_iv and shadow is never looked up.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.checkFeature;
      ImageView checkFeature = ViewBindings.findChildViewById(rootView, id);
      if (checkFeature == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new ItemCreateCategoryUnitBinding((ConstraintLayout) rootView, background,
          checkFeature, image, lockIv, name, shadow);
    }
    // The qualified resource name, ending in an entry such as "id/lock_iv", is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_makeup_blush layout: a ConstraintLayout root with three ImageViews found by the
 * ids block, check and image. inflate builds the tree and passes it to bind, which checks each id
 * in turn and constructs the binding only when none is missing, so its fields are never null.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class ItemMakeupBlushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView block;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView image;

  private ItemMakeupBlushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView block,
      @NonNull ImageView check, @NonNull ImageView image) {
    this.rootView = rootView;
    this.block = block;
    this.check = check;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeupBlushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeupBlushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when non-null, only sets the root's layout params.
    View root = inflater.inflate(R.layout.item_makeup_blush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeupBlushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Each failed lookup breaks here with id unchanged; for example, a missing check view stops
    // before image is looked up, and the message names check.
    missingId: {
      id = R.id.block;
      ImageView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMakeupBlushBinding((ConstraintLayout) rootView, block, check, image);
    }
    // Resolves the id to its qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_accessories layout: a ConstraintLayout root holding a ShapeableImageView, a
 * RelativeLayout and a TextView. Either inflate overload hands the inflated root to bind, which
 * looks up the three children and constructs the binding only when all are present, so its public
 * fields are never null.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAccessoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView accessory;

  @NonNull
  public final RelativeLayout accessoryContainer;

  @NonNull
  public final TextView accessoryName;

  private ItemAccessoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView accessory, @NonNull RelativeLayout accessoryContainer,
      @NonNull TextView accessoryName) {
    this.rootView = rootView;
    this.accessory = accessory;
    this.accessoryContainer = accessoryContainer;
    this.accessoryName = accessoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attachment happens in the next step, and
    // only on request.
    View root = inflater.inflate(R.layout.item_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // Any failed lookup breaks out of this block with id holding that lookup's id; for example, if
    // accessory and accessoryContainer are found but accessory_name is not, the message names
    // accessory_name.
    missingId: {
      id = R.id.accessory;
      ShapeableImageView accessory = ViewBindings.findChildViewById(rootView, id);
      if (accessory == null) {
        break missingId;
      }

      id = R.id.accessoryContainer;
      RelativeLayout accessoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessoryContainer == null) {
        break missingId;
      }

      id = R.id.accessory_name;
      TextView accessoryName = ViewBindings.findChildViewById(rootView, id);
      if (accessoryName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though all three
      // children were found.
      return new ItemAccessoriesBinding((ConstraintLayout) rootView, accessory, accessoryContainer,
          accessoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

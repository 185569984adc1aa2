/*
 * Binds the tool-category unit item: a ConstraintLayout root with three ImageViews and a TextView
 * held in final fields. Each inflate overload builds the tree and calls bind, which finds the four
 * children by id in declaration order. bind either returns a complete binding or throws naming the
 * first missing id, and getRoot then returns that same root every time.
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

public final class ItemMakeupToolCategoryUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chosenBg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView shadow;

  private ItemMakeupToolCategoryUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chosenBg, @NonNull ImageView image, @NonNull TextView itemName,
      @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.chosenBg = chosenBg;
    this.image = image;
    this.itemName = itemName;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeupToolCategoryUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its XML layout_ attributes and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeupToolCategoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; addView
    // below then attaches it when asked.
    View root = inflater.inflate(R.layout.item_makeup_tool_category_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeupToolCategoryUnitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.chosen_bg;
      ImageView chosenBg = ViewBindings.findChildViewById(rootView, id);
      if (chosenBg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both chosen_bg and shadow reports chosen_bg.
      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reaching here means all four lookups succeeded, so every field of the new binding is
      // non-null; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemMakeupToolCategoryUnitBinding((ConstraintLayout) rootView, chosenBg, image,
          itemName, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

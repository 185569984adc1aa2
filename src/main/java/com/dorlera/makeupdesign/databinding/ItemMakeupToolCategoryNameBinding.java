/*
 * Binds the tool-category name item, exposing its ConstraintLayout root, a TextView and a
 * ComposeView host as final fields. inflate builds the tree and delegates to bind. bind finds both
 * children by id, name first, and throws with the missing id's resource name instead of returning
 * an incomplete binding.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class ItemMakeupToolCategoryNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ComposeView newCollection;

  private ItemMakeupToolCategoryNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull ComposeView newCollection) {
    this.rootView = rootView;
    this.name = name;
    this.newCollection = newCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeupToolCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeupToolCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below so the inflater
    // returns the item root rather than the parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_makeup_tool_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeupToolCategoryNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_collection;
      // A view with this id that is not a ComposeView fails with ClassCastException at this
      // assignment, since the generic lookup's cast happens here.
      ComposeView newCollection = ViewBindings.findChildViewById(rootView, id);
      if (newCollection == null) {
        break missingId;
      }

      return new ItemMakeupToolCategoryNameBinding((ConstraintLayout) rootView, name,
          newCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

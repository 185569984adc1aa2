/*
 * Gives code typed access to one inflated tool-category item: its ConstraintLayout root plus five
 * child views held in final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks each child up by id in a fixed order and throws, naming the first absent id,
 * rather than return a partial binding. The private constructor leaves bind as the only way to get
 * an instance.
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

public final class ItemMakeupToolCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icNew;

  @NonNull
  public final TextView textNew;

  @NonNull
  public final TextView toolCategoryName;

  @NonNull
  public final ImageView toolIcon;

  private ItemMakeupToolCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView icNew, @NonNull TextView textNew,
      @NonNull TextView toolCategoryName, @NonNull ImageView toolIcon) {
    this.rootView = rootView;
    this.background = background;
    this.icNew = icNew;
    this.textNew = textNew;
    this.toolCategoryName = toolCategoryName;
    this.toolIcon = toolIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeupToolCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params to build from, so the root's layout_ attributes are dropped
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeupToolCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind needs; true would return the
    // parent instead. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_makeup_tool_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeupToolCategoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ic_new;
      ImageView icNew = ViewBindings.findChildViewById(rootView, id);
      if (icNew == null) {
        break missingId;
      }

      id = R.id.text_new;
      TextView textNew = ViewBindings.findChildViewById(rootView, id);
      if (textNew == null) {
        break missingId;
      }

      id = R.id.tool_category_name;
      TextView toolCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (toolCategoryName == null) {
        break missingId;
      }

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMakeupToolCategoryBinding((ConstraintLayout) rootView, background, icNew,
          textNew, toolCategoryName, toolIcon);
    }
    // Example: if background is found but ic_new is absent, the ic_new id is left here, so the
    // message ends in a name of the form package:id/ic_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

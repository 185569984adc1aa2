/*
 * Gives typed access to the tool-categories layout: a ConstraintLayout root with an ImageView and
 * two RecyclerViews as children. Both inflate overloads build the tree and delegate to bind, which
 * resolves the children in a fixed order and reuses the root as toolsLayout. If any child id is
 * absent, no binding is returned; a NullPointerException naming the first missing id is thrown
 * instead.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentToolsCategoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryBlock;

  /**
   * There are two separate RecyclerView fields, each bound to its own id, so adapters and layout
   * managers set on one do not affect the other.
   */
  @NonNull
  public final RecyclerView toolCategoryNameRecycler;

  @NonNull
  public final RecyclerView toolCategoryRecycler;

  /**
   * This holds the same view as rootView, because bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout toolsLayout;

  private FragmentToolsCategoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryBlock, @NonNull RecyclerView toolCategoryNameRecycler,
      @NonNull RecyclerView toolCategoryRecycler, @NonNull ConstraintLayout toolsLayout) {
    this.rootView = rootView;
    this.categoryBlock = categoryBlock;
    this.toolCategoryNameRecycler = toolCategoryNameRecycler;
    this.toolCategoryRecycler = toolCategoryRecycler;
    this.toolsLayout = toolsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsCategoriesListBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the error path with id set to the id being searched, so the
    // message names exactly that view.
    missingId: {
      id = R.id.category_block;
      ImageView categoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (categoryBlock == null) {
        break missingId;
      }

      id = R.id.tool_category_name_recycler;
      RecyclerView toolCategoryNameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolCategoryNameRecycler == null) {
        break missingId;
      }

      id = R.id.tool_category_recycler;
      RecyclerView toolCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolCategoryRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // child lookups have already succeeded.
      ConstraintLayout toolsLayout = (ConstraintLayout) rootView;

      return new FragmentToolsCategoriesListBinding((ConstraintLayout) rootView, categoryBlock,
          toolCategoryNameRecycler, toolCategoryRecycler, toolsLayout);
    }
    // For example, if category_block and tool_category_name_recycler are found but
    // tool_category_recycler is not, the message ends with id/tool_category_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

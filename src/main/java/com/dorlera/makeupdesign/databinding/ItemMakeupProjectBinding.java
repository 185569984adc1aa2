/*
 * Binds the item_makeup_project layout, a ConstraintLayout root with a single ImageView whose id
 * is preset. The inflate overloads create the tree and defer to bind, which throws a
 * NullPointerException naming preset if it is absent.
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

public final class ItemMakeupProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView preset;

  private ItemMakeupProjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView preset) {
    this.rootView = rootView;
    this.preset = preset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeupProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeupProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params; attachment is a separate step below.
    View root = inflater.inflate(R.layout.item_makeup_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeupProjectBinding bind(@NonNull View rootView) {
    // With one required child the lookup throws directly rather than breaking out of a labeled
    // block.
    int id = R.id.preset;
    ImageView preset = ViewBindings.findChildViewById(rootView, id);
    if (preset == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    
    // ClassCastException here when the root is not a ConstraintLayout.
    return new ItemMakeupProjectBinding((ConstraintLayout) rootView, preset);
  }
}

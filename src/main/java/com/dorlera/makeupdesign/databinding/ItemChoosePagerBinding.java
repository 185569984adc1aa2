/*
 * Binds the item_choose_pager layout, whose FrameLayout root holds one ImageView with id preset.
 * Both inflate overloads end in bind, which throws a NullPointerException with the resource name
 * if preset is absent and otherwise wraps the root.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class ItemChoosePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView preset;

  private ItemChoosePagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView preset) {
    this.rootView = rootView;
    this.preset = preset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePagerBinding bind(@NonNull View rootView) {
    // With a single required child there is nothing to step through, so the lookup throws directly
    // instead of using a labeled block.
    int id = R.id.preset;
    ImageView preset = ViewBindings.findChildViewById(rootView, id);
    if (preset == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    
    // Casting to FrameLayout fails with ClassCastException if the layout's root is another type.
    return new ItemChoosePagerBinding((FrameLayout) rootView, preset);
  }
}

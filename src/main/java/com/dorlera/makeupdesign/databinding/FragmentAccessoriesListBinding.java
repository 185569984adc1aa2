/*
 * Binds the fragment_accessories_list layout: a ConstraintLayout root holding a required
 * RecyclerView, accessoriesRecycler. bind looks the RecyclerView up among the root's children and
 * then builds the binding, or else throws a NullPointerException naming the missing id.
 * projectLayout and the private rootView refer to the same ConstraintLayout object.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentAccessoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accessoriesRecycler;

  /**
   * This is the same object getRoot() returns; it is taken from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout projectLayout;

  private FragmentAccessoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accessoriesRecycler, @NonNull ConstraintLayout projectLayout) {
    this.rootView = rootView;
    this.accessoriesRecycler = accessoriesRecycler;
    this.projectLayout = projectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accessories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoriesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accessories_recycler;
      RecyclerView accessoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accessoriesRecycler == null) {
        break missingId;
      }

      // There is no lookup and no null check here because the root is reused as projectLayout. The
      // only required-view failure is therefore a missing accessories_recycler; a root of another
      // type fails the cast with ClassCastException.
      ConstraintLayout projectLayout = (ConstraintLayout) rootView;

      return new FragmentAccessoriesListBinding((ConstraintLayout) rootView, accessoriesRecycler,
          projectLayout);
    }
    // Reached only through break, with id still set to accessories_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

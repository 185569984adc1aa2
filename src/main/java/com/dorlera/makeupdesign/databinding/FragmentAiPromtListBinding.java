/*
 * Maps the fragment_ai_promt_list layout, whose ConstraintLayout root contains a required
 * RecyclerView, aiPromtsRecycler. inflate turns the layout into views and forwards them to bind.
 * bind searches the root's children for that RecyclerView and returns a binding when it is found.
 * Otherwise it throws a NullPointerException carrying the id's resource name.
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

public final class FragmentAiPromtListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiPromtsRecycler;

  /**
   * Holds the root view itself, so projectLayout and getRoot() give the same object.
   */
  @NonNull
  public final ConstraintLayout projectLayout;

  private FragmentAiPromtListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aiPromtsRecycler, @NonNull ConstraintLayout projectLayout) {
    this.rootView = rootView;
    this.aiPromtsRecycler = aiPromtsRecycler;
    this.projectLayout = projectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPromtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPromtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater. When it is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ai_promt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPromtListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ai_promts_recycler;
      RecyclerView aiPromtsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aiPromtsRecycler == null) {
        break missingId;
      }

      // The root serves as projectLayout directly, so this step cannot fail except by a
      // ClassCastException on a root that is not a ConstraintLayout.
      ConstraintLayout projectLayout = (ConstraintLayout) rootView;

      return new FragmentAiPromtListBinding((ConstraintLayout) rootView, aiPromtsRecycler,
          projectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_single layout: its root LinearLayout, the banner LinearLayout
 * and the FragmentContainerView, instead of repeated lookups. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id in a fixed order. It either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The constructor
 * is private, so every instance comes from bind and every field is non-null.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  private ActivitySingleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout banner,
      @NonNull FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false, so the inflater can use the parent for layout
    // params without adding the view. The add happens only in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.main_fragment_container;
      FragmentContainerView mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      // The root itself is not looked up; this cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivitySingleBinding((LinearLayout) rootView, banner, mainFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

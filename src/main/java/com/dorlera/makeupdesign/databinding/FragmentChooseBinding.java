/*
 * Binds the fragment_choose layout, exposing its seven required child views, among them a Lottie
 * animation view, a ViewPager2 and a TabLayout, as typed final fields. The inflate methods build
 * the tree and hand it to bind, which looks up every child by ID and constructs the instance only
 * when none is missing.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlera.makeupdesign.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentChooseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It must be a ConstraintLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView block;

  @NonNull
  public final ImageView chooseButton;

  @NonNull
  public final AppCompatButton createButton;

  @NonNull
  public final ImageView optionsButton;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager2 templatePager;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every argument is non-null, so the fields are never null
   * afterwards.
   */
  private FragmentChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView block, @NonNull ImageView chooseButton,
      @NonNull AppCompatButton createButton, @NonNull ImageView optionsButton,
      @NonNull TabLayout tabDots, @NonNull ViewPager2 templatePager, @NonNull TextView title) {
    this.rootView = rootView;
    this.block = block;
    this.chooseButton = chooseButton;
    this.createButton = createButton;
    this.optionsButton = optionsButton;
    this.tabDots = tabDots;
    this.templatePager = templatePager;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.block;
      LottieAnimationView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.choose_button;
      ImageView chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      AppCompatButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.options_button;
      ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.template_pager;
      ViewPager2 templatePager = ViewBindings.findChildViewById(rootView, id);
      if (templatePager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChooseBinding((ConstraintLayout) rootView, block, chooseButton,
          createButton, optionsButton, tabDots, templatePager, title);
    }
    // The first missing view in lookup order is the one reported. If both tab_dots and title were
    // absent, the message would name tab_dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

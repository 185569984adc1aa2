/*
 * Binds the fragment_create layout to typed final fields for its thirteen required children. One
 * of them, face_layout, is wrapped in its own FaceLayoutBinding rather than held as a view.
 * inflate builds the tree and defers to bind, which resolves children by ID in a fixed order,
 * binds the nested layout as soon as its root view is found, and constructs the instance only when
 * every lookup succeeds. A missing child ends bind with an exception naming the first absent ID.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The layout's root must be a ConstraintLayout for the cast
   * in bind to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are each set once in the constructor and are non-null whenever an instance
   * exists, since bind stops on any missing child.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final RecyclerView categoryFaceRecycler;

  @NonNull
  public final FrameLayout categoryFaceRecyclerLayout;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RecyclerView categoryUnitRecycler;

  @NonNull
  public final ConstraintLayout categoryUnitsLayout;

  @NonNull
  public final ImageView doneButton;

  /**
   * A nested binding rather than a view: callers reach the face layout's own root and children
   * through it.
   */
  @NonNull
  public final FaceLayoutBinding faceLayout;

  @NonNull
  public final ImageView makeupBackground;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolsUnitsBackButton;

  /**
   * Private and reached only through bind. It stores the already-checked references, including the
   * nested binding, without validation.
   */
  private FragmentCreateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout banner, @NonNull RecyclerView categoryFaceRecycler,
      @NonNull FrameLayout categoryFaceRecyclerLayout, @NonNull TextView categoryName,
      @NonNull RecyclerView categoryUnitRecycler,
      @NonNull ConstraintLayout categoryUnitsLayout, @NonNull ImageView doneButton,
      @NonNull FaceLayoutBinding faceLayout, @NonNull ImageView makeupBackground,
      @NonNull ImageView shadow, @NonNull TextView title, @NonNull ImageView toolsUnitsBackButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.banner = banner;
    this.categoryFaceRecycler = categoryFaceRecycler;
    this.categoryFaceRecyclerLayout = categoryFaceRecyclerLayout;
    this.categoryName = categoryName;
    this.categoryUnitRecycler = categoryUnitRecycler;
    this.categoryUnitsLayout = categoryUnitsLayout;
    this.doneButton = doneButton;
    this.faceLayout = faceLayout;
    this.makeupBackground = makeupBackground;
    this.shadow = shadow;
    this.title = title;
    this.toolsUnitsBackButton = toolsUnitsBackButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root that bind expects. The
    // optional addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.category_face_recycler;
      RecyclerView categoryFaceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryFaceRecycler == null) {
        break missingId;
      }

      id = R.id.category_face_recycler_layout;
      FrameLayout categoryFaceRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFaceRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_unit_recycler;
      RecyclerView categoryUnitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryUnitRecycler == null) {
        break missingId;
      }

      id = R.id.category_units_layout;
      ConstraintLayout categoryUnitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryUnitsLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.face_layout;
      // Fetched as a plain View because here only its presence is checked. Its own children are
      // resolved on the next step.
      View faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so FaceLayoutBinding.bind executes, and any exception
      // it throws propagates, before makeup_background and the later IDs are checked.
      FaceLayoutBinding binding_faceLayout = FaceLayoutBinding.bind(faceLayout);

      id = R.id.makeup_background;
      ImageView makeupBackground = ViewBindings.findChildViewById(rootView, id);
      if (makeupBackground == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tools_units_back_button;
      ImageView toolsUnitsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolsUnitsBackButton == null) {
        break missingId;
      }

      // The nested binding, not the raw face_layout view, is passed on. The root cast throws
      // ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentCreateBinding((ConstraintLayout) rootView, backButton, banner,
          categoryFaceRecycler, categoryFaceRecyclerLayout, categoryName, categoryUnitRecycler,
          categoryUnitsLayout, doneButton, binding_faceLayout, makeupBackground, shadow, title,
          toolsUnitsBackButton);
    }
    // Only the first missing ID in lookup order is reported. If banner and shadow were both
    // absent, the message names banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

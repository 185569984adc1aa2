/*
 * Holds the face_layout view tree as typed fields: its FrameLayout root and 26 required
 * ImageViews. inflate creates the tree and passes it to bind. bind resolves each child by id in
 * one fixed sequence inside a labeled block. bind calls the private constructor only when all 26
 * lookups succeed, so each public field is non-null on any returned instance. Otherwise the first
 * failed lookup ends the block and throws a NullPointerException naming that id.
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

public final class FaceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * blush1 through blush6 are bound from ids blush_1 through blush_6, and the field suffix matches
   * the id suffix, so blush3 is the view with id blush_3.
   */
  @NonNull
  public final ImageView blush1;

  @NonNull
  public final ImageView blush2;

  @NonNull
  public final ImageView blush3;

  @NonNull
  public final ImageView blush4;

  @NonNull
  public final ImageView blush5;

  @NonNull
  public final ImageView blush6;

  @NonNull
  public final ImageView browsMask;

  /**
   * Bound from id drawing_imageView, while liveDrawingImageView comes from live_drawing_imageView.
   * Both are plain ImageViews here, and nothing in this class relates them.
   */
  @NonNull
  public final ImageView drawingImageView;

  @NonNull
  public final ImageView imageBrows;

  @NonNull
  public final ImageView imageEyes;

  @NonNull
  public final ImageView imageEyesLashesMask;

  @NonNull
  public final ImageView imageEyesLensesMask;

  @NonNull
  public final ImageView imageEyesMask;

  @NonNull
  public final ImageView imageFace;

  @NonNull
  public final ImageView imageFaceMask;

  /**
   * imageFeature1 to imageFeature3 come from ids image_feature1 to image_feature3, looked up in
   * that order right after image_face_mask.
   */
  @NonNull
  public final ImageView imageFeature1;

  @NonNull
  public final ImageView imageFeature2;

  @NonNull
  public final ImageView imageFeature3;

  @NonNull
  public final ImageView imageHair;

  @NonNull
  public final ImageView imageHairBackMask;

  @NonNull
  public final ImageView imageHairFrontMask;

  @NonNull
  public final ImageView imageMouth;

  @NonNull
  public final ImageView imageMouthMask;

  @NonNull
  public final ImageView imageNose;

  @NonNull
  public final ImageView liveDrawingImageView;

  @NonNull
  public final ImageView neck;

  /**
   * Takes 26 ImageView parameters positionally after the root. Since they share one type, the
   * compiler cannot catch a reordering, so the argument list in bind must stay in the same order
   * as this parameter list and the field assignments below.
   */
  private FaceLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView blush1,
      @NonNull ImageView blush2, @NonNull ImageView blush3, @NonNull ImageView blush4,
      @NonNull ImageView blush5, @NonNull ImageView blush6, @NonNull ImageView browsMask,
      @NonNull ImageView drawingImageView, @NonNull ImageView imageBrows,
      @NonNull ImageView imageEyes, @NonNull ImageView imageEyesLashesMask,
      @NonNull ImageView imageEyesLensesMask, @NonNull ImageView imageEyesMask,
      @NonNull ImageView imageFace, @NonNull ImageView imageFaceMask,
      @NonNull ImageView imageFeature1, @NonNull ImageView imageFeature2,
      @NonNull ImageView imageFeature3, @NonNull ImageView imageHair,
      @NonNull ImageView imageHairBackMask, @NonNull ImageView imageHairFrontMask,
      @NonNull ImageView imageMouth, @NonNull ImageView imageMouthMask,
      @NonNull ImageView imageNose, @NonNull ImageView liveDrawingImageView,
      @NonNull ImageView neck) {
    this.rootView = rootView;
    this.blush1 = blush1;
    this.blush2 = blush2;
    this.blush3 = blush3;
    this.blush4 = blush4;
    this.blush5 = blush5;
    this.blush6 = blush6;
    this.browsMask = browsMask;
    this.drawingImageView = drawingImageView;
    this.imageBrows = imageBrows;
    this.imageEyes = imageEyes;
    this.imageEyesLashesMask = imageEyesLashesMask;
    this.imageEyesLensesMask = imageEyesLensesMask;
    this.imageEyesMask = imageEyesMask;
    this.imageFace = imageFace;
    this.imageFaceMask = imageFaceMask;
    this.imageFeature1 = imageFeature1;
    this.imageFeature2 = imageFeature2;
    this.imageFeature3 = imageFeature3;
    this.imageHair = imageHair;
    this.imageHairBackMask = imageHairBackMask;
    this.imageHairFrontMask = imageHairFrontMask;
    this.imageMouth = imageMouth;
    this.imageMouthMask = imageMouthMask;
    this.imageNose = imageNose;
    this.liveDrawingImageView = liveDrawingImageView;
    this.neck = neck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout object that bind received as its root, not one of its children.
    return rootView;
  }

  @NonNull
  public static FaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout containing all 26 ids. It does not inflate
   * anything, so it can bind a tree that inflate did not create.
   */
  @NonNull
  public static FaceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so on break it holds exactly the id that failed and
    // the catch-all code after the block can report it.
    missingId: {
      // This is the first lookup; if blush_1 is missing, none of the other 25 ids are checked and
      // the message names blush_1.
      id = R.id.blush_1;
      ImageView blush1 = ViewBindings.findChildViewById(rootView, id);
      if (blush1 == null) {
        break missingId;
      }

      id = R.id.blush_2;
      ImageView blush2 = ViewBindings.findChildViewById(rootView, id);
      if (blush2 == null) {
        break missingId;
      }

      id = R.id.blush_3;
      ImageView blush3 = ViewBindings.findChildViewById(rootView, id);
      if (blush3 == null) {
        break missingId;
      }

      id = R.id.blush_4;
      ImageView blush4 = ViewBindings.findChildViewById(rootView, id);
      if (blush4 == null) {
        break missingId;
      }

      id = R.id.blush_5;
      ImageView blush5 = ViewBindings.findChildViewById(rootView, id);
      if (blush5 == null) {
        break missingId;
      }

      id = R.id.blush_6;
      ImageView blush6 = ViewBindings.findChildViewById(rootView, id);
      if (blush6 == null) {
        break missingId;
      }

      id = R.id.brows_mask;
      ImageView browsMask = ViewBindings.findChildViewById(rootView, id);
      if (browsMask == null) {
        break missingId;
      }

      // Example with a mixed-case id: a missing view here gives a message ending in
      // id/drawing_imageView, since getResourceName reports the entry name as the layout declares
      // it.
      id = R.id.drawing_imageView;
      ImageView drawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.image_brows;
      ImageView imageBrows = ViewBindings.findChildViewById(rootView, id);
      if (imageBrows == null) {
        break missingId;
      }

      id = R.id.image_eyes;
      ImageView imageEyes = ViewBindings.findChildViewById(rootView, id);
      if (imageEyes == null) {
        break missingId;
      }

      id = R.id.image_eyes_lashes_mask;
      ImageView imageEyesLashesMask = ViewBindings.findChildViewById(rootView, id);
      if (imageEyesLashesMask == null) {
        break missingId;
      }

      id = R.id.image_eyes_lenses_mask;
      ImageView imageEyesLensesMask = ViewBindings.findChildViewById(rootView, id);
      if (imageEyesLensesMask == null) {
        break missingId;
      }

      id = R.id.image_eyes_mask;
      ImageView imageEyesMask = ViewBindings.findChildViewById(rootView, id);
      if (imageEyesMask == null) {
        break missingId;
      }

      id = R.id.image_face;
      ImageView imageFace = ViewBindings.findChildViewById(rootView, id);
      if (imageFace == null) {
        break missingId;
      }

      id = R.id.image_face_mask;
      ImageView imageFaceMask = ViewBindings.findChildViewById(rootView, id);
      if (imageFaceMask == null) {
        break missingId;
      }

      id = R.id.image_feature1;
      ImageView imageFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (imageFeature1 == null) {
        break missingId;
      }

      id = R.id.image_feature2;
      ImageView imageFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (imageFeature2 == null) {
        break missingId;
      }

      id = R.id.image_feature3;
      ImageView imageFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (imageFeature3 == null) {
        break missingId;
      }

      // Traced example: if only image_hair is missing, the 18 lookups before it succeed and this
      // one returns null. The block then exits with id still equal to R.id.image_hair, and the 7
      // lookups after it never run.
      id = R.id.image_hair;
      ImageView imageHair = ViewBindings.findChildViewById(rootView, id);
      if (imageHair == null) {
        break missingId;
      }

      id = R.id.image_hair_back_mask;
      ImageView imageHairBackMask = ViewBindings.findChildViewById(rootView, id);
      if (imageHairBackMask == null) {
        break missingId;
      }

      id = R.id.image_hair_front_mask;
      ImageView imageHairFrontMask = ViewBindings.findChildViewById(rootView, id);
      if (imageHairFrontMask == null) {
        break missingId;
      }

      id = R.id.image_mouth;
      ImageView imageMouth = ViewBindings.findChildViewById(rootView, id);
      if (imageMouth == null) {
        break missingId;
      }

      id = R.id.image_mouth_mask;
      ImageView imageMouthMask = ViewBindings.findChildViewById(rootView, id);
      if (imageMouthMask == null) {
        break missingId;
      }

      id = R.id.image_nose;
      ImageView imageNose = ViewBindings.findChildViewById(rootView, id);
      if (imageNose == null) {
        break missingId;
      }

      id = R.id.live_drawing_imageView;
      ImageView liveDrawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (liveDrawingImageView == null) {
        break missingId;
      }

      // This is the last of the 26 lookups; reaching the return below means every id was found.
      id = R.id.neck;
      ImageView neck = ViewBindings.findChildViewById(rootView, id);
      if (neck == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. If the root is not a
      // FrameLayout, the cast throws ClassCastException, not the missing-view exception.
      return new FaceLayoutBinding((FrameLayout) rootView, blush1, blush2, blush3, blush4, blush5,
          blush6, browsMask, drawingImageView, imageBrows, imageEyes, imageEyesLashesMask,
          imageEyesLensesMask, imageEyesMask, imageFace, imageFaceMask, imageFeature1, imageFeature2,
          imageFeature3, imageHair, imageHairBackMask, imageHairFrontMask, imageMouth, imageMouthMask,
          imageNose, liveDrawingImageView, neck);
    }
    // Reached only by break. getResourceName gives the package:type/entry name of the failed id,
    // which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

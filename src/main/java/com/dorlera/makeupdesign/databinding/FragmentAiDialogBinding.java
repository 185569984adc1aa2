/*
 * Turns the fragment_ai_dialog layout into a binding with its ConstraintLayout root and five
 * required children: two ImageViews, two TextViews and a Button. inflate creates the tree and
 * calls bind. bind resolves the children one id at a time and builds the binding only after all
 * five are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentAiDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryNowButton;

  /**
   * The two ImageView and the two TextView parameters share a type. Swapping closeButton with
   * image, or subtitle with title, at the call in bind would compile and bind the wrong views.
   */
  private FragmentAiDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView image, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull Button tryNowButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.tryNowButton = tryNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the right layout params without adding the
    // view. The branch below adds it, and it needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.fragment_ai_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is close_button, image, subtitle, title, try_now_button. If both subtitle and
    // title are absent, the message names only subtitle, because the block exits at the first
    // null.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_now_button;
      Button tryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryNowButton == null) {
        break missingId;
      }

      return new FragmentAiDialogBinding((ConstraintLayout) rootView, closeButton, image, subtitle,
          title, tryNowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

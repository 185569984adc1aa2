/*
 * Binds the fragment_options layout to six typed fields plus its ConstraintLayout root. inflate
 * expands the layout without letting the inflater attach it, adds the root to parent when asked,
 * and calls bind. bind looks up back_button, gdpr, icon, text, title and version_text_view in that
 * order. The first id that cannot be found stops the lookups and is thrown, by resource name, in a
 * NullPointerException. Otherwise the private constructor stores all references.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button gdpr;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView versionTextView;

  /**
   * Parameter order must match the call in bind. text, title and versionTextView are all TextView,
   * so swapping two of them would compile but bind the wrong views.
   */
  private FragmentOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull Button gdpr, @NonNull ShapeableImageView icon, @NonNull TextView text,
      @NonNull TextView title, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gdpr = gdpr;
    this.icon = icon;
    this.text = text;
    this.title = title;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so bind always receives the layout root rather
    // than parent. A non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // Order decides the message: with both text and title absent, the error names text, because
      // it is checked first.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gdpr;
      Button gdpr = ViewBindings.findChildViewById(rootView, id);
      if (gdpr == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six views are found, so a wrongly typed
      // root surfaces as ClassCastException, not as a missing-view error.
      return new FragmentOptionsBinding((ConstraintLayout) rootView, backButton, gdpr, icon, text,
          title, versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

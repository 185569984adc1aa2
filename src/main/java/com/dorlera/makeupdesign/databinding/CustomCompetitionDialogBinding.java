/*
 * Binds the custom_competition_dialog layout, exposing its LinearLayout root and one required
 * TextView, dialogDismissButton. Callers either call inflate, which creates the tree with the
 * inflater and then binds it, or call bind on a tree they already have. Both paths go through
 * bind, so an instance exists only when the view with id dialogDismiss_button was found.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class CustomCompetitionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDismissButton;

  private CustomCompetitionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDismissButton) {
    this.rootView = rootView;
    this.dialogDismissButton = dialogDismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCompetitionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCompetitionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach set to false, so a null parent is fine unless the
    // caller asks to attach, in which case addView below needs it.
    View root = inflater.inflate(R.layout.custom_competition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCompetitionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogDismiss_button;
      TextView dialogDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismissButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view exception below.
      return new CustomCompetitionDialogBinding((LinearLayout) rootView, dialogDismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_competition layout, holding its fifteen required child views, among them an
 * EditText, a ProgressBar, a RecyclerView and two CardView windows, as typed final fields. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by ID in a
 * fixed order and builds the instance only if every lookup returns a view; otherwise it throws
 * naming the first missing ID. getRoot returns the tree's root.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentCompetitionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts to ConstraintLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the constructor and is never null, because bind refuses to
   * construct with a missing child.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonErrorOk;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final ConstraintLayout buttonSubmitContainer;

  @NonNull
  public final TextView conditionsCompetition;

  @NonNull
  public final CardView errorWindow;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as a plain View, so any view class under progress_bg passes the lookup, but callers
   * get only View methods without casting.
   */
  @NonNull
  public final View progressBg;

  @NonNull
  public final RecyclerView projectsRecycler;

  @NonNull
  public final CardView sentWindow;

  @NonNull
  public final TextView subtitle;

  /**
   * Here title is a ConstraintLayout container, not a TextView, so text cannot be set on it
   * directly.
   */
  @NonNull
  public final ConstraintLayout title;

  /**
   * Called only from bind once all fifteen children are found. It copies references and performs
   * no checks of its own.
   */
  private FragmentCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull TextView buttonErrorOk, @NonNull TextView buttonOk,
      @NonNull TextView buttonSubmit, @NonNull ConstraintLayout buttonSubmitContainer,
      @NonNull TextView conditionsCompetition, @NonNull CardView errorWindow,
      @NonNull EditText etName, @NonNull ConstraintLayout listContainer,
      @NonNull ProgressBar progress, @NonNull View progressBg,
      @NonNull RecyclerView projectsRecycler, @NonNull CardView sentWindow,
      @NonNull TextView subtitle, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonErrorOk = buttonErrorOk;
    this.buttonOk = buttonOk;
    this.buttonSubmit = buttonSubmit;
    this.buttonSubmitContainer = buttonSubmitContainer;
    this.conditionsCompetition = conditionsCompetition;
    this.errorWindow = errorWindow;
    this.etName = etName;
    this.listContainer = listContainer;
    this.progress = progress;
    this.progressBg = progressBg;
    this.projectsRecycler = projectsRecycler;
    this.sentWindow = sentWindow;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the result is the layout root, not the parent. Adding
    // to parent happens separately and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path below, while id keeps
    // the ID that failed.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_error_ok;
      TextView buttonErrorOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorOk == null) {
        break missingId;
      }

      id = R.id.button_ok;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.button_submit_container;
      ConstraintLayout buttonSubmitContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitContainer == null) {
        break missingId;
      }

      id = R.id.conditions_competition;
      TextView conditionsCompetition = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCompetition == null) {
        break missingId;
      }

      id = R.id.error_window;
      CardView errorWindow = ViewBindings.findChildViewById(rootView, id);
      if (errorWindow == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      View progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.projects_recycler;
      RecyclerView projectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectsRecycler == null) {
        break missingId;
      }

      id = R.id.sent_window;
      CardView sentWindow = ViewBindings.findChildViewById(rootView, id);
      if (sentWindow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentCompetitionBinding((ConstraintLayout) rootView, buttonClose, buttonErrorOk,
          buttonOk, buttonSubmit, buttonSubmitContainer, conditionsCompetition, errorWindow,
          etName, listContainer, progress, progressBg, projectsRecycler, sentWindow, subtitle,
          title);
    }
    // id holds the first missing ID in lookup order. For instance, if button_ok and progress were
    // both missing, button_ok is named because it is checked earlier. getResourceName converts the
    // numeric ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the projects-list layout: its ConstraintLayout root, a child ImageView and
 * a child RecyclerView. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each child by id and stores it in the final fields. A tree inflated elsewhere can also
 * go straight to bind. If a required child is absent, binding stops with a NullPointerException
 * that names the missing id.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;

public final class FragmentProjectsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createProjectButton;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout projectLayout;

  @NonNull
  public final RecyclerView projectsRecycler;

  private FragmentProjectsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createProjectButton, @NonNull ConstraintLayout projectLayout,
      @NonNull RecyclerView projectsRecycler) {
    this.rootView = rootView;
    this.createProjectButton = createProjectButton;
    this.projectLayout = projectLayout;
    this.projectsRecycler = projectsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the addView below. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_projects_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.create_project_button;
      ImageView createProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (createProjectButton == null) {
        break missingId;
      }

      ConstraintLayout projectLayout = (ConstraintLayout) rootView;

      id = R.id.projects_recycler;
      RecyclerView projectsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectsRecycler == null) {
        break missingId;
      }

      return new FragmentProjectsListBinding((ConstraintLayout) rootView, createProjectButton,
          projectLayout, projectsRecycler);
    }
    // For example, if create_project_button is found but projects_recycler is not, id is
    // R.id.projects_recycler here, so the message ends with id/projects_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

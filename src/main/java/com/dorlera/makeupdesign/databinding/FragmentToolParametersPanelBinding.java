/*
 * Gives typed access to the tool-parameters panel layout: seek bars, toggle buttons with their
 * framing views, dividers, a list, a label and a row of tool images, all under one
 * ConstraintLayout root. Both inflate overloads build the tree and hand it to bind. bind resolves
 * each child by id in a fixed order, fills every field except toolsUnitsLayout that way, and
 * reuses the root for toolsUnitsLayout. The first id that cannot be found ends binding with a
 * NullPointerException naming it. Once the object is built, its references are final and never
 * change.
 */
package com.dorlera.makeupdesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlera.makeupdesign.R;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentToolParametersPanelBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns, and it is also stored in toolsUnitsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alpha, penSize and sizeErase are the three SeekBar children. Their values are read and set
   * through these references by whoever holds the binding.
   */
  @NonNull
  public final SeekBar alpha;

  @NonNull
  public final ImageView alphaBg;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialDivider bottomDivider;

  /**
   * The brush, erase and fill controls each come as three views: a FrameLayout, a CardView and a
   * ToggleButton. Each of the nine is looked up separately, so each id must exist on its own.
   */
  @NonNull
  public final FrameLayout brushButton;

  @NonNull
  public final CardView brushButtonLine;

  @NonNull
  public final ToggleButton brushButtonTg;

  @NonNull
  public final FrameLayout eraseButton;

  @NonNull
  public final CardView eraseButtonLine;

  @NonNull
  public final ToggleButton eraseButtonTg;

  @NonNull
  public final FrameLayout fillButton;

  @NonNull
  public final CardView fillButtonLine;

  @NonNull
  public final ToggleButton fillButtonTg;

  @NonNull
  public final LinearLayout penContainer;

  @NonNull
  public final SeekBar penSize;

  @NonNull
  public final ImageView penSizeBg;

  @NonNull
  public final ConstraintLayout penSizeContainer;

  @NonNull
  public final MaterialDivider rightDivider;

  @NonNull
  public final ImageView sizeBg;

  @NonNull
  public final SeekBar sizeErase;

  @NonNull
  public final ConstraintLayout sizeEraseContainer;

  @NonNull
  public final TextView toolCategoryName;

  @NonNull
  public final RecyclerView toolCategoryUnitRecycler;

  /**
   * The six tool images are typed as AppCompatImageView, so the layout must supply views of that
   * class or a subclass for the assignments in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView toolChalk;

  @NonNull
  public final AppCompatImageView toolFeltPit;

  @NonNull
  public final AppCompatImageView toolMarker;

  @NonNull
  public final AppCompatImageView toolPastel;

  @NonNull
  public final AppCompatImageView toolPencil;

  @NonNull
  public final AppCompatImageView toolWatercolor;

  @NonNull
  public final CardView tools;

  @NonNull
  public final ImageView toolsUnitsBackButton;

  /**
   * This is not a separate child: bind sets it to the root itself, so it and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout toolsUnitsLayout;

  /**
   * The constructor stores references only and does no checks. It is private, so every instance
   * comes from bind, after all lookups have succeeded.
   */
  private FragmentToolParametersPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar alpha, @NonNull ImageView alphaBg, @NonNull ImageView bg,
      @NonNull MaterialDivider bottomDivider, @NonNull FrameLayout brushButton,
      @NonNull CardView brushButtonLine, @NonNull ToggleButton brushButtonTg,
      @NonNull FrameLayout eraseButton, @NonNull CardView eraseButtonLine,
      @NonNull ToggleButton eraseButtonTg, @NonNull FrameLayout fillButton,
      @NonNull CardView fillButtonLine, @NonNull ToggleButton fillButtonTg,
      @NonNull LinearLayout penContainer, @NonNull SeekBar penSize, @NonNull ImageView penSizeBg,
      @NonNull ConstraintLayout penSizeContainer, @NonNull MaterialDivider rightDivider,
      @NonNull ImageView sizeBg, @NonNull SeekBar sizeErase,
      @NonNull ConstraintLayout sizeEraseContainer, @NonNull TextView toolCategoryName,
      @NonNull RecyclerView toolCategoryUnitRecycler, @NonNull AppCompatImageView toolChalk,
      @NonNull AppCompatImageView toolFeltPit, @NonNull AppCompatImageView toolMarker,
      @NonNull AppCompatImageView toolPastel, @NonNull AppCompatImageView toolPencil,
      @NonNull AppCompatImageView toolWatercolor, @NonNull CardView tools,
      @NonNull ImageView toolsUnitsBackButton, @NonNull ConstraintLayout toolsUnitsLayout) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.alphaBg = alphaBg;
    this.bg = bg;
    this.bottomDivider = bottomDivider;
    this.brushButton = brushButton;
    this.brushButtonLine = brushButtonLine;
    this.brushButtonTg = brushButtonTg;
    this.eraseButton = eraseButton;
    this.eraseButtonLine = eraseButtonLine;
    this.eraseButtonTg = eraseButtonTg;
    this.fillButton = fillButton;
    this.fillButtonLine = fillButtonLine;
    this.fillButtonTg = fillButtonTg;
    this.penContainer = penContainer;
    this.penSize = penSize;
    this.penSizeBg = penSizeBg;
    this.penSizeContainer = penSizeContainer;
    this.rightDivider = rightDivider;
    this.sizeBg = sizeBg;
    this.sizeErase = sizeErase;
    this.sizeEraseContainer = sizeEraseContainer;
    this.toolCategoryName = toolCategoryName;
    this.toolCategoryUnitRecycler = toolCategoryUnitRecycler;
    this.toolChalk = toolChalk;
    this.toolFeltPit = toolFeltPit;
    this.toolMarker = toolMarker;
    this.toolPastel = toolPastel;
    this.toolPencil = toolPencil;
    this.toolWatercolor = toolWatercolor;
    this.tools = tools;
    this.toolsUnitsBackButton = toolsUnitsBackButton;
    this.toolsUnitsLayout = toolsUnitsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolParametersPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolParametersPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it. Attaching is done by
    // the addView below, and only when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_tool_parameters_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated tree whether or not it was attached, so both overloads fail the
    // same way when a child is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentToolParametersPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup so that, if a break happens, id names the view just
    // sought. Steps run in source order, so with several ids missing, only the first one is
    // reported.
    missingId: {
      id = R.id.alpha;
      // findChildViewById has a generic return type. A view found with the right id but of a
      // different class therefore fails with ClassCastException at this assignment, not with the
      // missing-id exception.
      SeekBar alpha = ViewBindings.findChildViewById(rootView, id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.alpha_bg;
      ImageView alphaBg = ViewBindings.findChildViewById(rootView, id);
      if (alphaBg == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // From here, the three views for each of brush, erase and fill are resolved in turn. A
      // missing brush_button_tg, for example, is reported before any erase or fill id is checked.
      id = R.id.brush_button;
      FrameLayout brushButton = ViewBindings.findChildViewById(rootView, id);
      if (brushButton == null) {
        break missingId;
      }

      id = R.id.brush_button_line;
      CardView brushButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (brushButtonLine == null) {
        break missingId;
      }

      id = R.id.brush_button_tg;
      ToggleButton brushButtonTg = ViewBindings.findChildViewById(rootView, id);
      if (brushButtonTg == null) {
        break missingId;
      }

      id = R.id.erase_button;
      FrameLayout eraseButton = ViewBindings.findChildViewById(rootView, id);
      if (eraseButton == null) {
        break missingId;
      }

      id = R.id.erase_button_line;
      CardView eraseButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (eraseButtonLine == null) {
        break missingId;
      }

      id = R.id.erase_button_tg;
      ToggleButton eraseButtonTg = ViewBindings.findChildViewById(rootView, id);
      if (eraseButtonTg == null) {
        break missingId;
      }

      id = R.id.fill_button;
      FrameLayout fillButton = ViewBindings.findChildViewById(rootView, id);
      if (fillButton == null) {
        break missingId;
      }

      id = R.id.fill_button_line;
      CardView fillButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (fillButtonLine == null) {
        break missingId;
      }

      id = R.id.fill_button_tg;
      ToggleButton fillButtonTg = ViewBindings.findChildViewById(rootView, id);
      if (fillButtonTg == null) {
        break missingId;
      }

      // The pen views and the erase-size views are resolved independently, so removing a container
      // from the layout does not excuse its inner SeekBar or background from the checks.
      id = R.id.pen_container;
      LinearLayout penContainer = ViewBindings.findChildViewById(rootView, id);
      if (penContainer == null) {
        break missingId;
      }

      id = R.id.pen_size;
      SeekBar penSize = ViewBindings.findChildViewById(rootView, id);
      if (penSize == null) {
        break missingId;
      }

      id = R.id.pen_size_bg;
      ImageView penSizeBg = ViewBindings.findChildViewById(rootView, id);
      if (penSizeBg == null) {
        break missingId;
      }

      id = R.id.pen_size_container;
      ConstraintLayout penSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (penSizeContainer == null) {
        break missingId;
      }

      id = R.id.right_divider;
      MaterialDivider rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.size_bg;
      ImageView sizeBg = ViewBindings.findChildViewById(rootView, id);
      if (sizeBg == null) {
        break missingId;
      }

      id = R.id.size_erase;
      SeekBar sizeErase = ViewBindings.findChildViewById(rootView, id);
      if (sizeErase == null) {
        break missingId;
      }

      id = R.id.size_erase_container;
      ConstraintLayout sizeEraseContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeEraseContainer == null) {
        break missingId;
      }

      id = R.id.tool_category_name;
      TextView toolCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (toolCategoryName == null) {
        break missingId;
      }

      id = R.id.tool_category_unit_recycler;
      RecyclerView toolCategoryUnitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (toolCategoryUnitRecycler == null) {
        break missingId;
      }

      // Tool images are checked in this order: chalk, felt pit, marker, pastel, pencil, then
      // watercolor. This order decides which id appears in the error when several are absent.
      id = R.id.tool_chalk;
      AppCompatImageView toolChalk = ViewBindings.findChildViewById(rootView, id);
      if (toolChalk == null) {
        break missingId;
      }

      id = R.id.tool_felt_pit;
      AppCompatImageView toolFeltPit = ViewBindings.findChildViewById(rootView, id);
      if (toolFeltPit == null) {
        break missingId;
      }

      id = R.id.tool_marker;
      AppCompatImageView toolMarker = ViewBindings.findChildViewById(rootView, id);
      if (toolMarker == null) {
        break missingId;
      }

      id = R.id.tool_pastel;
      AppCompatImageView toolPastel = ViewBindings.findChildViewById(rootView, id);
      if (toolPastel == null) {
        break missingId;
      }

      id = R.id.tool_pencil;
      AppCompatImageView toolPencil = ViewBindings.findChildViewById(rootView, id);
      if (toolPencil == null) {
        break missingId;
      }

      id = R.id.tool_watercolor;
      AppCompatImageView toolWatercolor = ViewBindings.findChildViewById(rootView, id);
      if (toolWatercolor == null) {
        break missingId;
      }

      id = R.id.tools;
      CardView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tools_units_back_button;
      ImageView toolsUnitsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolsUnitsBackButton == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, so toolsUnitsLayout can never be reported
      // as missing. A non-ConstraintLayout root would throw ClassCastException here.
      ConstraintLayout toolsUnitsLayout = (ConstraintLayout) rootView;

      // Reaching this line means every lookup above returned a non-null view, which is what the
      // NonNull field annotations rely on.
      return new FragmentToolParametersPanelBinding((ConstraintLayout) rootView, alpha, alphaBg, bg,
          bottomDivider, brushButton, brushButtonLine, brushButtonTg, eraseButton, eraseButtonLine,
          eraseButtonTg, fillButton, fillButtonLine, fillButtonTg, penContainer, penSize, penSizeBg,
          penSizeContainer, rightDivider, sizeBg, sizeErase, sizeEraseContainer, toolCategoryName,
          toolCategoryUnitRecycler, toolChalk, toolFeltPit, toolMarker, toolPastel, toolPencil,
          toolWatercolor, tools, toolsUnitsBackButton, toolsUnitsLayout);
    }
    // For example, if alpha and alpha_bg are found but bg is not, id holds R.id.bg here and the
    // message ends with id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

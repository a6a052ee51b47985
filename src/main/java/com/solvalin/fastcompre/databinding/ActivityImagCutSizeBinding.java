/*
 * Turns the activity_imag_cut_size layout into typed public fields: a CoordinatorLayout root, a
 * toolbar, six radio buttons in a radio group, a CutView, an image view, a save text and a banner
 * frame. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and calls the private constructor only after every lookup
 * has succeeded. So any instance holds a non-null reference for every field, and all fields are
 * final and refer to the one tree the binding was built from.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.CutView;

public final class ActivityImagCutSizeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type matches the cast in bind, so a root of
   * any other type never gets this far.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RadioButton btn11;

  @NonNull
  public final RadioButton btn169;

  @NonNull
  public final RadioButton btn34;

  @NonNull
  public final RadioButton btn43;

  @NonNull
  public final RadioButton btn916;

  @NonNull
  public final RadioButton btnFree;

  @NonNull
  public final CutView cvVideo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * its null check.
   */
  private ActivityImagCutSizeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RadioButton btn11, @NonNull RadioButton btn169,
      @NonNull RadioButton btn34, @NonNull RadioButton btn43, @NonNull RadioButton btn916,
      @NonNull RadioButton btnFree, @NonNull CutView cvVideo, @NonNull RadioGroup radioGroup,
      @NonNull TextView saveVideo, @NonNull Toolbar toolbar, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btn11 = btn11;
    this.btn169 = btn169;
    this.btn34 = btn34;
    this.btn43 = btn43;
    this.btn916 = btn916;
    this.btnFree = btnFree;
    this.cvVideo = cvVideo;
    this.radioGroup = radioGroup;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagCutSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while this method decides about attaching. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_imag_cut_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, inflate returned the layout's own top view rather than
    // parent, so bind receives the view it expects.
    return bind(root);
  }

  /**
   * Works on a tree that already exists. rootView must be a CoordinatorLayout, or the cast at the
   * end throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityImagCutSizeBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Only the first missing view in this order is reported. For example, with both btn_3_4 and
    // toolbar absent, the message names btn_3_4, and toolbar is never looked up.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_1_1;
      RadioButton btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn_16_9;
      RadioButton btn169 = ViewBindings.findChildViewById(rootView, id);
      if (btn169 == null) {
        break missingId;
      }

      id = R.id.btn_3_4;
      RadioButton btn34 = ViewBindings.findChildViewById(rootView, id);
      if (btn34 == null) {
        break missingId;
      }

      id = R.id.btn_4_3;
      RadioButton btn43 = ViewBindings.findChildViewById(rootView, id);
      if (btn43 == null) {
        break missingId;
      }

      id = R.id.btn_9_16;
      RadioButton btn916 = ViewBindings.findChildViewById(rootView, id);
      if (btn916 == null) {
        break missingId;
      }

      id = R.id.btn_free;
      RadioButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CutView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_video;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ActivityImagCutSizeBinding((CoordinatorLayout) rootView, bannerView, btn11, btn169,
          btn34, btn43, btn916, btnFree, cvVideo, radioGroup, saveVideo, toolbar, viewImage);
    }
    // For example, if btn_16_9 is absent, id still holds R.id.btn_16_9, and getResourceName
    // returns a name of the form package:id/btn_16_9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_image_format layout onto typed fields: a LinearLayout root, a toolbar, a
 * recycler view, a radio group with jpg, png and webp buttons, two text views and a banner frame.
 * The inflate overloads create the tree and hand its root to bind. bind finds the nine children in
 * order and builds the instance through the private constructor only once all nine are present. As
 * a result, a binding can never carry a null field, and each field stays tied to the tree it came
 * from.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityImageFormatBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is a LinearLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final RadioButton viewJpg;

  @NonNull
  public final RadioButton viewPng;

  @NonNull
  public final RadioButton viewWebp;

  /**
   * Only bind calls this constructor, and it does so after checking each view against null.
   */
  private ActivityImageFormatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView mImageRecyclerView,
      @NonNull RadioGroup rgStyle, @NonNull Toolbar toolbar, @NonNull TextView tvType,
      @NonNull TextView viewConfirm, @NonNull RadioButton viewJpg, @NonNull RadioButton viewPng,
      @NonNull RadioButton viewWebp) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.mImageRecyclerView = mImageRecyclerView;
    this.rgStyle = rgStyle;
    this.toolbar = toolbar;
    this.tvType = tvType;
    this.viewConfirm = viewConfirm;
    this.viewJpg = viewJpg;
    this.viewPng = viewPng;
    this.viewWebp = viewWebp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails at the final cast with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public static ActivityImageFormatBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // The lookup order decides which id is reported. If both rg_style and view_webp are missing,
    // only rg_style appears in the exception, because the block is left at the first failure.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.m_image_recyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.view_jpg;
      RadioButton viewJpg = ViewBindings.findChildViewById(rootView, id);
      if (viewJpg == null) {
        break missingId;
      }

      id = R.id.view_png;
      RadioButton viewPng = ViewBindings.findChildViewById(rootView, id);
      if (viewPng == null) {
        break missingId;
      }

      id = R.id.view_webp;
      RadioButton viewWebp = ViewBindings.findChildViewById(rootView, id);
      if (viewWebp == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here.
      return new ActivityImageFormatBinding((LinearLayout) rootView, bannerView, mImageRecyclerView,
          rgStyle, toolbar, tvType, viewConfirm, viewJpg, viewPng, viewWebp);
    }
    // The numeric id is turned back into a readable resource name of the form package:id/entry, so
    // the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

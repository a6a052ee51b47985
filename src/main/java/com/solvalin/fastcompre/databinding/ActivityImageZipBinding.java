/*
 * Holds typed references to the twenty views of the activity_image_zip layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or hand an existing view tree straight to bind. bind looks up each id in a
 * fixed order and calls the private constructor only once all of them are found, so a finished
 * binding never holds a null field. The first missing id stops the lookup and raises an exception
 * that names it.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. The public fields are
 * final and set once, so they keep pointing at the views found at bind time even if the tree
 * changes later.
 */
public final class ActivityImageZipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final EditText edHeight;

  @NonNull
  public final EditText edWidth;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final AppCompatSeekBar skScale;

  @NonNull
  public final AppCompatSeekBar skSize;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final RadioButton viewJPEG;

  @NonNull
  public final LinearLayout viewLinPixel;

  @NonNull
  public final LinearLayout viewLinScale;

  @NonNull
  public final LinearLayout viewLinSize;

  @NonNull
  public final RadioButton viewPNG;

  @NonNull
  public final RadioButton viewPixel;

  @NonNull
  public final RadioButton viewScale;

  @NonNull
  public final RadioButton viewSize;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; this constructor just stores them.
   */
  private ActivityImageZipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull EditText edHeight, @NonNull EditText edWidth,
      @NonNull RecyclerView mImageRecyclerView, @NonNull RadioGroup rgFormat,
      @NonNull RadioGroup rgStyle, @NonNull AppCompatSeekBar skScale,
      @NonNull AppCompatSeekBar skSize, @NonNull Toolbar toolbar, @NonNull TextView tvScale,
      @NonNull TextView tvSize, @NonNull TextView viewConfirm, @NonNull RadioButton viewJPEG,
      @NonNull LinearLayout viewLinPixel, @NonNull LinearLayout viewLinScale,
      @NonNull LinearLayout viewLinSize, @NonNull RadioButton viewPNG,
      @NonNull RadioButton viewPixel, @NonNull RadioButton viewScale,
      @NonNull RadioButton viewSize) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.edHeight = edHeight;
    this.edWidth = edWidth;
    this.mImageRecyclerView = mImageRecyclerView;
    this.rgFormat = rgFormat;
    this.rgStyle = rgStyle;
    this.skScale = skScale;
    this.skSize = skSize;
    this.toolbar = toolbar;
    this.tvScale = tvScale;
    this.tvSize = tvSize;
    this.viewConfirm = viewConfirm;
    this.viewJPEG = viewJPEG;
    this.viewLinPixel = viewLinPixel;
    this.viewLinScale = viewLinScale;
    this.viewLinSize = viewLinSize;
    this.viewPNG = viewPNG;
    this.viewPixel = viewPixel;
    this.viewScale = viewScale;
    this.viewSize = viewSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so for an inflated binding it is the root
    // inflated from activity_image_zip.
    return rootView;
  }

  @NonNull
  public static ActivityImageZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so layout_ attributes on the layout's root are not turned
    // into layout params and the root is not attached anywhere; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. The parent is passed
    // only so the root gets layout params for it, and attaching is done by hand below, because
    // inflate with attach true would return the parent and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.activity_image_zip, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZipBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id for the error message.
    int id;
    // Every lookup writes its id before searching, so on a break id still names the view that was
    // not found. For example, if bannerView is present but edHeight is absent, the block is left
    // with id equal to R.id.edHeight and no later ids are tried.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.edHeight;
      EditText edHeight = ViewBindings.findChildViewById(rootView, id);
      if (edHeight == null) {
        break missingId;
      }

      id = R.id.edWidth;
      EditText edWidth = ViewBindings.findChildViewById(rootView, id);
      if (edWidth == null) {
        break missingId;
      }

      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.rgFormat;
      RadioGroup rgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgFormat == null) {
        break missingId;
      }

      id = R.id.rgStyle;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.skScale;
      AppCompatSeekBar skScale = ViewBindings.findChildViewById(rootView, id);
      if (skScale == null) {
        break missingId;
      }

      id = R.id.skSize;
      AppCompatSeekBar skSize = ViewBindings.findChildViewById(rootView, id);
      if (skSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvScale;
      TextView tvScale = ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewJPEG;
      RadioButton viewJPEG = ViewBindings.findChildViewById(rootView, id);
      if (viewJPEG == null) {
        break missingId;
      }

      id = R.id.viewLinPixel;
      LinearLayout viewLinPixel = ViewBindings.findChildViewById(rootView, id);
      if (viewLinPixel == null) {
        break missingId;
      }

      id = R.id.viewLinScale;
      LinearLayout viewLinScale = ViewBindings.findChildViewById(rootView, id);
      if (viewLinScale == null) {
        break missingId;
      }

      id = R.id.viewLinSize;
      LinearLayout viewLinSize = ViewBindings.findChildViewById(rootView, id);
      if (viewLinSize == null) {
        break missingId;
      }

      id = R.id.viewPNG;
      RadioButton viewPNG = ViewBindings.findChildViewById(rootView, id);
      if (viewPNG == null) {
        break missingId;
      }

      id = R.id.viewPixel;
      RadioButton viewPixel = ViewBindings.findChildViewById(rootView, id);
      if (viewPixel == null) {
        break missingId;
      }

      id = R.id.viewScale;
      RadioButton viewScale = ViewBindings.findChildViewById(rootView, id);
      if (viewScale == null) {
        break missingId;
      }

      id = R.id.viewSize;
      RadioButton viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast assumes the given root is a
      // LinearLayout and throws ClassCastException for any other view type.
      return new ActivityImageZipBinding((LinearLayout) rootView, bannerView, edHeight, edWidth,
          mImageRecyclerView, rgFormat, rgStyle, skScale, skSize, toolbar, tvScale, tvSize,
          viewConfirm, viewJPEG, viewLinPixel, viewLinScale, viewLinSize, viewPNG, viewPixel,
          viewScale, viewSize);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than by returning null, so callers get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_show_image layout onto typed fields: a RelativeLayout root and eight required
 * children, including a Material AppBarLayout and a ViewPager2. inflate builds the tree and passes
 * its root to bind. bind resolves each child by id in declaration order and constructs the binding
 * only if none is missing. A missing view raises an exception that names it, so a binding never
 * holds a null field.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.solvalin.fastcompre.R;

/**
 * Built only by bind, through the private constructor; its fields are final and never reassigned.
 */
public final class ActivityShowImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout llTitle;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView viewReName;

  @NonNull
  public final TextView viewShare;

  /**
   * Assumes all nine views are non-null, which bind checks before it calls here.
   */
  private ActivityShowImageBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout llTitle,
      @NonNull LinearLayout llbom, @NonNull Toolbar toolbar, @NonNull TextView viewDelete,
      @NonNull ImageView viewImage, @NonNull ViewPager2 viewPager, @NonNull TextView viewReName,
      @NonNull TextView viewShare) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.llbom = llbom;
    this.toolbar = toolbar;
    this.viewDelete = viewDelete;
    this.viewImage = viewImage;
    this.viewPager = viewPager;
    this.viewReName = viewReName;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent layout params; the caller is responsible
    // for adding getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_show_image, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks out of this block with id left on the view that was not found, and
    // lookups after it are skipped. If view_delete is absent, the error names view_delete even
    // when later views are also missing.
    missingId: {
      id = R.id.ll_title;
      AppBarLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_delete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts to ViewPager2, so a view with this id of another class throws
      // ClassCastException rather than being treated as missing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_re_name;
      TextView viewReName = ViewBindings.findChildViewById(rootView, id);
      if (viewReName == null) {
        break missingId;
      }

      id = R.id.view_share;
      TextView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // Runs only when all eight children were found. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityShowImageBinding((RelativeLayout) rootView, llTitle, llbom, toolbar,
          viewDelete, viewImage, viewPager, viewReName, viewShare);
    }
    // Resolves the failing numeric id to its resource name so that the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_cut layout to typed fields under a CoordinatorLayout root: a banner
 * FrameLayout, a VDurationCutView, a toolbar, two TextViews and a JzvdStd player. The inflate
 * overloads feed the inflated root to bind. bind finds the six required children in a fixed order
 * and throws if any is absent, so a returned instance never holds a null view.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.VDurationCutView;

public final class ActivityVideoCutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final VDurationCutView cutView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final JzvdStd viewVideos;

  private ActivityVideoCutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull VDurationCutView cutView, @NonNull Toolbar toolbar,
      @NonNull TextView viewConfirm, @NonNull TextView viewTitle, @NonNull JzvdStd viewVideos) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cutView = cutView;
    this.toolbar = toolbar;
    this.viewConfirm = viewConfirm;
    this.viewTitle = viewTitle;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false, so nothing is attached and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without adding the view. If
    // attachToParent is true, it is added exactly once by addView below, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bannerView, cutView, toolbar, viewConfirm, viewTitle, viewVideos.
    // The first null breaks out with id still holding that view's ID. A layout missing both
    // cutView and viewTitle therefore reports only cutView.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cutView;
      // The found view must be a VDurationCutView or a subclass; any other type makes this
      // assignment throw ClassCastException rather than return null.
      VDurationCutView cutView = ViewBindings.findChildViewById(rootView, id);
      if (cutView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.viewVideos;
      JzvdStd viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. rootView must be a CoordinatorLayout for this
      // cast to pass.
      return new ActivityVideoCutBinding((CoordinatorLayout) rootView, bannerView, cutView, toolbar,
          viewConfirm, viewTitle, viewVideos);
    }
    // Turns the failing numeric ID into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

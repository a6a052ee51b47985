/*
 * Gives typed access to the views of the activity_video_multiple_list layout, rooted in a
 * CoordinatorLayout. The inflate overloads build the view tree and delegate to bind. bind resolves
 * ten required children by id in a fixed order and passes them to the private constructor, but the
 * first one it cannot find aborts the whole bind with an exception naming that id. Every field is
 * final and set once, so callers never see a partly filled binding.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityVideoMultipleListBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final LinearLayout btSure;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final ImageView ivPaixu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final TextView look;

  @NonNull
  public final LinearLayout mSelectGroupView;

  @NonNull
  public final RecyclerView mVideoRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVideoMultipleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull LinearLayout btSure, @NonNull TextView imageNumber,
      @NonNull ImageView ivPaixu, @NonNull ImageView ivSearch, @NonNull LinearLayout llbom,
      @NonNull TextView look, @NonNull LinearLayout mSelectGroupView,
      @NonNull RecyclerView mVideoRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btSure = btSure;
    this.imageNumber = imageNumber;
    this.ivPaixu = ivPaixu;
    this.ivSearch = ivSearch;
    this.llbom = llbom;
    this.look = look;
    this.mSelectGroupView = mSelectGroupView;
    this.mVideoRecyclerView = mVideoRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMultipleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added manually, so bind receives the layout's own root
    // even when attachToParent is true. With attachToParent true, parent must be non-null, since
    // parent.addView is called directly.
    View root = inflater.inflate(R.layout.activity_video_multiple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMultipleListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // For example, if mVideoRecyclerView is missing, the eight lookups before it succeed, id is
      // left at R.id.mVideoRecyclerView, and toolbar is never searched for.
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btSure;
      LinearLayout btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.iv_paixu;
      ImageView ivPaixu = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.mSelectGroupView;
      LinearLayout mSelectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGroupView == null) {
        break missingId;
      }

      id = R.id.mVideoRecyclerView;
      // Like every lookup here, the generic result is cast to the declared type at assignment, so
      // a view with this id but a different class throws ClassCastException rather than the
      // missing-view error.
      RecyclerView mVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast assumes the inflated root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVideoMultipleListBinding((CoordinatorLayout) rootView, bannerView, btSure,
          imageNumber, ivPaixu, ivSearch, llbom, look, mSelectGroupView, mVideoRecyclerView,
          toolbar);
    }
    // Only reached by a break, so id names the one view that was not found; getResourceName gives
    // its package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

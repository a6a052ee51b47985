/*
 * Gives typed access to the activity_video_list layout: two ImageViews, a toolbar, a RecyclerView
 * and a LinearLayout below a CoordinatorLayout root. The inflate overloads inflate the layout and
 * pass it to bind. bind resolves the five required children by ID and either returns a fully
 * populated binding or throws. The fields are final and set once by the private constructor, so a
 * binding keeps pointing at the same views.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPaixu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewList;

  @NonNull
  public final LinearLayout viewPager;

  private ActivityVideoListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivPaixu,
      @NonNull ImageView ivSearch, @NonNull Toolbar toolbar, @NonNull RecyclerView viewList,
      @NonNull LinearLayout viewPager) {
    this.rootView = rootView;
    this.ivPaixu = ivPaixu;
    this.ivSearch = ivSearch;
    this.toolbar = toolbar;
    this.viewList = viewList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, because attaching is deferred to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ivPaixu, ivSearch, toolbar, viewList, viewPager. The first one not found breaks
    // out with id still holding its ID. A layout missing viewList and viewPager therefore reports
    // viewList.
    missingId: {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewList;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LinearLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all five views present. rootView must be a CoordinatorLayout for the
      // cast.
      return new ActivityVideoListBinding((CoordinatorLayout) rootView, ivPaixu, ivSearch, toolbar,
          viewList, viewPager);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

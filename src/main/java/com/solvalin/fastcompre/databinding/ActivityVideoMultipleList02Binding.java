/*
 * Gives typed access to the views of the activity_video_multiple_list02 layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id in a fixed order, wraps the included view_empty in an
 * EmptyBinding, and hands everything to the private constructor. A binding object therefore exists
 * only when every listed view was found, and its final fields never change afterwards.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityVideoMultipleList02Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnSave;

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
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final LinearLayout mSelectGroupView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelsetNumber;

  /**
   * Holds the nested binding for the included layout, not the raw view that bind located by
   * R.id.view_empty.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivityVideoMultipleList02Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnSave, @NonNull TextView imageNumber, @NonNull ImageView ivPaixu,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llbom, @NonNull TextView look,
      @NonNull RecyclerView mImageRecyclerView, @NonNull LinearLayout mSelectGroupView,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelsetNumber, @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imageNumber = imageNumber;
    this.ivPaixu = ivPaixu;
    this.ivSearch = ivSearch;
    this.llbom = llbom;
    this.look = look;
    this.mImageRecyclerView = mImageRecyclerView;
    this.mSelectGroupView = mSelectGroupView;
    this.toolbar = toolbar;
    this.tvSelsetNumber = tvSelsetNumber;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMultipleList02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMultipleList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call and done by hand below, so the parent can still
    // supply layout params while bind receives the inflated layout's own root rather than the
    // parent. Passing attachToParent as true with a null parent fails at parent.addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_multiple_list02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMultipleList02Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search. For example, if iv_search is
      // absent, btnSave, imageNumber and iv_paixu are found, id is left at R.id.iv_search, and the
      // remaining views are never looked up.
      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.mImageRecyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSelectGroupView;
      LinearLayout mSelectGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mSelectGroupView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_selset_number;
      TextView tvSelsetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelsetNumber == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because only the nested binding below needs the included
      // layout's contents.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Reached only after all eleven lookups succeeded, so EmptyBinding.bind never runs when one
      // of this layout's own views is missing.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      // The cast assumes the inflated root is a CoordinatorLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityVideoMultipleList02Binding((CoordinatorLayout) rootView, btnSave,
          imageNumber, ivPaixu, ivSearch, llbom, look, mImageRecyclerView, mSelectGroupView,
          toolbar, tvSelsetNumber, binding_viewEmpty);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns that id into the package:id/name form for the message, and the error
    // surfaces to callers as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

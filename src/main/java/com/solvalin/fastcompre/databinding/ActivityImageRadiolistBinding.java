/*
 * Binds the activity_image_radiolist layout, which has a CoordinatorLayout root, a toolbar, a
 * recycler view and an included empty-state view. inflate hands the new tree to bind. bind checks
 * the three children in order and wraps the included one in an EmptyBinding. It builds the
 * instance only when all three are present.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityImageRadiolistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView mImageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding for the included layout rather than a plain view.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  private ActivityImageRadiolistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mImageRecyclerView, @NonNull Toolbar toolbar,
      @NonNull EmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.mImageRecyclerView = mImageRecyclerView;
    this.toolbar = toolbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageRadiolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRadiolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_radiolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityImageRadiolistBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // If more than one view is missing, only the first in this order is reported.
    missingId: {
      id = R.id.m_image_recyclerView;
      RecyclerView mImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Fetched as a plain View because it is the root of the included layout that EmptyBinding
      // binds next.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Exceptions from EmptyBinding.bind propagate unchanged and do not reach the missing-id
      // message.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      return new ActivityImageRadiolistBinding((CoordinatorLayout) rootView, mImageRecyclerView,
          toolbar, binding_viewEmpty);
    }
    // The numeric id becomes a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

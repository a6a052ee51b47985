/*
 * Binds the activity_video_merge layout to a toolbar, two MaterialButtons and a RecyclerView under
 * a CoordinatorLayout root. Both inflate overloads inflate the layout and call bind, which also
 * accepts a tree inflated elsewhere. bind checks the four required IDs in order and throws on the
 * first absent one. The private constructor is called only from there, so each instance carries
 * all four children non-null.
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

import com.google.android.material.button.MaterialButton;
import com.solvalin.fastcompre.R;

public final class ActivityVideoMergeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton viewAudioMerge;

  @NonNull
  public final MaterialButton viewAudioMergeWen;

  @NonNull
  public final RecyclerView viewMergeList;

  private ActivityVideoMergeBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialButton viewAudioMerge, @NonNull MaterialButton viewAudioMergeWen,
      @NonNull RecyclerView viewMergeList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewAudioMerge = viewAudioMerge;
    this.viewAudioMergeWen = viewAudioMergeWen;
    this.viewMergeList = viewMergeList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so attaching happens only through addView
    // below, and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break reports the first missing view. With toolbar
    // and viewAudioMerge present but viewAudioMergeWen absent, the message names viewAudioMergeWen
    // and viewMergeList is never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAudioMerge;
      MaterialButton viewAudioMerge = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMerge == null) {
        break missingId;
      }

      id = R.id.viewAudioMergeWen;
      MaterialButton viewAudioMergeWen = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioMergeWen == null) {
        break missingId;
      }

      id = R.id.viewMergeList;
      RecyclerView viewMergeList = ViewBindings.findChildViewById(rootView, id);
      if (viewMergeList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. rootView must be a CoordinatorLayout, or
      // this cast throws ClassCastException.
      return new ActivityVideoMergeBinding((CoordinatorLayout) rootView, toolbar, viewAudioMerge,
          viewAudioMergeWen, viewMergeList);
    }
    // Turns the failing numeric ID into its package:id/entry resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

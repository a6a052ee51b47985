/*
 * Gives typed access to the views of the activity_video_rotate layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and hand its root to bind. bind
 * finds six required children, among them the JZVideoPlayer at view_videos, and passes them to the
 * private constructor. If any lookup returns null, bind stops there and throws with that view's
 * resource name, so a binding object always holds all six views.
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

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.JZVideoPlayer;

public final class ActivityVideoRotateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView btClockwise;

  @NonNull
  public final TextView btInverse;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final JZVideoPlayer viewVideos;

  private ActivityVideoRotateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TextView btClockwise, @NonNull TextView btInverse,
      @NonNull Toolbar toolbar, @NonNull TextView viewConfirm, @NonNull JZVideoPlayer viewVideos) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btClockwise = btClockwise;
    this.btInverse = btInverse;
    this.toolbar = toolbar;
    this.viewConfirm = viewConfirm;
    this.viewVideos = viewVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRotateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRotateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand, so bind gets the inflated root even when
    // attachToParent is true; that case requires a non-null parent because parent.addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_video_rotate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRotateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    missingId: {
      // Lookups follow this order: if bt_inverse is missing, banner_view and bt_clockwise are
      // found first, id is left at R.id.bt_inverse, and the last three are skipped.
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bt_clockwise;
      TextView btClockwise = ViewBindings.findChildViewById(rootView, id);
      if (btClockwise == null) {
        break missingId;
      }

      id = R.id.bt_inverse;
      TextView btInverse = ViewBindings.findChildViewById(rootView, id);
      if (btInverse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.view_videos;
      // The generic lookup result is cast to JZVideoPlayer at assignment, so a view with this id
      // of another class throws ClassCastException here rather than reaching the missing-view
      // error.
      JZVideoPlayer viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException on this cast.
      return new ActivityVideoRotateBinding((CoordinatorLayout) rootView, bannerView, btClockwise,
          btInverse, toolbar, viewConfirm, viewVideos);
    }
    // Only reached through a break, with id naming the view that was not found; its
    // package:id/name resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_image_ratate layout into typed fields: a CoordinatorLayout root, a toolbar,
 * two text views used as buttons, a relative layout, an image view, a save text and a banner
 * frame. Both inflate overloads end in bind. bind looks up the seven children in a fixed order and
 * creates the instance through the private constructor only after all of them are found. So every
 * field of a binding is non-null and refers to one view tree.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityImageRatateBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; bind's cast guarantees it is a CoordinatorLayout.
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
  public final RelativeLayout rlVideoPlayer;

  @NonNull
  public final TextView saveVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView viewImage;

  /**
   * Only bind reaches this constructor, after each view has passed its null check.
   */
  private ActivityImageRatateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TextView btClockwise, @NonNull TextView btInverse,
      @NonNull RelativeLayout rlVideoPlayer, @NonNull TextView saveVideo,
      @NonNull Toolbar toolbar, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btClockwise = btClockwise;
    this.btInverse = btInverse;
    this.rlVideoPlayer = rlVideoPlayer;
    this.saveVideo = saveVideo;
    this.toolbar = toolbar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageRatateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageRatateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attachment is decided below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_image_ratate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree. A root of another type fails at the final cast, after all the
   * lookups.
   */
  @NonNull
  public static ActivityImageRatateBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // The search stops at the first absent view. For example, with bt_inverse and view_image both
    // missing, only bt_inverse is named.
    missingId: {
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

      id = R.id.rl_video_player;
      RelativeLayout rlVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoPlayer == null) {
        break missingId;
      }

      id = R.id.save_video;
      TextView saveVideo = ViewBindings.findChildViewById(rootView, id);
      if (saveVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_image;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new ActivityImageRatateBinding((CoordinatorLayout) rootView, bannerView, btClockwise,
          btInverse, rlVideoPlayer, saveVideo, toolbar, viewImage);
    }
    // For example, if rl_video_player is absent, id still holds its value and resolves to a name
    // of the form package:id/rl_video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

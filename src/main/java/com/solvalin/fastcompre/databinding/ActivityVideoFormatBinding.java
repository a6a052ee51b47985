/*
 * Maps the activity_video_format layout onto fourteen typed, final fields plus a private
 * CoordinatorLayout root. These include four RelativeLayout rows, several TextViews and a
 * JZVideoPlayer from this app's tools.view package. An instance comes either from one of the
 * inflate overloads or from calling bind on an existing tree; both paths end in bind. bind walks
 * the required IDs in a fixed order and throws on the first one absent. Construction is private
 * and only bind calls it, so callers can use every field without null checks for the life of the
 * binding.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.JZVideoPlayer;

public final class ActivityVideoFormatBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which exposes it with its CoordinatorLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final RelativeLayout frameLay;

  @NonNull
  public final RelativeLayout mlLay;

  @NonNull
  public final RelativeLayout resolutionLay;

  @NonNull
  public final RelativeLayout targetFormatLay;

  @NonNull
  public final TextView targetFormatText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoFrame;

  @NonNull
  public final TextView videoMl;

  @NonNull
  public final TextView videoResolution;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final JZVideoPlayer viewVideos;

  /**
   * Only bind calls this, after confirming each argument was found, which is what keeps the
   * NonNull annotations on the fields true.
   */
  private ActivityVideoFormatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RelativeLayout frameLay,
      @NonNull RelativeLayout mlLay, @NonNull RelativeLayout resolutionLay,
      @NonNull RelativeLayout targetFormatLay, @NonNull TextView targetFormatText,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle, @NonNull TextView videoFrame,
      @NonNull TextView videoMl, @NonNull TextView videoResolution, @NonNull TextView viewConfirm,
      @NonNull TextView viewTitle, @NonNull JZVideoPlayer viewVideos) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.frameLay = frameLay;
    this.mlLay = mlLay;
    this.resolutionLay = resolutionLay;
    this.targetFormatLay = targetFormatLay;
    this.targetFormatText = targetFormatText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoFrame = videoFrame;
    this.videoMl = videoMl;
    this.videoResolution = videoResolution;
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
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the layout's root attributes get no container layout
    // params; the caller must add getRoot() to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so parent only supplies layout params. Attaching is done
    // below only when attachToParent is true, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.activity_video_format, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so when a check breaks out it still holds the failing
    // ID. With fourteen checks, a layout lacking only videoMl passes the first nine and reports
    // videoMl.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.frame_lay;
      RelativeLayout frameLay = ViewBindings.findChildViewById(rootView, id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.ml_lay;
      RelativeLayout mlLay = ViewBindings.findChildViewById(rootView, id);
      if (mlLay == null) {
        break missingId;
      }

      id = R.id.resolution_lay;
      RelativeLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
        break missingId;
      }

      id = R.id.target_format_lay;
      RelativeLayout targetFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatLay == null) {
        break missingId;
      }

      id = R.id.target_format_text;
      TextView targetFormatText = ViewBindings.findChildViewById(rootView, id);
      if (targetFormatText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      TextView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.videoMl;
      TextView videoMl = ViewBindings.findChildViewById(rootView, id);
      if (videoMl == null) {
        break missingId;
      }

      id = R.id.videoResolution;
      TextView videoResolution = ViewBindings.findChildViewById(rootView, id);
      if (videoResolution == null) {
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
      // The view with this ID must be a JZVideoPlayer or a subclass. A view of another type makes
      // the assignment throw ClassCastException instead of breaking to the missing-view path.
      JZVideoPlayer viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. rootView must itself be a
      // CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityVideoFormatBinding((CoordinatorLayout) rootView, bannerView, frameLay,
          mlLay, resolutionLay, targetFormatLay, targetFormatText, toolbar, tvTitle, videoFrame,
          videoMl, videoResolution, viewConfirm, viewTitle, viewVideos);
    }
    // Resolves the failing ID to a package:id/entry name through rootView's resources, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

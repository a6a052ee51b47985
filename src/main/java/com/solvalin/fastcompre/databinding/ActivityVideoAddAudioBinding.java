/*
 * Holds typed references to the views of the activity_video_add_audio layout, so callers avoid
 * repeated findViewById lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called directly on a tree that was inflated elsewhere. It looks up ten
 * required child views by ID and throws as soon as one is absent. The private constructor is
 * reached only from bind, so every instance holds all ten children plus the CoordinatorLayout that
 * getRoot returns.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityVideoAddAudioBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it typed as
   * CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView imAddAudio;

  @NonNull
  public final ImageView imAudioSet;

  @NonNull
  public final ImageView imPlayVideo;

  @NonNull
  public final ImageView imRePlayVideo;

  @NonNull
  public final RelativeLayout rlBom;

  @NonNull
  public final TextView saveVideoAddAuido;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoPlayer;

  private ActivityVideoAddAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView audioName, @NonNull FrameLayout bannerView, @NonNull ImageView imAddAudio,
      @NonNull ImageView imAudioSet, @NonNull ImageView imPlayVideo,
      @NonNull ImageView imRePlayVideo, @NonNull RelativeLayout rlBom,
      @NonNull TextView saveVideoAddAuido, @NonNull Toolbar toolbar, @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.bannerView = bannerView;
    this.imAddAudio = imAddAudio;
    this.imAudioSet = imAudioSet;
    this.imPlayVideo = imPlayVideo;
    this.imRePlayVideo = imRePlayVideo;
    this.rlBom = rlBom;
    this.saveVideoAddAuido = saveVideoAddAuido;
    this.toolbar = toolbar;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params. Attaching happens below
    // only on request, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_video_add_audio, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAddAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves id holding the first missing view's ID, and
    // later views are never searched. For example, if audioName is found but bannerView is not,
    // the exception names bannerView even if videoPlayer is also missing.
    missingId: {
      id = R.id.audioName;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.im_add_audio;
      ImageView imAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (imAddAudio == null) {
        break missingId;
      }

      id = R.id.im_audio_set;
      ImageView imAudioSet = ViewBindings.findChildViewById(rootView, id);
      if (imAudioSet == null) {
        break missingId;
      }

      id = R.id.im_play_video;
      ImageView imPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imPlayVideo == null) {
        break missingId;
      }

      id = R.id.im_re_play_video;
      ImageView imRePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imRePlayVideo == null) {
        break missingId;
      }

      id = R.id.rl_bom;
      RelativeLayout rlBom = ViewBindings.findChildViewById(rootView, id);
      if (rlBom == null) {
        break missingId;
      }

      id = R.id.save_video_add_auido;
      TextView saveVideoAddAuido = ViewBindings.findChildViewById(rootView, id);
      if (saveVideoAddAuido == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. rootView must be a CoordinatorLayout, or this
      // cast throws ClassCastException.
      return new ActivityVideoAddAudioBinding((CoordinatorLayout) rootView, audioName, bannerView,
          imAddAudio, imAudioSet, imPlayVideo, imRePlayVideo, rlBom, saveVideoAddAuido, toolbar,
          videoPlayer);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so the
    // exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_video_voice layout: two seek bars, two text views and a confirm
 * view under a LinearLayout root. Inflating goes through bind, which looks up the five children by
 * id in a fixed order. It stops at the first absent one with a NullPointerException naming it, and
 * otherwise builds a binding whose fields never change.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class DialogVideoVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final SeekBar seekAudio;

  @NonNull
  public final SeekBar seekVideo;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final TextView viewConfirm;

  /**
   * Private so instances exist only through bind, which ensures every argument is non-null.
   */
  private DialogVideoVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView audioText,
      @NonNull SeekBar seekAudio, @NonNull SeekBar seekVideo, @NonNull TextView videoText,
      @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.audioText = audioText;
    this.seekAudio = seekAudio;
    this.seekVideo = seekVideo;
    this.videoText = videoText;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, not parent, so bind receives the right
    // view. When attachToParent is true, parent.addView then attaches it, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_video_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoVoiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run audio_text, seek_audio, seek_video, video_text, view_confirm, and the first null
    // result jumps past the return to the throw. A child that is found but is of another class
    // fails with ClassCastException at its assignment instead.
    missingId: {
      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.seek_audio;
      SeekBar seekAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekAudio == null) {
        break missingId;
      }

      id = R.id.seek_video;
      SeekBar seekVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekVideo == null) {
        break missingId;
      }

      id = R.id.video_text;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogVideoVoiceBinding((LinearLayout) rootView, audioText, seekAudio, seekVideo,
          videoText, viewConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

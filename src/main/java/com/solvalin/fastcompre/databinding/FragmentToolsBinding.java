/*
 * Holds typed references to fourteen child views of the fragment_tools layout, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind; both routes end in bind. bind checks every id in a fixed sequence and
 * constructs the object only after all fourteen are found. A missing view stops the sequence and
 * raises a NullPointerException naming that id, so a returned object never holds a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imageCut;

  @NonNull
  public final LinearLayout imageRotate;

  @NonNull
  public final LinearLayout srcFormat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView unZipFile;

  @NonNull
  public final LinearLayout videoAddAudio;

  @NonNull
  public final LinearLayout videoCut;

  @NonNull
  public final LinearLayout videoFormat;

  @NonNull
  public final LinearLayout videoMerge;

  @NonNull
  public final LinearLayout videoRotate;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under view_vip must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView viewVip;

  @NonNull
  public final ImageView zipFile;

  @NonNull
  public final ImageView zipSrc;

  @NonNull
  public final ImageView zipVideo;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * follow the same order as the lookups.
   */
  private FragmentToolsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout imageCut,
      @NonNull LinearLayout imageRotate, @NonNull LinearLayout srcFormat, @NonNull TextView tvName,
      @NonNull ImageView unZipFile, @NonNull LinearLayout videoAddAudio,
      @NonNull LinearLayout videoCut, @NonNull LinearLayout videoFormat,
      @NonNull LinearLayout videoMerge, @NonNull LinearLayout videoRotate,
      @NonNull AppCompatImageView viewVip, @NonNull ImageView zipFile, @NonNull ImageView zipSrc,
      @NonNull ImageView zipVideo) {
    this.rootView = rootView;
    this.imageCut = imageCut;
    this.imageRotate = imageRotate;
    this.srcFormat = srcFormat;
    this.tvName = tvName;
    this.unZipFile = unZipFile;
    this.videoAddAudio = videoAddAudio;
    this.videoCut = videoCut;
    this.videoFormat = videoFormat;
    this.videoMerge = videoMerge;
    this.videoRotate = videoRotate;
    this.viewVip = viewVip;
    this.zipFile = zipFile;
    this.zipSrc = zipSrc;
    this.zipVideo = zipVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the root for that parent without
   * adding it; the manual addView then attaches it, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so the reported id is the first missing one in
    // this sequence; with both src_format and zip_video absent, only src_format is named.
    missingId: {
      id = R.id.image_cut;
      // The lookup result is assigned to a LinearLayout, so a view of another class under
      // image_cut fails with ClassCastException instead of taking the missing-id path; the same
      // holds for every typed lookup below.
      LinearLayout imageCut = ViewBindings.findChildViewById(rootView, id);
      if (imageCut == null) {
        break missingId;
      }

      id = R.id.image_rotate;
      LinearLayout imageRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageRotate == null) {
        break missingId;
      }

      id = R.id.src_format;
      LinearLayout srcFormat = ViewBindings.findChildViewById(rootView, id);
      if (srcFormat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.un_zip_file;
      ImageView unZipFile = ViewBindings.findChildViewById(rootView, id);
      if (unZipFile == null) {
        break missingId;
      }

      id = R.id.video_add_audio;
      LinearLayout videoAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoAddAudio == null) {
        break missingId;
      }

      id = R.id.video_cut;
      LinearLayout videoCut = ViewBindings.findChildViewById(rootView, id);
      if (videoCut == null) {
        break missingId;
      }

      id = R.id.video_format;
      LinearLayout videoFormat = ViewBindings.findChildViewById(rootView, id);
      if (videoFormat == null) {
        break missingId;
      }

      id = R.id.video_merge;
      LinearLayout videoMerge = ViewBindings.findChildViewById(rootView, id);
      if (videoMerge == null) {
        break missingId;
      }

      id = R.id.video_rotate;
      LinearLayout videoRotate = ViewBindings.findChildViewById(rootView, id);
      if (videoRotate == null) {
        break missingId;
      }

      id = R.id.view_vip;
      AppCompatImageView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.zip_file;
      ImageView zipFile = ViewBindings.findChildViewById(rootView, id);
      if (zipFile == null) {
        break missingId;
      }

      id = R.id.zip_src;
      ImageView zipSrc = ViewBindings.findChildViewById(rootView, id);
      if (zipSrc == null) {
        break missingId;
      }

      id = R.id.zip_video;
      ImageView zipVideo = ViewBindings.findChildViewById(rootView, id);
      if (zipVideo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast further requires the bound
      // root itself to be a FrameLayout.
      return new FragmentToolsBinding((FrameLayout) rootView, imageCut, imageRotate, srcFormat,
          tvName, unZipFile, videoAddAudio, videoCut, videoFormat, videoMerge, videoRotate, viewVip,
          zipFile, zipSrc, zipVideo);
    }
    // getResourceName turns the numeric id back into package:type/entry form, so a missing tv_name
    // gives a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a file-category screen's ten required views to typed final fields under a LinearLayout
 * root. inflate builds the layout without attaching, adds it to a parent when requested, and hands
 * the root to bind. bind walks the IDs in the order the fields are declared. It returns an
 * instance only if every one is found, and otherwise throws with the resource name of the first
 * that is missing. Six of the fields share the same RelativeLayout type and differ only by ID.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityFileTableBinding implements ViewBinding {
  /**
   * bind casts the layout's root to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final LinearLayout llPhoneStore;

  @NonNull
  public final RelativeLayout rlApk;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlSrc;

  @NonNull
  public final RelativeLayout rlTxt;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlZip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumber;

  private ActivityFileTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView imNext,
      @NonNull LinearLayout llPhoneStore, @NonNull RelativeLayout rlApk,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlSrc,
      @NonNull RelativeLayout rlTxt, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlZip, @NonNull Toolbar toolbar, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imNext = imNext;
    this.llPhoneStore = llPhoneStore;
    this.rlApk = rlApk;
    this.rlAudio = rlAudio;
    this.rlSrc = rlSrc;
    this.rlTxt = rlTxt;
    this.rlVideo = rlVideo;
    this.rlZip = rlZip;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so the result is the layout root and not the parent.
    // Adding to the parent is left to the flag check below.
    View root = inflater.inflate(R.layout.activity_file_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileTableBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block covers all ten lookups. Any failed lookup leaves the block with id
    // set to the ID that was not found.
    missingId: {
      id = R.id.im_next;
      ImageView imNext = ViewBindings.findChildViewById(rootView, id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.ll_phone_store;
      LinearLayout llPhoneStore = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneStore == null) {
        break missingId;
      }

      // The six RelativeLayout lookups below differ only in their R.id value. Each field is bound
      // to whichever view carries its ID, so renaming an ID in the layout must be matched here.
      id = R.id.rl_apk;
      RelativeLayout rlApk = ViewBindings.findChildViewById(rootView, id);
      if (rlApk == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_src;
      RelativeLayout rlSrc = ViewBindings.findChildViewById(rootView, id);
      if (rlSrc == null) {
        break missingId;
      }

      id = R.id.rl_txt;
      RelativeLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlTxt == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_zip;
      RelativeLayout rlZip = ViewBindings.findChildViewById(rootView, id);
      if (rlZip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check. If only this view is missing, all nine earlier lookups have already
      // succeeded and the error names R.id.tv_number.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all ten views exist, so each public field is non-null.
      return new ActivityFileTableBinding((LinearLayout) rootView, imNext, llPhoneStore, rlApk,
          rlAudio, rlSrc, rlTxt, rlVideo, rlZip, toolbar, tvNumber);
    }
    // The failing numeric ID is converted with getResourceName, which gives text such as a package
    // name followed by ":id/rl_zip" when the rl_zip view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the item_video layout's check icon, format name, image and size views onto typed fields of
 * one object that also holds the ConstraintLayout root. inflate builds the view tree, optionally
 * adds it to a parent, and delegates to bind. bind resolves the four children in a set order and
 * stops at the first absent one. That absent child is reported by its resource name.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView viewFormatName;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewSize;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView viewFormatName, @NonNull ImageView viewImg, @NonNull TextView viewSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.viewFormatName = viewFormatName;
    this.viewImg = viewImg;
    this.viewSize = viewSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; false here means adding to the parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // This branch calls addView on parent without a null check, so a true flag requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step writes id before it searches, so when a search fails the id of that very view is
    // the one left behind for the error message.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.view_format_name;
      TextView viewFormatName = ViewBindings.findChildViewById(rootView, id);
      if (viewFormatName == null) {
        break missingId;
      }

      id = R.id.view_img;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_size;
      TextView viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      // All four children are non-null here; the cast throws ClassCastException if the root is
      // some other view type.
      return new ItemVideoBinding((ConstraintLayout) rootView, ivCheck, viewFormatName, viewImg,
          viewSize);
    }
    // Example: iv_check and view_format_name resolve but view_img does not, so id still holds
    // R.id.view_img and the exception text names view_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_image_list layout: a check image, format-name text, the main image and size text
 * under a RelativeLayout root. inflate creates the row and bind resolves all four children in
 * order, throwing a NullPointerException that names the first missing one, so a returned binding
 * always has every field set.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewCheck;

  @NonNull
  public final TextView viewFormatName;

  @NonNull
  public final ImageView viewImage;

  @NonNull
  public final TextView viewSize;

  private ItemImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewCheck,
      @NonNull TextView viewFormatName, @NonNull ImageView viewImage, @NonNull TextView viewSize) {
    this.rootView = rootView;
    this.viewCheck = viewCheck;
    this.viewFormatName = viewFormatName;
    this.viewImage = viewImage;
    this.viewSize = viewSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true it must be non-null,
    // because addView runs on it next.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up viewCheck, viewFormatName, viewImage, then viewSize; if viewImage and viewSize are
    // both absent, the exception names viewImage only.
    missingId: {
      id = R.id.viewCheck;
      ImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewFormatName;
      TextView viewFormatName = ViewBindings.findChildViewById(rootView, id);
      if (viewFormatName == null) {
        break missingId;
      }

      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.viewSize;
      TextView viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemImageListBinding((RelativeLayout) rootView, viewCheck, viewFormatName,
          viewImage, viewSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

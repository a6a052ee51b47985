/*
 * Binds the item_image_list_02 layout, whose only required child is the image view viewImage under
 * a RelativeLayout root. inflate and bind follow the same find-or-throw path as the other item
 * bindings.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ItemImageList02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewImage;

  private ItemImageList02Binding(@NonNull RelativeLayout rootView, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageList02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageList02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_image_list_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageList02Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup: when it fails, id still equals R.id.viewImage, which the message then
    // names.
    missingId: {
      id = R.id.viewImage;
      ImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemImageList02Binding((RelativeLayout) rootView, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_edit_view layout, whose views are inflated straight into a caller-supplied parent
 * rather than into a root of their own. Because of that, the parent itself becomes the binding's
 * root, and bind searches for the range slider, the image and the tip text beneath it.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.tools.view.RangeSlider;

public final class ItemEditViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever parent the layout was inflated into, not a fixed
   * element of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final ImageView recyclerView;

  @NonNull
  public final TextView tvTip;

  private ItemEditViewBinding(@NonNull View rootView, @NonNull RangeSlider rangeSlider,
      @NonNull ImageView recyclerView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout's contents to parent, so a parent is required;
    // a null one fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_edit_view, parent);
    // Binds against parent, because the inflated children now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rootView is not cast, so any view type works as root; the first id not found is the one
    // reported in the exception.
    missingId: {
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ImageView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemEditViewBinding(rootView, rangeSlider, recyclerView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

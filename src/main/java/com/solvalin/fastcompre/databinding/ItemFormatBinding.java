/*
 * Binds the item_format layout and its one text view, viewFormatName. inflate builds the row and
 * passes its root to bind, which either finds that view or throws a NullPointerException carrying
 * its resource name.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ItemFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewFormatName;

  private ItemFormatBinding(@NonNull LinearLayout rootView, @NonNull TextView viewFormatName) {
    this.rootView = rootView;
    this.viewFormatName = viewFormatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than by the inflater, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewFormatName;
      TextView viewFormatName = ViewBindings.findChildViewById(rootView, id);
      if (viewFormatName == null) {
        break missingId;
      }

      // Reached only when the text view was found; the root cast needs a LinearLayout.
      return new ItemFormatBinding((LinearLayout) rootView, viewFormatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

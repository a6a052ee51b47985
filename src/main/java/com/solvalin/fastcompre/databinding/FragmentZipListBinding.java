/*
 * Binds the fragment_zip_list layout, a LinearLayout root holding three TextViews, two nested
 * LinearLayouts and a RecyclerView, to typed fields. inflate builds the tree and calls bind. bind
 * resolves the six ids in order and constructs the object only when every one is found. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class FragmentZipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  /**
   * A TextView, so bind needs the view under share to be a TextView or a subclass; a view of an
   * unrelated class throws ClassCastException during lookup.
   */
  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout viewDelete;

  @NonNull
  public final RecyclerView viewList;

  private FragmentZipListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView imageNumber, @NonNull LinearLayout llbom, @NonNull TextView share,
      @NonNull LinearLayout viewDelete, @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.all = all;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.share = share;
    this.viewDelete = viewDelete;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root itself; the manual addView does so and needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static FragmentZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZipListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.image_number;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.llbom;
      LinearLayout llbom = ViewBindings.findChildViewById(rootView, id);
      if (llbom == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_list;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, even after all six children are
      // found.
      return new FragmentZipListBinding((LinearLayout) rootView, all, imageNumber, llbom, share,
          viewDelete, viewList);
    }
    // With share and view_list both missing, id stops at R.id.share, since share is checked first,
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_video_list layout. Its LinearLayout root holds text views,
 * nested LinearLayouts, a RecyclerView and an included block wrapped in its own EmptyBinding.
 * inflate produces the tree and hands it to bind, which resolves each id in turn and builds the
 * nested binding for view_empty along the way. The object is constructed only when all six lookups
 * succeed.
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

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Holds a nested binding object rather than a view, made by EmptyBinding.bind from the view
   * found under view_empty.
   */
  @NonNull
  public final EmptyBinding viewEmpty;

  @NonNull
  public final RecyclerView viewList;

  private FragmentVideoListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView imageNumber, @NonNull LinearLayout llbom,
      @NonNull LinearLayout viewDelete, @NonNull EmptyBinding viewEmpty,
      @NonNull RecyclerView viewList) {
    this.rootView = rootView;
    this.all = all;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.viewDelete = viewDelete;
    this.viewEmpty = viewEmpty;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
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

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to EmptyBinding.bind.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // EmptyBinding.bind runs before view_list is checked, so if view_list is missing the nested
      // binding is built and then dropped when the exception is thrown.
      EmptyBinding binding_viewEmpty = EmptyBinding.bind(viewEmpty);

      id = R.id.view_list;
      RecyclerView viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentVideoListBinding((LinearLayout) rootView, all, imageNumber, llbom,
          viewDelete, binding_viewEmpty, viewList);
    }
    // For example, a missing view_list leaves id at R.id.view_list, and the message ends with that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_unzip_list layout to typed fields. The layout has a LinearLayout root with
 * two RecyclerViews, three TextViews and two nested LinearLayouts. inflate builds the tree and
 * defers to bind, which resolves the seven ids one after another and constructs the object only
 * once all are present. The first absent id aborts with a NullPointerException that names it.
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

public final class FragmentUnzipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * filenameRecyclerView and recyclerView share a type, so swapping their ids in bind would still
   * compile; the mapping can only be checked by id, not by type.
   */
  @NonNull
  public final RecyclerView filenameRecyclerView;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBackFile;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Private, so every instance passes through bind's checks first; argument order matches the
   * lookup order.
   */
  private FragmentUnzipListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull RecyclerView filenameRecyclerView, @NonNull TextView imageNumber,
      @NonNull LinearLayout llbom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBackFile, @NonNull LinearLayout viewDelete) {
    this.rootView = rootView;
    this.all = all;
    this.filenameRecyclerView = filenameRecyclerView;
    this.imageNumber = imageNumber;
    this.llbom = llbom;
    this.recyclerView = recyclerView;
    this.tvBackFile = tvBackFile;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnzipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentUnzipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unzip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnzipListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all;
      // Assigning the lookup to a TextView means a view of an unrelated class under this id throws
      // ClassCastException rather than being reported as missing.
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.filenameRecyclerView;
      RecyclerView filenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filenameRecyclerView == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back_file;
      TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFile == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Needs the root passed to bind to be a LinearLayout; a different root class fails here
      // after all seven lookups succeed.
      return new FragmentUnzipListBinding((LinearLayout) rootView, all, filenameRecyclerView,
          imageNumber, llbom, recyclerView, tvBackFile, viewDelete);
    }
    // If, say, all views but view_delete are found, id holds R.id.view_delete and the message ends
    // with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

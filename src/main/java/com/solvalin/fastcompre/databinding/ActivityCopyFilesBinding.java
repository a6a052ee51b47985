/*
 * Binds a file-copy screen's two lists, two text views and toolbar to typed final fields under a
 * LinearLayout root. inflate builds the layout without attaching, adds it to the parent when
 * asked, and then calls bind. bind checks the five IDs one after another and either returns an
 * instance with all fields set or throws naming the first absent ID.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityCopyFilesBinding implements ViewBinding {
  /**
   * The layout's root is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filenameRecyclerView;

  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackFile;

  private ActivityCopyFilesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filenameRecyclerView, @NonNull TextView ivAdd,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvBackFile) {
    this.rootView = rootView;
    this.filenameRecyclerView = filenameRecyclerView;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBackFile = tvBackFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching is then a separate step
    // controlled by attachToParent.
    View root = inflater.inflate(R.layout.activity_copy_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyFilesBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks to the exception code below with id still set to that
    // lookup's ID.
    missingId: {
      id = R.id.filenameRecyclerView;
      RecyclerView filenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filenameRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The two RecyclerView fields are told apart only by ID, so swapping IDs in the layout would
      // silently swap which list each field refers to.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_file;
      TextView tvBackFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFile == null) {
        break missingId;
      }

      // Built only when all five views are present.
      return new ActivityCopyFilesBinding((LinearLayout) rootView, filenameRecyclerView, ivAdd,
          recyclerView, toolbar, tvBackFile);
    }
    // Turns the failing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

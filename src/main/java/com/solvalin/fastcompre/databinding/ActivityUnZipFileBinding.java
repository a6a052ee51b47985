/*
 * Binds the activity_un_zip_file layout to a LinearLayout root, a Toolbar and a RecyclerView.
 * inflate creates the view tree and passes its root to bind. bind finds the two children by id and
 * throws, naming the first one missing, if either is absent.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ActivityUnZipFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found before viewFile, so when both are missing the error names toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewFile;

  /**
   * Stores the two views that bind found, plus the root, without further checks.
   */
  private ActivityUnZipFileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView viewFile) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewFile = viewFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnZipFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnZipFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent; any attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_un_zip_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnZipFileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is assigned before the lookup so that a break leaves it naming the view that
      // failed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFile;
      RecyclerView viewFile = ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      // Only reached with both children found; the root must be a LinearLayout or the cast throws.
      return new ActivityUnZipFileBinding((LinearLayout) rootView, toolbar, viewFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time with the resource name, so a binding is never built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the sort_dialog layout: a LinearLayout root and three required
 * RelativeLayout children. Inflating hands the root to bind, which finds each child by id, throws
 * a NullPointerException naming the first one absent, and otherwise builds the immutable holder.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class SortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createDataLay;

  @NonNull
  public final RelativeLayout fileNameLay;

  @NonNull
  public final RelativeLayout fileTotalLay;

  private SortDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout createDataLay,
      @NonNull RelativeLayout fileNameLay, @NonNull RelativeLayout fileTotalLay) {
    this.rootView = rootView;
    this.createDataLay = createDataLay;
    this.fileNameLay = fileNameLay;
    this.fileTotalLay = fileTotalLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; addView then needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Order is create_data_lay, fileName_lay, file_total_lay; if all three are absent the message
    // names create_data_lay.
    missingId: {
      RelativeLayout createDataLay = ViewBindings.findChildViewById(rootView, R.id.create_data_lay);
      if (createDataLay == null) {
        id = R.id.create_data_lay;
        break missingId;
      }

      RelativeLayout fileNameLay = ViewBindings.findChildViewById(rootView, R.id.fileName_lay);
      if (fileNameLay == null) {
        id = R.id.fileName_lay;
        break missingId;
      }

      // SortDialog02Binding binds the same id as a LinearLayout; each search stays inside its own
      // root's tree, so the two layouts do not interfere.
      RelativeLayout fileTotalLay = ViewBindings.findChildViewById(rootView, R.id.file_total_lay);
      if (fileTotalLay == null) {
        id = R.id.file_total_lay;
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new SortDialogBinding((LinearLayout) rootView, createDataLay, fileNameLay, fileTotalLay);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Gives typed access to the sort_dialog_02 layout: its LinearLayout root plus eight required
 * children, five LinearLayouts and three ImageViews, each held in a final public field. Each
 * inflate overload inflates the tree and passes its root to bind, which resolves every child by id
 * and builds the holder only when none is missing; bind can also wrap a tree inflated elsewhere.
 * The first child not found stops binding with a NullPointerException naming its resource.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class SortDialog02Binding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeImgLay;

  @NonNull
  public final LinearLayout fileDataLay;

  @NonNull
  public final LinearLayout fileTimeLay;

  @NonNull
  public final LinearLayout fileTotalLay;

  @NonNull
  public final LinearLayout sortImgLay;

  @NonNull
  public final ImageView tv01;

  @NonNull
  public final ImageView tv02;

  @NonNull
  public final ImageView tv03;

  /**
   * Reached only from bind, once all eight children were found.
   */
  private SortDialog02Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeImgLay,
      @NonNull LinearLayout fileDataLay, @NonNull LinearLayout fileTimeLay,
      @NonNull LinearLayout fileTotalLay, @NonNull LinearLayout sortImgLay,
      @NonNull ImageView tv01, @NonNull ImageView tv02, @NonNull ImageView tv03) {
    this.rootView = rootView;
    this.closeImgLay = closeImgLay;
    this.fileDataLay = fileDataLay;
    this.fileTimeLay = fileTimeLay;
    this.fileTotalLay = fileTotalLay;
    this.sortImgLay = sortImgLay;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortDialog02Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortDialog02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the parent, when given, only supplies layout params, and
    // attachToParent true calls addView on it, so it must be non-null then.
    View root = inflater.inflate(R.layout.sort_dialog_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortDialog02Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Checks go from close_img_lay through tv_03; with sort_img_lay and tv_02 both missing, only
    // sort_img_lay appears in the message.
    missingId: {
      LinearLayout closeImgLay = ViewBindings.findChildViewById(rootView, R.id.close_img_lay);
      if (closeImgLay == null) {
        id = R.id.close_img_lay;
        break missingId;
      }

      LinearLayout fileDataLay = ViewBindings.findChildViewById(rootView, R.id.file_data_lay);
      if (fileDataLay == null) {
        id = R.id.file_data_lay;
        break missingId;
      }

      LinearLayout fileTimeLay = ViewBindings.findChildViewById(rootView, R.id.file_time_lay);
      if (fileTimeLay == null) {
        id = R.id.file_time_lay;
        break missingId;
      }

      LinearLayout fileTotalLay = ViewBindings.findChildViewById(rootView, R.id.file_total_lay);
      if (fileTotalLay == null) {
        id = R.id.file_total_lay;
        break missingId;
      }

      LinearLayout sortImgLay = ViewBindings.findChildViewById(rootView, R.id.sort_img_lay);
      if (sortImgLay == null) {
        id = R.id.sort_img_lay;
        break missingId;
      }

      ImageView tv01 = ViewBindings.findChildViewById(rootView, R.id.tv_01);
      if (tv01 == null) {
        id = R.id.tv_01;
        break missingId;
      }

      ImageView tv02 = ViewBindings.findChildViewById(rootView, R.id.tv_02);
      if (tv02 == null) {
        id = R.id.tv_02;
        break missingId;
      }

      ImageView tv03 = ViewBindings.findChildViewById(rootView, R.id.tv_03);
      if (tv03 == null) {
        id = R.id.tv_03;
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type throws ClassCastException.
      return new SortDialog02Binding((LinearLayout) rootView, closeImgLay, fileDataLay, fileTimeLay,
          fileTotalLay, sortImgLay, tv01, tv02, tv03);
    }
    // Only a break reaches here, with id set to the first missing child, whose resource name
    // getResourceName supplies.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

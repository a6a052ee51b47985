/*
 * Gives typed access to the six child views of the activity_zip_list layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up each id and builds the binding through the private constructor, or throws naming the
 * first id it could not find.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

/**
 * Immutable holder: every reference is final and set once by the private constructor.
 */
public final class ActivityZipListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here, this is set only from bind and is never null afterwards.
   */
  @NonNull
  public final ImageView edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView mZipRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQx;

  private ActivityZipListBinding(@NonNull LinearLayout rootView, @NonNull ImageView edtSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView mZipRecyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.llTitle = llTitle;
    this.mZipRecyclerView = mZipRecyclerView;
    this.toolbar = toolbar;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with parent.addView
   * after inflation. Inflating with false keeps the returned view the layout root that bind
   * expects.
   */
  @NonNull
  public static ActivityZipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order edt_search, iv_search, ll_title, mZipRecyclerView, toolbar, tv_qx.
    // For example, if toolbar is absent, the first four succeed, id holds R.id.toolbar at the
    // break, and the exception names that id.
    missingId: {
      id = R.id.edt_search;
      ImageView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mZipRecyclerView;
      RecyclerView mZipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mZipRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityZipListBinding((LinearLayout) rootView, edtSearch, ivSearch, llTitle,
          mZipRecyclerView, toolbar, tvQx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

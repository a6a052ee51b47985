/*
 * Gives typed access to the views of the activity_phone_file_list layout, so callers never look
 * them up by hand. The inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the object
 * only when every one is found. All fields are final and set once in the private constructor, so
 * an instance always describes one complete tree. A missing child, or a root that is not a
 * LinearLayout, fails inside bind rather than later when a field is used.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityPhoneFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final RecyclerView filenameRecyclerView;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPaixu;

  @NonNull
  public final LinearLayout llbom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBackFile;

  @NonNull
  public final TextView tvYidong;

  @NonNull
  public final TextView tvZip;

  @NonNull
  public final LinearLayout viewDelete;

  /**
   * Only stores the references and checks nothing; bind passes a constructor argument only after
   * its lookup returned non-null.
   */
  private ActivityPhoneFileListBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull RecyclerView filenameRecyclerView, @NonNull TextView imageNumber,
      @NonNull ImageView ivAdd, @NonNull ImageView ivPaixu, @NonNull LinearLayout llbom,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvBackFile,
      @NonNull TextView tvYidong, @NonNull TextView tvZip, @NonNull LinearLayout viewDelete) {
    this.rootView = rootView;
    this.all = all;
    this.filenameRecyclerView = filenameRecyclerView;
    this.imageNumber = imageNumber;
    this.ivAdd = ivAdd;
    this.ivPaixu = ivPaixu;
    this.llbom = llbom;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBackFile = tvBackFile;
    this.tvYidong = tvYidong;
    this.tvZip = tvZip;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view, so the addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_phone_file_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneFileListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed, so only the
    // first missing view is reported. For example, if all is found but filename_recycler_view is
    // not, control reaches the message below with id equal to R.id.filename_recycler_view.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.filename_recycler_view;
      RecyclerView filenameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filenameRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_number;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_paixu;
      ImageView ivPaixu = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixu == null) {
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

      id = R.id.tv_yidong;
      TextView tvYidong = ViewBindings.findChildViewById(rootView, id);
      if (tvYidong == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPhoneFileListBinding((LinearLayout) rootView, all, filenameRecyclerView,
          imageNumber, ivAdd, ivPaixu, llbom, recyclerView, toolbar, tvBackFile, tvYidong, tvZip,
          viewDelete);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name in the message, instead of handing out a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

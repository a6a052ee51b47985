/*
 * Binds the dialog_discuss layout, a FrameLayout root holding one message TextView, a close
 * AppCompatImageView and two action TextViews, view_confirm and view_no. It has no title view.
 * inflate loads the layout and passes it to bind, which checks the four ids one after another and
 * creates the binding only when every view is found. The caller then wires listeners through the
 * public fields and shows getRoot.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class DialogDiscussBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewNo;

  private DialogDiscussBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewConfirm,
      @NonNull TextView viewNo) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewNo = viewNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the result is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only shapes layout params; addView below runs
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout passes the lookups but then fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogDiscussBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_close;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // view_no is checked last, so its id is reported only when the other three views are
      // present.
      id = R.id.view_no;
      TextView viewNo = ViewBindings.findChildViewById(rootView, id);
      if (viewNo == null) {
        break missingId;
      }

      return new DialogDiscussBinding((FrameLayout) rootView, tvMsg, viewClose, viewConfirm,
          viewNo);
    }
    // Reports the missing view by its resource name, as getResourceName gives it, rather than by
    // its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

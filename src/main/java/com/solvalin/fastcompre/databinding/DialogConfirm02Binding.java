/*
 * Holds typed references to the views of the dialog_confirm_02 layout, whose root is a
 * FrameLayout. Both inflate overloads load the layout and pass the result to bind. bind looks up
 * the message and title TextViews, the close AppCompatImageView and the confirm MaterialButton by
 * id, and builds an instance only when all four are present. Callers read the public final fields
 * to fill in text or set listeners, and use getRoot as the content view.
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

import com.google.android.material.button.MaterialButton;
import com.solvalin.fastcompre.R;

public final class DialogConfirm02Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  private DialogConfirm02Binding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewClose,
      @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirm02Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirm02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout params; attaching is left to
    // the explicit addView below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast to one after every child is found; any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  public static DialogConfirm02Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      return new DialogConfirm02Binding((FrameLayout) rootView, tvMsg, tvTitle, viewClose,
          viewConfirm);
    }
    // Turns the id left by the failed step into its full resource name; for example, if tv_msg and
    // tv_title are found but view_close is not, the message names view_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

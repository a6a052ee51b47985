/*
 * Gives typed access to the root and four text views of the dialog_secrecy layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind finds the four children by id in
 * order and builds a binding whose fields never change, or throws naming the first id it could not
 * find.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class DialogSecrecyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView viewAgree;

  @NonNull
  public final TextView viewUnAgree;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private DialogSecrecyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvYs, @NonNull TextView viewAgree, @NonNull TextView viewUnAgree) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvYs = tvYs;
    this.viewAgree = viewAgree;
    this.viewUnAgree = viewUnAgree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecrecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself. The manual addView
    // follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_secrecy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecrecyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A missing child breaks out here and skips the rest. For example, if view_agree is absent,
    // tv_title and tv_ys have already been found but the error names view_agree.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.view_agree;
      TextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.view_un_agree;
      TextView viewUnAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewUnAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSecrecyBinding((RelativeLayout) rootView, tvTitle, tvYs, viewAgree,
          viewUnAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

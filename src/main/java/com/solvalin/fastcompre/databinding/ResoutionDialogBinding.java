/*
 * Gives typed access to the eight required child views of the resoution_dialog layout and to its
 * RelativeLayout root. An inflate overload builds the tree and hands its root to bind, which looks
 * up every child by id in a fixed order and constructs the holder only once all are found; bind
 * also takes a tree inflated elsewhere. No partial binding is returned: the first absent child
 * aborts with a NullPointerException carrying its resource name.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class ResoutionDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeDialogLay;

  @NonNull
  public final TextView convertBtn;

  @NonNull
  public final EditText editHigh;

  @NonNull
  public final EditText editWidth;

  @NonNull
  public final TextView myText;

  @NonNull
  public final LinearLayout myselfSoultion;

  @NonNull
  public final TextView resoutionText;

  @NonNull
  public final RecyclerView videoFormatList;

  /**
   * Private, so instances come only from bind after every argument has been checked for null.
   */
  private ResoutionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeDialogLay, @NonNull TextView convertBtn,
      @NonNull EditText editHigh, @NonNull EditText editWidth, @NonNull TextView myText,
      @NonNull LinearLayout myselfSoultion, @NonNull TextView resoutionText,
      @NonNull RecyclerView videoFormatList) {
    this.rootView = rootView;
    this.closeDialogLay = closeDialogLay;
    this.convertBtn = convertBtn;
    this.editHigh = editHigh;
    this.editWidth = editWidth;
    this.myText = myText;
    this.myselfSoultion = myselfSoultion;
    this.resoutionText = resoutionText;
    this.videoFormatList = videoFormatList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResoutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResoutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params, and attaching is
    // done by addView, which needs that parent when attachToParent is true.
    View root = inflater.inflate(R.layout.resoution_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResoutionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Lookups run from close_dialog_lay to video_format_list; if edit_width and my_text are both
    // absent, the exception names edit_width because it is checked first.
    missingId: {
      LinearLayout closeDialogLay = ViewBindings.findChildViewById(rootView, R.id.close_dialog_lay);
      if (closeDialogLay == null) {
        id = R.id.close_dialog_lay;
        break missingId;
      }

      TextView convertBtn = ViewBindings.findChildViewById(rootView, R.id.convert_btn);
      if (convertBtn == null) {
        id = R.id.convert_btn;
        break missingId;
      }

      EditText editHigh = ViewBindings.findChildViewById(rootView, R.id.edit_high);
      if (editHigh == null) {
        id = R.id.edit_high;
        break missingId;
      }

      EditText editWidth = ViewBindings.findChildViewById(rootView, R.id.edit_width);
      if (editWidth == null) {
        id = R.id.edit_width;
        break missingId;
      }

      TextView myText = ViewBindings.findChildViewById(rootView, R.id.my_text);
      if (myText == null) {
        id = R.id.my_text;
        break missingId;
      }

      LinearLayout myselfSoultion = ViewBindings.findChildViewById(rootView, R.id.myselfSoultion);
      if (myselfSoultion == null) {
        id = R.id.myselfSoultion;
        break missingId;
      }

      TextView resoutionText = ViewBindings.findChildViewById(rootView, R.id.resoution_text);
      if (resoutionText == null) {
        id = R.id.resoution_text;
        break missingId;
      }

      RecyclerView videoFormatList = ViewBindings.findChildViewById(rootView, R.id.video_format_list);
      if (videoFormatList == null) {
        id = R.id.video_format_list;
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a RelativeLayout.
      return new ResoutionDialogBinding((RelativeLayout) rootView, closeDialogLay, convertBtn,
          editHigh, editWidth, myText, myselfSoultion, resoutionText, videoFormatList);
    }
    // Reached only by a break, so id holds the first missing child; getResourceName expands it to
    // the full resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the dialog_rename_un_zip layout, the largest binding here, with eleven named views under a
 * FrameLayout root. These are two AppCompatEditText inputs, three LinearLayout containers, two
 * AppCompatImageViews and four TextViews. inflate loads the layout and hands it to bind, which
 * resolves all eleven ids in alphabetical field order and stops at the first one that is absent.
 * Only a complete set produces a binding, so all public fields of a returned instance are
 * non-null. Callers can then show or hide the container views and read both inputs through the
 * fields.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class DialogRenameUnZipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both inputName and inputText are AppCompatEditText, so a caller reading text must pick the
   * matching field.
   */
  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputText;

  /**
   * llPassword, viewBottomPass and viewSharePass are LinearLayout containers, not text views, so
   * setting text on them is not possible through these fields.
   */
  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBottomPass;

  @NonNull
  public final AppCompatImageView viewCheck;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final TextView viewConfirmBom;

  @NonNull
  public final TextView viewFindPass;

  @NonNull
  public final LinearLayout viewSharePass;

  /**
   * The constructor is private, so an instance can only come from bind, which guarantees every
   * argument is non-null.
   */
  private DialogRenameUnZipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText inputName, @NonNull AppCompatEditText inputText,
      @NonNull LinearLayout llPassword, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewBottomPass, @NonNull AppCompatImageView viewCheck,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewConfirm,
      @NonNull TextView viewConfirmBom, @NonNull TextView viewFindPass,
      @NonNull LinearLayout viewSharePass) {
    this.rootView = rootView;
    this.inputName = inputName;
    this.inputText = inputText;
    this.llPassword = llPassword;
    this.tvTitle = tvTitle;
    this.viewBottomPass = viewBottomPass;
    this.viewCheck = viewCheck;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewConfirmBom = viewConfirmBom;
    this.viewFindPass = viewFindPass;
    this.viewSharePass = viewSharePass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameUnZipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameUnZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only shapes layout params; the addView below runs only for
    // attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename_un_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, and each of the eleven ids must be present under it with a
   * view of the declared type, or bind throws.
   */
  @NonNull
  public static DialogRenameUnZipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id reported in the exception.
    int id;
    // Eleven lookups run in sequence; id is overwritten before each, so after a break it holds
    // exactly the id that failed.
    missingId: {
      id = R.id.input_name;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // ll_password is expected to be a LinearLayout; a view of another type under this id makes
      // the assignment throw ClassCastException, not the missing-view error.
      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_pass;
      LinearLayout viewBottomPass = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPass == null) {
        break missingId;
      }

      id = R.id.view_check;
      AppCompatImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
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

      // view_confirm_bom is a second, separate confirm TextView, looked up after view_confirm;
      // each must exist on its own.
      id = R.id.view_confirm_bom;
      TextView viewConfirmBom = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmBom == null) {
        break missingId;
      }

      id = R.id.view_find_pass;
      TextView viewFindPass = ViewBindings.findChildViewById(rootView, id);
      if (viewFindPass == null) {
        break missingId;
      }

      // view_share_pass is checked last, so its id is reported only when the first ten views all
      // resolve.
      id = R.id.view_share_pass;
      LinearLayout viewSharePass = ViewBindings.findChildViewById(rootView, id);
      if (viewSharePass == null) {
        break missingId;
      }

      return new DialogRenameUnZipBinding((FrameLayout) rootView, inputName, inputText, llPassword,
          tvTitle, viewBottomPass, viewCheck, viewClose, viewConfirm, viewConfirmBom, viewFindPass,
          viewSharePass);
    }
    // For example, with every view present except view_find_pass, the ten earlier lookups succeed,
    // and the message names view_find_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

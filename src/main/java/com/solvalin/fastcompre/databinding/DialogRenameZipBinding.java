/*
 * Gives typed access to the views of the dialog_rename_zip layout so callers do not repeat id
 * lookups. Either inflate overload produces the root view and passes it to bind. bind finds ten
 * child views by id in a fixed order and hands them, with the root, to the private constructor.
 * Callers that already hold an inflated root call bind directly. Every field is final and set
 * once, and bind throws rather than return an object with a missing view.
 */
package com.solvalin.fastcompre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.fastcompre.R;

public final class DialogRenameZipBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RadioButton rb7z;

  @NonNull
  public final RadioButton rbTar;

  @NonNull
  public final RadioButton rbZip;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final TextView viewConfirm;

  /**
   * Reached only from bind after every lookup has returned non-null, so no field ends up null.
   */
  private DialogRenameZipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText inputName, @NonNull AppCompatEditText inputText,
      @NonNull RadioButton rb7z, @NonNull RadioButton rbTar, @NonNull RadioButton rbZip,
      @NonNull RadioGroup rgStyle, @NonNull Switch switchButton, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView viewClose, @NonNull TextView viewConfirm) {
    this.rootView = rootView;
    this.inputName = inputName;
    this.inputText = inputText;
    this.rb7z = rb7z;
    this.rbTar = rbTar;
    this.rbZip = rbZip;
    this.rgStyle = rgStyle;
    this.switchButton = switchButton;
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
  public static DialogRenameZipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout parameters are not built
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameZipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of parent, which is the
    // view bind needs; a non-null parent still shapes the root's layout parameters. Attaching is
    // then done by hand, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_rename_zip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameZipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the
    // missing view's id. For example, if rb_tar and rg_style are both absent, the message names
    // rb_tar because it is checked first.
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

      id = R.id.rb_7z;
      RadioButton rb7z = ViewBindings.findChildViewById(rootView, id);
      if (rb7z == null) {
        break missingId;
      }

      id = R.id.rb_tar;
      RadioButton rbTar = ViewBindings.findChildViewById(rootView, id);
      if (rbTar == null) {
        break missingId;
      }

      id = R.id.rb_zip;
      RadioButton rbZip = ViewBindings.findChildViewById(rootView, id);
      if (rbZip == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.switch_button;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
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
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogRenameZipBinding((FrameLayout) rootView, inputName, inputText, rb7z, rbTar,
          rbZip, rgStyle, switchButton, tvTitle, viewClose, viewConfirm);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * On success, passes the rename dialog's file name, password, path and compression type to its
 * listener's zip-confirm handler, reading each value at the moment success fires.
 */
package com.solvalin.fastcompre.tools.view;

import com.solvalin.fastcompre.databinding.DialogRenameZipBinding;

import app.media.SuccessCallback;

public final class DialogCallback implements SuccessCallback {
    public final ReNameZipDialog dialog;

    public DialogCallback(ReNameZipDialog reNameZipDialog) {
        this.dialog = reNameZipDialog;
    }

    @Override
    public final void success() {
        ReNameZipDialog dialog = this.dialog;
        dialog.getMListener().onZipConfirm(dialog.getFileName(), dialog.getPassword(), dialog.getPath(), dialog.getCompressType());
    }
}

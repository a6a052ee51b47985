package com.solvalin.fastcompre.tools.view;

import android.view.View;

/**
 * Click handler for SortDialog's file-total row: reports sort type 3 to the dialog's listener,
 * then dismisses the dialog.
 */
public final class SortFileTotalClickListener implements View.OnClickListener {
    public final SortDialog dialog;

    public SortFileTotalClickListener(SortDialog sortDialog) {
        this.dialog = sortDialog;
    }

    @Override
    public final void onClick(View view) {
        SortDialog.SortListener sortListener;
        sortListener = this.dialog.listener;
        sortListener.onSortSelected(3);
        this.dialog.dismiss();
    }
}

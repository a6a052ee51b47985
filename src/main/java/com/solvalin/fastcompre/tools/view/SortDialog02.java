/*
 * Bottom-anchored sort dialog that reports choices through a SortCallback and is created either
 * directly or through Builder, which creates and shows it in one step. On construction it reads
 * three stored preferences to choose one of two icons for each of three rows. It then hands this
 * dialog to external click listeners for the sort icon, the close icon and three source rows, and
 * those listeners can reach its public fields and sortListener.
 */
package com.solvalin.fastcompre.tools.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.base.BaseActivityKt;
import com.solvalin.fastcompre.base.BaseBindingDialog;
import com.solvalin.fastcompre.databinding.SortDialog02Binding;

import app.media.PreferenceStore;

import app.clicklistener.SortClick;
import app.clicklistener.SortSourceClickListener;

import kotlin.text.StringsKt;

/**
 * 弹窗排序
 */
public final class SortDialog02 extends BaseBindingDialog<SortDialog02Binding> {
    /**
     * Code given to SortClick for the sort icon; the close icon uses 1.
     */
    public static final int DEFAULT_SORT = 0;
    public final SortCallback sortListener;
    /**
     * Starts at -1, outside the indexes 0 to 2 given to the source row listeners.
     */
    public int selectedSort = -1;
    public boolean sortChanged = false;
    /**
     * Direction of the next choice; the sort icon flips it.
     */
    public boolean descending = false;

    /**
     * Only onSortSelected and onClose must be implemented, because onSortChange defaults to doing
     * nothing.
     */
    public interface SortCallback {
        void onSortSelected(int type);

        void onClose();

        /**
         * The sort icon changed the direction.
         */
        default void onSortChange() {
        }
    }

    public static final class Builder {
        private final BaseActivityKt context;
        /**
         * Stays null if setOnSortSelectedListener is never called, and it is passed to the dialog
         * that way.
         */
        private SortCallback sortListener;

        public Builder(BaseActivityKt context) {
            this.context = context;
        }

        public Builder setOnSortSelectedListener(SortCallback sortListener) {
            this.sortListener = sortListener;
            return this;
        }

        /**
         * Returns the dialog after it is shown, so callers can still dismiss it or read its state.
         */
        public SortDialog02 show() {
            SortDialog02 dialog = new SortDialog02(context, sortListener);
            dialog.show();
            return dialog;
        }
    }

    public SortDialog02(BaseActivityKt context, SortCallback sortListener) {
        super(context);
        this.sortListener = sortListener;

        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 显示选中的按钮图标
        if (StringsKt.equals(PreferenceStore.getString("dxsx"), "1", false)) {
            // StringsKt.equals with ignoreCase false needs an exact, case-sensitive match; a
            // missing preference never equals "1", so tv01 falls back to ic_jangxu.
            binding.tv01.setImageDrawable(getContext().getDrawable(R.mipmap.ic_shengxu));
        } else {
            binding.tv01.setImageDrawable(getContext().getDrawable(R.mipmap.ic_jangxu));
        }
        // Same rule as tv01, but tv02 shows ic_shengxu only for "3" under "scsx", and tv03 below
        // only for "5" under "rqsx".
        if (StringsKt.equals(PreferenceStore.getString("scsx"), "3", false)) {
            binding.tv02.setImageDrawable(getContext().getDrawable(R.mipmap.ic_shengxu));
        } else {
            binding.tv02.setImageDrawable(getContext().getDrawable(R.mipmap.ic_jangxu));
        }
        if (StringsKt.equals(PreferenceStore.getString("rqsx"), "5", false)) {
            binding.tv03.setImageDrawable(getContext().getDrawable(R.mipmap.ic_shengxu));
        } else {
            binding.tv03.setImageDrawable(getContext().getDrawable(R.mipmap.ic_jangxu));
        }

        // Both icons share SortClick and are told apart only by code 0 or 1.
        binding.sortImgLay.setOnClickListener(new SortClick(this, DEFAULT_SORT));
        binding.closeImgLay.setOnClickListener(new SortClick(this, 1));
        // The three rows share one listener class and differ only by index 0, 1 or 2; each also
        // gets the host activity.
        binding.fileTotalLay.setOnClickListener(new SortSourceClickListener(this, context, 0));
        binding.fileTimeLay.setOnClickListener(new SortSourceClickListener(this, context, 1));
        binding.fileDataLay.setOnClickListener(new SortSourceClickListener(this, context, 2));

    }
}

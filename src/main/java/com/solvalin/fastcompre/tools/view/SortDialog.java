/*
 * Full-width sort dialog pinned to the bottom of the screen, with three rows that each pick a sort
 * type. Each row gets its own click listener, which calls the stored listener with 1 for creation
 * date, 2 for file name or 3 for file total, then dismisses the dialog.
 */
package com.solvalin.fastcompre.tools.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.solvalin.fastcompre.base.BaseBindingDialog;
import com.solvalin.fastcompre.databinding.SortDialogBinding;
import com.solvalin.fastcompre.ui.files.PhoneFileListActivity;

/**
 * 排序弹窗dialog
 */
public final class SortDialog extends BaseBindingDialog<SortDialogBinding> {

    /**
     * Read by the three row click handlers; it is assigned from the activity's FileSortListener,
     * so that type must implement SortListener.
     */
    public final SortListener listener;

    // 定义回调接口
    public interface SortListener {
        void onSortSelected(int type);
    }

    public SortDialog(PhoneFileListActivity context, PhoneFileListActivity.FileSortListener fileSortListener) {
        super(context);
        listener = fileSortListener;
        setCancelable(true); // 允许取消弹窗

        // 设置 Dialog 显示位置为底部
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM); // 向下靠齐
        }

        // The second call makes the width match the screen and lets the height follow the content;
        // it re-checks getWindow instead of reusing window.
        if (getWindow() != null) {
            getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, // 满屏宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT  // 高度自适应
            );
        }

        //按创建日期排序
        binding.createDataLay.setOnClickListener(new SortCreateDataClickListener(SortDialog.this));

        //按文件名排序
        binding.fileNameLay.setOnClickListener(new SortFileNameClickListener(SortDialog.this));

        //按文件总数排序
        binding.fileTotalLay.setOnClickListener(new SortFileTotalClickListener(SortDialog.this));
    }

}

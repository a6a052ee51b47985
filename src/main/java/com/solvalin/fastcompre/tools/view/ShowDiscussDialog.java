/*
 * Dialog typed to the discuss layout binding; its protected constructor passes null to the base
 * dialog constructor.
 */
package com.solvalin.fastcompre.tools.view;

import com.solvalin.fastcompre.base.BaseBindingDialog;
import com.solvalin.fastcompre.databinding.DialogDiscussBinding;

public final class ShowDiscussDialog extends BaseBindingDialog<DialogDiscussBinding> {

    protected ShowDiscussDialog() {
        super(null);
    }
}

package app.unzip

import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog

/** What the unzip dialog's confirm runs: the target folder, the password and whether to share it. */
typealias UnZipRenameCallback = ReNameUnZipDialog.OnUnZipRenameListener

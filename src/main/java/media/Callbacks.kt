package media

import app.media.SuccessCallback

/** The copy task's end (CopyFilesActivity), the same callback as app.media.SuccessCallback. */
typealias OperationCallback = SuccessCallback

/** The batch delete's end (the Works unzip tab), the same callback as app.media.SuccessCallback. */
typealias BatchProcessCallback = SuccessCallback

package media

import android.content.Context
import app.media.AppData
import app.media.scanFilesPath
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** The APK scan ApkMultipleListActivity launches: the files of [selection] into AppData's fileList. */
fun ApkScanBlock(
    appData: AppData,
    context: Context,
    selection: Ref.ObjectRef<String>,
    callback: (Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = {
    scanFilesPath(appData, context, selection, callback)
}

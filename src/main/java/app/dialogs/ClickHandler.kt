/*
 * One click listener whose branch is picked by kind, with owner and payload cast to whatever that
 * branch expects. Kind 0 switches the video player's clarity, 1 does nothing, 2 closes a dialog
 * and its activity, and 4 confirms a rename. Every other value, including 3, applies the volumes
 * from VideoVoiceDialog. A kind paired with the wrong owner or payload throws ClassCastException
 * when clicked.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.ReNameDialog
import com.solvalin.fastcompre.tools.view.VideoVoiceDialog

class ClickHandler(
    private val kind: Int,
    private val owner: Any?,
    private val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val jzvd = owner as JzvdStd
                val container = payload as LinearLayout
                // Each clarity entry's tag must hold its Int index into the data source's URL
                // list, and that index becomes currentUrlIndex.
                val index = v.tag as Int
                val dataSource = jzvd.jzDataSource
                dataSource.currentUrlIndex = index
                val position = jzvd.currentPositionWhenPlaying
                // Writing back the changed data source and the saved position before
                // onStatePreparingChangeUrl() lets playback resume from the same point.
                jzvd.jzDataSource = dataSource
                jzvd.seekToInAdvance = position
                jzvd.onStatePreparingChangeUrl()
                jzvd.titleTextView.text = dataSource.title
                val clarity = jzvd.clarity
                val current = jzvd.jzDataSource
                // The clarity label then shows the key stored for the newly selected index.
                clarity.text = current.getKeyFromDataSource(current.currentUrlIndex).toString()
                // 高亮当前选中项
                for (i in 0 until container.childCount) {
                    // Only the entry at the data source's currentUrlIndex is highlighted; all
                    // others are reset to white.
                    if (i == jzvd.jzDataSource.currentUrlIndex) {
                        (container.getChildAt(i) as TextView).setTextColor(Color.parseColor("#fff85959"))
                    } else {
                        (container.getChildAt(i) as TextView).setTextColor(Color.parseColor("#ffffff"))
                    }
                }
                jzvd.clarityPopWindow?.dismiss()
            }

            1 -> {
                // 列表项点击无需处理
            }

            2 -> {
                val dlg = owner as Dialog
                val task = payload as Activity
                dlg.dismiss()
                task.finish()
            }

            4 -> {
                val dlg = owner as ReNameDialog
                val ctx = payload as Context
                val binding = dlg.binding
                val text = binding.inputText.text
                // Empty input keeps the dialog open and only swaps the hint to the rename_null
                // string; any non-empty text, even spaces alone, is passed to onRename before the
                // dialog is dismissed.
                if (text == null || text.length == 0) {
                    binding.inputText.hint = ctx.resources.getString(R.string.rename_null)
                } else {
                    val name = binding.inputText.text.toString()
                    dlg.listener.onRename(name)
                    dlg.dismiss()
                }
            }

            else -> {
                // owner may be null, in which case no listener is notified but the dialog still
                // closes.
                val voiceSelectListener = owner as VideoVoiceDialog.OnVolumeChangeListener?
                val dialog = payload as VideoVoiceDialog
                voiceSelectListener?.onVolumeChanged(dialog.videoVolume, dialog.audioVolume)
                dialog.dismiss()
            }
        }
    }
}

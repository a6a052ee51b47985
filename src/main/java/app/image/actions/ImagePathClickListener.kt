/*
 * Handles two buttons of the image path screen, chosen by mode: 0 toggles select-all, and any
 * other value starts zipping the chosen images. Select-all is gated by a stored user state. The
 * not-logged-in and logged-in values open a confirm dialog and return early, so neither the
 * adapter refresh nor the flag flip happens. Any other stored value selects every image. The zip
 * branch copies the selected paths into the activity's shared pathList and hands that list to a
 * rename dialog.
 */
package app.image.actions

import android.view.View
import app.media.PreferenceStore
import util.ToastUtils
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.image.ImagePathListActivity

// 分别处理“全选/取消全选”和“压缩所选图片”两类点击事件
class ImagePathClickListener(
    private val activity: ImagePathListActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) { // 点击事件入口
        when (mode) { // 按模式分发
            0 -> { // 全选/取消全选
                // selectionChanged works as the "all selected" flag. It is flipped only at the end
                // of this branch, so each completed click alternates between clearing and
                // selecting.
                if (activity.selectionChanged) { // 已全选：取消全选
                    for (image in activity.imageList) { // 遍历图片列表
                        image.isSelect = false // 清空选择
                    }
                    activity.binding.tvSelsetNumber.text = "已选择" + "0" + "项" // 更新提示
                    activity.binding.imSelect.text = "全选" // 更新按钮文案
                } else { // 尝试全选
                    // USER_STATES_NOTLOGIN is passed as the default value, which the check below
                    // treats as not logged in.
                    val userState = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                    if (userState == "USER_STATES_NOTLOGIN") { // 未登录则提示登录
                        ConfirmDialog(activity, PathLoginPrompt(activity))
                            .show("提示：", "多张图片选择需要VIP用户", "去登录")
                        return
                    } else if (userState == "USER_STATES_LOGIN") { // 非VIP则提示购买
                        ConfirmDialog(activity, PathBuyPrompt(activity))
                            .show("提示：", "多张图片选择需要VIP用户", "去购买")
                        return
                    } else { // VIP用户全选
                        var i = 0
                        while (i < activity.imageList.size) {
                            activity.imageList[i].isSelect = true
                            i++
                        }
                        activity.binding.tvSelsetNumber.text = "已选择" + activity.imageList.size + "项"
                        activity.binding.imSelect.text = "取消全选"
                    }
                }
                activity.imageAdapter!!.notifyDataSetChanged() // 刷新列表视图
                activity.selectionChanged = !activity.selectionChanged // 切换全选状态
            }
            else -> {
                val selectedImages = activity.selectedImages
                if (selectedImages.size <= 0) {
                    ToastUtils.showToast(activity, "请选择图片！")
                } else {
                    // The list is cleared first so paths from an earlier click don't remain; three
                    // selected images give a list of exactly three paths.
                    activity.pathList.clear()
                    for (video in selectedImages) {
                        activity.pathList.add(video.path)
                    }
                    ReNameZipDialog(activity, activity.pathList, com.solvalin.fastcompre.ui.image.ZipRenameListener(activity)).showHint("文件压缩")
                }
            }
        }
    }
}

/*
 * Serves two buttons of ImageListActivity, picked by action: 0 toggles select-all over mediaList,
 * and any other value carries the selected items on to the next step. Outside the image-format
 * flow, select-all is gated by the stored user state. Not logged in or logged in shows a
 * ConfirmDialog pointing to login or purchase and returns with nothing changed, while any other
 * state goes on to select everything. The onward step copies the selected paths into
 * activity.selectedPaths. Then, by intentType, it opens ImageZipActivity or ImageFormatActivity
 * with the items, or a rename dialog for file zipping.
 */
package app.image.actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameZipDialog
import com.solvalin.fastcompre.ui.image.ImageFormatActivity
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImageZipActivity
import app.media.PreferenceStore
import util.ToastUtils

class ImageListClickListener(private val activity: ImageListActivity, private val action: Int) : View.OnClickListener {
    
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val mediaList = activity.mediaList
                
                // selectAll holds the state from before this click and is flipped only at the end,
                // after items and labels are updated, so an early return from the gate leaves it
                // untouched.
                if (activity.selectAll) {
                    // Deselect all
                    mediaList.forEach { it.isSelect = false }
                    activity.binding.tvSelsetNumber.text = "已选择0项"
                    activity.binding.imSelect.text = "全选"
                } else {
                    // Select all
                    if (activity.intentType != "INTENT_IMAGE_FORMAT") {
                        // A missing preference reads as not logged in, so a user with no stored
                        // state gets the login prompt.
                        val userState = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                        when (userState) {
                            "USER_STATES_NOTLOGIN" -> {
                                ConfirmDialog(
                                    activity,
                                    ImageListActivity.LoginListener(activity)
                                ).show(
                                    "提示：",
                                    "多张图片选择需要VIP用户",
                                    "去登录"
                                )
                                return
                            }
                            "USER_STATES_LOGIN" -> {
                                ConfirmDialog(
                                    activity,
                                    ImageListActivity.BuyListener(activity)
                                ).show(
                                    "提示：",
                                    "多张图片选择需要VIP用户",
                                    "去购买"
                                )
                                return
                            }
                        }
                    }
                    mediaList.forEach { it.isSelect = true }
                    activity.binding.tvSelsetNumber.text = "已选择${mediaList.size}项"
                    activity.binding.imSelect.text = "取消全选"
                }
                
                // All rows are redrawn because the items were changed in place, with no per-row
                // notifications.
                activity.adapter!!.notifyDataSetChanged()
                activity.selectAll = !activity.selectAll
            }
            
            else -> {
                // The result is passed to putParcelableArrayList below, so it has to be an
                // ArrayList of Parcelable items.
                val selectedItems = activity.selectedMedia()
                
                if (selectedItems.isEmpty()) {
                    ToastUtils.showToast(activity, "请选择图片！")
                } else {
                    // This is cleared first so that paths from an earlier click do not pile up,
                    // and ReNameZipDialog receives this same list object.
                    activity.selectedPaths.clear()
                    selectedItems.forEach { item ->
                        activity.selectedPaths.add(item.path)
                    }
                    
                    // Continue according to the intent type
                    when (activity.intentType) {
                        "INTENT_IMAGE_ZIP" -> {
                            // Both target activities get the items under the key "type". An
                            // intentType matching none of the three cases does nothing beyond
                            // storing the paths.
                            val bundle = Bundle()
                            val intent = Intent(activity, ImageZipActivity::class.java)
                            bundle.putParcelableArrayList("type", selectedItems)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                        "INTENT_IMAGE_FORMAT" -> {
                            val bundle = Bundle()
                            val intent = Intent(activity, ImageFormatActivity::class.java)
                            bundle.putParcelableArrayList("type", selectedItems)
                            intent.putExtras(bundle)
                            activity.startActivity(intent)
                        }
                        "INTENT_FILE_ZIP" -> {
                            val dialog = ReNameZipDialog(activity, activity.selectedPaths, ImageListActivity.ZipListener(activity))
                            dialog.showHint("文件压缩")
                        }
                    }
                }
            }
        }
    }
}

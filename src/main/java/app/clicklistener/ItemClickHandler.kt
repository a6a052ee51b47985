/*
 * Routes item clicks from BaseQuickAdapter lists in many screens through one listener class, whose
 * integer type decides which screen the untyped target is and what a click does there. Depending
 * on the branch, a click toggles a row's select flag and refreshes the count and select-all label,
 * opens a viewer or editor with the item in a Bundle, hands a pick back over LiveDataBus, or opens
 * a dialog. Image multi-select branches put a second pick behind a login or purchase prompt keyed
 * on the USER_STATES value in PreferenceStore. Video branches cap picks and mirror them into a
 * list kept in the default MMKV under saveVideosize and saveVideo<i> keys, which is rewritten
 * through PreferenceStore.saveVideos.
 */
package app.clicklistener

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.compress.UnzipConfirmListener

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.bean.ImgFolderBean
import com.solvalin.fastcompre.bean.MediaInfo
import com.solvalin.fastcompre.databinding.ResoutionDialogBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.solvalin.fastcompre.tools.view.ReNameUnZipDialog
import com.solvalin.fastcompre.tools.view.ResoutionDialog
import com.solvalin.fastcompre.ui.PayVipActivity
import com.solvalin.fastcompre.ui.files.ApkMultipleListActivity
import com.solvalin.fastcompre.ui.files.AudioMultipleListActivity
import com.solvalin.fastcompre.ui.files.FilesMultipleListActivity
import com.solvalin.fastcompre.ui.files.UnZipFileActivity
import com.solvalin.fastcompre.ui.fragment.ImageListFragment
import com.solvalin.fastcompre.ui.fragment.VideoListFragment
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity
import com.solvalin.fastcompre.ui.image.ImageListActivity
import com.solvalin.fastcompre.ui.image.ImagePathListActivity
import com.solvalin.fastcompre.ui.image.ImageRadioListActivity
import com.solvalin.fastcompre.ui.image.ImageRatateActivity
import com.solvalin.fastcompre.ui.image.ImageZipListActivity
import com.solvalin.fastcompre.ui.image.ShowImageActivity
import com.solvalin.fastcompre.ui.image.SrcFolderActivity
import com.solvalin.fastcompre.ui.video.AudioListActivity
import com.solvalin.fastcompre.ui.video.SearchVideoActivity
import com.solvalin.fastcompre.ui.video.SearchVideoMultipleActivity
import com.solvalin.fastcompre.ui.video.SlideVideoPlayActivity
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity
import com.solvalin.fastcompre.ui.video.VideoCutActivity
import com.solvalin.fastcompre.ui.video.VideoFormatActivity
import com.solvalin.fastcompre.ui.video.VideoListActivity
import com.solvalin.fastcompre.ui.video.VideoMontageActivity
import com.solvalin.fastcompre.ui.video.VideoMultipleListActivity
import com.solvalin.fastcompre.ui.video.VideoRotateActivity
import com.solvalin.fastcompre.ui.video.VideoZipActivity
import com.tencent.mmkv.MMKV

import java.util.ArrayList

import app.image.actions.ImageBuyPrompt
import app.image.actions.ImageLoginPrompt
import app.image.actions.PathBuyPrompt
import app.image.actions.PathLoginPrompt
import app.media.PreferenceStore
import app.archive.CompressTool
import util.ToastUtils

/**
 * The listener holds no state of its own beyond the pair fixed at construction. The caller must
 * pass a target whose class matches the branch chosen by type, because each branch casts target
 * unchecked and a mismatch throws ClassCastException on the first click. Any type value outside 0
 * to 17, including negatives, lands in the final VideoMultipleListActivity branch.
 */
class ItemClickHandler<T : Any>(
    private val target: Any,
    private val type: Int, // 0: ResolutionDialog, 1: PayVip, 2: ApkMultipleList, ...
) : BaseQuickAdapter.OnItemClickListener<T> {

    /**
     * Called once per tap with the tapped row's position. Every branch indexes its list with
     * position directly, so the screen's list must hold the same rows, in the same order, as the
     * adapter that reported the click. A branch that shows a prompt or a limit message returns or
     * skips the toggle and leaves the selection unchanged.
     */
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> { // ResoutionDialog
                // Moves the selection to a preset resolution and clears the custom-size state.
                // resolutionAdapter must already be set, or the non-null assertion throws.
                val dialog = target as ResoutionDialog
                dialog.resolutionAdapter!!.setSelectedPosition(position) //更新选项状态
                // Reads the preset with the same position, so the resolutions list must line up
                // with the adapter rows.
                dialog.selectedFormat = dialog.resolutions[position]
                dialog.isCustom = false // 重置自定义模式标志

                // The stored binding is cast to ResoutionDialogBinding, so the dialog must have
                // been inflated with that layout.
                val binding = dialog.binding as ResoutionDialogBinding
                // 设置myselfSoultion的背景为normal
                binding.myselfSoultion.setBackgroundResource(R.drawable.normal)
                binding.myText.setTextColor(ContextCompat.getColor(binding.myText.context, R.color.black)) //设置字体颜色
                // 设置editHigh和editWidth为不可获取焦点
                binding.editHigh.isFocusable = false
                // Both flags are cleared on both edit fields, so the custom width and height boxes
                // cannot take focus or keyboard input while a preset is chosen.
                binding.editHigh.isFocusableInTouchMode = false
                binding.editWidth.isFocusable = false
                binding.editWidth.isFocusableInTouchMode = false

                // 设置resoutionText的背景为normal
                binding.resoutionText.setBackgroundResource(R.drawable.normal)
                binding.resoutionText.setTextColor(ContextCompat.getColor(binding.resoutionText.context, R.color.black)) //设置字体颜色
                // Set last, after the custom-mode visuals have been reset.
                dialog.selectedIndex = 2
            }

            1 -> { // PayVipActivity
                val activity = target as PayVipActivity
                // All price-selection logic lives in the activity; this branch only forwards the
                // tapped position.
                activity.selectPrice(position)
            }

            2 -> { // ApkMultipleListActivity
                // A tap toggles the row's select flag instead of opening anything, and then the
                // counter and select-all state are recomputed from the whole list.
                val activity = target as ApkMultipleListActivity
                val array = activity.mediaList
                array[position].select = !array[position].select
                // Only the tapped row is redrawn, because no other row's flag changed.
                activity.adapter!!.notifyItemChanged(position)
                val selectedItems = activity.getSelectedItems()
                activity.binding.tvSelsetNumber.text = ("已选择" + selectedItems.size + "项")
                // 判断是否全部选中
                if (selectedItems.size == array.size) {
                    activity.isSelectAll = true
                    activity.binding.imSelect.text = "取消全选"
                } else {
                    activity.isSelectAll = false
                    activity.binding.imSelect.text = "全选"
                }
            }

            3 -> { // AudioMultipleListActivity
                // Same toggle-and-count flow as the APK list.
                val activity = target as AudioMultipleListActivity
                val array = activity.mediaList
                array[position].select = !array[position].select
                activity.adapter!!.notifyItemChanged(position)
                val selectedItems = activity.getSelectedItems()
                activity.binding.tvSelsetNumber.text = ("已选择" + selectedItems.size + "项")
                // 判断是否全部选中
                if (selectedItems.size == array.size) {
                    activity.isSelectAll = true
                    activity.binding.imSelect.text = "取消全选"
                } else {
                    activity.isSelectAll = false
                    activity.binding.imSelect.text = "全选"
                }
                // Called after the selection update on every tap, whether the row was selected or
                // cleared, so any audio preview stops once the selection changes.
                activity.stopPlaying()
            }

            4 -> { // FilesMultipleListActivity
                // Same toggle-and-count flow as the APK and audio lists, with no extra step.
                val activity = target as FilesMultipleListActivity
                val array = activity.mediaList
                array[position].select = !array[position].select
                activity.adapter!!.notifyItemChanged(position)
                val selectedItems = activity.getSelectedItems()
                activity.binding.tvSelsetNumber.text = ("已选择" + selectedItems.size + "项")
                // 判断是否全部选中
                if (selectedItems.size == array.size) {
                    activity.isSelectAll = true
                    activity.binding.imSelect.text = "取消全选"
                } else {
                    activity.isSelectAll = false
                    activity.binding.imSelect.text = "全选"
                }
            }

            5 -> { // UnZipFileActivity
                val activity = target as UnZipFileActivity
                // The path of the tapped archive decides both the encryption check and what the
                // rename-and-extract dialog works on.
                val filePath = activity.mediaList[position].path
                // 只有真正加密的压缩包(zip/7z)才需要密码, tar 没有加密
                val isPwd = CompressTool.isEncrypted(filePath)
                // The position goes to the listener, so the confirm callback can refer back to the
                // same row of mediaList.
                val unzipConfirmListener = UnzipConfirmListener(activity, position)
                val dialog = ReNameUnZipDialog(activity, filePath, isPwd, unzipConfirmListener)
                // The title is written into the dialog's binding before show(), so it is already
                // in place when the dialog appears.
                dialog.binding.tvTitle.text = "文件解压"
                dialog.show()
            }

            6 -> { // ImageListFragment
                val fragment = target as ImageListFragment
                // The whole adapter list is sent, not only the tapped item, so the viewer can page
                // through every image starting at position. The cast needs the adapter to exist
                // and its items to be an ArrayList at runtime, or it throws.
                val list = fragment.adapter?.items as java.util.ArrayList<MediaInfo>
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                val context = fragment.requireContext()
                val bundle = Bundle()
                val intent = Intent(context, ShowImageActivity::class.java)
                bundle.putParcelableArrayList("IntentList", list)
                bundle.putInt("position", position)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            7 -> { // VideoListFragment
                val fragment = target as VideoListFragment
                val context = fragment.requireContext()
                // Reads from the adapter passed to onClick, not from the fragment, and only the
                // path string is sent on. It goes under the key "type".
                val videoInfo = adapter.items.get(position) as MediaInfo
                val bundle = Bundle()
                val intent = Intent(context, SlideVideoPlayActivity::class.java)
                bundle.putString("type", videoInfo.path)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            8 -> { // ImageListActivity
                val activity = target as ImageListActivity

                // 检查条件：当前不是格式转换(INTENT_IMAGE_FORMAT)，并且项目之前未选定，并且已选择至少一项（即选择第二项或更多）
                val isFormatConversionMode = activity.intentType == "INTENT_IMAGE_FORMAT"
                // The gate only applies outside format-conversion mode, and only when the tapped
                // row is not selected and at least one row already is. So a first pick and any
                // deselect always pass. For example, with one image picked, tapping a second
                // unpicked image triggers the check.
                if (!isFormatConversionMode && !activity.mediaList[position].select && activity.selectedMedia().size >= 1) {

                    // 根据登录状态提示用户
                    val states = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                    if (states == "USER_STATES_NOTLOGIN") {
                        // 未登录：提示登录
                        val loginPrompt = ImageLoginPrompt(activity)
                        // Returning right after the dialog leaves the row untoggled. The user has
                        // to act on the prompt and tap again.
                        ConfirmDialog(activity, loginPrompt)
                            .showDialog("提示：", "多张图片选择需要VIP用户", "去登录")
                        return
                    } else if (states == "USER_STATES_LOGIN") {
                        // 已登录非VIP：提示购买
                        val buyPrompt = ImageBuyPrompt(activity)
                        ConfirmDialog(activity, buyPrompt)
                            .showDialog("提示：", "多张图片选择需要VIP用户", "去购买")
                        return
                    }
                }

                // 如果通过检查，则切换选中状态
                val array = activity.mediaList
                array[position].select = !array[position].select
                activity.adapter!!.notifyItemChanged(position)
                // Recounted after the toggle, so the label and the select-all flag reflect the new
                // state.
                val selectedItems = activity.selectedMedia()
                activity.binding.tvSelsetNumber.text = ("已选择" + selectedItems.size + "项")
                // 判断是否全部选中
                if (selectedItems.size == array.size) {
                    activity.selectAll = true
                    activity.binding.imSelect.text = "取消全选"
                } else {
                    activity.selectAll = false
                    activity.binding.imSelect.text = "全选"
                }
            }

            9 -> { // ImagePathListActivity
                val activity = target as ImagePathListActivity
                // Same VIP gate and toggle as the image list, but with no format-conversion
                // exemption. It uses this screen's own imageList, imageAdapter and selectedImages.
                val array = activity.imageList

                // 检查条件：当前项目未被选中，并且已选择至少一项
                if (!array[position].select && activity.selectedImages.size >= 1) {
                    // 根据登录状态提示用户
                    val states = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
                    if (states == "USER_STATES_NOTLOGIN") {
                        // 未登录：提示登录
                        val loginPrompt = PathLoginPrompt(activity)
                        ConfirmDialog(activity, loginPrompt)
                            .showDialog("提示：", "多张图片选择需要VIP用户", "去登录")
                        return
                    } else if (states == "USER_STATES_LOGIN") {
                        // 已登录非VIP：提示购买
                        val buyPrompt = PathBuyPrompt(activity)
                        ConfirmDialog(activity, buyPrompt)
                            .showDialog("提示：", "多张图片选择需要VIP用户", "去购买")
                        return
                    }
                }

                // 如果通过检查，则切换选中状态
                array[position].select = !array[position].select

                // 刷新 Adapter
                activity.imageAdapter!!.notifyItemChanged(position)

                // 重新获取选中项并更新 UI 和状态
                val selectedItems = activity.selectedImages
                activity.binding.tvSelsetNumber.text = ("已选择" + selectedItems.size + "项")

                // 判断是否全部选中
                if (selectedItems.size == array.size) {
                    // This branch records the all-selected result in selectionChanged, using the
                    // same count comparison as the other lists.
                    activity.selectionChanged  = true
                    activity.binding.imSelect.text = "取消全选"
                } else {
                    activity.selectionChanged  = false
                    activity.binding.imSelect.text = "全选"
                }
            }

            10 -> { // ImageRadioListActivity
                val activity = target as ImageRadioListActivity
                // The screen's intentType picks the editor. A value other than the two handled
                // here makes the tap do nothing.
                val kerType = activity.intentType
                val array = activity.imageList
                when (kerType) {
                    "INTENT_IMAGE_CUT" -> {
                        val path = array[position].path
                        val bundle = Bundle()
                        val intent = Intent(activity, ImageCutSizeActivity::class.java)
                        // The two editors expect the path under different keys: INTENT_KER for
                        // cutting and type for rotating.
                        bundle.putString("INTENT_KER", path)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_IMAGE_ROTATE" -> {
                        val path = array[position].path
                        val bundle = Bundle()
                        val intent = Intent(activity, ImageRatateActivity::class.java)
                        bundle.putString("type", path)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }

            11 -> { // ImageZipListActivity
                val activity = target as ImageZipListActivity
                // Only the tapped image's path is sent under INTENT_KER, unlike the fragment
                // branch, which sends the whole list and a position.
                val info = adapter.items[position] as MediaInfo
                val bundle = Bundle()
                val intent = Intent(activity, ShowImageActivity::class.java)
                bundle.putString("INTENT_KER", info.path)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            12 -> { // SrcFolderActivity
                val activity = target as SrcFolderActivity
                // The folder's dir opens ImagePathListActivity, the screen handled by type 9,
                // which receives it under INTENT_KER.
                val imgFolderBean = activity.adapter!!.items[position] as ImgFolderBean
                val bundle = Bundle()
                val intent = Intent(activity, ImagePathListActivity::class.java)
                bundle.putString("INTENT_KER", imgFolderBean.dir)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

            13 -> { // AudioListActivity
                val activity = target as AudioListActivity
                // Playback is stopped first, so audio does not keep playing after the screen
                // closes.
                activity.stopPlayback()
                val targetLiveDataBus = LiveDataBus.with("INTENT_AUDIO")
                val mediaInfo = adapter.items[position] as MediaInfo
                // The pick is posted on the INTENT_AUDIO channel before finish(), handing the
                // chosen MediaInfo back to whatever observes that channel instead of starting a
                // new screen.
                targetLiveDataBus.postValue(mediaInfo)
                activity.finish()
            }

            14 -> { // SearchVideoActivity
                val activity = target as SearchVideoActivity
                // The item is passed on as a Parcelable, whatever its concrete type. This needs
                // the adapter's items to implement Parcelable.
                val videoInfo = adapter.items[position] as Parcelable
                val intentString = activity.intentType
                val bundle = Bundle()

                // Each known intentType calls onVideoPicked before starting its editor. An unknown
                // value starts nothing and skips onVideoPicked as well.
                when (intentString) {

                    "INTENT_VIDEO_CUT" -> {
                        activity.onVideoPicked()
                        val intent = Intent(activity, VideoCutActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_FORMAT" -> {
                        activity.onVideoPicked()
                        val intent = Intent(activity, VideoFormatActivity::class.java)
                        // VideoFormatActivity takes the video under type, while every other editor
                        // here reads INTENT_VIDEO_PATH.
                        bundle.putParcelable("type", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ZIP" -> {
                        activity.onVideoPicked()
                        val intent = Intent(activity, VideoZipActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ROTATE" -> {
                        activity.onVideoPicked()
                        val intent = Intent(activity, VideoRotateActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ADD_AUDIO" -> {
                        activity.onVideoPicked()
                        val intent = Intent(activity, VideoAddAudioActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }

            15 -> { // SearchVideoMultipleActivity
                val activity = target as SearchVideoMultipleActivity
                val intentType = activity.intentType
                val videoList = activity.videoList
                // The montage mode "pingjie" is checked first and only adds picks through
                // addSelected, with a cap of 5. At 5 or more the add is refused with a message;
                // for example, with 4 picked a fifth tap adds and a sixth is refused.
                if (intentType .equals("pingjie")) {
                    if (activity.getSelectedItems().size >= 5) {
                        ToastUtils.showToast(activity, "最多选5个视频！！")
                    } else {
                        val info = videoList[position] as MediaInfo
                        activity.addSelected(info)
                        activity.updateSelection()
                    }
                } else if (!videoList[position].select) {
                    if (intentType.equals("INTENT_VIDEO_ZIP")) {
                        val selectedItems = activity.getSelectedItems()
                        // The ZIP cap compares for equality, so exactly 10 current picks block an
                        // eleventh. Other intent types have no cap here.
                        if (selectedItems.size == 10) {
                            ToastUtils.showToast(activity, "最多选10个视频！！")
                        } else {
                            videoList[position].select = true
                            activity.adapter!!.notifyItemChanged(position)
                            val info = videoList[position] as MediaInfo
                            activity.addSelected(info)
                            activity.updateSelection()
                        }
                    } else {
                        // Outside ZIP mode there is no limit. The row is marked, redrawn, added
                        // through addSelected and the selection refreshed.
                        videoList[position].select = true
                        activity.adapter!!.notifyItemChanged(position)
                        val info = videoList[position] as MediaInfo
                        activity.addSelected(info)
                        activity.updateSelection()
                    }
                } else {
                    // Deselecting clears the flag and then removes the video from the persisted
                    // MMKV list, not through addSelected.
                    videoList[position].select = false
                    activity.adapter!!.notifyItemChanged(position)
                    val info = videoList[position] as MediaInfo

                    // 从持久化存储中删除
                    val mmkv = MMKV.defaultMMKV()
                    // This local list shadows the activity's videoList for the rest of the block.
                    // From here on, videoList means the copy read back from storage.
                    val videoList = ArrayList<MediaInfo>()
                    val size = mmkv.getInt("saveVideosize", 0)
                    // Rebuilds the stored list entry by entry. Missing keys are skipped, and JSON
                    // that fails to parse is logged and dropped, so the list can come back shorter
                    // than saveVideosize.
                    for (i in 0 until size) {
                        val json = mmkv.getString("saveVideo$i", null)
                        if (json != null) {
                            try {
                                val mediaInfo = Gson().fromJson(json, MediaInfo::class.java) as MediaInfo
                                videoList.add(mediaInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Walks backwards so removeAt does not shift entries not yet visited. Every
                    // entry with a matching path goes. For example, stored paths [a, b, a] with a
                    // deselected: index 2 is removed, index 1 kept, index 0 removed, leaving [b].
                    for (i in videoList.size - 1 downTo 0) {
                        if (videoList[i].path == info.path) {
                            videoList.removeAt(i)
                        }
                    }
                    // The whole pruned list is written back in one call, and then the screen's
                    // selection display is refreshed.
                    PreferenceStore.saveVideos(videoList)
                    activity.updateSelection()
                }
            }

            16 -> { // VideoListActivity
                val activity = target as VideoListActivity
                // Unlike SearchVideoActivity, the mode comes from the INTENT_KER extra of the
                // intent that launched the screen. If that extra is missing, the value is null and
                // no branch runs.
                val intentString = activity.intent.getStringExtra("INTENT_KER")
                val videoInfo = adapter.items[position] as Parcelable
                val bundle = Bundle()

                // Same editor mapping and keys as SearchVideoActivity, but no onVideoPicked call
                // before leaving.
                when (intentString) {
                    "INTENT_VIDEO_CUT" -> {
                        val intent = Intent(activity, VideoCutActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_FORMAT" -> {
                        val intent = Intent(activity, VideoFormatActivity::class.java)
                        bundle.putParcelable("type", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ZIP" -> {
                        val intent = Intent(activity, VideoZipActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ROTATE" -> {
                        val intent = Intent(activity, VideoRotateActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }

                    "INTENT_VIDEO_ADD_AUDIO" -> {
                        val intent = Intent(activity, VideoAddAudioActivity::class.java)
                        bundle.putParcelable("INTENT_VIDEO_PATH", videoInfo)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }

            17 -> { // VideoMontageActivity
                val activity = target as VideoMontageActivity
                // The cap is checked before writing, so a tap with 4 picks still adds a fifth.
                // With 5 picks, the tap only shows the message.
                if (activity.getSelectedItems().size < 5) {
                    val info = activity.videoList[position] as MediaInfo

                    // 持久化存储
                    val mmkv = MMKV.defaultMMKV()
                    // Loads the stored list the same way as the deselect path: missing keys are
                    // skipped and bad JSON is logged and dropped.
                    val videoList = ArrayList<MediaInfo>()
                    val size = mmkv.getInt("saveVideosize", 0)
                    for (i in 0 until size) {
                        val json = mmkv.getString("saveVideo$i", null)
                        if (json != null) {
                            try {
                                val mediaInfo = Gson().fromJson(json, MediaInfo::class.java) as MediaInfo
                                videoList.add(mediaInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The tapped video goes at the end, so the stored order follows the order of
                    // taps. The full list is then rewritten.
                    videoList.add(info)
                    PreferenceStore.saveVideos(videoList)

                    val size2 = activity.getSelectedItems().size
                    // The counter is read after saving and shown against the fixed limit, for
                    // example 已选(3/5).
                    activity.binding.imageNumber.text = "已选($size2/5)"
                } else {
                    // 复用同一个Toast，居中显示
                    val toast = ToastUtils.toast
                    // One Toast in ToastUtils is created on first use and reused after that, so
                    // repeated taps replace its text instead of stacking new toasts.
                    if (toast == null) {
                        ToastUtils.toast = Toast.makeText(activity, "一次最多拼接5个视频！", Toast.LENGTH_SHORT)
                    } else {
                        toast.setText("一次最多拼接5个视频！")
                    }
                    // Gravity is set on every show, so the toast is centred whether it was just
                    // created or reused.
                    ToastUtils.toast!!.setGravity(Gravity.CENTER, 0, 0)
                    ToastUtils.toast!!.show()
                }
            }

            else -> { // VideoMultipleListActivity
                val activity = target as VideoMultipleListActivity
                val videoList = activity.mediaList
                // Same flow as SearchVideoMultipleActivity outside montage mode. The difference is
                // that selecting here also appends the video to the MMKV list, so selection and
                // storage are updated together.
                if (!videoList[position].select) {
                    if (activity.intentType.equals("INTENT_VIDEO_ZIP")) {
                        val selectedItems = activity.getSelectedItems()
                        // The cap applies only in ZIP mode and blocks when exactly 10 are already
                        // picked.
                        if (selectedItems.size == 10) {
                            ToastUtils.showToast(activity, "最多选10个视频！！")
                        } else {
                            videoList[position].select = true
                            activity.adapter!!.notifyItemChanged(position)
                            val info = videoList[position] as MediaInfo

                            // 持久化存储
                            val mmkv = MMKV.defaultMMKV()
                            // A separate name is used so that videoList still points at the
                            // activity's list for the flag updates above.
                            val videoListToSave = ArrayList<MediaInfo>()
                            val size = mmkv.getInt("saveVideosize", 0)
                            for (i in 0 until size) {
                                val json = mmkv.getString("saveVideo$i", null)
                                if (json != null) {
                                    try {
                                        val mediaInfo = Gson().fromJson(json, MediaInfo::class.java) as MediaInfo
                                        videoListToSave.add(mediaInfo)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            // Appended after the stored entries are reloaded, then the list is
                            // written back and the selection refreshed.
                            videoListToSave.add(info)
                            PreferenceStore.saveVideos(videoListToSave)
                            activity.updateSelection()
                        }
                    } else {
                        // Without ZIP mode there is no cap. The same mark, store and refresh steps
                        // run.
                        videoList[position].select = true
                        activity.adapter!!.notifyItemChanged(position)
                        val info = videoList[position] as MediaInfo

                        // 持久化存储
                        val mmkv = MMKV.defaultMMKV()
                        val videoListToSave = ArrayList<MediaInfo>()
                        val size = mmkv.getInt("saveVideosize", 0)
                        for (i in 0 until size) {
                            val json = mmkv.getString("saveVideo$i", null)
                            if (json != null) {
                                try {
                                    val mediaInfo = Gson().fromJson(json, MediaInfo::class.java) as MediaInfo
                                    videoListToSave.add(mediaInfo)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        videoListToSave.add(info)
                        PreferenceStore.saveVideos(videoListToSave)
                        activity.updateSelection()
                    }
                } else {
                    // Deselecting clears the flag and prunes the stored list by path, in the same
                    // order of steps as the search screen.
                    videoList[position].select = false
                    activity.adapter!!.notifyItemChanged(position)
                    val info = videoList[position] as MediaInfo

                    // 持久化存储
                    val mmkv = MMKV.defaultMMKV()
                    val videoListToSave = ArrayList<MediaInfo>()
                    val size = mmkv.getInt("saveVideosize", 0)
                    for (i in 0 until size) {
                        val json = mmkv.getString("saveVideo$i", null)
                        if (json != null) {
                            try {
                                val mediaInfo = Gson().fromJson(json, MediaInfo::class.java) as MediaInfo
                                videoListToSave.add(mediaInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Backward iteration keeps indices valid while removing, and every duplicate
                    // of the path goes, so no stale copy survives for a later reload.
                    for (i in videoListToSave.size - 1 downTo 0) {
                        if (videoListToSave[i].path == info.path) {
                            videoListToSave.removeAt(i)
                        }
                    }
                    // The pruned list is saved before updateSelection, so the refresh runs only
                    // after storage has been updated.
                    PreferenceStore.saveVideos(videoListToSave)
                    activity.updateSelection()
                }
            }
        }
    }
}

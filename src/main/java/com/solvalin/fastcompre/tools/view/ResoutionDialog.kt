/*
 * A non-cancellable, bottom-anchored dialog for choosing a video resolution. init fills
 * resolutions with seven fixed presets, shows them in a four-column grid and sends taps to
 * ItemClickHandler with code 0. The width and height fields each get a SizeTextWatcher, and their
 * focusability is set once from editable, which is still false at that point. The custom-size,
 * close and reset controls go to ResolutionClick with codes 0, 1 and 2, and the convert button
 * goes to ResolutionConfirmListener. The activity implements OnResolutionListener, which has one
 * callback for a preset and one for custom text.
 */
package com.solvalin.fastcompre.tools.view

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clicklistener.ItemClickHandler
import app.clicklistener.ResolutionClick
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.FlagDialgItemAdapter
import com.solvalin.fastcompre.base.BaseBindingDialog
import com.solvalin.fastcompre.bean.FormatBean
import com.solvalin.fastcompre.databinding.ResoutionDialogBinding
import com.solvalin.fastcompre.ui.video.VideoFormatActivity

@SuppressLint("ResourceAsColor")
class ResoutionDialog(activity: VideoFormatActivity,mOnDiaLogClickListener: VideoFormatActivity) :
    BaseBindingDialog<ResoutionDialogBinding>(activity){
    //设置参数
    val resolutionListener: ResoutionDialog.OnResolutionListener
    var selectedFormat= FormatBean("")
    /**
     * A val, so the list object handed to the adapter stays the same one for the dialog's whole
     * life.
     */
    val resolutions = ArrayList<FormatBean>()
    var selectedIndex = 0
    var widthText = ""
    var heightText= ""
    var editable: Boolean = false
    /**
     * Delegated to editable, so both names read and write the same flag.
     */
    var isCustom: Boolean by this::editable
    val resolutionAdapter: FlagDialgItemAdapter

    init {
        this.resolutionListener=mOnDiaLogClickListener
        setCancelable(false)
        // The layout is applied here and again after the decor padding is zeroed, so the final
        // window is full width and only as tall as its content.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);
        window?.setGravity(Gravity.BOTTOM);

        window?.setWindowAnimations(R.style.BottomDialogSlide_Animation);
        window?.decorView?.setPadding(0, 0, 0, 0);
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);
        // Each preset is a single string joining two numbers with an asterisk. The first four put
        // the larger number second and the last three put it first, so both orientations are
        // offered.
        resolutions.add(FormatBean("1080*1920"))
        resolutions.add(FormatBean("720*1280"))
        resolutions.add(FormatBean("480*720"))
        resolutions.add(FormatBean("480*640"))
        resolutions.add(FormatBean("1920*1080"))
        resolutions.add(FormatBean("720*480"))
        resolutions.add(FormatBean("640*480"))

        //选择高
        binding.editHigh.addTextChangedListener(SizeTextWatcher(binding.editHigh,binding))
        //选择宽
        binding.editWidth.addTextChangedListener(SizeTextWatcher(binding.editWidth,binding))
        // Four columns, so the seven presets fill one full row and three cells of a second row.
        binding.videoFormatList.layoutManager = GridLayoutManager(activity,4)
        (binding.videoFormatList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        //加载尺寸列表
        resolutionAdapter=com.solvalin.fastcompre.adapter.FlagDialgItemAdapter(activity)
        binding.videoFormatList.adapter=resolutionAdapter
        resolutionAdapter.submitList(resolutions)
        // Code 0 tells ItemClickHandler that taps come from this dialog's resolution list.
        resolutionAdapter.setOnItemClickListener(ItemClickHandler(
            this@ResoutionDialog, 0))

        // Property initializers run before init, so editable is false here and both size fields
        // start out non-focusable.
        if (editable) {
            binding.editHigh.isFocusable= true
            binding.editHigh.isFocusableInTouchMode = true
            binding.editWidth.isFocusable= true
            binding.editWidth.isFocusableInTouchMode = true
        } else {
            binding.editHigh.isFocusable= false
            binding.editHigh.isFocusableInTouchMode = false
            binding.editWidth.isFocusable= false
            binding.editWidth.isFocusableInTouchMode = false
        }
        //自定义尺寸
        binding.myselfSoultion.setOnClickListener(ResolutionClick(this,activity, 0))
        //关闭对话框
        binding.closeDialogLay.setOnClickListener(ResolutionClick(this,activity,
            1))
        //重置输入尺寸
        binding.resoutionText.setOnClickListener(ResolutionClick(this,activity,
            2))
        //确定
        binding.convertBtn.setOnClickListener(ResolutionConfirmListener(this,activity))


    }
    companion object {
        //默认标志
        const val UNSET_FLAG= 0
    }


    //尺寸监听
    interface OnResolutionListener {
        /**
         * Called with a preset entry.
         */
        fun onFormatSelected(formatBean: FormatBean)

        /**
         * Called with a custom size given as text.
         */
        fun onCustomResolution(resoutionText: String)

    }
    // 尺寸选择控件
    @SuppressLint("ResourceAsColor")
   public class SizeTextWatcher (
       text: EditText,
       binding:ResoutionDialogBinding
    ) : TextWatcher{

        /**
         * The three TextWatcher callbacks run before, during and after each edit of the field this
         * watcher was added to.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
}

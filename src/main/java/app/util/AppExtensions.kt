package app.util

import android.content.Context
import com.solvalin.fastcompre.bean.MultipleItem
import util.ToastUtils

/** Shows this text in the app's shared toast. */
fun String.toast(context: Context) = ToastUtils.showToast(context, this)

/** The rows of a file list whose file is ticked. */
fun checkedItems(items: List<MultipleItem>?): List<MultipleItem>? = items?.filter { it.data?.isCheck == true }

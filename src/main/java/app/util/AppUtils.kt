/*
 * Collects unrelated helpers behind one class. An instance supplies the tab titles for a
 * TabLayoutMediator, using four fixed labels by position, plus an empty callback. The companion
 * object holds static functions: a null-parameter exception thrower, string and StringBuilder
 * concatenation, view and layout-params factories, permission-reason dialogs, and lookup tables
 * that translate between small indexes and integer codes or names. The tables are plain when
 * expressions; most reject unknown input by throwing NullPointerException, while a few return a
 * fallback value.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.Callbacks
import app.listener.Notifier
import app.permission.PermissionRequester
import app.permission.PermissionScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import java.io.File

class AppUtils : Callbacks.OnAction, TabLayoutMediator.TabConfigurationStrategy, Notifier.Listener {

    /**
     * Positions 0 to 3 get the image works, video works, compressed files and extracted files
     * labels. Any other position gets an empty title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> "图片作品"
            1 -> "视频作品"
            2 -> "压缩文件"
            3 -> "解压文件"
            else -> ""
        }
    }

    /**
     * Does nothing when called back.
     */
    override fun onCallback() {}

    companion object {

        // Throws the same NPE as a failed non-null parameter check when flag is 0.
        @JvmStatic
        fun throwIfParameterNull(flag: Int, paramName: String?) {
            // Any non-zero flag returns at once without throwing.
            if (flag == 0) {
                // Finds the first Intrinsics frame, skips every consecutive Intrinsics frame after
                // it, and names the next frame's method in the message. If no Intrinsics frame is
                // on the stack, the first loop runs past the array and throws
                // ArrayIndexOutOfBoundsException.
                val stackTrace = Thread.currentThread().stackTrace
                val name = Intrinsics::class.java.name
                var index = 0
                while (stackTrace[index].className != name) index++
                while (stackTrace[index].className == name) index++
                val element = stackTrace[index]
                val message = StringBuilder().append(
                    "Parameter specified as non-null is null: method ",
                    element.className, ".", element.methodName, ", parameter "
                ).append(paramName).toString()
                val e = NullPointerException(message)
                // Cuts the new exception's trace so it starts after its last Intrinsics frame.
                // When there is none, indexOfLast returns -1, the range starts at 0, and the whole
                // trace is kept.
                e.stackTrace = e.stackTrace.let { st -> st.copyOfRange(st.indexOfLast { it.className == name } + 1, st.size) }
                throw e
            }
        }

        @JvmStatic
        fun appendHexAndLog(value: Int, builder: StringBuilder, tag: String?) {
            // Appends the unsigned hex form, so 255 adds ff and -1 adds ffffffff. It then logs
            // everything the builder holds, including any text appended earlier.
            builder.append(Integer.toHexString(value))
            android.util.Log.d(tag, builder.toString())
        }

        @JvmStatic
        fun styleTextView(view: TextView, at: TextUtils.TruncateAt?, maxLines: Int, color: String, unit: Int, size: Float) {
            view.ellipsize = at
            view.maxLines = maxLines
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. In
            // that case ellipsize and maxLines are already applied but the size is left unchanged.
            view.setTextColor(Color.parseColor(color))
            view.setTextSize(unit, size)
        }

        @JvmStatic
        fun logWithFlag(prefix: String, flag: Boolean, tag: String?) {
            android.util.Log.d(tag, StringBuilder(prefix).append(flag).toString())
        }

        @JvmStatic
        fun fileExists(path: String): Boolean {
            return File(path).exists()
        }

        @JvmStatic
        fun concat(first: String, other: String?): String {
            // A null other is appended as the text null, as in the other StringBuilder helpers
            // below.
            return StringBuilder(first).append(other).toString()
        }

        /**
         * Casts scope.requester to PermissionRequester, throwing ClassCastException for any other
         * type. It then shows the reason dialog with the flag true and a message explaining that
         * imported images, audio, video and documents are processed and stored.
         */
        @JvmStatic
        fun requestStoragePermission(scope: PermissionScope, list: List<String>?) {
            (scope.requester as PermissionRequester)
                .showReasonDialog(
                    scope.task, true, list,
                    "用于导入您设备中的图片、音视频文件、文档文件，来使用本软件的功能进行加工，以及之后的制作存储需要！"
                )
        }

        /**
         * Uses the same cast as requestStoragePermission, but with the flag false and a message
         * telling the user to enable the permission manually in the app settings.
         */
        @JvmStatic
        fun requestSettingsPermission(scope: PermissionScope, list: ArrayList<String>?) {
            (scope.requester as PermissionRequester)
                .showReasonDialog(scope.task, false, list, "您需要去应用程序设置当中手动开启权限")
        }

        @JvmStatic
        fun optIntFromString(fallback: String, json: JSONObject, key: String?): Int {
            // The fallback string is parsed before optInt runs, so a non-numeric fallback throws
            // NumberFormatException even when the key is present. With fallback 5 and a missing
            // key, the result is 5.
            return json.optInt(key, Integer(fallback).toInt())
        }

        @JvmStatic
        fun createImageView(context: Context, id: Int): ImageView {
            val view = ImageView(context)
            view.id = id
            return view
        }

        @JvmStatic
        fun createLinearLayoutParams(view: TextView, id: Int, width: Int, height: Int): LinearLayout.LayoutParams {
            // Sets the view's id as a side effect; the returned params are not attached to that
            // view here.
            view.id = id
            return LinearLayout.LayoutParams(width, height)
        }

        @JvmStatic
        fun createRelativeLayoutParams(width: Int, height: Int, verb: Int, anchor: Int): RelativeLayout.LayoutParams {
            val params = RelativeLayout.LayoutParams(width, height)
            params.addRule(verb, anchor)
            return params
        }

        @JvmStatic
        fun createRelativeLayout(context: Context, id: Int): RelativeLayout {
            val layout = RelativeLayout(context)
            layout.id = id
            return layout
        }

        /**
         * Appends the view, adapter, layout manager and context to the caller's builder, mutating
         * it, and returns the whole text. appendRecyclerState below produces exactly the same
         * output.
         */
        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
            return builder.toString()
        }

        @JvmStatic
        fun appendRecyclerState(view: RecyclerView, builder: StringBuilder): String {
            builder.append(" $view, adapter:${view.adapter}, layout:${view.layoutManager}, context:${view.context}")
            return builder.toString()
        }

        @JvmStatic
        fun concatWithFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
            return StringBuilder(prefix).append(fragment).append(suffix).toString()
        }

        @JvmStatic
        fun concatPair(first: String?, second: String?): String {
            // Kotlin string concatenation turns a null into the text null, so two nulls give
            // nullnull.
            return first + second
        }

        @JvmStatic
        fun concatTriple(prefix: String, first: String?, second: String?): String {
            return StringBuilder(prefix).append(first).append(second).toString()
        }

        @JvmStatic
        fun appendIntAndString(builder: StringBuilder, value: Int, suffix: String?): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun buildIntString(prefix: String, value: Int, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun buildLongString(prefix: String, value: Long, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun buildStringTriple(prefix: String, first: String?, second: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(second)
        }

        /**
         * Both entries share one array. If valueKey equals classKey, the second put replaces the
         * int with the class.
         */
        @JvmStatic
        fun putValueAndClass(value: Int, array: SparseArray<Any?>, valueKey: Int, classKey: Int, cls: Class<*>?) {
            array.put(valueKey, value)
            array.put(classKey, cls)
        }

        /**
         * Works like putValueAndClass, so equal keys leave only the string.
         */
        @JvmStatic
        fun putValueAndString(value: Int, array: SparseArray<Any?>, valueKey: Int, stringKey: Int, text: String?) {
            array.put(valueKey, value)
            array.put(stringKey, text)
        }

        @JvmStatic
        fun avLogLevelName(level: Int): String {
            // Levels 1 to 10 map to names. Anything else returns the string null, not a null
            // reference.
            return when (level) {
                1 -> "AV_LOG_STDERR"
                2 -> "AV_LOG_QUIET"
                3 -> "AV_LOG_PANIC"
                4 -> "AV_LOG_FATAL"
                5 -> "AV_LOG_ERROR"
                6 -> "AV_LOG_WARNING"
                7 -> "AV_LOG_INFO"
                8 -> "AV_LOG_VERBOSE"
                9 -> "AV_LOG_DEBUG"
                10 -> "AV_LOG_TRACE"
                else -> "null"
            }
        }

        @JvmStatic
        fun taskStateName(state: Int): String {
            // Uses the same fallback: states outside 1 to 4 give the string null.
            return when (state) {
                1 -> "CREATED"
                2 -> "RUNNING"
                3 -> "FAILED"
                4 -> "COMPLETED"
                else -> "null"
            }
        }

        @JvmStatic
        fun payResultCodeToType(code: Int): Int {
            // Codes not listed here map to 2, and no code ever maps to 5. The results index
            // payResultMessage; for example, 6001 gives 3, whose message is user cancelled.
            return when (code) {
                4001 -> 6
                5000 -> 7
                8000 -> 8
                9000 -> 1
                6001 -> 3
                6002 -> 4
                else -> 2
            }
        }

        @JvmStatic
        fun offsetToIndex(offset: Int): Int {
            // For the listed offsets the index is offset / 8 + 3, so 24 gives 6. Every other
            // offset, including 56 and values between steps such as 5, gives 10. indexToOffset
            // reverses this for indexes 1 to 10.
            return when (offset) {
                -16 -> 1
                -8 -> 2
                0 -> 3
                8 -> 4
                16 -> 5
                24 -> 6
                32 -> 7
                40 -> 8
                48 -> 9
                else -> 10
            }
        }

        @JvmStatic
        fun indexToPayCode(index: Int): Int {
            // Partly inverse to payResultCodeToType. Feeding the result back returns the same
            // index for every case except 5, because 6007 is not in that table and maps to 2.
            // Indexes outside 1 to 8 throw NullPointerException.
            return when (index) {
                1 -> 9000
                2 -> 4000
                3 -> 6001
                4 -> 6002
                5 -> 6007
                6 -> 4001
                7 -> 5000
                8 -> 8000
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun jsActionName(index: Int): String {
            // Accepts indexes 1 to 7 only; any other value throws NullPointerException.
            return when (index) {
                1 -> "none"
                2 -> "js://wappay"
                3 -> "js://update"
                4 -> "loc:openweb"
                5 -> "loc:setResult"
                6 -> "loc:exit"
                7 -> "js://localWebPay"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun payResultMessage(code: Int): String {
            // Covers indexes 1 to 8, the range payResultCodeToType draws from, although it never
            // returns 5. Other values throw.
            return when (code) {
                1 -> "处理成功"
                2 -> "系统繁忙，请稍后再试"
                3 -> "用户取消"
                4 -> "网络连接异常"
                5 -> "支付未完成"
                6 -> "参数错误"
                7 -> "重复请求"
                8 -> "支付结果确认中"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun isSuccessfulCode(code: Int): Boolean {
            // Only 1 to 4 are defined, with 1 and 2 giving true. Other values throw
            // NullPointerException.
            return when (code) {
                1 -> true
                2 -> true
                3 -> false
                4 -> false
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun indexToOffset(index: Int): Int {
            // Index 10 maps to 56, which offsetToIndex sends back to 10 through its default
            // branch. Indexes outside 1 to 10 throw.
            return when (index) {
                1 -> -16
                2 -> -8
                3 -> 0
                4 -> 8
                5 -> 16
                6 -> 24
                7 -> 32
                8 -> 40
                9 -> 48
                10 -> 56
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun isOddIndex(index: Int): Boolean {
            // Defined only for 1 to 4; from 5 on it throws instead of testing parity.
            return when (index) {
                1 -> true
                2 -> false
                3 -> true
                4 -> false
                else -> throw NullPointerException()
            }
        }
    }
}

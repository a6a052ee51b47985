/*
 * Handles the two buttons of a CommentDialog used for rating: mode 0 logs an analytics event,
 * calls listener.onAdvertise(), records the HasDiscuss preference and opens this package's store
 * page, while any other mode starts PayVipActivity. Both paths dismiss the dialog last.
 */
package app.clicklistener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.media.PreferenceStore
import com.solvalin.fastcompre.tools.view.CommentDialog
import com.solvalin.fastcompre.ui.PayVipActivity
import com.umeng.analytics.MobclickAgent

@Suppress("UNCHECKED_CAST","SetTextI18n", "UNUSED_EXPRESSION", "LocalVariableName")
class CommentRateClickListener(private val context: Context, private val dialog:CommentDialog, private val mode:Int):View.OnClickListener {

    override fun onClick(view:View?){
        // 对话框自身也有 context，这里用的是传入的 context
        val context=this.context
        when(mode){
            0->{
                with(dialog){
                    MobclickAgent.onEvent(context,"EVENT_GOOD_REPUTATION","EVENT_GOOD_REPUTATION")
                    dialog.listener.onAdvertise()
                    // 记录已评价
                    PreferenceStore.put(true, "HasDiscuss")
                    //跳转到自己的应用商店评论
                    try {
                        val uri = Uri.parse("market://details?id=" + context.packageName)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The flag lets startActivity run when the context passed in is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }catch (e:Exception){
                        Toast.makeText(context,"您的手机没有安装Android应用市场",Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                    dialog.dismiss()
                }
            }
            else->{
                with(dialog){
                    PayVipActivity.Launcher.start(context)
                    dialog.dismiss()
                }
            }
        }
    }
}

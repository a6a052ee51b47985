package util

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.inflateBindingWithGeneric
import com.dylanc.viewbinding.base.withGenericBindingClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import viewbinding.bindView as bindItemView

/**
 * The app's one toast helper: a single shared [toast] is reused, so repeated messages replace each other.
 * It also holds the view-binding helpers the base classes and adapters use.
 */
object ToastUtils {

    @JvmStatic
    var toast: Toast? = null

    /** Shows [msg] in the shared toast, centred. */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, duration)
        } else {
            toast!!.setText(msg)
            toast!!.duration = duration
        }
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.show()
    }

    @JvmStatic
    fun show(context: Context, msg: String) = showToast(context, msg)

    @JvmStatic
    fun toast(context: Context, msg: String) = showToast(context, msg)

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.length == 0

    /** Starts [block] in [scope], on [context] when one is given. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Creates the ViewBinding named by [owner]'s generic type argument, with [block] doing the inflating. */
    @JvmStatic
    fun createBinding(owner: Any, block: (Class<ViewBinding>) -> ViewBinding): ViewBinding =
        withGenericBindingClass(owner, block)

    /** Ties a new binding to its owner; a plain ViewBinding has no lifecycle owner to take, so it is returned as is. */
    @JvmStatic
    fun attachToOwner(binding: ViewBinding, owner: Any): ViewBinding = binding

    /** Inflates [owner]'s generic ViewBinding into [parent] without attaching it. */
    @JvmStatic
    fun inflateBinding(parent: ViewGroup, owner: Any): ViewBinding =
        owner.inflateBindingWithGeneric<ViewBinding>(parent)

    /** Binds an item view to [clazz] through its static bind(View). */
    @JvmStatic
    fun <VB : ViewBinding> bindView(view: View, clazz: Class<VB>): VB = view.bindItemView(clazz)

    @JvmStatic
    fun getBinding(view: View, clazz: Class<out ViewBinding>): ViewBinding = view.bindItemView(clazz)
}

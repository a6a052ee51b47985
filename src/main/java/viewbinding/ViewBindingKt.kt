package viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binds an already inflated item view to its ViewBinding class through the class's static bind(View).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.bindView(clazz: Class<VB>): VB =
    clazz.getMethod("bind", View::class.java).invoke(null, this) as VB

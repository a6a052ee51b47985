package delegate

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.inflateBindingWithGeneric

/**
 * The activity binding delegate of BaseActivityKt: inflates the activity's generic ViewBinding and makes
 * its root the content view. [kind] is the value the base class passes; the delegate's work does not depend on it.
 */
class ItemClickListener<VB : ViewBinding>(val kind: Int) : ActivityBinding<VB> {
    private lateinit var _binding: VB

    override val binding: VB get() = _binding

    override fun Activity.setContentViewWithBinding(): View {
        _binding = inflateBindingWithGeneric(layoutInflater)
        setContentView(_binding.root)
        return _binding.root
    }
}

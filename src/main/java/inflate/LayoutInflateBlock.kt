package inflate

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates a ViewBinding class through its static inflate(LayoutInflater), with the inflater it was made with.
 */
class LayoutInflateBlock(private val layoutInflater: LayoutInflater) : (Class<ViewBinding>) -> ViewBinding {
    override fun invoke(clazz: Class<ViewBinding>): ViewBinding =
        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ViewBinding
}

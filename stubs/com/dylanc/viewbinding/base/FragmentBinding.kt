/*
 * Stand-in for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base, published on JitPack only):
 * the Fragment binding interface and its delegate, which inflates the fragment's generic ViewBinding
 * into the container and drops it when the fragment's view is destroyed.
 */
package com.dylanc.viewbinding.base

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
  val binding: VB
  fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
  private var _binding: VB? = null
  private lateinit var handler: Handler

  override val binding: VB
    get() = requireNotNull(_binding) { "The property of binding has been destroyed." }

  override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
    if (_binding == null) {
      _binding = inflateBindingWithGeneric(inflater, container, false)
      handler = Handler(Looper.getMainLooper())
      viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
          handler.post { _binding = null }
        }
      })
    }
    return _binding!!.root
  }
}

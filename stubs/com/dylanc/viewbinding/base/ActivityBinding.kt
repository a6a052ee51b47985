/*
 * Stand-in for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base, published on JitPack only):
 * the Activity binding interface and its delegate, which inflates the activity's generic ViewBinding
 * and sets its root as the content view.
 */
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
  val binding: VB
  fun Activity.setContentViewWithBinding(): View
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
  private lateinit var _binding: VB

  override val binding: VB get() = _binding

  override fun Activity.setContentViewWithBinding(): View {
    _binding = inflateBindingWithGeneric(layoutInflater)
    setContentView(_binding.root)
    return _binding.root
  }
}

/*
 * Switches the works ViewPager to a fixed page whenever the observed String changes; the value
 * itself is ignored.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import com.solvalin.fastcompre.ui.fragment.WorksFragment

// 观察者，根据 action 切换 ViewPager 的页面
class WorksTabObserver(fragment: WorksFragment, action: Int) : Observer<String> {
    val fragment: WorksFragment
    val action: Int

    init {
        this.action = action
        this.fragment = fragment
    }

    // 当监听的数据发生变化时调用
    override fun onChanged(s: String) {
        // Actions 0, 1 and 2 select the page with the same index; any other action selects page 3,
        // so action 7 shows page 3.
        when (action) {
            0 -> {
                fragment.binding.viewPager.currentItem = 0
            }

            1 -> {
                fragment.binding.viewPager.currentItem = 1
            }

            2 -> {
                fragment.binding.viewPager.currentItem = 2
            }

            else ->
                fragment.binding.viewPager.currentItem = 3
        }
    }
}

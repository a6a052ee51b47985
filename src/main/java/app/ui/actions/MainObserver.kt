/*
 * Observes lifecycle data for MainActivity and, on every change, jumps to the second page. All
 * four action branches run identical code. The value is cast to String, which throws if it is null
 * or of another type. Then the view pager and the bottom navigation bar are both moved to index 1,
 * so they stay in step.
 */
package app.ui.actions

import androidx.lifecycle.Observer
import com.solvalin.fastcompre.ui.MainActivity

class MainObserver(
    @JvmField val activity: MainActivity,
    @JvmField val action: Int,
) : Observer<Any?> {
    override fun onChanged(str: Any?) {
        when (action) {
            0 -> {
                str as String
                activity.binding.viewPager.setCurrentItem(1)
                activity.binding.bottomNavigationBar.selectTab(1, true)
            }
            1 -> {
                str as String
                activity.binding.viewPager.setCurrentItem(1)
                activity.binding.bottomNavigationBar.selectTab(1, true)
            }
            2 -> {
                str as String
                activity.binding.viewPager.setCurrentItem(1)
                activity.binding.bottomNavigationBar.selectTab(1, true)
            }
            else -> {
                str as String
                activity.binding.viewPager.setCurrentItem(1)
                activity.binding.bottomNavigationBar.selectTab(1, true)
            }
        }
    }
}

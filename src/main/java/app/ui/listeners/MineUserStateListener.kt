/*
 * Whatever state string arrives, it asks MineFragment to refresh its user info.
 */
package app.ui.listeners

import com.solvalin.fastcompre.ui.fragment.MineFragment

class MineUserStateListener (private val fragment: MineFragment) : (String) ->Unit{
    override fun invoke(state: String) {
        fragment.refreshUserInfo()
    }
}

/*
 * Refreshes MineFragment's user info on each call, ignoring the state string passed.
 */
package app.ui.listeners

import com.solvalin.fastcompre.ui.fragment.MineFragment

class MineLoginStateListener (private val fragment: MineFragment) : (String) ->Unit{
    override fun invoke(state: String) {
        fragment.refreshUserInfo()
    }
}

/*
 * Shows the account header of the Mine tab from stored preferences and wires its seven action
 * rows. refreshUserInfo reads USER_STATES and picks one of three displays: not logged in, VIP with
 * an expiry date, or logged in without VIP. It runs once when the view is created. The
 * LoginSuccess, LoginOut and PaySuccess observers are each handed this fragment.
 */
package com.solvalin.fastcompre.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.media.PreferenceStore
import app.ui.listeners.MineClickListener
import app.ui.listeners.MineLoginStateListener
import app.ui.listeners.MineRefreshListener
import app.ui.listeners.MineUserStateListener
import com.solvalin.fastcompre.base.BaseBindingFragment
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.databinding.FragmentMineBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Mine tab: the member's name, VIP state and expiry, and the account actions of
 * MineClickListener. It refreshes on LoginSuccess, LoginOut and PaySuccess.
 */
class MineFragment : BaseBindingFragment<FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row gets MineClickListener with this fragment and its own code, from 0 through 6.
        binding.viewLogin.setOnClickListener(MineClickListener(this, 0))
        binding.viewPersonIm.setOnClickListener(MineClickListener(this, 1))
        binding.viewFk.setOnClickListener(MineClickListener(this, 2))
        binding.viewBuyVip.setOnClickListener(MineClickListener(this, 3))
        binding.viewQq.setOnClickListener(MineClickListener(this, 4))
        binding.viewQx.setOnClickListener(MineClickListener(this, 5))
        binding.viewZhsz.setOnClickListener(MineClickListener(this, 6))

        // Bound to viewLifecycleOwner, so these observers are dropped when the view is destroyed
        // and added again with the next view.
        LiveDataBus.with<String>("LoginSuccess").observe(viewLifecycleOwner, Observer(MineLoginStateListener(this)))
        LiveDataBus.with<String>("LoginOut").observe(viewLifecycleOwner, Observer(MineRefreshListener(this)))
        LiveDataBus.with<String>("PaySuccess").observe(viewLifecycleOwner, Observer(MineUserStateListener(this)))
        refreshUserInfo()
    }

    /**
     * Shows the stored login state: the member id when logged in, the VIP badge and expiry
     * (TAG_VIP_TIME) for a VIP.
     */
    fun refreshUserInfo() {
        // A missing state counts as not logged in.
        val states = PreferenceStore.getString("USER_STATES", "USER_STATES_NOTLOGIN")
        if (states == "USER_STATES_NOTLOGIN") {
            binding.viewName.text = "点击登录"
            binding.viewImVip.visibility = View.GONE
            binding.tvVipTime.text = "开通会员，畅享全部功能"
            return
        }
        // The LoginBean is read from MMKV only for a logged-in state; a missing store or bean
        // leaves just the ID: prefix on screen.
        val loginBean = PreferenceStore.mmkv?.decodeParcelable("LoginBean", LoginBean::class.java)
        binding.viewName.text = "ID:" + (loginBean?.memberId ?: "")
        if (states == "USER_STATES_VIP") {
            binding.viewImVip.visibility = View.VISIBLE
            // Date takes epoch milliseconds, so the stored string must hold a millisecond count; a
            // missing or non-numeric value becomes 0.
            val vipTime = PreferenceStore.getString("TAG_VIP_TIME", "0").toLongOrNull() ?: 0L
            binding.tvVipTime.text = "会员到期：" +
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(vipTime))
        } else {
            // Any logged-in state other than USER_STATES_VIP is shown as non-VIP.
            binding.viewImVip.visibility = View.GONE
            binding.tvVipTime.text = "开通会员，畅享全部功能"
        }
    }
}

/*
 * Sells VIP membership: it loads price options into a three-column grid, keeps one marked as
 * selected, and turns the selected price into a WeChat or Alipay order through ApiManager. Each
 * order response saves the order number in orderNo and starts a PayLaunchRunnable on a new thread.
 * payHandler takes a message with what 1 and a result map and asks QueryOrder about that order.
 * The WeChat path also sets payPending so that onResume refreshes the member record. Both checks
 * publish PaySuccess on LiveDataBus and write v_t and a user state into PreferenceStore.
 */
package com.solvalin.fastcompre.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.clicklistener.ItemClickHandler
import app.media.PreferenceStore
import app.ui.actions.PayLaunchRunnable
import app.ui.actions.PayResultHandler
import app.ui.actions.PayVipClickListener
import app.ui.actions.PayVipUserHandler
import util.ToastUtils
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.adapter.PayVipAdapter
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.base.BaseApplication
import com.solvalin.fastcompre.bean.OrderAliBean
import com.solvalin.fastcompre.bean.OrderInofBean
import com.solvalin.fastcompre.bean.PayRulsetBean
import com.solvalin.fastcompre.bean.PriceBean
import com.solvalin.fastcompre.bean.UserBean
import com.solvalin.fastcompre.bean.pay.PayResult
import com.solvalin.fastcompre.databinding.ActivityPayVipBinding
import com.solvalin.fastcompre.net.ApiManager
import com.solvalin.fastcompre.net.ApiObserver
import com.solvalin.fastcompre.net.ApiResponse
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.tools.view.ConfirmDialog
import com.tencent.mm.opensdk.modelbase.BaseResp
import util.TextLinkHelper

class PayVipActivity : BaseActivityKt<ActivityPayVipBinding>() {

    /**
     * Prices from getPriceList, sorted from the highest amount down; null until that call
     * succeeds, and both pay methods return early while it is.
     */
    var priceList: ArrayList<PriceBean>? = null
    var adapter: PayVipAdapter? = null
    /**
     * Sent as text with every order and query, where userId.toString() turns a null id into the
     * string "null"; it is not assigned in this class itself.
     */
    var userId: String? = null
    /**
     * Last WeChat order response; the Alipay path leaves it untouched.
     */
    var order: OrderInofBean? = null
    /**
     * Set when a WeChat order is created and cleared by the next onResume, so the member refresh
     * there runs once per order.
     */
    var payPending = false
    /**
     * The Message.what that payHandler acts on; messages with any other what are ignored.
     */
    val payResultWhat = 1
    /**
     * Number of the most recent order from either pay method, later passed to QueryOrder.
     */
    var orderNo: String? = ""
    /**
     * Alipay order string from Ali_Pay; only the Alipay path sets it.
     */
    var orderInfo: String? = ""

    /**
     * Handles the server's answer to QueryOrder after a WeChat payment returns: only a paid order
     * comes back with data, and only then is the user made VIP.
     */
    class QueryOrderObserver(private val activity: PayVipActivity) : ApiObserver<PayRulsetBean>() {
        /**
         * A response without data does nothing: no dialog is shown and the page stays open.
         */
        override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
            response?.data?.let { bean ->
                LiveDataBus.with<String>("PaySuccess").run {
                    // Publishes an empty string on PaySuccess as both its sticky value and its
                    // current value.
                    stickyValue = ""
                    value = stickyValue
                }
                // Stores USER_STATES_VIP under the key USER_STATES and the v_t value under
                // TAG_VIP_TIME.
                PreferenceStore.put("USER_STATES_VIP", "USER_STATES")
                PreferenceStore.put("${bean.v_t}", "TAG_VIP_TIME")
                ConfirmDialog(activity, FinishListener(activity))
                    .showMessage(activity.getString(R.string.app_confirm_title), "支付成功！", "确定")
            }
        }

        /**
         * The server message goes on a new line of the failure text; a null msg shows as "null".
         */
        override fun onFailure(code: Int, msg: String?) {
            ConfirmDialog(activity, FinishListener(activity))
                .showMessage(activity.getString(R.string.app_confirm_title), "支付失败！请联系工作人员！\n$msg", "确定")
        }
    }

    /**
     * Both buttons of the payment result dialog close the VIP page.
     */
    class FinishListener(private val activity: PayVipActivity) : ConfirmDialog.ConfirmDialogListener {
        override fun onCancel() {
            activity.finish()
        }

        override fun onConfirm() {
            activity.finish()
        }
    }

    /**
     * Starts the page with no extras, so prices and order data all come from later calls.
     */
    object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, PayVipActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built while the activity is constructed, so the no-argument Handler binds to that thread's
     * Looper, the main one, and messages sent from another thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == payResultWhat) {
                // msg.obj must be a Map of result fields; any other object makes this cast throw.
                @Suppress("UNCHECKED_CAST") val map = msg.obj as Map<String?, String?>
                val payResult = PayResult(map)
                // Both result and resultStatus are force-unwrapped, so a map lacking either throws
                // here.
                val resultInfo = payResult.result!!
                val resultStatus = payResult.resultStatus!!
                // Only the status 9000 leads to the order query; any other status ends here with
                // no dialog.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The server's answer for orderNo, not the local status, decides whether the
                    // VIP state is stored.
                    ApiManager.QueryOrder(this@PayVipActivity, userId.toString(), orderNo.toString())
                        .observe(this@PayVipActivity, object : ApiObserver<PayRulsetBean>() {
                            override fun onSuccess(response: ApiResponse<PayRulsetBean>?) {
                                response?.data?.let { bean ->
                                    LiveDataBus.with<String>("PaySuccess").run {
                                        stickyValue = ""
                                        value = stickyValue
                                    }
                                    PreferenceStore.put("USER_STATES_VIP", "USER_STATES")
                                    PreferenceStore.put("${bean.v_t}", "TAG_VIP_TIME")
                                    // Either dialog button closes the page.
                                    val confirmDialog = ConfirmDialog(this@PayVipActivity, object : ConfirmDialog.ConfirmDialogListener {
                                        override fun onCancel() {
                                            finish()
                                        }

                                        override fun onConfirm() {
                                            finish()
                                        }
                                    })
                                    confirmDialog.showMessage(getString(R.string.app_confirm_title), "支付成功！", "确定")
                                }
                            }

                            // A failed query shows the server message, and either button closes
                            // the page.
                            override fun onFailure(code: Int, mesg: String?) {
                                val confirmDialog = ConfirmDialog(this@PayVipActivity, object : ConfirmDialog.ConfirmDialogListener {
                                    override fun onCancel() {
                                        finish()
                                    }

                                    override fun onConfirm() {
                                        finish()
                                    }
                                })
                                confirmDialog.showMessage(getString(R.string.app_confirm_title), "支付失败！请联系工作人员！\n$mesg", "确定")
                            }
                        })
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initListener() {
        // Each view passes its own code to PayVipClickListener: 0 viewClose, 1 viewWx, 2 viewAl, 3
        // viewSure; the agreement link in initView uses 4.
        binding.viewClose.setOnClickListener(PayVipClickListener(this, 0))
        binding.viewWx.setOnClickListener(PayVipClickListener(this, 1))
        binding.viewAl.setOnClickListener(PayVipClickListener(this, 2))
        binding.viewSure.setOnClickListener(PayVipClickListener(this, 3))
    }

    override fun initData() {
        adapter = PayVipAdapter()
        adapter?.setOnItemClickListener(ItemClickHandler(this, 1))
        binding.priceRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.priceRecyclerView.adapter = adapter

        // A failed request leaves the grid empty and priceList null.
        ApiManager.getPriceList().observe(this, object : ApiObserver<ArrayList<PriceBean>>() {
            override fun onSuccess(response: ApiResponse<ArrayList<PriceBean>>?) {
                priceList = response?.data
                // Index 0 is the most expensive option: amounts 30, 98, 68 become 98, 68, 30, and
                // 98 is preselected.
                priceList?.sortByDescending { it.amount }
                priceList?.let {
                    adapter?.submitList(it)
                    selectPrice(0)
                }
            }

            override fun onFailure(code: Int, mesg: String?) {
            }
        })
        // Both bus observers take this activity as their lifecycle owner.
        LiveDataBus.with<String>("BaseResp_Success")
            .observe(this, PayResultHandler(this))
        LiveDataBus.with<String>("LoginSuccess").observe(this, PayVipUserHandler(this))
    }

    override fun initView() {
        // Draws the layout behind a transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        binding.viewWx.isSelected = false
        // The Alipay view starts selected and the WeChat view does not; neither pay method here
        // reads these flags.
        binding.viewAl.isSelected = true

        // The one link text and the one listener are paired by position in the two lists.
        TextLinkHelper.setLinks(
            this, binding.readView, arrayOf("《会员协议》").toList(), arrayOf<View.OnClickListener>(
                PayVipClickListener(this, 4)
            ).toList()
        )
    }


    /**
     * Marks only the item at index as selected, clears the rest, then redraws the whole grid; an
     * index past the end clears every item, and with three prices selectPrice(1) leaves only the
     * second selected.
     */
    fun selectPrice(index: Int) {
        priceList?.mapIndexed { i, bean ->
            bean.select = index == i
        }
        adapter?.notifyDataSetChanged()
    }

    fun wechatPay() {
        val wxApi = BaseApplication.wxApi
        // A null wxApi skips this install check, and the order request still goes out.
        if (wxApi != null && !wxApi.isWXAppInstalled) {
            ToastUtils.showToast(this, "您还未安装微信客户端！", Toast.LENGTH_LONG)
            return
        }

        // Nothing is ordered if no price is selected or the list never loaded.
        val bean = priceList?.firstOrNull { it.select }
        // A null id also stops here; an id of 5 is sent as "5".
        val index = "${bean?.id ?: return}"
        ApiManager.Wechat_pay(this, userId.toString(), index).observe(
            this, object : ApiObserver<OrderInofBean>() {
                override fun onSuccess(response: ApiResponse<OrderInofBean>?) {
                    // Set before the launch so that returning to the page triggers the member
                    // refresh in onResume.
                    payPending = true
                    order = response!!.data
                    orderNo = order!!.order_no
                    // The order number is kept under wechat_pay_no in PreferenceStore as well as
                    // in orderNo.
                    PreferenceStore.put(response.data!!.order_no, "wechat_pay_no")
                    // The launch runs off the main thread; code 1 is used on the WeChat path and 0
                    // on the Alipay path.
                    Thread(PayLaunchRunnable(
                        this@PayVipActivity,
                        1
                    )).start()
                }

                // Only a toast is shown; the page stays open for another try.
                override fun onFailure(code: Int, mesg: String?) {
                    this@PayVipActivity?.let {
                        ToastUtils.showToast(it, "支付失败！", Toast.LENGTH_LONG)
                    }
                }
            }
        )
    }

    fun aliPay() {
        val bean = priceList?.firstOrNull { it.select }
        val index = "${bean?.id ?: return}"

        ApiManager.Ali_Pay(this, userId.toString(), index).observe(
            this, object : ApiObserver<OrderAliBean>() {
                override fun onSuccess(response: ApiResponse<OrderAliBean>?) {
                    val data = response!!.data
                    // A response without data throws at these force-unwraps; payPending stays
                    // false on this path, so onResume does no refresh.
                    orderInfo = data!!.order_info
                    orderNo = data.order_no
                    Thread(PayLaunchRunnable(
                        this@PayVipActivity,
                        0
                    )).start()
                }

                // A failed Alipay order request shows nothing.
                override fun onFailure(code: Int, mesg: String?) {
                }
            }
        )
    }

    override fun onResume() {
        // Cleared before the request so that a later resume does not query again for the same
        // order.
        if (payPending) {
            payPending = false
            ApiManager.getVipMember(userId).observe(this, object : ApiObserver<UserBean>() {
                override fun onSuccess(response: ApiResponse<UserBean>?) {
                    // An answer without data changes nothing.
                    response?.data?.let { member ->
                        LiveDataBus.with<String>("PaySuccess").run {
                            stickyValue = ""
                            value = stickyValue
                        }
                        PreferenceStore.put("${member.v_t}", "TAG_VIP_TIME")
                        // v_t is stored either way; isVIP() then picks USER_STATES_VIP, or
                        // USER_STATES_LOGIN for a member who is not VIP.
                        if (member.isVIP()) {
                            PreferenceStore.put("USER_STATES_VIP", "USER_STATES")
                        } else {
                            PreferenceStore.put("USER_STATES_LOGIN", "USER_STATES")
                        }
                    }
                }

                override fun onFailure(code: Int, mesg: String?) {
                }
            })
        }
        super.onResume()
    }
}

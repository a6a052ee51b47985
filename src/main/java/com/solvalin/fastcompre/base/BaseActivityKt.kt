/*
 * Base for activities backed by a view binding. onCreate sets the content view from the generic
 * binding and then runs initView, initData and initListener. readsDataFirst moves initData ahead
 * of initView. The class also sets up a toolbar with back navigation and keeps one loading dialog
 * that the show and dismiss calls share. Every alias method forwards to setupToolbar, showLoading
 * or dismissLoading.
 */
package com.solvalin.fastcompre.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.tools.view.LoadingDialog

abstract class BaseActivityKt<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> by ActivityBindingDelegate() {

    /**
     * This stays null until the first showLoading call. That call creates the dialog, and later
     * calls reuse it.
     */
    var loadingDialog: LoadingDialog? = null
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    /** Set by screens whose initData reads the extras that their initView then shows; initData runs first. */
    open val readsDataFirst = false

    /**
     * 自定义 标题栏
     */
    fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        //自定义标题栏
        actionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
            //左上角返回按钮
            setDisplayHomeAsUpEnabled(true)
        }

        // The title is set on the toolbar itself because the action bar's own title display is
        // turned off above.
        toolbar.apply {
            setNavigationIcon(R.mipmap.ic_back)
            setTitle(title)
            // Tapping the navigation icon finishes the activity.
            setNavigationOnClickListener { finish() }
        }
    }


    /**
     * 显示加载中
     */
    fun showLoading(msg: String) {
        // A repeated call only changes the text. showLoading("a") followed by showLoading("b")
        // leaves a single dialog showing b.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.let {
            it.binding.viewMsg.text = msg
        }

        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * 关闭加载中
     */
    fun dismissLoading() {
        // Calling this before any showLoading does nothing. Exceptions thrown by dismiss are
        // printed and swallowed.
        try {
            loadingDialog?.let {
                if (it.isShowing) {
                    loadingDialog?.dismiss()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setToolbar(toolbar: Toolbar, title: String) = setupToolbar(toolbar, title)
    fun initToolbar(toolbar: Toolbar, title: String) = setupToolbar(toolbar, title)
    fun showProgress(msg: String) = showLoading(msg)
    fun updateLoading(msg: String) = showLoading(msg)
    fun setLoadingTitle(msg: String) = showLoading(msg)
    fun dismissProgress() = dismissLoading()
    fun hideProgress() = dismissLoading()
    fun hideLoading() = dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be created before the init hooks run, so that they can reach its
        // views.
        setContentViewWithBinding()
        if (readsDataFirst) initData()
        initView()
        if (!readsDataFirst) initData()
        initListener()
    }
    companion object {
        const val INITIAL_STATE = 0
    }
}

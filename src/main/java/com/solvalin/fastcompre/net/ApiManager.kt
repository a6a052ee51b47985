/*
 * Wraps each backend endpoint behind one call that gathers its arguments and returns ApiNet's
 * LiveData unchanged. The WeChat login, payment and order-query calls send the version name and
 * code from TextLinkHelper, plus the brand, model and OS release from Build and the same fixed
 * imei literal. Six calls post an okhttp FormBody, and the others pass plain arguments. No state
 * is kept here: every call fetches the service through ApiNet.get(), and the caller observes the
 * result.
 */
package com.solvalin.fastcompre.net

import android.content.Context
import android.os.Build

import androidx.lifecycle.LiveData

import com.github.leonardoxh.livedatacalladapter.Resource
import com.solvalin.fastcompre.bean.AppInfo
import com.solvalin.fastcompre.bean.FreeCountBean
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.bean.OrderAliBean
import com.solvalin.fastcompre.bean.OrderInofBean
import com.solvalin.fastcompre.bean.PayRulsetBean
import com.solvalin.fastcompre.bean.PriceBean
import com.solvalin.fastcompre.bean.QQLogin
import com.solvalin.fastcompre.bean.QueryPassBean
import com.solvalin.fastcompre.bean.UserBean

import java.util.ArrayList

import util.TextLinkHelper

import okhttp3.FormBody

object ApiManager {
    /**
     * Device and version details go as positional arguments in the order wx_login declares them.
     * versionCode keeps its own type here, while the form-body calls convert it with toString.
     */
    fun wxLogin(mContext: Context, code: String): LiveData<Resource<ApiResponse<LoginBean>>> {
        return ApiNet.get().wx_login(
            TextLinkHelper.versionName(mContext),
            TextLinkHelper.versionCode(mContext),
            Build.BRAND,
            Build.MODEL,
            Build.VERSION.RELEASE,
            "FIXEDIMEI",
            code
        )
    }

    fun qqLogin(openid: String, mQQLogin: QQLogin, access_token: String):
            LiveData<Resource<ApiResponse<LoginBean>>> {
        // Profile fields are copied from the QQLogin result under the keys the server reads, and
        // FormBody form-url-encodes each value.
        val body: FormBody = FormBody.Builder()
            .add("openid", openid)
            .add("figureurl_qq_1", mQQLogin.figureurl_qq_1)
            .add("accessToken", access_token)
            .add("nickname", mQQLogin.nickname)
            .add("gender", mQQLogin.gender)
            .build()
        return ApiNet.get().qq_login(body)
    }

    fun getDiscuss(): LiveData<Resource<ApiResponse<AppInfo>>> {
        // All three arguments are fixed literals, so this request never varies with the installed
        // build or device.
        return ApiNet.get().getAppInfo(
            "com.solvalin.fastcompre", "yingyongbao", "30"
        )
    }

    fun getPriceList(): LiveData<Resource<ApiResponse<ArrayList<PriceBean>>>> {
        return ApiNet.get().getPriceList()
    }

    /**
     * memberId may be null and is passed through unchanged, so how a null is sent depends on
     * ApiService's declaration.
     */
    fun getVipMember(memberId: String?): LiveData<Resource<ApiResponse<UserBean>>> {
        return ApiNet.get().getVipMember(memberId)
    }

    fun Ali_Pay(
        mContext: Context,
        memberId: String,
        priceId: String
    ): LiveData<Resource<ApiResponse<OrderAliBean>>> {
        // The same eight fields as Wechat_pay; only the endpoint and the bean the response is
        // parsed into differ.
        val body: FormBody = FormBody.Builder()
            .add("verName", TextLinkHelper.versionName(mContext))
            .add("verCode", TextLinkHelper.versionCode(mContext).toString())
            .add("b", Build.BRAND)
            .add("m", Build.MODEL)
            .add("sv", Build.VERSION.RELEASE)
            .add("imei", "FIXEDIMEI")
            .add("memberId", memberId)
            .add("priceId", priceId)
            .build()
        return ApiNet.get().Ali_Pay(body)
    }

    fun Wechat_pay(
        mContext: Context, memberId: String, priceId: String
    ): LiveData<Resource<ApiResponse<OrderInofBean>>> {
        val body: FormBody = FormBody.Builder()
            .add("verName", TextLinkHelper.versionName(mContext))
            .add("verCode", TextLinkHelper.versionCode(mContext).toString())
            .add("b", Build.BRAND)
            .add("m", Build.MODEL)
            .add("sv", Build.VERSION.RELEASE)
            .add("imei", "FIXEDIMEI")
            .add("memberId", memberId)
            .add("priceId", priceId)
            .build()
        return ApiNet.get().Wechat_pay(body)
    }

    fun QueryOrder(
        mContext: Context, memberId: String, orderNo: String
    ): LiveData<Resource<ApiResponse<PayRulsetBean>>> {
        // Carries the payment calls' device fields but puts orderNo in place of priceId, so it
        // names an existing order rather than a price.
        val body: FormBody = FormBody.Builder()
            .add("verName", TextLinkHelper.versionName(mContext))
            .add("verCode", TextLinkHelper.versionCode(mContext).toString())
            .add("b", Build.BRAND)
            .add("m", Build.MODEL)
            .add("sv", Build.VERSION.RELEASE)
            .add("imei", "FIXEDIMEI")
            .add("memberId", memberId)
            .add("orderNo", orderNo)
            .build()
        return ApiNet.get().QueryOrder(body)
    }

    fun getFreeCount(): LiveData<Resource<ApiResponse<FreeCountBean>>> {
        return ApiNet.get().getFreeCount("com.solvalin.fastcompre")
    }

    //添加一个文件到解压密码库
    fun AddFileMd5(
        fileMd5: String, password: String
    ): LiveData<Resource<ApiResponse<String>>> {
        // Pairs a file digest with its password in one form post, and the response's data is a
        // plain String.
        val body: FormBody = FormBody.Builder()
            .add("fileMd5", fileMd5)
            .add("password", password)
            .build()
        return ApiNet.get().AddFileMd5(body)
    }

    //查询文件的Md5
    fun QueryFileMd5(
        fileMd5: String,
    ): LiveData<Resource<ApiResponse<QueryPassBean>>> {
        // Only the digest is sent, so the lookup is keyed on fileMd5 alone.
        val body: FormBody = FormBody.Builder()
            .add("fileMd5", fileMd5)
            .build()
        return ApiNet.get().QueryFileMd5(body)
    }
}

package com.solvalin.fastcompre.net

import androidx.lifecycle.LiveData
import com.github.leonardoxh.livedatacalladapter.Resource
import com.solvalin.fastcompre.bean.AppInfo
import com.solvalin.fastcompre.bean.FreeCountBean
import com.solvalin.fastcompre.bean.LoginBean
import com.solvalin.fastcompre.bean.OrderAliBean
import com.solvalin.fastcompre.bean.OrderInofBean
import com.solvalin.fastcompre.bean.PayRulsetBean
import com.solvalin.fastcompre.bean.PriceBean
import com.solvalin.fastcompre.bean.QueryPassBean
import com.solvalin.fastcompre.bean.UserBean
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

/**
 * The backend's calls, one per ApiManager function; each path is the call's own name.
 */
interface ApiService {
    @GET("wx_login")
    fun wx_login(
        @Query("verName") verName: String,
        @Query("verCode") verCode: Long,
        @Query("b") brand: String,
        @Query("m") model: String,
        @Query("sv") release: String,
        @Query("imei") imei: String,
        @Query("code") code: String
    ): LiveData<Resource<ApiResponse<LoginBean>>>

    @POST("qq_login")
    fun qq_login(@Body body: FormBody): LiveData<Resource<ApiResponse<LoginBean>>>

    @GET("getAppInfo")
    fun getAppInfo(
        @Query("packageName") packageName: String,
        @Query("channel") channel: String,
        @Query("versionNumber") versionNumber: String
    ): LiveData<Resource<ApiResponse<AppInfo>>>

    @GET("getPriceList")
    fun getPriceList(): LiveData<Resource<ApiResponse<ArrayList<PriceBean>>>>

    @GET("getVipMember")
    fun getVipMember(@Query("memberId") memberId: String?): LiveData<Resource<ApiResponse<UserBean>>>

    @POST("Ali_Pay")
    fun Ali_Pay(@Body body: FormBody): LiveData<Resource<ApiResponse<OrderAliBean>>>

    @POST("Wechat_pay")
    fun Wechat_pay(@Body body: FormBody): LiveData<Resource<ApiResponse<OrderInofBean>>>

    @POST("QueryOrder")
    fun QueryOrder(@Body body: FormBody): LiveData<Resource<ApiResponse<PayRulsetBean>>>

    @GET("getFreeCount")
    fun getFreeCount(@Query("packageName") packageName: String): LiveData<Resource<ApiResponse<FreeCountBean>>>

    @POST("AddFileMd5")
    fun AddFileMd5(@Body body: FormBody): LiveData<Resource<ApiResponse<String>>>

    @POST("QueryFileMd5")
    fun QueryFileMd5(@Body body: FormBody): LiveData<Resource<ApiResponse<QueryPassBean>>>
}

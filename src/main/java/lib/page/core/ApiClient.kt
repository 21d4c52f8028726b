/*
 * Builds a Retrofit service for fetching the ad list. createService makes a new ApiClient, whose
 * initRetrofit picks a base URL from the app's package name, records it in the companion-wide
 * currentBaseUrl and builds a Gson-backed Retrofit; the service is then created from that
 * instance. initRetrofit must run before getRetrofit, which returns null until then.
 */
package lib.page.core

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class ApiClient {

    private var retrofit: Retrofit? = null

    interface AdService {
        @GET("adlist2")
        fun fetchAdList(@Query("key") key: String): Call<AdPreloadHolder>
    }

    companion object {

        private const val WORDBIT_BASE_URL = "https://api.vendor.example/app2/api/"
        private const val AD_CMS_BASE_URL = "https://api.vendor.example/adCMS/api/"

        /**
         * 현재 사용할 기본 주소.
         */
        var currentBaseUrl: String = AD_CMS_BASE_URL

        fun getAdCmsUrl(): String {
            return AD_CMS_BASE_URL
        }

        /**
         * 초기화된 ApiClient를 이용하여 AdService 인터페이스를 구현합니다.
         * @return AdService 사용 준비 완료 객체
         */
        fun createService(): AdService {
            val client = ApiClient()
            client.initRetrofit()
            return client.getRetrofit()!!.create(AdService::class.java)
        }
    }

    fun initRetrofit() {
        // 패키지명에 'net.wordbit'이 포함되어 있으면 word bit 계열로 판단합니다.
        val packageName = AppContextHolder.getAppContext().packageName
        // Overwrites the shared companion field, so the last initRetrofit call wins for every
        // reader; getAdCmsUrl ignores this choice.
        currentBaseUrl = if (packageName.contains("net.wordbit")) {
            WORDBIT_BASE_URL
        } else {
            AD_CMS_BASE_URL
        }

        retrofit = Retrofit.Builder()
            .baseUrl(currentBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getRetrofit(): Retrofit? {
        return retrofit
    }

}

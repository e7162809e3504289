package com.vvoiueyey.ksjehxgaa

import com.quarora.utyetrehsx.TEREJKXKKDU
import com.quarora.utyetrehsx.TEREJKXKKDW
import com.quarora.utyetrehsx.TEREJKXKKDX
import com.quarora.utyetrehsx.TEREJKXKKDY
import com.quarora.utyetrehsx.TEREJKXKKEF
import com.quarora.utyetrehsx.TEREJKXKKEJ
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls of the config server (TEREJKXKKFM type 1) and the pet server (type 3).
 */
interface ApiService {

    @GET("agreement?appSource=lywf")
    suspend fun getAgreementConfig(): TEREJKXKKFI<List<TEREJKXKKDU?>>

    @POST("value")
    suspend fun getUpdate(@Body request: TEREJKXKKDX): TEREJKXKKFI<TEREJKXKKDW>

    /** data is the reply message shown to the user. */
    @POST("feedback")
    suspend fun feedback(@Body info: TEREJKXKKEF): TEREJKXKKFI<String>

    @GET("byclass/list")
    suspend fun byclassList(
        @Query("appKey") appKey: String?,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): TEREJKXKKDY

    @GET("byclass/detail")
    suspend fun byclassDetail(@Query("appKey") appKey: String?, @Query("name") name: String): TEREJKXKKEJ
}

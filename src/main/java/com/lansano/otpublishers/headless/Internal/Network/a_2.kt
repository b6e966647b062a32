package com.lansano.otpublishers.headless.Internal.Network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** Obfuscated Retrofit API of the vendor-detail fragment: fetches a vendor's device-storage disclosure. */
interface a_2 {
    @GET
    fun a(@Url url: String): Call<String>
}

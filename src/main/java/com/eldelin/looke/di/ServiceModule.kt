/*
 * Koin singles are created lazily, so the client and each service are built on their first
 * injection and then shared by every later one.
 */
package com.eldelin.looke.di

import com.eldelin.looke.R
import com.eldelin.looke.data.remote.AppInterceptor
import com.eldelin.looke.data.remote.createAPIService
import com.eldelin.looke.data.remote.createOkHttpClient
import com.eldelin.looke.data.remote.service.AuthService
import com.eldelin.looke.data.remote.service.CheckerService
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.data.remote.service.HomeService
import com.eldelin.looke.data.remote.service.MissionService
import com.eldelin.looke.data.remote.service.ProductService
import com.eldelin.looke.data.remote.service.ProfileService
import com.eldelin.looke.data.remote.service.ReedemService
import com.eldelin.looke.data.remote.service.RewardService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The Retrofit services, all on one OkHttp client, against the base URL that the string
 * resource base_url names.
 */
val serviceModule = module {
    // AppInterceptor reads the token from preferences on every request, so a token saved after
    // this client is built is still sent.
    single { createOkHttpClient(AppInterceptor(androidContext())) }
    // The only String definition here, so a get() that asks for a String resolves to it.
    single { androidContext().getString(R.string.base_url) }
    // Both arguments are resolved by type from the client and URL singles above; the service
    // interface comes from the single's type argument.
    single<AuthService> { createAPIService(get(), get()) }
    single<CheckerService> { createAPIService(get(), get()) }
    single<GeneralService> { createAPIService(get(), get()) }
    single<HomeService> { createAPIService(get(), get()) }
    single<MissionService> { createAPIService(get(), get()) }
    single<ProductService> { createAPIService(get(), get()) }
    single<ProfileService> { createAPIService(get(), get()) }
    single<ReedemService> { createAPIService(get(), get()) }
    single<RewardService> { createAPIService(get(), get()) }
}

/*
 * Wires repository interfaces to their implementations for Koin dependency injection, so callers
 * ask for an interface and receive one shared instance built from remote services. Each single
 * block is a lazy factory: on first request Koin runs it, resolves the listed service types
 * through get, and caches the result for later lookups. Repositories that name the same
 * GeneralService or ProductService share one instance of it whenever that service is itself
 * registered as a single.
 */
package com.eldelin.looke.di

import com.eldelin.looke.data.remote.service.AuthService
import com.eldelin.looke.data.remote.service.CheckerService
import com.eldelin.looke.data.remote.service.GeneralService
import com.eldelin.looke.data.remote.service.HomeService
import com.eldelin.looke.data.remote.service.MissionService
import com.eldelin.looke.data.remote.service.ProductService
import com.eldelin.looke.data.remote.service.ProfileService
import com.eldelin.looke.data.remote.service.ReedemService
import com.eldelin.looke.data.remote.service.RewardService
import com.eldelin.looke.repository.article.ArticleRepository
import com.eldelin.looke.repository.article.ArticleRepositoryImpl
import com.eldelin.looke.repository.auth.AuthRepository
import com.eldelin.looke.repository.auth.AuthRepositoryImpl
import com.eldelin.looke.repository.home.HomeRepository
import com.eldelin.looke.repository.home.HomeRepositoryImpl
import com.eldelin.looke.repository.mission.MissionRepository
import com.eldelin.looke.repository.mission.MissionRepositoryImpl
import com.eldelin.looke.repository.notif.NotifRepository
import com.eldelin.looke.repository.notif.NotifRepositoryImpl
import com.eldelin.looke.repository.product.ProductRepository
import com.eldelin.looke.repository.product.ProductRespositoryImpl
import com.eldelin.looke.repository.profile.ProfileRepository
import com.eldelin.looke.repository.profile.ProfileRepositoryImpl
import com.eldelin.looke.repository.reedem.ReedemRepository
import com.eldelin.looke.repository.reedem.ReedemRepositoryImpl
import com.eldelin.looke.repository.reward.RewardRepository
import com.eldelin.looke.repository.reward.RewardRepositoryImpl

import org.koin.dsl.module

/**
 * Binding to the interface type means get<AuthRepository>() finds this definition, while
 * get<AuthRepositoryImpl>() would not.
 */
val repositoryModule = module {
    single<AuthRepository> {
        // Arguments must follow the constructor's parameter order, and get resolves by type, so a
        // service type with no definition makes this creation fail at first request with a Koin
        // resolution error.
        AuthRepositoryImpl(
            get<AuthService>(),
            get<CheckerService>()
        )
    }
    single<ProfileRepository> { ProfileRepositoryImpl(get<ProfileService>()) }
    // All three services must be resolvable before this repository can be built.
    single<HomeRepository> {
        HomeRepositoryImpl(
            get<HomeService>(),
            get<GeneralService>(),
            get<ProductService>()
        )
    }
    single<ProductRepository> {
        ProductRespositoryImpl(
            get<ProductService>(),
            get<GeneralService>()
        )
    }
    single<ArticleRepository> { ArticleRepositoryImpl(get<GeneralService>()) }
    single<RewardRepository> { RewardRepositoryImpl(get<RewardService>()) }
    single<NotifRepository> { NotifRepositoryImpl(get<GeneralService>()) }
    single<MissionRepository> {
        MissionRepositoryImpl(
            get<MissionService>(),
            get<GeneralService>()
        )
    }
    single<ReedemRepository> { ReedemRepositoryImpl(get<ReedemService>()) }
}

/**
 * This module's declarations come from ViewModelModule, passed as the declaration block instead of
 * being written inline.
 */
val viewModelModule = module(moduleDeclaration = ViewModelModule)

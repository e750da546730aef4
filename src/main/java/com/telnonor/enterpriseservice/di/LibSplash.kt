/*
 * Registers a Koin module for the splash chain: one shared SplashApi built by RetrofitManager, one
 * SplashRepo wrapping it, and a SplashViewModel that receives that repo.
 */
package com.telnonor.enterpriseservice.di

import com.telnonor.common.network.RetrofitManager
import com.telnonor.enterpriseservice.repo.SplashApi
import com.telnonor.enterpriseservice.repo.SplashRepo
import com.telnonor.enterpriseservice.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleSplash = module {
    single<SplashApi> { RetrofitManager.initRetrofit().getService(SplashApi::class.java) }
    single { SplashRepo(get<SplashApi>()) }
    viewModel { SplashViewModel(get<SplashRepo>()) }
}

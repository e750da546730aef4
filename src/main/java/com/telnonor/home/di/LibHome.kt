/*
 * Declares a Koin module that chains a single Retrofit HomeApi service into a single HomeRepo,
 * which Koin injects into each HomeViewModel it creates.
 */
package com.telnonor.home.di

import com.telnonor.common.network.RetrofitManager
import com.telnonor.repo.HomeApi
import com.telnonor.repo.HomeRepo
import com.telnonor.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin二 实现模块
 */

val moduleHome = module {
    // region:【官方组件】
    single {
        RetrofitManager.initRetrofit().getService(HomeApi::class.java)
    }
    // endregion

    // region:【私有组件】
    single {
        HomeRepo(get<HomeApi>())
    }
    // endregion

    // region:【私有组件】
    viewModel {
        // Koin's viewModel definition gives each owner its own view model instance, while the
        // repository stays shared.
        HomeViewModel(get<HomeRepo>())
    }
    // endregion
}

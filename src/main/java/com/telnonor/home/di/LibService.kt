/*
 * Declares a Koin module that wires a single Retrofit ServiceApi into a single ServiceRepo, which
 * Koin injects into the ServiceViewModel instances it creates.
 */
package com.telnonor.home.di

import com.telnonor.common.network.RetrofitManager
import com.telnonor.repo.ServiceApi
import com.telnonor.repo.ServiceRepo
import com.telnonor.service.viewmodel.ServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin二 实现模块
 */

val moduleService = module {
    // region:【官方组件】
    single {
        // Because single definitions are created lazily, initRetrofit runs only when Koin first
        // resolves this service.
        RetrofitManager.initRetrofit().getService(ServiceApi::class.java)
    }
    // endregion

    // region:【私有组件】
    single {
        ServiceRepo(get<ServiceApi>())
    }
    // endregion

    // region:【私有组件】
    viewModel {
        ServiceViewModel(get<ServiceRepo>())
    }
    // endregion
}

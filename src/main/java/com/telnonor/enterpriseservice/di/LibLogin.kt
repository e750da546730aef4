/*
 * Koin module that feeds one Retrofit-built RegiestApi into one shared RegiestRepo, which is
 * injected into each RegiestViewModel.
 */
package com.telnonor.enterpriseservice.di

import com.telnonor.common.network.RetrofitManager
import com.telnonor.repo.RegiestApi
import com.telnonor.repo.RegiestRepo
import com.telnonor.viewmodel.RegiestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleLogin = module {
    single<RegiestApi> { RetrofitManager.initRetrofit().getService(RegiestApi::class.java) }

    single { RegiestRepo(get()) }

    // Unlike the single definitions above, viewModel instances are tied to their
    // ViewModelStoreOwner's lifecycle.
    viewModel {
        RegiestViewModel(get())
    }

}

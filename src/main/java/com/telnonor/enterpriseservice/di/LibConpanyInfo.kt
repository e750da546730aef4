/*
 * Koin module that chains a Retrofit-built CompanyInfoApi into one shared CompanyInfoRepo, which
 * every CompanyInfoViewModel receives.
 */
package com.telnonor.enterpriseservice.di

import com.telnonor.common.network.RetrofitManager
import com.telnonor.repo.CompanyInfoApi
import com.telnonor.repo.CompanyInfoRepo
import com.telnonor.viewmodel.CompanyInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val moduleMe = module {
    single<CompanyInfoApi> { RetrofitManager.initRetrofit().getService(CompanyInfoApi::class.java) }

    // get() resolves the CompanyInfoApi singleton by type, so that definition must stay
    // registered.
    single { CompanyInfoRepo(get()) }

    viewModel {
        CompanyInfoViewModel(get())
    }

}

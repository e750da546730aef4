/*
 * Exposes registration, login and password requests to the UI by launching one coroutine per call
 * in viewModelScope and passing the matching StateLiveData field to a RegiestRepo method, which
 * fills it. Callers observe that field rather than getting a return value. The only state is these
 * holders, one per request kind, and the view model never writes them itself.
 */
package com.telnonor.viewmodel

import androidx.lifecycle.viewModelScope
import com.telnonor.bean.LoginBean
import com.telnonor.bean.RegiestEnterpriseTypeBean
import com.telnonor.bean.RegiestLegalPersonNationTypeeBean
import com.telnonor.bean.RegiestLegalPersonTypeBean
import com.telnonor.bean.RegiestNoResDataBean
import com.telnonor.bean.RegiestSendGuide1Bean
import com.telnonor.common.base.BaseViewModel
import com.telnonor.common.network.StateLiveData
import com.telnonor.repo.RegiestRepo
import kotlinx.coroutines.launch

/**
 * repo is supplied from outside, so one instance serves every request this view model makes.
 */
class RegiestViewModel(private val repo: RegiestRepo) : BaseViewModel() {

    /**
     * These three list holders receive the type lists fetched by the three parameterless methods
     * below.
     */
    val regiestEnterpriseTypeLiveData = StateLiveData<List<RegiestEnterpriseTypeBean>>()
    val regiestLegalPersonTypeLiveData = StateLiveData<List<RegiestLegalPersonTypeBean>>()
    val regiestLegalPersonNationType = StateLiveData<List<RegiestLegalPersonNationTypeeBean>>()

    val regiestLegalPersonCheckCodeData = StateLiveData<RegiestNoResDataBean>()

    val postRegiestGuide1Data = StateLiveData<RegiestSendGuide1Bean>()
    /**
     * Several results share RegiestNoResDataBean, but each request kind keeps its own holder, so
     * observers of one request never see another's response.
     */
    val postRegiestGuide2Data = StateLiveData<RegiestNoResDataBean>()

    val loginData = StateLiveData<LoginBean>()
    val updatePasswordData = StateLiveData<RegiestNoResDataBean>()
    val resetPasswordData = StateLiveData<RegiestNoResDataBean>()

    //获取公司类型
    fun getEnterpriseTypeData(
    ) {
        // Coroutines in viewModelScope are cancelled when the view model is cleared, so a request
        // still in flight at that point may never publish.
        viewModelScope.launch {
            repo.getEnterpriseTypeData(regiestEnterpriseTypeLiveData)
        }
    }

    //获取法人类型
    fun getLegalPersonTypeData(
    ) {
        viewModelScope.launch {
            repo.getLegalPersonTypeData(regiestLegalPersonTypeLiveData)
        }
    }

    //获取法人国家类型
    fun getLegalPersonNationTypeData(
    ) {
        viewModelScope.launch {
            repo.getLegalPersonNationTypeData(regiestLegalPersonNationType)
        }
    }

    //法人校验验证码
    fun getLegalPersonCheckCodeData(
        plain: String
    ) {
        viewModelScope.launch {
            // plain is forwarded unchanged, and calling again before a reply starts a second
            // request that writes into the same holder.
            repo.getLegalPersonCheckCodeData(plain, regiestLegalPersonCheckCodeData)
        }
    }

    //注册引导1
    fun postRegiestGuide1Data(
        plain: String
    ) {
        viewModelScope.launch {
            repo.postRegiestGuide1Data(plain, postRegiestGuide1Data)
        }
    }

    //注册引导2
    fun postRegiestGuide2Data(
        plain: String
    ) {
        viewModelScope.launch {
            repo.postRegiestGuide2Data(plain, postRegiestGuide2Data)
        }
    }

    //登录
    fun getLoginData(
        plain: String
    ) {
        viewModelScope.launch {
            repo.getLoginData(plain, loginData)
        }
    }

    //更改密码
    fun updatePasswordData(
        plain: String
    ) {
        viewModelScope.launch {
            repo.updatePasswordData(plain, updatePasswordData)
        }
    }

    //重置密码
    fun resetPasswordData(
        plain: String
    ) {
        viewModelScope.launch {
            repo.resetPasswordData(plain, resetPasswordData)
        }
    }

}

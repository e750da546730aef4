/*
 * Acts as the bridge between screens and CompanyInfoRepo for company info, company and feedback
 * images, legal-person check codes, authentication, header images, departments and comment
 * submission. Each public method launches a coroutine in viewModelScope and hands its input,
 * together with one of the StateLiveData fields, to the matching repo method. The ViewModel never
 * assigns these fields itself, so any result a screen observes comes from the repo call that
 * received the field. Calls can come in any order, since no state is shared between requests.
 */
package com.telnonor.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.telnonor.bean.CommentDepartmentBean
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.bean.CompanyInfoPicBean
import com.telnonor.bean.PersonCheckCOdeDataBean
import com.telnonor.common.base.BaseViewModel
import com.telnonor.common.network.StateLiveData
import com.telnonor.repo.CompanyInfoRepo
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class CompanyInfoViewModel (private  val repo: CompanyInfoRepo) : BaseViewModel() {





    /**
     * Each request kind has its own field, so results of different requests never arrive on the
     * same stream that a screen observes.
     */
    val companyInfoData = StateLiveData<CompanyInfoBean>()
    val companyInfoPicData = StateLiveData<CompanyInfoPicBean>()
    val ideaMorePicData = StateLiveData<CompanyInfoPicBean>()
    val getPersonCheckCodeData = StateLiveData<PersonCheckCOdeDataBean>()
    val postAuthenticationData = StateLiveData<PersonCheckCOdeDataBean>()
    val postIdeaData = StateLiveData<PersonCheckCOdeDataBean>()
    val postHeaderImgData= StateLiveData<PersonCheckCOdeDataBean>()
    val getDepartmentData= StateLiveData<List<CommentDepartmentBean>>()
    val getCommentSubmitData= StateLiveData<PersonCheckCOdeDataBean>()







    /**
     * This returns at once, before any result exists. Calling it again starts another coroutine
     * that targets the same field, and viewModelScope cancels pending work when the ViewModel is
     * cleared.
     */
    fun getCompanytInfoData(plain: String) {
Log.e("sdkjfsdfsdf","1")
        viewModelScope.launch {
            repo.getCompanytInfoData(plain, companyInfoData)
        }
    }
    fun postIdeaData(plain: String) {
        Log.e("sdkjfsdfsdf","1")
        viewModelScope.launch {
            repo.postIdeaData(plain, postIdeaData)
        }
    }

/**
 * The caller must build the multipart part, because this method only forwards it.
 */
fun postCompanyPicData(file: MultipartBody.Part) {

        viewModelScope.launch {
            repo.postCompanyPicData(file, companyInfoPicData)
        }
    }
    fun getLegalPersonCheckCodeData(plain: String) {
        Log.e("sdkjfsdfsdf","1")
        viewModelScope.launch {
            repo.getPersonCheckCodeData(plain, getPersonCheckCodeData)
        }
    }

fun postAuthenticationData(plain: String) {
    Log.e("sdkjfsdfsdf","1")
    viewModelScope.launch {
        repo.postAuthenticationData(plain, postAuthenticationData)
    }
}
    /**
     * The whole list is sent in one repo call, and its result goes to ideaMorePicData rather than
     * companyInfoPicData, even though both carry the same bean type.
     */
    fun postIdeaMorePicData(files: List<MultipartBody.Part>) {

        viewModelScope.launch {
            repo.postIdeaMorePicData(files, ideaMorePicData)
        }
    }

fun postHeaderImgData(plain: String){
    viewModelScope.launch {
        repo.postHeaderImgData(plain,postHeaderImgData)
    }
}

    /**
     * This is the only request that takes no input, and it produces a list rather than a single
     * bean.
     */
    fun getDepartmentData(){
        viewModelScope.launch {
            repo.getDepartmentData(getDepartmentData)
        }
    }
    fun getCommentSubmitData(plain: String){
        viewModelScope.launch {
            repo.getCommentSubmitData(plain,getCommentSubmitData)
        }
    }

}

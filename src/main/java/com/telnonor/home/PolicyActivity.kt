/*
 * Shows a list of policy entries taken from the home data response. On start it requests home data
 * for the stored company id. It then observes the result and, for each response with a non-null
 * rdzc list, copies that list into a new PolicyAdapter attached to the RecyclerView. The back icon
 * closes the screen.
 */
package com.telnonor.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telnonor.adapter.PolicyAdapter
import com.telnonor.bean.HomeBean
import com.telnonor.bean.HomeRDZCBean
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.home.databinding.ActivityPolicyBinding
import com.telnonor.viewmodel.HomeViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 加载更多
 */
@Route(path = Constants.PATH_POLICY)
class PolicyActivity : BaseActivity<ActivityPolicyBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_policy
    private val mViewModel: HomeViewModel by viewModel()
    override fun initData(savedInstanceState: Bundle?) {
        // The request is sent only when the binding exists; the company id read from SpUtils is
        // put in a JSON object and passed through AESUtils.getMes before it goes to the ViewModel.
        mBinding?.run {
            val json = JSONObject()
            json.put("company_id", SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            mViewModel.getHomeData(AESUtils.getMes(json))
        }
        val policyRcy = findViewById<RecyclerView>(R.id.policy_rcy)
        policyRcy.layoutManager = LinearLayoutManager(this)
        //获取后台的data
        mViewModel.getHomeData.observe(this@PolicyActivity, object : IStateObserver<HomeBean>(null) {
            override fun onDataChange(data: HomeBean?) {
                // Null data or a null rdzc leaves the current adapter in place; otherwise each
                // emission replaces the adapter, so the list shows only the latest response.
                data?.let { homeBean ->
                    homeBean.rdzc?.let { rdzcList ->
                        val policyList: MutableList<HomeRDZCBean> = ArrayList()
                        policyList.addAll(rdzcList)
                        val policyAdapter = PolicyAdapter(policyList)
                        this@PolicyActivity.findViewById<RecyclerView>(R.id.policy_rcy)?.adapter = policyAdapter
                    }
                }
            }

            override fun onReload(v: View?) {
            }
        })
        val iv = findViewById<ImageView>(R.id.policy_iv_back)
        iv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

}

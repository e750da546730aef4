/*
 * Loads and shows the service groups for the logged-in company. Both initData and the
 * refresh-login event put the stored company id into a JSON object, pass it through
 * AESUtils.getMes and ask ServiceViewModel to fetch. The view model reports results through the
 * getServiceData StateLiveData, which this fragment observes for the lifetime of its view. The
 * fragment and ServiceAdapter share one serviceData list: each non-null result is copied into that
 * list in place, and then the adapter is notified.
 */
package com.telnonor.service

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telnonor.bean.ServiceBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.SpUtils
import com.telnonor.service.adapter.ServiceAdapter
import com.telnonor.service.databinding.FragmentServiceBinding
import com.telnonor.service.viewmodel.ServiceViewModel

import java.util.Objects

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceFragment : BaseFragment<FragmentServiceBinding>() {

    private val mViewModel: ServiceViewModel by viewModel()
    private var serviceAdapter: ServiceAdapter? = null
    private var serviceData: MutableList<ServiceBean>? = null

    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_service
    }


    /**
     * Handles events on the main thread. It reacts only to the refresh-login action and ignores
     * all other actions, so another account's services can be reloaded without rebuilding the
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: Event<Objects>){
        // The mBinding check skips the request when no binding exists.
        if (TextUtils.equals(Constants.ACTION_REFRESH_LOGIN_DATA,event.action)&&mBinding != null){
            val jsonObject = JSONObject()
            jsonObject.put("company_id",SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            mViewModel.getServiceData(AESUtils.getMes(jsonObject))
        }
    }
    override fun initData(view: View) {
        if (mBinding != null){
            // The request carries the company id as AES-encrypted JSON
            val jsonObject = JSONObject()
            jsonObject.put("company_id",SpUtils.getString(Constants.SP_KEY_LOGIN_ID))
            mViewModel.getServiceData(AESUtils.getMes(jsonObject))
        }
        // A new list is made on each initData, and the adapter wraps this same instance, so later
        // updates must change it in place rather than replace it.
        serviceData = mutableListOf()
        val serviceRcy = requireView().findViewById<RecyclerView>(R.id.service_rcy)
        serviceRcy.layoutManager = LinearLayoutManager(context)
        serviceData?.let {
            serviceAdapter = ServiceAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.service_rcy).adapter = serviceAdapter
        }
        // The observer follows the view's lifecycle. Its state handling is attached to the same
        // RecyclerView that shows the list.
        mViewModel.getServiceData.observe(viewLifecycleOwner, object : IStateObserver<MutableList<ServiceBean>>(requireView().findViewById<RecyclerView>(R.id.service_rcy)){
            override fun onReload(v: View?) {
            }

            // A null result leaves the current list and the screen unchanged.
            override fun onDataChange(data: MutableList<ServiceBean>?) {
                if (data != null) {
                    // Clearing before addAll replaces the rows. For example, 2 old groups plus 3
                    // fetched groups gives 3 rows, not 5.
                    serviceData?.clear()
                    serviceData?.addAll(data)
                    serviceAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    companion object{
        /**
         * Builds the fragment with no arguments. All its data comes from the stored login id.
         */
        fun getInstance(): ServiceFragment = ServiceFragment()
    }
}

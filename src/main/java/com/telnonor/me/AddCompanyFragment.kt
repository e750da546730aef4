/*
 * Lets the user check company details and pick a founding date before moving to the next
 * add-company step. initData builds a company_id request from the saved login id, sends it through
 * CompanyInfoViewModel, and fills three text views when companyInfoData reports data. A bottom
 * dialog with year, month and day wheels writes the chosen date into mPostTime and into a text
 * view. The next button requires that date, saves it to SpUtils and then posts an event. The back
 * icon only posts a finish event, so navigation is left to whoever receives these events.
 */
package com.telnonor.me

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telnonor.bean.CompanyInfoBean
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.network.IStateObserver
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.AESUtils
import com.telnonor.common.utils.Event
import com.telnonor.common.utils.EventBusUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.common.widget.BottomDialog
import com.telnonor.common.widget.wheelviewdan.WheelView
import com.telnonor.me.databinding.FragmentAddCompanyBinding
import com.telnonor.viewmodel.CompanyInfoViewModel
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * @describe: 新增企业
 */
class AddCompanyFragment : BaseFragment<FragmentAddCompanyBinding>(),
    View.OnClickListener {
    /**
     * Stays null until OK is pressed in the date dialog, and afterwards holds a yyyy-MM-dd string.
     */
    private var mPostTime: String? = null
    private val mViewModel: CompanyInfoViewModel by viewModel()
    /**
     * Kept so the dialog's buttons can dismiss it, and so a second dialog is not opened while one
     * is already showing.
     */
    private var mTimeDialog: BottomDialog? = null

    companion object {
        fun getInstance(): AddCompanyFragment {
            return AddCompanyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_company
    }

    override fun initData(view: View) {
        requireView().findViewById<TextView>(R.id.me_add_company_tv_hint).text =
            getString(R.string.me_add_company_hint)

        requireView().findViewById<ImageView>(R.id.me_add_company_iv_back)
            .setOnClickListener(this)
        requireView().findViewById<Button>(R.id.me_add_company_tv_next)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.add_company_rl_time)
            .setOnClickListener(this)
        val comId = SpUtils.getString(Constants.SP_KEY_LOGIN_ID)
        val json = JSONObject()
        json.put("company_id", comId)
        // Both the request and the observer are set up only when mBinding is non-null.
        mBinding?.let {
            mViewModel.getCompanytInfoData(AESUtils.getMes(json))
        }
        mBinding?.let {
            mViewModel.companyInfoData
                .observe(this, object : IStateObserver<CompanyInfoBean?>(null) {
                    // A null bean leaves all three fields blank instead of keeping their earlier
                    // text.
                    override fun onDataChange(data: CompanyInfoBean?) {
                        requireView()
                            .findViewById<TextView>(R.id.add_company_tv_enterprise_type).text =
                            data?.qy_cate_name
                        requireView()
                            .findViewById<TextView>(R.id.add_company_tv_enterprise_name).text =
                            data?.comp_name
                        requireView()
                            .findViewById<TextView>(R.id.add_company_tv_credit_code).text =
                            data?.comp_std
                    }

                    override fun onReload(v: View?) {

                    }
                })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.me_add_company_iv_back -> EventBusUtils.sendEvent(Event(
                Constants.ACTION_ADD_COMPANY_FINISH))
            R.id.me_add_company_tv_next -> {
                // Blocks the step when no date was picked, since TextUtils.isEmpty is true for
                // null as well as for an empty string.
                if (TextUtils.isEmpty(mPostTime)) {
                    showToast("请选择成立时间")
                    return
                }
                // The date is saved before the event is sent, so a receiver can already read it.
                SpUtils.put(Constants.SP_KEY_REGIEST_TIME, mPostTime)
                EventBusUtils.sendEvent(Event(
                    Constants.ACTION_CHECK_ADD_COMPANY_MESSAGE_FRAGMENT))
            }
            R.id.add_company_rl_time -> {
                showSelectTime()
            }
        }
    }

    private fun showSelectTime() {
        val timeView = LayoutInflater.from(
            context).inflate(R.layout.item_setting_time, null)
        val calendar = Calendar.getInstance()
        val curYear = calendar[Calendar.YEAR]
        // Calendar months are zero-based, so one is added to get 1 to 12.
        val curMonth = calendar[Calendar.MONTH] + 1
        val curDate = calendar[Calendar.DAY_OF_MONTH]
        var minYear = 1950
        val years = ArrayList<String>()
        val months = ArrayList<String>()
        // Years run from minYear up to and including the current year, so wheel index i stands for
        // minYear + i.
        for (i in 0..curYear - minYear) {
            years.add("${minYear + i}年")
        }
        for (i in 0..11) {
            months.add("${i + 1}月")
        }
        var days = getDay(curYear, curMonth)
        val yearWv = timeView.findViewById<WheelView>(R.id.item_add_company_wv_year)
        val monthWv = timeView.findViewById<WheelView>(R.id.item_add_company_wv_month)
        val dayWv = timeView.findViewById<WheelView>(R.id.item_add_company_wv_day)
        val ok = timeView.findViewById<TextView>(R.id.item_add_company_tv_ok)
        val cancel = timeView.findViewById<TextView>(R.id.item_add_company_tv_cancle)
        // Each wheel starts on today's date, and because list positions are zero-based each one is
        // set with a minus one.
        yearWv.setItems(years, curYear - minYear)
        monthWv.setItems(months, curMonth - 1)
        dayWv.setItems(days, curDate - 1)
        var year = curYear
        var month = curMonth
        var date = curDate
        yearWv.setOnItemSelectedListener { index, _ ->
            year = minYear + index
            days = getDay(year, month)
            // If the kept day does not exist in the new month, the selection clamps to the last
            // day; for example, day 31 moving to a 30-day month selects index 29.
            if (date > days.size) {
                dayWv.setItems(days, days.size - 1)
            } else {
                dayWv.setItems(days, date - 1)
            }
        }
        monthWv.setOnItemSelectedListener { index, _ ->
            month = index + 1
            days = getDay(year, month)
            if (date > days.size) {
                dayWv.setItems(days, days.size - 1)
            } else {
                dayWv.setItems(days, date - 1)
            }
        }
        dayWv.setOnItemSelectedListener { index, _ ->
            date = index + 1
        }
        cancel.setOnClickListener { mTimeDialog?.dismiss() }
        ok.setOnClickListener {
            // The day comes from the wheel's position rather than from date, so a clamped day is
            // the one saved. For example, month 3 with day position 4 gives the zero-padded parts
            // 03 and 05.
            mPostTime = String.format(Locale.CHINA, "%04d-%02d-%02d",
                year, month, dayWv.selectedPosition + 1)
            requireView().findViewById<TextView>(R.id.add_company_tv_time).text =
                mPostTime
            mTimeDialog?.dismiss()
        }
        // A dialog that is already showing is left as it is, and the freshly inflated view is
        // discarded.
        if (mTimeDialog != null && mTimeDialog!!.isShowing) return
        mTimeDialog = BottomDialog(context, R.style.ActionSheetDialogStyle)
        mTimeDialog?.setContentView(timeView)
        mTimeDialog?.show()
    }


    private fun getDay(year: Int, month: Int): List<String> {
        var monthDays = 0
        // Any year divisible by four counts as a leap year, which gives February 29 days.
        val isLeapYear = year % 4 == 0
        monthDays = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                if (isLeapYear) {
                    29
                } else {
                    28
                }
            }
            else -> 30
        }
        // Returns one label per day, numbered from 1 and ending in the 日 suffix.
        val days = ArrayList<String>()
        for (i in 0 until monthDays) {
            days.add("${i + 1}日")
        }
        return days
    }
}

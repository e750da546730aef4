/*
 * Shows the picture menu as a fragment: five entries appear either as a one-column list or a
 * three-column grid, one at a time. Tapping the header icon spins it, logs which branch ran, flips
 * check_type and calls showView to swap visibility and icon. A tap on any entry goes to the login
 * route when the stored login id is empty, and otherwise to the picture route with the tapped
 * position as an integer extra. Layout managers are built from the fragment's context.
 */
package com.telnonor.idpic

import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseFragment
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.LoggerUtils
import com.telnonor.common.utils.SpUtils
import com.telnonor.idpic.databinding.FragmentIdPicBinding
import kotlinx.android.synthetic.main.fragment_id_pic.*

class IdPicFragment : BaseFragment<FragmentIdPicBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_id_pic
    }

    // True while the list is visible; initData calls showView(false) first, so it starts true and
    // each icon tap inverts it.
    private var check_type = true

    override fun initData(view: View) {
        showView(false)
        id_pic_iv_check_list.setOnClickListener {
            // One 1000 ms spin from 0 to 359 degrees about the icon's own centre; the toggle below
            // does not wait for it to end.
            val rotate = RotateAnimation(
                0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            //设置时长
            rotate.duration = 1000
            id_pic_iv_check_list.startAnimation(rotate)
            when(check_type){
                true -> {
                    LoggerUtils.e("sdkfsdfsdfsdf", "1")
                    check_type = false
                    showView(true)
                }
                else -> {
                    LoggerUtils.e("sdkfsdfsdfsdf", "2")
                    check_type = true
                    showView(false)
                }
            }
        }
        initGridsRcy()
        initListRcy()
    }

    // Shadows the field: true shows the grid and hides the list, false does the reverse, and the
    // icon image changes to match.
    private fun showView(check_type: Boolean) {
        if (check_type) {
            id_pic_iv_check_list.setImageResource(R.mipmap.id_pic_img_list)
            id_pic_rcy_list.visibility = View.GONE
            id_pic_rcy_grids.visibility = View.VISIBLE
        } else {
            id_pic_iv_check_list.setImageResource(R.mipmap.id_pic_img_grids)
            id_pic_rcy_list.visibility = View.VISIBLE
            id_pic_rcy_grids.visibility = View.GONE
        }
    }

    private fun initListRcy() {
        id_pic_rcy_list.layoutManager = LinearLayoutManager(context)
        val listData = mutableListOf(
            getString(R.string.id_pic_list_item1),
            getString(R.string.id_pic_list_item2),
            getString(R.string.id_pic_list_item3),
            getString(R.string.id_pic_list_item4),
            getString(R.string.id_pic_list_item5)
        )
        val adapter = IdPicListAdapter(listData)
        id_pic_rcy_list?.adapter = adapter
        // TextUtils.isEmpty treats null and empty the same, so both route to login; otherwise a
        // tap on the fourth row sends position 3.
        adapter.setOnItemClickListener { _, _, position ->
            if(TextUtils.isEmpty(SpUtils.getString(Constants.SP_KEY_LOGIN_ID))){
                ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
            } else {
                ARouter.getInstance().build(Constants.PATH_ID_PIC_SHOW)
                    .withInt(Constants.PARAMETER_PIC_SHOW_TITLE_PATH, position)
                    .navigation()
            }
        }
    }

    private fun initGridsRcy() {
        // Three vertical spans lay the five entries out as three then two; the grid keeps the
        // list's click rules, so a position means the same slot in either view.
        id_pic_rcy_grids?.layoutManager =
            GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        val listData = mutableListOf(
            getString(R.string.id_pic_grids_item1),
            getString(R.string.id_pic_list_item2),
            getString(R.string.id_pic_list_item3),
            getString(R.string.id_pic_grids_item4),
            getString(R.string.id_pic_list_item5)
        )
        val adapter = IdPicGridsAdapter(listData)
        id_pic_rcy_grids?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if(TextUtils.isEmpty(SpUtils.getString(Constants.SP_KEY_LOGIN_ID))){
                ARouter.getInstance().build(Constants.PATH_LOGIN_LOGIN).navigation()
            } else {
                ARouter.getInstance().build(Constants.PATH_ID_PIC_SHOW)
                    .withInt(Constants.PARAMETER_PIC_SHOW_TITLE_PATH, position)
                    .navigation()
            }
        }
    }

    companion object{
        /**
         * Returns a new fragment on each call.
         */
        fun getInstance():IdPicFragment{
            return IdPicFragment()
        }
    }
}

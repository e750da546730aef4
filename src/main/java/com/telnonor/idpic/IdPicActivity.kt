/*
 * Shows five picture entries either as a one-column list or as a three-column grid, with one
 * visible at a time. Each tap on the header icon spins it, flips checkType and calls showView to
 * apply the matching visibility and icon. A tap on any entry opens the login route when the stored
 * login id is empty, and otherwise the picture route with the tapped position as an integer extra.
 * The back icon finishes the activity.
 */
package com.telnonor.idpic

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telnonor.common.base.BaseActivity
import com.telnonor.common.support.Constants
import com.telnonor.common.utils.SpUtils
import com.telnonor.idpic.databinding.ActivityIdPicBinding
import kotlinx.android.synthetic.main.activity_id_pic.*

@Route(path = Constants.PATH_ID_PIC)
class IdPicActivity : BaseActivity<ActivityIdPicBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_id_pic
    }

    // True while the list is visible; it starts true because initData first calls showView(false).
    private var checkType = true

    override fun initData(savedInstanceState: Bundle?) {
        showView(false)
        id_pic_iv_check_list.setOnClickListener {
            // One 1000 ms turn from 0 to 359 degrees about the icon's centre; it is visual only,
            // because the flag and views change at once below.
            val rotate = RotateAnimation(
                0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            //设置时长
            rotate.duration = 1000
            id_pic_iv_check_list.startAnimation(rotate)
            when(checkType){
                true -> {
                    checkType = false
                    showView(true)
                }
                else -> {
                    checkType = true
                    showView(false)
                }
            }
        }
        initGridsRcy()
        initListRcy()
        id_pic_iv_back.setOnClickListener { finish() }
    }

    // The parameter shadows the field: true shows the grid and hides the list, false does the
    // reverse, and the icon image switches with it.
    private fun showView(checkType: Boolean) {
        if (checkType) {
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
        id_pic_rcy_list.layoutManager = LinearLayoutManager(this)
        val listData = mutableListOf(
            getString(R.string.id_pic_list_item1),
            getString(R.string.id_pic_list_item2),
            getString(R.string.id_pic_list_item3),
            getString(R.string.id_pic_list_item4),
            getString(R.string.id_pic_list_item5)
        )
        val adapter = IdPicListAdapter(listData)
        id_pic_rcy_list?.adapter = adapter
        // TextUtils.isEmpty counts null and empty alike, so either one sends the user to login;
        // with a login id stored, tapping the third row sends position 2.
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

    // Three vertical spans, so the five entries fill a row of three and a row of two; the click
    // handling matches the list, so the same position gives the same extra.
    private fun initGridsRcy() {
        id_pic_rcy_grids?.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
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
        fun getInstance():IdPicFragment{
            return IdPicFragment()
        }
    }
}

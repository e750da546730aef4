/*
 * Feeds a youth banner carousel with HomeRDZCBean items, showing each one as a page built from
 * home_rdzc_item_view that holds a title and a post date. The list goes to the BannerAdapter base
 * through super. The base then calls onCreateHolder to build pages and onBindView to fill them.
 * The holder looks up its two TextViews once, so binding only sets text.
 */
package com.telnonor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.bean.HomeRDZCBean;
import com.telnonor.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeHeaderRdzcBannerAdapter extends BannerAdapter<HomeRDZCBean, HomeHeaderRdzcBannerAdapter.BannerViewHolder> {

    private Context mContext;
    private List<HomeRDZCBean> datas;

    public HomeHeaderRdzcBannerAdapter(List<HomeRDZCBean> datas, Context context) {
        super(datas);
        mContext = context;
        this.datas = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_rdzc_item_view, parent, false);
        // Replaces the layout params that inflate(..., parent, false) took from the layout's root,
        // so the page fills the banner in both directions.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeRDZCBean data, int position, int size) {
        // Both values are set straight from the bean, and TextView.setText shows a null as empty
        // text.
        holder.home_item_rdzc_tv_title.setText(data.getTitle());
        holder.home_item_rdzc_tv_time.setText(data.getPostdate());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        TextView home_item_rdzc_tv_title;//标题
        TextView home_item_rdzc_tv_time;//时间

        public BannerViewHolder(@NonNull View view) {
            super(view);
            // The views are found once when the holder is made, so rebinding a recycled page does
            // no more lookups.
            home_item_rdzc_tv_title = view.findViewById(R.id.home_item_rdzc_tv_title);
            home_item_rdzc_tv_time = view.findViewById(R.id.home_item_rdzc_tv_time);
        }
    }
}

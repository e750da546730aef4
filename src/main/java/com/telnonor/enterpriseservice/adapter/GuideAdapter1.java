/*
 * Drives a youth banner whose pages are resource IDs, showing one full-size image per page.
 * onCreateHolder builds each page as an ImageView in code, with no layout file, filling the page
 * and centre-cropping. onBindView loads the page's ID into that view. The list reaches
 * BannerAdapter through super.
 */
package com.telnonor.enterpriseservice.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideAdapter1 extends BannerAdapter<Integer, GuideAdapter1.BannerViewHolder> {


    private Context mContext;
    private List<Integer> datas;

    public GuideAdapter1(List<Integer> datas, Context context) {
        super(datas);
        mContext = context;
        this.datas = datas;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view takes the parent's context, not mContext.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        // CENTER_CROP scales the image to cover the whole page, keeps its aspect ratio and crops
        // what overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Each Integer is used as a resource ID, so a null entry fails when it is unboxed.
        holder.imageView.setImageResource(data);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}

/*
 * Supplies a RecyclerView with one row per HomeRDZXBean and picks one of two holder kinds for each
 * row by whether the item's image string is empty. getItemCount reports zero for a null list.
 * getItemViewType maps each position to type 0 or 1. onCreateViewHolder inflates
 * home_rdzx_item_view for either type and wraps it in Type1ViewHolder or Type2ViewHolder.
 */
package com.telnonor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonor.bean.HomeRDZXBean;
import com.telnonor.home.R;

import java.util.List;

public class HomeAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder: 0 marks an
     * item with no image and 1 an item with one.
     */
    private static final int FristType = 0;
    private static final int TwoType = 1;
    private Context context;
    private List<HomeRDZXBean> list;

    public HomeAdapter1(final Context context, final List<HomeRDZXBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Any viewType other than FristType falls to the second holder, not only TwoType.
        if (viewType == FristType){
            View itemView = LayoutInflater.from(context).inflate(R.layout.home_rdzx_item_view, parent, false);
            return new Type1ViewHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.home_rdzx_item_view, parent, false);
            return new Type2ViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // RecyclerView only asks for positions below getItemCount, which is zero for a null list,
        // so this branch is a guard.
        if (list == null){
            return FristType;
        }else {
            // TextUtils.isEmpty treats both null and "" as empty, so getImg() returning null or ""
            // gives type 0, while "a.png" gives type 1.
            boolean empty = TextUtils.isEmpty(list.get(position).getImg());
            return empty ? FristType : TwoType;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Type1ViewHolder extends RecyclerView.ViewHolder {

        public Type1ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }


    class Type2ViewHolder extends RecyclerView.ViewHolder {

        public Type2ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }
}

package com.lorritia.doghan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.DetailsActivity;
import com.lorritia.doghan.bean.ExpressionBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

/**
 * Grid of expressions, one image per item; a tap opens DetailsActivity as an expression. The list
 * is held by reference, so the fragment notifies after changing it.
 */
public class ExpressionAdapter extends RecyclerView.Adapter<ExpressionAdapter.ViewHolder> {

    private Context mContext;

    private List<ExpressionBean> list;

    private int layout;

    private String detailsType;

    /**
     * type is passed by the callers but not needed: a tap always opens the details as type "1".
     */
    public ExpressionAdapter(Context mContext, List<ExpressionBean> list, int type) {
        this(mContext, list, R.layout.item_expression, "1");
    }

    /**
     * layout is the item, an ImageView; detailsType is the "type" extra a tap hands DetailsActivity.
     */
    protected ExpressionAdapter(Context mContext, List<ExpressionBean> list, int layout, String detailsType) {
        this.mContext = mContext;
        this.list = list;
        this.layout = layout;
        this.detailsType = detailsType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExpressionBean bean = list.get(position);
        Glide.with(mContext).load(bean.getMediaUrl()).into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("type", detailsType);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView;
        }
    }
}

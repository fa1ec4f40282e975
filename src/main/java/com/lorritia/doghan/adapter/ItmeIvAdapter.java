/*
 * Turns an array of image URLs into RecyclerView items: each holder inflates item_iv and scales it
 * with ScreenAdapterTools, and each bind loads urls[position] with Glide and sets a tap that
 * starts LookCodeActivity with that URL as the "file" extra. The array is kept by reference, so
 * its length is the item count.
 */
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
import com.lorritia.doghan.activity.LookCodeActivity;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * Image grid of a moment with several images; a tap previews that image in LookCodeActivity.
 */
public class ItmeIvAdapter extends RecyclerView.Adapter<ItmeIvAdapter.ViewHolder> {

    private Context mContext;

    private String[] urls;

    public ItmeIvAdapter(Context mContext, String[] urls) {
        this.mContext = mContext;
        this.urls = urls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_iv, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured on each bind, so a recycled holder's new listener opens the URL it now shows.
        final String url = urls[position];
        Glide.with(mContext).load(url).into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LookCodeActivity.class);
                intent.putExtra("file", url);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array shows nothing; a null one throws here.
        return urls.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The ImageView is looked up by id inside the item layout rather than being its root.
            iv = itemView.findViewById(R.id.item_iv);
        }
    }
}

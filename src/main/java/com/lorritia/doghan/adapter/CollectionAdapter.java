package com.lorritia.doghan.adapter;

import android.content.Context;

import com.lorritia.doghan.R;
import com.lorritia.doghan.bean.ExpressionBean;

import java.util.List;

/**
 * Grid of wallpapers, one tall image per item; a tap opens DetailsActivity as a wallpaper.
 */
public class CollectionAdapter extends ExpressionAdapter {

    /**
     * type is passed by the callers but not needed: a tap always opens the details as type "2".
     */
    public CollectionAdapter(Context mContext, List<ExpressionBean> list, int type) {
        super(mContext, list, R.layout.item_collection, "2");
    }
}

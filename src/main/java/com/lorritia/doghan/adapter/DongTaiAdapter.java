/*
 * Binds each DongTaiBean to an item_dongtai row: avatar, nickname and text, plus like and comment
 * counts that are filled only when the stored "isad" flag is "1", which StartActivity writes from
 * the ENABLE_AD option. An image moment carries a comma-separated URL list. One URL goes to a
 * single ImageView that opens LookCodeActivity on tap, while several fill a nested three-column
 * grid through ItmeIvAdapter. The list is kept by reference, so changes to it need a notify call
 * on this adapter.
 */
package com.lorritia.doghan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorritia.doghan.R;
import com.lorritia.doghan.activity.LookCodeActivity;
import com.lorritia.doghan.bean.DongTaiBean;
import com.lorritia.doghan.view.TextviewTepy;
import com.orhanobut.hawk.Hawk;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DongTaiAdapter extends RecyclerView.Adapter<DongTaiAdapter.ViewHolder> {

    private Context mContext;

    private List<DongTaiBean> list;

    public DongTaiAdapter(Context mContext, List<DongTaiBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dongtai, parent, false);
        // ScreenAdapterTools adapts each freshly inflated row to the screen before the holder
        // looks up its views.
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        Glide.with(mContext).load(list.get(position).getHeadImgUrl()).into(holder.head);

        holder.name.setText(list.get(position).getNickName());

        holder.content.setText(list.get(position).getMomentContent());

        // The counts block is shown and filled only when StartActivity has stored isad as "1".
        if (Hawk.contains("isad") && Hawk.get("isad").equals("1")) {
            holder.button.setVisibility(View.VISIBLE);
            // 点赞
            holder.dianzan.setText("" + list.get(position).getMomentLikes());
            // 信息
            holder.xinxi.setText("" + list.get(position).getMomentComments());
        }

        if (list.get(position).getIsImgMoment() == 1) {
            // A moment with getIsImgMoment 1 lists its images comma-separated; for example,
            // "a.jpg,b.jpg" splits into two and takes the grid branch, while "a.jpg" alone uses
            // the single view.
            final String[] imglist = list.get(position).getImgList().split(",");
            if (imglist.length == 1) {
                holder.one.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist[0]).into(holder.one);
            } else {
                holder.one.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.VISIBLE);
                // A new grid adapter and layout manager are built on each bind, so a recycled
                // holder always shows this row's images.
                ItmeIvAdapter adapter = new ItmeIvAdapter(mContext, imglist);
                // Vertical scrolling is turned off in the nested grid, so swipes over it move the
                // outer list instead.
                holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                holder.recyclerView.setAdapter(adapter);
            }
            // The listener is set in both image branches, but with several images the single view
            // is hidden, so only the one-image case can be tapped; the tap passes the first URL as
            // the "file" extra.
            holder.one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LookCodeActivity.class);
                    intent.putExtra("file", imglist[0]);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // A text-only moment hides the images a recycled holder may still show.
            holder.one.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView head;

        private TextviewTepy name;

        private TextviewTepy content;

        private TextviewTepy dianzan;

        private TextviewTepy xinxi;

        private ImageView one;

        private RecyclerView recyclerView;

        /**
         * Container of the like and comment counts, shown according to the isad flag.
         */
        private RelativeLayout button;

        public ViewHolder(View itemView) {
            super(itemView);

            head = itemView.findViewById(R.id.dongtai_head);

            name = itemView.findViewById(R.id.dongtai_name);

            content = itemView.findViewById(R.id.dongtai_content);

            dianzan = itemView.findViewById(R.id.dongtai_dianzan);

            xinxi = itemView.findViewById(R.id.dongtai_xinxi);

            one = itemView.findViewById(R.id.dongtai_one_iv);

            recyclerView = itemView.findViewById(R.id.dongtai_duo_rl);

            button = itemView.findViewById(R.id.dongtai_button);
        }
    }
}

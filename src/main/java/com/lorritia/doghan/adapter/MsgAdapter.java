/*
 * Lists MsgBean messages by title and content, and lets a long press delete one. The long press
 * opens a FlishDialog. Confirming posts the message id to the delete endpoint, and only a
 * successful reply removes that message from the list and refreshes the whole adapter, while a
 * failed one shows the server message. The list is the caller's own object, so a removal here
 * changes it for the caller too.
 */
package com.lorritia.doghan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorritia.doghan.R;
import com.lorritia.doghan.bean.MsgBean;
import com.lorritia.doghan.dialog.FlishDialog;
import com.lorritia.doghan.http.HttpUtils;
import com.lorritia.doghan.utils.ToastUtils;
import com.lorritia.doghan.view.TextviewTepy;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private Context mContext;

    private List<MsgBean> list;

    public MsgAdapter(Context mContext, List<MsgBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getMsgTitle());

        holder.context.setText(list.get(position).getMsgContent());

        // A new listener is set on every bind, replacing the one a recycled row carried, so it
        // always belongs to the current position.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The message is taken now, so a reply that arrives after other rows moved still
                // removes this one.
                final MsgBean msgBean = list.get(position);
                final FlishDialog flishDialog = new FlishDialog(mContext, "确定后删除该消息", "确定", "取消");
                flishDialog.show();
                flishDialog.setFlishCallback(new FlishDialog.flishCallback() {
                    @Override
                    public void flishbt(int i) {
                        flishDialog.dismiss();
                        // Only a callback value of 1 deletes; any other value just closes the
                        // dialog.
                        if (i == 1) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("msgId",msgBean.getMsgId());
                            HttpUtils.getInstance().POST("/api/base/message/del", map, new HttpUtils.CallBack() {
                                @Override
                                public void onCallback(int code, String message, Object obj) {
                                    if (code == HttpUtils.REQUEST_SUCCEED_CODE){
                                        // notifyDataSetChanged rebinds every row, which also
                                        // renews the positions captured by the long-press
                                        // listeners.
                                        list.remove(msgBean);
                                        notifyDataSetChanged();
                                    }else {
                                        ToastUtils.showCenter(message);
                                    }
                                }
                            });
                        }
                    }
                });
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextviewTepy title;

        private TextviewTepy context;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.msg_title);

            context = itemView.findViewById(R.id.msg_content);
        }
    }
}

/*
 * Adapter for a row of six order-status buttons that keeps one item highlighted. The labels come
 * from one of two fixed lists chosen by type. A button tap stores the holder's layout position,
 * forwards the tapped position to the listener and rebinds every item. Binding then compares each
 * position with the stored one to set the button's selected state and the dot image's visibility.
 * In this package the listener is StatePopupWindow, which turns the position into an order-state
 * code.
 */
package com.dranevex.assistant.myt.widgets.popwinclassify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.dranevex.assistant.myt.R;

public class PopStateAdapter extends RecyclerView.Adapter<PopStateAdapter.StateViewHolder> {

    /**
     * Both label arrays hold six entries in matching positions, and getItemCount uses this one's
     * length for either type.
     */
    private String[] state = {"全部订单", "待付款", "待发货", "已发货", "已完成", "已取消"};

    private String[] stateWm = {"全部订单", "新订单", "待配送", "配送中", "已完成", "已取消"};
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    private int layoutPosition;
    private Context context;
    private OnItemClickListener2 mListner;
    private int type;

    //定义接口
    public static interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public PopStateAdapter(Context context, OnItemClickListener2 mListner, int type) {
        this.context = context;
        this.mListner = mListner;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return state.length;
    }

    @Override
    public void onBindViewHolder(final PopStateAdapter.StateViewHolder holder, final int position) {
        // Type 1 picks the state labels, and any other value picks stateWm.
        String stateText = type == 1 ? state[position] : stateWm[position];
        holder.stateButton.setText(stateText);
        holder.stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这个方法获取的是你点击的item的position值
                layoutPosition = holder.getLayoutPosition();
                mListner.onItemClick(v, position);

                notifyDataSetChanged();
            }
        });

        // The dot is set INVISIBLE rather than GONE, so it keeps its space and the buttons do not
        // shift when the selection moves.
        if (position == layoutPosition) {
            holder.stateButton.setSelected(true);
            holder.pointImage.setVisibility(View.VISIBLE);
        } else {
            holder.stateButton.setSelected(false);
            holder.pointImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public PopStateAdapter.StateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_state_adapter_item, viewGroup, false);

        return new StateViewHolder(view, mListner);
    }

    //定义的ViewHolder类继承RecyclerView.ViewHolder
    class StateViewHolder extends RecyclerView.ViewHolder {
        ImageView pointImage;
        Button stateButton;
        /**
         * A copy of the adapter's listener, used only by the item-view click handler below.
         */
        private OnItemClickListener2 listener;

        public StateViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            this.listener = listener;
            pointImage = (ImageView) itemView.findViewById(R.id.img_point);
            stateButton = (Button) itemView.findViewById(R.id.btn_order_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs for a click on the item view itself rather than on its button. It
                    // reports the position but does not move the highlight.
                    listener.onItemClick(v, getPosition());
                }
            });
        }
    }


}

/*
 * Lists net profit cost entries as rows of a name and an editable amount, and subclasses decide
 * what an edit tap and a typed amount do. isOpen, set by the constructor or setEditStatus, shows
 * the edit and delete controls on every entry except four fixed cost names. Delete removes the
 * entry from the adapter's own list. Each amount field keeps its current watcher in a view tag, so
 * rebinding swaps the watcher instead of stacking another one.
 */
package com.dranevex.assistant.myt.module.statistics.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.statistics.entity.NetProfitOtherInfo;

import java.util.List;

/**
 * Description：净利润的头部信息
 */
public abstract class NetProfitsAdapter extends BaseQuickAdapter<NetProfitOtherInfo, BaseViewHolder> {
    /**
     * Edit mode flag. It is public, so setting it directly skips the refresh that setEditStatus
     * does.
     */
    public boolean isOpen = false;

    public NetProfitsAdapter(List<NetProfitOtherInfo> data, boolean isEdit) {
        super(R.layout.item_net_profits_header, data);
        this.isOpen = isEdit;
    }


    @Override
    protected void convert(final BaseViewHolder holder, NetProfitOtherInfo data) {
        holder.setText(R.id.tv_title, data.getN())
                .setText(R.id.et_money, String.valueOf(data.getV()));//数据

        if (isOpen) {
            // The four fixed entries (工资 wages, 电费 electricity, 水费 water, 房租 rent) never show
            // controls, even in edit mode; names are compared exactly.
            if (data.getN().equals("工资") || data.getN().equals("电费") || data.getN().equals("水费") || data.getN().equals("房租")) {
                holder.setVisible(R.id.ll_control, false);
            } else {
                holder.setVisible(R.id.ll_control, true);
            }
        } else {
            holder.setVisible(R.id.ll_control, false);
        }

        //点击编辑按钮
        holder.setOnClickListener(R.id.tv_editor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects rows moved or removed since
                // this bind.
                showDialog(holder.getLayoutPosition());
            }
        });
        //点击删除按钮
        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same layout position is used both as the list index and as the removal
                // notice, so list index and adapter position must line up.
                getData().remove(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());
            }
        });

        //数据发生变化
        EditText UVPrice = (EditText) holder.getConvertView().findViewById(R.id.et_money);
        // The tag keyed by R.id.et_money holds the watcher from the previous bind. Removing it
        // first keeps a recycled field from firing both the old and new watchers on each edit.
        Object oldWatcher = UVPrice.getTag(R.id.et_money);
        if (oldWatcher instanceof TextWatcher) {
            UVPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change, with the row's layout position at that moment and
                // the raw text, which may be empty or not numeric.
                editTextData(holder.getLayoutPosition(), s.toString());
            }
        };
        UVPrice.addTextChangedListener(watcher);
        UVPrice.setTag(R.id.et_money, watcher);

    }

    /**
     * Receives each amount change with the row position and the raw text.
     */
    public abstract void editTextData(final int position, String price);

    /**
     * Called with the row position when that row's edit button is tapped.
     */
    public abstract void showDialog(final int position);

    /**
     * Switches edit mode and rebinds every row so the control visibility follows the new mode.
     */
    public void setEditStatus(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }
}

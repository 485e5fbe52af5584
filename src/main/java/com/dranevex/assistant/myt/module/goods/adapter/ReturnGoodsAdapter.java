/*
 * Shows a two-level checklist of suppliers and their goods for a return, and keeps each supplier's
 * check flag and each goods item's secondCheck flag in the shared dataList in step. One click
 * listener serves every row. It reads the "group" or "group,child" tag that getGroupView and
 * getChildView store, flips the flags, redraws with notifyDataSetChanged, and reports the
 * select-all and any-selected states through the listeners. Taps on a goods row's quantity field
 * or date text are not edited here; they are passed to OnItemEditListener with the goods id. The
 * three listeners must be set before any row is clicked, because the click branches call them with
 * no null check.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.ReturnGoodsInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

public class ReturnGoodsAdapter extends BaseExpandableListAdapter {
    Context context;
    OnAllCheckListener checkAllListener;
    /**
     * Receives taps on the quantity field and the date text of goods rows.
     */
    OnItemEditListener itemActionListener;
    /**
     * Told after each checkbox click whether any goods item across all suppliers is still checked.
     */
    OnBottomChangeListener goodsCheckListener;
    /**
     * Held by reference and not copied; the check flags are written into these same beans, so the
     * caller's list sees every change.
     */
    List<ReturnGoodsInfo.IBean.DataBean> dataList;

    /**
     * Shared by all rows: the clicked view's id picks the branch and its tag locates the data.
     * Because row views are recycled, the tags have to be set again on every bind.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.supplier_check:
                    // Group rows store the position as an Integer tag; String.valueOf and then
                    // parseInt turn a tag of 3 back into 3.
                    int groupPosition = Integer.parseInt(String.valueOf(v.getTag()));
                    // 保存的是点击之前的状态，新状态取反
                    ReturnGoodsInfo.IBean.DataBean data = dataList.get(groupPosition);
                    checkGroup(!data.isCheck(), groupPosition);
                    // Select-all is recomputed from every supplier flag after this group changes,
                    // so a group being unchecked clears the select-all box.
                    checkAllListener.onAllCheckChanged(isAllChecked());
                    goodsCheckListener.onBottomChanged(hasAnyChildChecked());
                    break;
                case R.id.check:
                    String tag = String.valueOf(v.getTag());
                    // Child tags have the form "group,child", so "1,4" means the fifth goods of
                    // the second supplier. A tag without a comma skips the flag update, but the
                    // two listeners below are still told.
                    if (tag.contains(",")) {
                        String[] split = tag.split(",");
                        int group = Integer.parseInt(split[0]);
                        int child = Integer.parseInt(split[1]);
                        ReturnGoodsInfo.IBean.DataBean.GoodsBean childData = dataList.get(group).getGoods().get(child);
                        // 改变商品当前选中状态
                        childData.setSecondCheck(!childData.isSecondCheck());
                        // 根据商品的状态改变供应商的状态
                        boolean groupAll = isGroupFullyChecked(group);
                        // The supplier flag follows its goods: checking the last unchecked item
                        // turns it on, and unchecking any item turns it off.
                        ReturnGoodsInfo.IBean.DataBean groupData = dataList.get(group);
                        groupData.setCheck(groupAll);
                        dataList.set(group, groupData);
                        // Redraws so the supplier checkbox shows the recomputed flag.
                        notifyDataSetChanged();
                    }
                    // 改变全选框图标
                    checkAllListener.onAllCheckChanged(isAllChecked());
                    // 通知是否有选中的商品
                    goodsCheckListener.onBottomChanged(hasAnyChildChecked());
                    break;
                // The quantity field is not focusable (see getChildView), so a tap arrives here as
                // a click. Its current text is passed on with the goods id and goods_type;
                // refund_num in the bean is not changed by the adapter.
                case R.id.tv_goods_number:
                    String tag1 = String.valueOf(v.getTag());
                    if (tag1.contains(",")) {
                        String[] split = tag1.split(",");
                        int group = Integer.parseInt(split[0]);
                        int child = Integer.parseInt(split[1]);
                        ReturnGoodsInfo.IBean.DataBean.GoodsBean childData = dataList.get(group).getGoods().get(child);
                        // v is the EditText itself, and findViewById on a view matches the view's
                        // own id first, so this returns v.
                        EditText etNumber = (EditText) v.findViewById(R.id.tv_goods_number);
                        itemActionListener.onQuantityChanged(etNumber.getText().toString(), childData.getGoods_id(), childData.getGoods_type());
                    }
                    break;
                // The date TextView itself is handed to onReasonClick, together with the goods id
                // of the tapped row.
                case R.id.tv_goods_reason:
                    String tagReason = String.valueOf(v.getTag());
                    if (tagReason.contains(",")) {
                        String[] split = tagReason.split(",");
                        int group = Integer.parseInt(split[0]);
                        int child = Integer.parseInt(split[1]);
                        ReturnGoodsInfo.IBean.DataBean.GoodsBean childData = dataList.get(group).getGoods().get(child);
                        TextView tvReason = (TextView) v.findViewById(R.id.tv_goods_reason);
                        itemActionListener.onReasonClick(tvReason, childData.getGoods_id());
                    }
                    break;
            }
        }
    };

    /**
     * @param context：上下文
     * @param dataList：供应商列表及其下属商品列表
     */
    public ReturnGoodsAdapter(Context context, List<ReturnGoodsInfo.IBean.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    /**
     * @param isCheck：true全部勾选 / false全部取消勾选
     * @param groupPosition：供应商索引
     */
    private void checkGroup(boolean isCheck, int groupPosition) {
        ReturnGoodsInfo.IBean.DataBean dataBean = dataList.get(groupPosition);
        dataBean.setCheck(isCheck);
        List<ReturnGoodsInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
        for (int j = 0; j < goods.size(); j++) {
            goods.get(j).setSecondCheck(isCheck);
        }
        dataList.set(groupPosition, dataBean);
        notifyDataSetChanged();
    }

    /**
     * 生成选中的商品id列表 以逗号隔开
     */
    public String getSelectedIds() {
        String ids = "";
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getGoods().size(); j++) {
                ids = dataList.get(i).getGoods().get(j).isSecondCheck() ? ids + dataList.get(i).getGoods().get(j).getGoods_id() + "," : ids;
            }
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * 创建 商品全选状态改变接口
     */
    public interface OnAllCheckListener {
        void onAllCheckChanged(boolean isAll);
    }

    public void setCheckAllListener(OnAllCheckListener listener) {
        this.checkAllListener = listener;
    }

    /**
     * number is the field's text as shown, in kg for goods_type 1; type is the goods_type of the
     * row.
     */
    public interface OnItemEditListener {
        void onQuantityChanged(String number, int id, int type);

        void onReasonClick(TextView view, int id);
    }

    public void setItemActionListener(OnItemEditListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * 创建商品勾选状态改变
     */
    public interface OnBottomChangeListener {
        void onBottomChanged(boolean isHasSelect);
    }

    public void setGoodsCheckListener(OnBottomChangeListener listener) {
        this.goodsCheckListener = listener;
    }

    /**
     * Swaps the list reference. Rows are rebound after the redraw, so their position tags then
     * point into the new list.
     */
    public void setDataList(List<ReturnGoodsInfo.IBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 全选/取消全选
     *
     * @param isCheckAll boolean
     */
    public void checkAll(boolean isCheckAll) {
        for (int i = 0; i < dataList.size(); i++) {
            ReturnGoodsInfo.IBean.DataBean dataBean = dataList.get(i);
            dataBean.setCheck(isCheckAll);
            List<ReturnGoodsInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
            for (int j = 0; j < goods.size(); j++) {
                goods.get(j).setSecondCheck(isCheckAll);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 判断当前供应商中的商品是否全被选中
     */
    public boolean isGroupFullyChecked(int groupPosition) {
        List<ReturnGoodsInfo.IBean.DataBean.GoodsBean> goods = dataList.get(groupPosition).getGoods();
        for (int i = 0; i < goods.size(); i++) {
            if (!goods.get(i).isSecondCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否全被选中
     *
     * @return boolean
     */
    public boolean isAllChecked() {
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否有子选中
     *
     * @return boolean
     */
    public boolean hasAnyChildChecked() {
        for (int i = 0; i < dataList.size(); i++) {
            ReturnGoodsInfo.IBean.DataBean dataBean = dataList.get(i);
            for (int j = 0; j < dataBean.getGoods().size(); j++) {
                if (dataBean.getGoods().get(j).isSecondCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so they are unique only inside one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_record_report, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            childViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            // 商品生产日期
            childViewHolder.reasonLayout = (LinearLayout) convertView.findViewById(R.id.ll_reason);
            childViewHolder.stockView = (TextView) convertView.findViewById(R.id.tv_before_stock);
            childViewHolder.barcodeView = (TextView) convertView.findViewById(R.id.tv_goods_barcode);
            childViewHolder.warningView = (TextView) convertView.findViewById(R.id.tv_warning);
            childViewHolder.inPriceView = (TextView) convertView.findViewById(R.id.tv_in_price);
            childViewHolder.numberNameView = (TextView) convertView.findViewById(R.id.tv_number_name);
            childViewHolder.numberEdit = (EditText) convertView.findViewById(R.id.tv_goods_number);
            childViewHolder.reasonHeader = (TextView) convertView.findViewById(R.id.tv_reason_header);
            childViewHolder.reasonView = (TextView) convertView.findViewById(R.id.tv_goods_reason);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        ReturnGoodsInfo.IBean.DataBean.GoodsBean data = dataList.get(groupPosition).getGoods().get(childPosition);
        // The layout also holds a barcode and generic labels; for this list the barcode is hidden,
        // the second block is shown, and the two labels are set to return wording.
        childViewHolder.barcodeView.setVisibility(View.GONE);
        childViewHolder.reasonLayout.setVisibility(View.VISIBLE);
        childViewHolder.numberNameView.setText("退货数量：");
        childViewHolder.reasonHeader.setText("生产日期：");
        childViewHolder.warningView.setText(data.getFail_reason());
        childViewHolder.checkBox.setChecked(data.isSecondCheck());
        // The same "group,child" string is set on all three tappable views, so clickListener can
        // find the bean whichever of them is tapped.
        childViewHolder.checkBox.setTag(groupPosition + "," + childPosition);
        // 数量也设置一个tag 供之后按钮监听
        childViewHolder.numberEdit.setTag(groupPosition + "," + childPosition);
        // 生产日期也设置一个tag 供之后按钮监听
        childViewHolder.reasonView.setTag(groupPosition + "," + childPosition);
        childViewHolder.checkBox.setOnClickListener(clickListener);
        // Non-focusable means a tap does not open the keyboard and arrives as a click on the
        // quantity branch of clickListener.
        childViewHolder.numberEdit.setFocusable(false);
        childViewHolder.numberEdit.setOnClickListener(clickListener);
        childViewHolder.reasonView.setOnClickListener(clickListener);
        childViewHolder.goodsName.setText("商品名称：" + data.getGoods_name());
        childViewHolder.inPriceView.setText("进价：¥" + data.getPurchase_price() + (data.getGoods_type() == 1 ? "/kg" : ""));
        // 生产日期去掉时间部分
        childViewHolder.reasonView.setText(data.getProduction_date().replace("00:00:00", ""));
        // goods_type 1 is sold by weight: stock and refund_num are divided by 1000 and shown in
        // kg, so a stock of 2500 becomes 2.5 before NumberFormatUtils formats it. The field
        // accepts decimals for this type.
        if (data.getGoods_type() == 1) {
            childViewHolder.numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            childViewHolder.stockView.setText("原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(data.getStock() + "") / 1000) + "kg");
            childViewHolder.numberEdit.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(data.getRefund_num() + "") / 1000));
        } else {
            // Other goods are whole counts, shown as stored, and the field accepts digits only.
            childViewHolder.numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            childViewHolder.stockView.setText("原库存：" + data.getStock());
            childViewHolder.numberEdit.setText(data.getRefund_num() + "");
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dataList.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions as well.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            // Inflated with no parent, like the child rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stock_record_return_goods_header, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.supplierNameView = (TextView) convertView.findViewById(R.id.supplier_name);
            groupViewHolder.supplierCheckBox = (CheckBox) convertView.findViewById(R.id.supplier_check);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        ReturnGoodsInfo.IBean.DataBean dataBean = dataList.get(groupPosition);
        String supString = dataBean.getSupplier_name();
        groupViewHolder.supplierNameView.setText(supString);
        // 隐藏分隔线
        groupViewHolder.lineView = convertView.findViewById(R.id.line);
        groupViewHolder.lineView.setVisibility(View.GONE);
        // 当前供应商的勾选状态
        groupViewHolder.supplierCheckBox.setTag(groupPosition);
        groupViewHolder.supplierCheckBox.setChecked(dataBean.isCheck());
        groupViewHolder.supplierCheckBox.setOnClickListener(clickListener);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder {
        TextView supplierNameView;
        CheckBox supplierCheckBox;
        View lineView;
    }

    class ChildViewHolder {
        TextView goodsName;
        CheckBox checkBox;
        LinearLayout reasonLayout;
        TextView stockView;
        TextView inPriceView;
        TextView barcodeView;
        TextView warningView;
        TextView numberNameView;
        EditText numberEdit;
        TextView reasonHeader;
        TextView reasonView;
    }
}

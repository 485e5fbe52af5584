/*
 * Feeds an expandable list with suppliers as groups and their goods as children for a return
 * record, showing each good's production date, price, stock, failure reason and return quantity.
 * Check flags live on the beans: secondCheck on each good and check on each supplier. One shared
 * click listener toggles them, keeps each supplier flag equal to whether all its goods are
 * checked, redraws, and tells two host callbacks whether all suppliers and whether any good is
 * checked. The supplier check box is always hidden, and the goods check box shows only when
 * sourceType is 200. Quantity taps go to a third callback, and getCheckedGoodsIds gives the host
 * the selection.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordReturnInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

public class StockRecordReturnAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * clickListener invokes these three callbacks with no null check, so all of them must be set
     * before rows can be tapped.
     */
    OnAllCheckChangedListener allCheckListener;
    OnQuantityChangedListener quantityListener;
    OnSelectionChangedListener selectionListener;
    /**
     * Kept by reference, not copied; the check methods write their flags onto these beans in
     * place.
     */
    List<StockRecordReturnInfo.IBean.DataBean> supplierList;
    /**
     * Set once in the constructor. Only the value 200 keeps the goods check boxes visible.
     */
    private int sourceType;

    public StockRecordReturnAdapter(Context context, List<StockRecordReturnInfo.IBean.DataBean> list, int i) {
        this.supplierList = list;
        this.context = context;
        this.sourceType = i;
    }

    public void setAllCheckListener(OnAllCheckChangedListener onAllCheckChangedListener) {
        this.allCheckListener = onAllCheckChangedListener;
    }

    public void setQuantityListener(OnQuantityChangedListener onQuantityChangedListener) {
        this.quantityListener = onQuantityChangedListener;
    }

    public void setSelectionListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.selectionListener = onSelectionChangedListener;
    }

    /**
     * Replaces the model and redraws; the selection comes from the flags already on the new beans.
     */
    public void setSupplierList(List<StockRecordReturnInfo.IBean.DataBean> list) {
        this.supplierList = list;
        notifyDataSetChanged();
    }

    /**
     * Sets all supplier and goods flags to z in one pass and redraws once. Unlike a tap, this
     * calls no callback.
     */
    public void setAllChecked(boolean z) {
        for (int i = 0; i < this.supplierList.size(); i++) {
            StockRecordReturnInfo.IBean.DataBean dataBean = this.supplierList.get(i);
            dataBean.setCheck(z);
            List<StockRecordReturnInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
            for (int i2 = 0; i2 < goods.size(); i2++) {
                goods.get(i2).setSecondCheck(z);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called only from the supplier check box branch of clickListener, and getGroupView hides that
     * box. It gives every good of group i the supplier's new value.
     */
    private void setSupplierChecked(boolean z, int i) {
        StockRecordReturnInfo.IBean.DataBean dataBean = this.supplierList.get(i);
        dataBean.setCheck(z);
        List<StockRecordReturnInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
        for (int i2 = 0; i2 < goods.size(); i2++) {
            goods.get(i2).setSecondCheck(z);
        }
        // Writes back the object already at index i.
        this.supplierList.set(i, dataBean);
        notifyDataSetChanged();
    }

    /**
     * Returns true only when every good of group i is checked, and an empty goods list returns
     * true. For example, flags [true, true] give true and [true, false] give false.
     */
    public boolean isGroupChecked(int i) {
        List<StockRecordReturnInfo.IBean.DataBean.GoodsBean> goods = this.supplierList.get(i).getGoods();
        for (int i2 = 0; i2 < goods.size(); i2++) {
            if (!goods.get(i2).isSecondCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the stored supplier flags, which clickListener keeps in sync with the goods. An empty
     * supplier list returns true.
     */
    public boolean isAllSupplierChecked() {
        for (int i = 0; i < this.supplierList.size(); i++) {
            if (!this.supplierList.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns at the first checked good, and returns false when nothing is checked or there are no
     * suppliers.
     */
    public boolean hasCheckedGoods() {
        for (int i = 0; i < this.supplierList.size(); i++) {
            StockRecordReturnInfo.IBean.DataBean dataBean = this.supplierList.get(i);
            for (int i2 = 0; i2 < dataBean.getGoods().size(); i2++) {
                if (dataBean.getGoods().get(i2).isSecondCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Comma-joins getId of the checked goods in list order; for example, ids 12 and 40 give
     * "12,40". The result is the empty string when nothing is checked.
     */
    public String getCheckedGoodsIds() {
        String str = "";
        for (int i = 0; i < this.supplierList.size(); i++) {
            for (int i2 = 0; i2 < this.supplierList.get(i).getGoods().size(); i2++) {
                if (this.supplierList.get(i).getGoods().get(i2).isSecondCheck()) {
                    str = str + this.supplierList.get(i).getGoods().get(i2).getId() + ",";
                }
            }
        }
        if (str.isEmpty()) {
            return str;
        }
        // Removes the trailing comma the loop leaves.
        return str.substring(0, str.length() - 1);
    }

    public Object getChild(int i, int i2) {
        return this.supplierList.get(i).getGoods().get(i2);
    }

    /**
     * Child ids are only the position within the group, so they repeat across groups.
     */
    public long getChildId(int i, int i2) {
        return i2;
    }

    /**
     * Reuses the recycled row and its ChildViewHolder from the view tag, or else inflates the
     * goods row layout and caches its sub-views.
     */
    public View getChildView(int i, final int i2, boolean z, View view, ViewGroup viewGroup) {
        TextView textView;
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_stock_record_report, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
            childViewHolder.checkBox = (CheckBox) view.findViewById(R.id.check);
            childViewHolder.contentLayout = (LinearLayout) view.findViewById(R.id.ll);
            childViewHolder.reasonLayout = (LinearLayout) view.findViewById(R.id.ll_reason);
            childViewHolder.stockView = (TextView) view.findViewById(R.id.tv_before_stock);
            childViewHolder.barcodeView = (TextView) view.findViewById(R.id.tv_goods_barcode);
            childViewHolder.warningView = (TextView) view.findViewById(R.id.tv_warning);
            childViewHolder.priceView = (TextView) view.findViewById(R.id.tv_in_price);
            childViewHolder.numberLabelView = (TextView) view.findViewById(R.id.tv_number_name);
            childViewHolder.numberEdit = (EditText) view.findViewById(R.id.tv_goods_number);
            childViewHolder.reasonHeaderView = (TextView) view.findViewById(R.id.tv_reason_header);
            childViewHolder.reasonView = (TextView) view.findViewById(R.id.tv_goods_reason);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        // Any sourceType other than 200 hides the goods check box and gives the content a 15dp
        // left margin in its place. sourceType never changes after construction, so every row this
        // adapter binds takes the same branch.
        if (this.sourceType != 200) {
            childViewHolder.checkBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childViewHolder.contentLayout.getLayoutParams();
            layoutParams.setMargins(DeviceUtils.dpToPx(15), 0, 0, 0);
            childViewHolder.contentLayout.setLayoutParams(layoutParams);
        }
        StockRecordReturnInfo.IBean.DataBean.GoodsBean goodsBean = this.supplierList.get(i).getGoods().get(i2);
        // The reason block is hidden on every bind in this adapter.
        childViewHolder.reasonLayout.setVisibility(View.GONE);
        childViewHolder.numberLabelView.setText("退货数量：");
        // Removes the midnight time text from the production date, keeping whatever comes before
        // it, including any separating space.
        childViewHolder.barcodeView.setText("生产日期：" + goodsBean.getProduction_date().replace("00:00:00", ""));
        childViewHolder.warningView.setText(goodsBean.getFail_reason());
        childViewHolder.checkBox.setChecked(goodsBean.isSecondCheck());
        CheckBox checkBox = childViewHolder.checkBox;
        // Tags are reset on every bind because rows are recycled; clickListener parses
        // "group,child" back into indexes.
        checkBox.setTag(i + "," + i2);
        childViewHolder.numberEdit.setTag(i + "," + i2);
        childViewHolder.reasonView.setTag(i + "," + i2);
        childViewHolder.checkBox.setOnClickListener(this.clickListener);
        // Not focusable, so a tap runs clickListener and reaches quantityListener instead of
        // editing in place.
        childViewHolder.numberEdit.setFocusable(false);
        childViewHolder.numberEdit.setOnClickListener(this.clickListener);
        childViewHolder.nameView.setText("商品名称：" + goodsBean.getGoods_name());
        // Type 1 goods get a "/kg" suffix after the purchase price.
        childViewHolder.priceView.setText("进价：¥" + goodsBean.getPurchase_price() + (goodsBean.getGoods_type() == 1 ? "/kg" : ""));
        // Type 1 goods hold stock and refund quantity in thousandths, shown divided by 1000
        // through formatTwoDecimals; for example, refund 1500 becomes 1.5 before formatting. Their
        // field takes decimal input (8194 is the number class with the decimal flag), while other
        // goods show raw values and take digits only (2).
        if (goodsBean.getGoods_type() == 1) {
            childViewHolder.numberEdit.setInputType(8194);
            TextView textView2 = childViewHolder.stockView;
            textView2.setText("原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(goodsBean.getStock() + "") / 1000.0d) + "kg");
            textView = childViewHolder.numberEdit;
            textView.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(goodsBean.getRefund_num() + "") / 1000.0d));
        } else {
            childViewHolder.numberEdit.setInputType(2);
            childViewHolder.stockView.setText("原库存：" + goodsBean.getStock());
            textView = childViewHolder.numberEdit;
            textView.setText(goodsBean.getRefund_num() + "");
        }
        return view;
    }

    public int getChildrenCount(int i) {
        return this.supplierList.get(i).getGoods().size();
    }

    public Object getGroup(int i) {
        return this.supplierList.get(i);
    }

    public int getGroupCount() {
        return this.supplierList.size();
    }

    public long getGroupId(int i) {
        return i;
    }

    /**
     * Binds a supplier row with a 15dp left margin on the name, the separator line hidden and the
     * supplier check box hidden. The hidden box is still tagged with its group position and wired
     * to clickListener.
     */
    public View getGroupView(final int i, boolean z, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_stock_record_return_goods_header, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.nameView = (TextView) view.findViewById(R.id.supplier_name);
            groupViewHolder.checkBox = (CheckBox) view.findViewById(R.id.supplier_check);
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) groupViewHolder.nameView.getLayoutParams();
        layoutParams.setMargins(DeviceUtils.dpToPx(15), 0, 0, 0);
        groupViewHolder.nameView.setLayoutParams(layoutParams);
        String supplier_name = this.supplierList.get(i).getSupplier_name();
        groupViewHolder.nameView.setText(supplier_name);
        groupViewHolder.lineView = view.findViewById(R.id.line);
        groupViewHolder.lineView.setVisibility(View.GONE);
        groupViewHolder.checkBox.setVisibility(View.GONE);
        groupViewHolder.checkBox.setTag(Integer.valueOf(i));
        groupViewHolder.checkBox.setOnClickListener(this.clickListener);
        return view;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    // Child views are tagged "groupPosition,childPosition"; the supplier check box is tagged with its group position
    View.OnClickListener clickListener = new View.OnClickListener() {
        // Dispatches on the clicked view's id across three branches: the goods check box, the
        // quantity field and the supplier check box.
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.check) {
                String str2 = String.valueOf(view.getTag());
                if (str2.contains(",")) {
                    String[] split2 = str2.split(",");
                    int parseInt3 = Integer.parseInt(split2[0]);
                    int parseInt4 = Integer.parseInt(split2[1]);
                    StockRecordReturnInfo.IBean.DataBean.GoodsBean goodsBean2 = StockRecordReturnAdapter.this.supplierList.get(parseInt3).getGoods().get(parseInt4);
                    goodsBean2.setSecondCheck(!goodsBean2.isSecondCheck());
                    // The supplier flag is recomputed from all its goods; for example, checking
                    // the last unchecked good of a supplier sets the supplier flag.
                    boolean isGroupChecked = StockRecordReturnAdapter.this.isGroupChecked(parseInt3);
                    StockRecordReturnInfo.IBean.DataBean dataBean = StockRecordReturnAdapter.this.supplierList.get(parseInt3);
                    dataBean.setCheck(isGroupChecked);
                    StockRecordReturnAdapter.this.supplierList.set(parseInt3, dataBean);
                    StockRecordReturnAdapter.this.notifyDataSetChanged();
                }
                // Runs after every goods check box tap, even when the tag has no comma. It reports
                // first whether every supplier is checked, then whether any good is checked.
                StockRecordReturnAdapter.this.allCheckListener.onAllCheckChanged(StockRecordReturnAdapter.this.isAllSupplierChecked());
                StockRecordReturnAdapter.this.selectionListener.onSelectionChanged(StockRecordReturnAdapter.this.hasCheckedGoods());
            } else if (id == R.id.tv_goods_number) {
                String str = String.valueOf(view.getTag());
                if (str.contains(",")) {
                    String[] split = str.split(",");
                    int parseInt = Integer.parseInt(split[0]);
                    int parseInt2 = Integer.parseInt(split[1]);
                    StockRecordReturnInfo.IBean.DataBean.GoodsBean goodsBean = StockRecordReturnAdapter.this.supplierList.get(parseInt).getGoods().get(parseInt2);
                    // findViewById on the clicked field returns the field itself because its id
                    // matches.
                    EditText editText = (EditText) view.findViewById(R.id.tv_goods_number);
                    // Passes getGoods_id, while getCheckedGoodsIds collects getId. The text is the
                    // displayed value, already divided by 1000 for type 1 goods.
                    StockRecordReturnAdapter.this.quantityListener.onQuantityChanged(editText.getText().toString(), goodsBean.getGoods_id(), goodsBean.getGoods_type());
                }
            } else if (id == R.id.supplier_check) {
                int i = Integer.parseInt(String.valueOf(view.getTag()));
                // Toggles from the stored supplier flag and applies the result to all goods of the
                // group, then reports the same two states as a goods tap.
                StockRecordReturnAdapter.this.setSupplierChecked(!StockRecordReturnAdapter.this.supplierList.get(i).isCheck(), i);
                StockRecordReturnAdapter.this.allCheckListener.onAllCheckChanged(StockRecordReturnAdapter.this.isAllSupplierChecked());
                StockRecordReturnAdapter.this.selectionListener.onSelectionChanged(StockRecordReturnAdapter.this.hasCheckedGoods());
            }
        }
    };

    public interface OnAllCheckChangedListener {
        void onAllCheckChanged(boolean z);
    }

    public interface OnQuantityChangedListener {
        /**
         * Gets the displayed quantity text, the goods id and the goods type; the type tells
         * whether the text is a decimal kg value or an integer count.
         */
        void onQuantityChanged(String str, int i, int i2);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean z);
    }

    /**
     * Caches a row's sub-views so recycled rows skip the lookups; it is stored as the row's tag.
     */
    class ChildViewHolder {
        TextView barcodeView;
        LinearLayout contentLayout;
        CheckBox checkBox;
        TextView nameView;
        EditText numberEdit;
        TextView numberLabelView;
        TextView priceView;
        LinearLayout reasonLayout;
        TextView reasonView;
        TextView stockView;
        TextView reasonHeaderView;
        TextView warningView;

        ChildViewHolder() {
        }
    }

    class GroupViewHolder {
        CheckBox checkBox;
        View lineView;
        TextView nameView;

        GroupViewHolder() {
        }
    }
}

/*
 * Feeds an expandable list with suppliers as groups and their goods as children, showing each
 * good's name, barcode, purchase price, stock and replenish quantity next to a check box. Check
 * state lives on the data beans: secondCheck on each good and check on each supplier. One shared
 * click listener flips these flags, keeps a supplier's flag equal to whether all its goods are
 * checked, and calls notifyDataSetChanged to redraw. After each check change it tells two host
 * callbacks whether every supplier is checked and whether any good is checked. Taps on the
 * quantity field go to a third callback, and the host reads the selection through
 * getCheckedGoodsIds.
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
import com.dranevex.assistant.myt.module.goods.entity.RelenishListInfo;
import com.dranevex.assistant.myt.utils.NumberFormatUtils;

import java.util.List;

public class ReplenishAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Model shared with the caller: the reference passed in is kept as is, and the check methods
     * write their flags straight onto its beans.
     */
    List<RelenishListInfo.IBean.DataBean> supplierList;

    public ReplenishAdapter(Context context, List<RelenishListInfo.IBean.DataBean> list) {
        this.supplierList = list;
        this.context = context;
    }

    /**
     * The three listeners are called from clickListener with no null check, so all three must be
     * set before the user can tap a check box or quantity field.
     */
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
     * Replaces the whole model and redraws; the check state becomes whatever flags the new beans
     * carry.
     */
    public void setSupplierList(List<RelenishListInfo.IBean.DataBean> list) {
        this.supplierList = list;
        notifyDataSetChanged();
    }

    /**
     * Sets every supplier flag and every goods flag to z in one pass and redraws once. No listener
     * is called here.
     */
    public void setAllChecked(boolean z) {
        for (int i = 0; i < this.supplierList.size(); i++) {
            RelenishListInfo.IBean.DataBean dataBean = this.supplierList.get(i);
            dataBean.setCheck(z);
            List<RelenishListInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
            for (int i2 = 0; i2 < goods.size(); i2++) {
                goods.get(i2).setSecondCheck(z);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Handles a tap on a supplier check box: all goods of group i take the supplier's new value,
     * so checking a supplier checks each of its goods and unchecking clears them.
     */
    private void setSupplierChecked(boolean z, int i) {
        RelenishListInfo.IBean.DataBean dataBean = this.supplierList.get(i);
        dataBean.setCheck(z);
        List<RelenishListInfo.IBean.DataBean.GoodsBean> goods = dataBean.getGoods();
        for (int i2 = 0; i2 < goods.size(); i2++) {
            goods.get(i2).setSecondCheck(z);
        }
        // Writes the same bean back at index i; the list already holds that object.
        this.supplierList.set(i, dataBean);
        notifyDataSetChanged();
    }

    /**
     * A group counts as checked only when all its goods are, and a supplier with no goods returns
     * true. For example, goods flags [true, false] give false.
     */
    public boolean isGroupChecked(int i) {
        List<RelenishListInfo.IBean.DataBean.GoodsBean> goods = this.supplierList.get(i).getGoods();
        for (int i2 = 0; i2 < goods.size(); i2++) {
            if (!goods.get(i2).isSecondCheck()) {
                return false;
            }
        }
        return true;
    }

    public List<RelenishListInfo.IBean.DataBean> getSupplierList() {
        return this.supplierList;
    }

    /**
     * Reads the stored supplier flags instead of recomputing them from the goods, so it depends on
     * clickListener and setSupplierChecked keeping those flags in sync. An empty list returns
     * true.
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
            RelenishListInfo.IBean.DataBean dataBean = this.supplierList.get(i);
            for (int i2 = 0; i2 < dataBean.getGoods().size(); i2++) {
                if (dataBean.getGoods().get(i2).isSecondCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the ids of checked goods with commas in list order; for example, checked ids 3 and 7
     * give "3,7". With nothing checked the result is the empty string.
     */
    public String getCheckedGoodsIds() {
        List<RelenishListInfo.IBean.DataBean> supplierList = getSupplierList();
        String str = "";
        for (int i = 0; i < supplierList.size(); i++) {
            for (int i2 = 0; i2 < supplierList.get(i).getGoods().size(); i2++) {
                if (supplierList.get(i).getGoods().get(i2).isSecondCheck()) {
                    str = str + supplierList.get(i).getGoods().get(i2).getId() + ",";
                }
            }
        }
        if (str.isEmpty()) {
            return str;
        }
        // Drops the trailing comma the loop leaves behind.
        return str.substring(0, str.length() - 1);
    }

    public Object getChild(int i, int i2) {
        return this.supplierList.get(i).getGoods().get(i2);
    }

    /**
     * Child ids are only the position within the group, so two groups can share a child id.
     */
    public long getChildId(int i, int i2) {
        return i2;
    }

    /**
     * Reuses the recycled row and the ChildViewHolder held in its tag when one is given; otherwise
     * it inflates the row and caches its sub-views.
     */
    public View getChildView(int i, final int i2, boolean z, View view, ViewGroup viewGroup) {
        TextView textView;
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_stock_record_report, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.nameView = (TextView) view.findViewById(R.id.tv_goods_name);
            childViewHolder.checkBox = (CheckBox) view.findViewById(R.id.check);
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
        RelenishListInfo.IBean.DataBean.GoodsBean goodsBean = this.supplierList.get(i).getGoods().get(i2);
        childViewHolder.priceView.setText("进价：" + goodsBean.getPur_price());
        childViewHolder.numberLabelView.setText("补货数量：");
        childViewHolder.checkBox.setChecked(goodsBean.isSecondCheck());
        CheckBox checkBox = childViewHolder.checkBox;
        // Positions are re-tagged on every bind because recycled rows move between positions.
        // clickListener parses these "group,child" tags back into indexes to find the bean.
        checkBox.setTag(i + "," + i2);
        childViewHolder.numberEdit.setTag(i + "," + i2);
        childViewHolder.reasonView.setTag(i + "," + i2);
        childViewHolder.checkBox.setOnClickListener(this.clickListener);
        // The quantity field is not focusable, so a tap runs clickListener and reaches
        // quantityListener instead of opening inline editing.
        childViewHolder.numberEdit.setFocusable(false);
        childViewHolder.numberEdit.setOnClickListener(this.clickListener);
        childViewHolder.reasonView.setOnClickListener(this.clickListener);
        childViewHolder.nameView.setText("商品名称：" + goodsBean.getGoods_name());
        childViewHolder.barcodeView.setText("商品条码：" + goodsBean.getBarcode());
        // Goods type 1 keeps stock and quantity in thousandths and shows them divided by 1000
        // through formatTwoDecimals; for example, stock 2500 becomes 2.5 before formatting. Its
        // field takes decimal input (8194 is the number class plus the decimal flag). Other goods
        // show raw values and take digits only (input type 2).
        if (goodsBean.getGoods_type() == 1) {
            childViewHolder.numberEdit.setInputType(8194);
            TextView textView2 = childViewHolder.stockView;
            textView2.setText("原库存：" + NumberFormatUtils.formatTwoDecimals(Double.parseDouble(goodsBean.getStock() + "") / 1000.0d) + "/kg");
            textView = childViewHolder.numberEdit;
            textView.setText(NumberFormatUtils.formatTwoDecimals(Double.parseDouble(goodsBean.getQuantity() + "") / 1000.0d));
        } else {
            childViewHolder.numberEdit.setInputType(2);
            childViewHolder.stockView.setText("原库存：" + goodsBean.getStock());
            textView = childViewHolder.numberEdit;
            textView.setText(goodsBean.getQuantity() + "");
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
     * Binds a supplier row: the name, a separator line that is always hidden, and a supplier check
     * box that mirrors the stored supplier flag and is tagged with its group position for
     * clickListener.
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
        RelenishListInfo.IBean.DataBean dataBean = this.supplierList.get(i);
        String supplier_name = dataBean.getSupplier_name();
        groupViewHolder.nameView.setText(supplier_name);
        groupViewHolder.lineView = view.findViewById(R.id.line);
        groupViewHolder.lineView.setVisibility(View.GONE);
        groupViewHolder.checkBox.setTag(Integer.valueOf(i));
        groupViewHolder.checkBox.setChecked(dataBean.isCheck());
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
                    RelenishListInfo.IBean.DataBean.GoodsBean goodsBean2 = ReplenishAdapter.this.supplierList.get(parseInt3).getGoods().get(parseInt4);
                    goodsBean2.setSecondCheck(!goodsBean2.isSecondCheck());
                    // The supplier flag is recomputed instead of toggled. For example, unchecking
                    // one good of a fully checked supplier clears the supplier flag as well.
                    boolean isGroupChecked = ReplenishAdapter.this.isGroupChecked(parseInt3);
                    RelenishListInfo.IBean.DataBean dataBean = ReplenishAdapter.this.supplierList.get(parseInt3);
                    dataBean.setCheck(isGroupChecked);
                    ReplenishAdapter.this.supplierList.set(parseInt3, dataBean);
                    ReplenishAdapter.this.notifyDataSetChanged();
                }
                // These two callbacks run after every goods check box tap, even when the tag has
                // no comma and nothing was toggled. The first gets whether all suppliers are
                // checked, the second whether any good is checked.
                ReplenishAdapter.this.allCheckListener.onAllCheckChanged(ReplenishAdapter.this.isAllSupplierChecked());
                ReplenishAdapter.this.selectionListener.onSelectionChanged(ReplenishAdapter.this.hasCheckedGoods());
            } else if (id == R.id.tv_goods_number) {
                String str = String.valueOf(view.getTag());
                if (str.contains(",")) {
                    String[] split = str.split(",");
                    int parseInt = Integer.parseInt(split[0]);
                    int parseInt2 = Integer.parseInt(split[1]);
                    RelenishListInfo.IBean.DataBean.GoodsBean goodsBean = ReplenishAdapter.this.supplierList.get(parseInt).getGoods().get(parseInt2);
                    // findViewById on the clicked field returns the field itself because its id
                    // matches. The text passed on is the displayed value, already divided by 1000
                    // for type 1 goods.
                    EditText editText = (EditText) view.findViewById(R.id.tv_goods_number);
                    ReplenishAdapter.this.quantityListener.onQuantityChanged(editText.getText().toString(), goodsBean.getId(), goodsBean.getGoods_type());
                }
            } else if (id == R.id.supplier_check) {
                int i = Integer.parseInt(String.valueOf(view.getTag()));
                // Toggles from the stored supplier flag and pushes the new value to all goods of
                // the group, then reports the same two states as a goods tap.
                ReplenishAdapter.this.setSupplierChecked(!ReplenishAdapter.this.supplierList.get(i).isCheck(), i);
                ReplenishAdapter.this.allCheckListener.onAllCheckChanged(ReplenishAdapter.this.isAllSupplierChecked());
                ReplenishAdapter.this.selectionListener.onSelectionChanged(ReplenishAdapter.this.hasCheckedGoods());
            }
        }
    };
    OnAllCheckChangedListener allCheckListener;
    OnQuantityChangedListener quantityListener;
    OnSelectionChangedListener selectionListener;

    public interface OnAllCheckChangedListener {
        void onAllCheckChanged(boolean z);
    }

    public interface OnQuantityChangedListener {
        /**
         * Receives the displayed quantity text, the goods id and the goods type; the type decides
         * whether the text is a decimal kg value or an integer.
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

/*
 * Renders a shopping cart in an expandable list, with one group per warehouse entry of `cartList`
 * and one child row per goods item in that group. Binding stores each row's group and child
 * positions as view tags, and one shared click listener reads them back to find the bean it must
 * change. That listener checks boxes, toggles edit mode and steps quantities in place on the
 * `IapCartInfo` beans, then rebinds and reports totals, the all-checked state, quantity changes,
 * deletions and navigation through `OnCartChangeListener`. Quantities can also be typed in a
 * dialog and are held to the item's minimum, maximum and step (`getRates`). The cart list is
 * mutated in place and the totals list is one buffer reused across calls.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.entity.IapCartInfo;
import com.dranevex.assistant.myt.module.iap.presenter.CartPresenter;
import com.dranevex.assistant.myt.utils.DeviceUtils;
import com.dranevex.assistant.myt.utils.DoubleArithmetic;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.utils.KeyboardUtils;
import com.dranevex.assistant.myt.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CartExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Held by reference: checks, quantities, edit flags and removals change this list and its
     * beans directly, and `getCartList` returns the same instance.
     */
    List<IapCartInfo.IBean> cartList;
    /**
     * Result buffer for `calculateTotals`, cleared and refilled on every call, so the list a
     * caller got earlier changes on the next calculation.
     */
    private final List<String> lists;
    Context context;
    /**
     * `activity` hosts the quantity dialog; `context` is used for inflating rows, toasts and image
     * loading.
     */
    Activity activity;
    /**
     * Clicks, `toggleSupplier`, `selectAll` and the dialog's confirm call this with no null check,
     * so it must be set before the list can be touched.
     */
    OnCartChangeListener listener;

    public CartExpandableAdapter(Activity activity, Context context, List<IapCartInfo.IBean> cartList) {
        this.cartList = cartList;
        this.activity = activity;
        this.context = context;
        lists = new ArrayList<>();
    }

    /**
     * One listener shared by every clickable view in group and child rows; it dispatches on view
     * id and recovers positions from the tag that `getChildView` or `getGroupView` set at bind
     * time.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.supplier_child_check://商品前面的选择框
                    // Child views carry a tag of the form "group,child", for example "1,3" for the
                    // fourth item of the second group; without a comma the item branch is skipped.
                    String tag = String.valueOf(view.getTag());
                    if (tag.contains(",")) {
                        String[] split = tag.split(",");
                        int groud_p = Integer.parseInt(split[0]);
                        int child_p = Integer.parseInt(split[1]);
                        IapCartInfo.IBean.GoodsListBean goodsListBean = cartList.get(groud_p).getGoods_list().get(child_p);
                        goodsListBean.setChildCheck(!goodsListBean.isChildCheck());
                        // After flipping one item, the group box is set to match whether every
                        // item in the group is now checked, so unchecking one item also clears the
                        // group box.
                        boolean allChildChecked = isAllChildChecked(groud_p);
                        cartList.get(groud_p).setParentCheck(allChildChecked);
                        notifyDataSetChanged();
                    }
                    // These two callbacks also run when the tag held no comma, so the host still
                    // receives fresh totals and all-checked state.
                    listener.onTotalsChanged(calculateTotals());
                    listener.onAllCheckChanged(isAllParentChecked());
                    break;
                case R.id.supplier_check:
                    // Group tags are Integers; `String.valueOf` then `parseInt` turns them back
                    // into the position.
                    int gro_pst = Integer.parseInt(String.valueOf(view.getTag()));
                    IapCartInfo.IBean bean = cartList.get(gro_pst);
                    // The current model state is passed and `toggleSupplier` inverts it, so the
                    // model flips no matter what the CheckBox already shows; the rebind then syncs
                    // the box to the model.
                    toggleSupplier(gro_pst, bean.isParentCheck());
                    break;
                case R.id.editor_delete://删除
                    String tag2 = String.valueOf(view.getTag());
                    if (tag2.contains(",")) {
                        String[] split = tag2.split(",");
                        int groud_p = Integer.parseInt(split[0]);
                        int child_p = Integer.parseInt(split[1]);
                        IapCartInfo.IBean.GoodsListBean goodsListBean = cartList.get(groud_p).getGoods_list().get(child_p);
                        // Only reports the request; the list is not changed here, and
                        // `removeGoods` is what takes the item out of the model.
                        listener.onGoodsDelete(groud_p,child_p,goodsListBean.getGoods_id());
                    }
                    break;
                case R.id.tv_editor://编辑 或者完成
                    // A direct cast works because `getGroupView` stores the position as an Integer
                    // tag, not a string.
                    int grop_pst = (int) view.getTag();
                    IapCartInfo.IBean iBean =cartList.get(grop_pst);
                    // Flipping the flag and rebinding makes `getChildView` swap every row of this
                    // group between the display layout and the edit layout.
                    iBean.setIs_editor(!iBean.is_editor());
                    notifyDataSetChanged();
                    break;
                case R.id.ll_detail://查看商品详情
                    String tag3 = String.valueOf(view.getTag());
                    if (tag3.contains(",")) {
                        String[] split = tag3.split(",");
                        int groud_p = Integer.parseInt(split[0]);
                        int child_p = Integer.parseInt(split[1]);
                        IapCartInfo.IBean.GoodsListBean goodsListBean = cartList.get(groud_p).getGoods_list().get(child_p);
                        listener.onGoodsDetail(goodsListBean.getGoods_id());
                    }
                    break;
                case R.id.rel_warehouse://查看供货商
                    int grop_p = Integer.parseInt(String.valueOf(view.getTag()));
                    IapCartInfo.IBean bean2 = cartList.get(grop_p);
                    listener.onWarehouseClick(bean2.getWarehouse_id());
                    break;
                case R.id.editor_sub://减
                    String tag1 = String.valueOf(view.getTag());
                    if (tag1.contains(",")) {
                        String[] split = tag1.split(",");
                        int groud_posi = Integer.parseInt(split[0]);
                        int child_posi = Integer.parseInt(split[1]);
                        IapCartInfo.IBean.GoodsListBean goodsListBean1 = cartList.get(groud_posi).getGoods_list().get(child_posi);
                        // The number field is found through the clicked button's parent, so the
                        // plus, minus and number views must share one parent in the row layout.
                        TextView itemNum = (TextView) ((View) view.getParent()).findViewById(R.id.editor_number);
                        if(itemNum.getText().toString().isEmpty()) return;
                        // Steps down by one unit of `getRates`: with text "12" and a rate of 6 the
                        // candidate is 6, which is then checked against the minimum.
                        int subResult = Integer.valueOf(itemNum.getText().toString()) - goodsListBean1.getRates();
                        // A minimum of 0 means no set minimum, and the only floor is 1; otherwise
                        // the candidate must not fall below `getMinBuyNum`, e.g. 6 against a
                        // minimum of 8 is refused with a toast.
                        if(goodsListBean1.getMinBuyNum() == 0){
                            if(subResult < 1){
                                ToastUtils.showShort(context,"数量已经最小了");
                            }else{
                                // The visible text, the listener and the bean are all updated, so
                                // a later rebind shows the same number.
                                itemNum.setText(subResult+"");
                                listener.onQuantityChanged(goodsListBean1.getGoods_id(),subResult);
                                goodsListBean1.setQuantity(subResult);
                            }
                        }else{
                            if(subResult < goodsListBean1.getMinBuyNum()){
                                ToastUtils.showShort(context,"不能少于最少购买数");
                            }else{
                                itemNum.setText(subResult+"");
                                listener.onQuantityChanged(goodsListBean1.getGoods_id(),subResult);
                                goodsListBean1.setQuantity(subResult);
                            }
                        }

                        // Totals are reported even when the step was refused, in which case they
                        // are unchanged.
                        listener.onTotalsChanged(calculateTotals());
                    }
                    break;
                case R.id.editor_number://数量点击
                    String tag4 = String.valueOf(view.getTag());
                    if (tag4.contains(",")) {
                        String[] split = tag4.split(",");
                        int groud_po = Integer.parseInt(split[0]);
                        int child_po = Integer.parseInt(split[1]);
                        TextView itemNum = (TextView) ((View) view.getParent()).findViewById(R.id.editor_number);
                        IapCartInfo.IBean.GoodsListBean listBean = cartList.get(groud_po).getGoods_list().get(child_po);
                        // Tapping the number opens the dialog, which writes its result back into
                        // this same row view.
                        showQuantityDialog(activity,listBean,itemNum);
                    }
                    break;
                case R.id.editor_plus://加号
                    String tag5 = String.valueOf(view.getTag());
                    if (tag5.contains(",")) {
                        String[] split = tag5.split(",");
                        int groupPosition = Integer.parseInt(split[0]);
                        int childPosition = Integer.parseInt(split[1]);
                        IapCartInfo.IBean.GoodsListBean goodsListBean1 = cartList.get(groupPosition).getGoods_list().get(childPosition);
                        TextView itemNum = (TextView) ((View) view.getParent()).findViewById(R.id.editor_number);
                        if (itemNum.getText().toString().isEmpty()) return;
                        // Steps up by one rate: "12" with a rate of 6 gives 18, accepted unless a
                        // nonzero maximum such as 15 is exceeded.
                        int addResult = Integer.valueOf(itemNum.getText().toString()) + goodsListBean1.getRates();
                        if(addResult > goodsListBean1.getMaxBuyNum() && goodsListBean1.getMaxBuyNum() != 0){ //最大购买数等于0 则不限制
                            ToastUtils.showShort(context,"超出最多购买数");
                        }else{
                            itemNum.setText(addResult+"");
                            listener.onQuantityChanged(goodsListBean1.getGoods_id(),addResult);
                            goodsListBean1.setQuantity(addResult);
                        }
                        listener.onTotalsChanged(calculateTotals());
                    }
                    break;
            }
        }
    };

    // 删除商品
    public void removeGoods(int groupIndex, int childIndex){
        // When the item is the group's last, the whole group is removed and `childIndex` is not
        // used; otherwise only that item goes, and later indexes in the group shift down by one.
        if (cartList.get(groupIndex).getGoods_list().size()==1) {
            cartList.remove(groupIndex);//这家供货商的商品都删除了 所以移除这家供货商
        } else {
            cartList.get(groupIndex).getGoods_list().remove(childIndex);
        }
        notifyDataSetChanged();
    }

    // 改变供应商选中状态
    public void toggleSupplier(int groupPosition, boolean checked) {
        // `checked` is the group's state before the click; the group and all its items are set to
        // the opposite, then totals and the all-checked state are reported.
        setSupplierChecked(!checked, groupPosition);
        listener.onTotalsChanged(calculateTotals());
        listener.onAllCheckChanged(isAllParentChecked());
    }

    // 显示更改数量的dialog
    public void showQuantityDialog(final Activity activity, final IapCartInfo.IBean.GoodsListBean listBean, final TextView tvItemNum) {
        // The dialog edits a local field only; nothing reaches the bean, the row or the listener
        // until the confirm button passes every check.
        final Dialog dialog = new Dialog(activity);
        View contentView = View.inflate(activity, R.layout.dialog_cart_sub_plus, null);
        ImageView subBtn = (ImageView) contentView.findViewById(R.id.editor_sub);
        ImageView plusBtn = (ImageView) contentView.findViewById(R.id.editor_plus);
        final EditText etNum = (EditText) contentView.findViewById(R.id.editor_number);
        Button btn_Cancel = (Button) contentView.findViewById(R.id.btn_1);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_2);
        // Prefilled from the bean's quantity, not from the row's text, and the cursor is moved to
        // the end.
        etNum.setText(listBean.getQuantity() + "");
        etNum.setSelection(etNum.length());

        plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numStr = etNum.getText().toString();
                // The value from `CartPresenter.increaseQuantity` is written back into the field,
                // which also fires the text watcher below.
                etNum.setText(CartPresenter.increaseQuantity(numStr, listBean)+"");
            }
        });

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only warns with a toast and never changes the text, so out-of-range
                // or off-step input stays until confirm; empty text is skipped.
                if(!editable.toString().isEmpty()){
                    int num = Integer.parseInt(editable.toString());
                    if(listBean.getMinBuyNum() > num && listBean.getMinBuyNum() != 0){  //最小购买数等于0 则不限制
                        ToastUtils.showShort(activity, "最小购买数为" + listBean.getMinBuyNum());
                    }else if (listBean.getMaxBuyNum() < num  && listBean.getMaxBuyNum() != 0) {  //最大购买数等于0 则不限制
                        ToastUtils.showShort(activity, "最大购买数为" + listBean.getMaxBuyNum());
                    }else if(num % listBean.getRates() != 0){
                        ToastUtils.showShort(activity, "购买数应该为" + listBean.getRates() + "的倍数");
                    }
                    etNum.setSelection(etNum.length());
                }
            }
        });

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String numStr = etNum.getText().toString();
                etNum.setText(CartPresenter.decreaseQuantity(numStr, listBean)+"");
            }
        });

        btn_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm repeats the watcher's checks but acts on them: empty input and minimum
                // or maximum breaches only warn and keep the dialog open.
                if(etNum.getText().toString().isEmpty()){
                    ToastUtils.showShort(activity,"数量不能为空");
                    return;
                }
                int num = Integer.parseInt(etNum.getText().toString());
                if(listBean.getMinBuyNum() > num && listBean.getMinBuyNum() != 0){  //最小购买数等于0 则不限制
                    ToastUtils.showShort(activity, "最小购买数为" + listBean.getMinBuyNum());
                }else if (listBean.getMaxBuyNum() < num  && listBean.getMaxBuyNum() != 0) {  //最大购买数等于0 则不限制
                    ToastUtils.showShort(activity, "最大购买数为" + listBean.getMaxBuyNum());
                }else if(num % listBean.getRates() != 0){
                    // Off-step input is rounded up to the next multiple and left in the field for
                    // the user to confirm again: with a rate of 6, 4 becomes 6 and 14 becomes
                    // (14/6+1)*6 = 18.
                    int total =0;
                    if(num < listBean.getRates()){
                        total = listBean.getRates();
                    }else if(num > listBean.getRates()){
                        total =(num / listBean.getRates() + 1) * listBean.getRates();
                    }
                    etNum.setText(total+"");
                    ToastUtils.showShort(activity, "购买数应该为" + listBean.getRates() + "的倍数");
                }else{
                    // A valid multiple larger than the rate is kept; a multiple not above it is
                    // raised to exactly one rate, so with a rate of 6 an input of 0 becomes 6.
                    if(num > listBean.getRates()){
                        tvItemNum.setText(num + "");
                    }else{
                        num = listBean.getRates();
                        tvItemNum.setText(listBean.getRates()+"");
                    }
                    // Only now are the listener, the bean and the totals updated, in that order,
                    // and then the dialog closes and the keyboard is hidden.
                    listener.onQuantityChanged(listBean.getGoods_id(),num);
                    listBean.setQuantity(num);
                    listener.onTotalsChanged(calculateTotals());
                    dialog.dismiss();
                    KeyboardUtils.hideKeyboard(activity);
                }
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    // 设置不同状态下的颜色
    private void applyChildStyle(ChildViewHolder childViewHolder, int sta) {
        // State 3 gets the normal name and price colors with the lapse label hidden; every other
        // state greys both out and shows the lapse label.
        if (3 == sta) {
            childViewHolder.goodsName.setTextColor(DeviceUtils.getColor2(R.color.black_3));
            childViewHolder.discountPrice.setTextColor(DeviceUtils.getColor2(R.color.app_main));
            childViewHolder.lapseText.setVisibility(View.INVISIBLE);
        } else {
            childViewHolder.goodsName.setTextColor(DeviceUtils.getColor2(R.color.black_9));
            childViewHolder.discountPrice.setTextColor(DeviceUtils.getColor2(R.color.black_9));
            childViewHolder.lapseText.setVisibility(View.VISIBLE);
        }
    }

    public interface OnCartChangeListener {
        void onTotalsChanged(List<String> list);

        void onAllCheckChanged(boolean allchecked);

        void onWarehouseClick(int warehouseId);

        void onQuantityChanged(int goodsId,int quantity);

        void onGoodsDelete(int groupIndex,int childIndex,int goodsId);

        void onGoodsDetail(int goodId);

    }

    public void setOnCartChangeListener(OnCartChangeListener listener) {
        this.listener = listener;
    }

    public void setCartList(List<IapCartInfo.IBean> cartList) {
        // Replaces the list reference without recalculating totals or check states; callers must
        // ask for those separately.
        this.cartList = cartList;
        notifyDataSetChanged();
    }

    public List<IapCartInfo.IBean> getCartList() {
        return cartList;
    }

    // 设置所有状态
    public void selectAll(boolean isSelected) {
        // Sets every group and item to the same state; totals are reported, but
        // `onAllCheckChanged` is not, since the caller sets that state.
        for (int i = 0; i < cartList.size(); i++) {
            IapCartInfo.IBean group = cartList.get(i);
            group.setParentCheck(isSelected);
            List<IapCartInfo.IBean.GoodsListBean> child = group.getGoods_list();
            for (int j = 0; j < child.size(); j++) {
                child.get(j).setChildCheck(isSelected);
            }
        }
        listener.onTotalsChanged(calculateTotals());
        notifyDataSetChanged();
    }

    // 获取所有子类状态
    public boolean isAllChildChecked(int groupPosition) {
        // Returns true for a group with no items, because nothing breaks the loop.
        boolean allChildChecked = true;
        IapCartInfo.IBean group = cartList.get(groupPosition);
        List<IapCartInfo.IBean.GoodsListBean> child = group.getGoods_list();
        for (int i = 0; i < child.size(); i++) {
            if (!child.get(i).isChildCheck()) {
                allChildChecked = false;
                break;
            }
        }
        return allChildChecked;
    }

    // 设置供货商选中的状态
    private void setSupplierChecked(boolean isAllChild, int groupPosition) {
        // Shared by group toggles; sets the group flag and every item flag to the same value.
        IapCartInfo.IBean group = cartList.get(groupPosition);
        group.setParentCheck(isAllChild);
        List<IapCartInfo.IBean.GoodsListBean> child = group.getGoods_list();
        for (int j = 0; j < child.size(); j++) {
            child.get(j).setChildCheck(isAllChild);
        }
        // Puts back the same object that was read, so the list itself is not changed by this line.
        cartList.set(groupPosition, group);
        notifyDataSetChanged();
    }

    public String getCheckedSummary() {
        String s = "";
        for (int i = 0; i < cartList.size(); i++) {
            for (int j = 0; j < cartList.get(i).getGoods_list().size(); j++) {
                // Builds "id:quantity;" for each checked item across all groups, e.g. ids 5 and 9
                // with quantities 2 and 6 give "5:2;9:6;".
                s += cartList.get(i).getGoods_list().get(j).isChildCheck() ? cartList.get(i).getGoods_list().get(j).getGoods_id() + ":" + cartList.get(i).getGoods_list().get(j).getQuantity() + ";" : "";
            }
        }
        // Cuts the trailing semicolon, turning the example into "5:2;9:6".
        return s.substring(0, s.length() - 1);

    }

    public List<String> getStockWarnings(){
        List<String> list = new ArrayList<>();
        // The heading is always the first entry, so a list of size 1 means no checked item is
        // short of stock.
        list.add("部分商品库存不足");
        for(int i=0;i<cartList.size();i++){
            for(int j=0;j<cartList.get(i).getGoods_list().size();j++){
                // Only checked items whose quantity is above stock are listed, each as its name
                // followed by its stock figure.
                if(cartList.get(i).getGoods_list().get(j).isChildCheck() &&
                        cartList.get(i).getGoods_list().get(j).getQuantity() > cartList.get(i).getGoods_list().get(j).getStock()){
                    list.add(cartList.get(i).getGoods_list().get(j).getGoods_name()+ "，库存：" +
                            cartList.get(i).getGoods_list().get(j).getStock());
                }
            }
        }
        return list;
    }

    // 查看是否各个供货商全选
    public boolean isAllParentChecked() {
        // An empty cart counts as all checked, since the loop finds no unchecked group.
        for (int i = 0; i < cartList.size(); i++) {
            if (!cartList.get(i).isParentCheck()) {
                return false;
            }
        }
        return true;
    }

    // 查看是否有被选中的
    public boolean hasAnyChecked() {
        // True as soon as one checked item is found in any group; group flags are not consulted.
        for (int i = 0; i < cartList.size(); i++) {
            IapCartInfo.IBean group = cartList.get(i);
            for (int j = 0; j < group.getGoods_list().size(); j++) {
                if (group.getGoods_list().get(j).isChildCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> calculateTotals() {
        // The buffer is cleared first, so it never carries entries over from an earlier call.
        lists.clear();
        double totals = 0;
        int count = 0;
        for (int i = 0; i < cartList.size(); i++) {
            IapCartInfo.IBean group = cartList.get(i);
            for (int j = 0; j < group.getGoods_list().size(); j++) {
                IapCartInfo.IBean.GoodsListBean child = group.getGoods_list().get(j);
                if (child.isChildCheck()) {
                    // Counts checked line items, not units: one item with quantity 12 adds 1.
                    count += 1;
                    // Items with an empty price still count toward the item number but add nothing
                    // to the total.
                    if (child.getPurPrice().length() > 0) {
                        totals = DoubleArithmetic.add2(totals,
                                DoubleArithmetic.multiply3(Double.valueOf(child.getPurPrice()), child.getQuantity()));
                    }

                }
            }
        }
        // With nothing checked the result is "0.0" and "0"; otherwise the rounded total, e.g. 2.50
        // × 4 plus 1.20 × 3 giving 13.6, followed by the count, such as "2".
        if (count == 0) {
            lists.add(0.0 + "");
            lists.add("0");
        } else {
            lists.add(String.valueOf(DoubleArithmetic.round(totals, 2, 5)));
            lists.add(String.valueOf(count));
        }
        return lists;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartList.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are goods ids, which `hasStableIds` declares stable across data changes.
        return cartList.get(groupPosition).getGoods_list().get(childPosition).getGoods_id();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Standard holder pattern: views are looked up once per inflated row and reused when the
        // list recycles it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_iap_cart_body, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            childViewHolder.lapseText = (TextView) convertView.findViewById(R.id.tv_lapse);
            childViewHolder.childCheck = (CheckBox) convertView.findViewById(R.id.supplier_child_check);
            childViewHolder.showLayout = (LinearLayout) convertView.findViewById(R.id.ll_show);
            childViewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail);
            childViewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_goods);
            childViewHolder.goodsUnit = (TextView) convertView.findViewById(R.id.tv_goods_unit);
            childViewHolder.goodsSize = (TextView) convertView.findViewById(R.id.tv_goods_size);
            childViewHolder.discountPrice = (TextView) convertView.findViewById(R.id.tv_discounts_price);
            childViewHolder.originPrice = (TextView) convertView.findViewById(R.id.tv_origin_price);
            childViewHolder.goodsNumber = (TextView) convertView.findViewById(R.id.tv_goods_number);
            childViewHolder.lineView = convertView.findViewById(R.id.line_view);
            childViewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.edit_layout);
            childViewHolder.editorPlusButton = (ImageView) convertView.findViewById(R.id.editor_plus);
            childViewHolder.editorSubButton = (ImageView) convertView.findViewById(R.id.editor_sub);
            childViewHolder.editorNumber = (TextView) convertView.findViewById(R.id.editor_number);
            childViewHolder.editorName = (TextView) convertView.findViewById(R.id.editor_name);
            childViewHolder.editorSize = (TextView) convertView.findViewById(R.id.editor_size);
            childViewHolder.warningText = (TextView) convertView.findViewById(R.id.tv_warning);
            childViewHolder.deleteButton = (Button) convertView.findViewById(R.id.editor_delete);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        IapCartInfo.IBean.GoodsListBean goodsListBean = cartList.get(groupPosition).getGoods_list().get(childPosition);
        // Edit mode belongs to the group, so every item in it shows the stepper and delete layout
        // together.
        if (cartList.get(groupPosition).is_editor()) {
            childViewHolder.showLayout.setVisibility(View.GONE);
            childViewHolder.editLayout.setVisibility(View.VISIBLE);
            childViewHolder.editorName.setText(goodsListBean.getGoods_name());
            childViewHolder.editorNumber.setText(goodsListBean.getQuantity() + "");
            childViewHolder.editorSize.setText("规格：" + goodsListBean.getNorm());
        } else {
            childViewHolder.showLayout.setVisibility(View.VISIBLE);
            childViewHolder.editLayout.setVisibility(View.GONE);
            childViewHolder.goodsUnit.setText("店内库存：" + goodsListBean.getStore_stock());
            childViewHolder.goodsSize.setText("一周销量：" + goodsListBean.getSales_count());
            childViewHolder.discountPrice.setText("¥" + goodsListBean.getPurPrice());
            // The original price is blanked when it is "0.00".
            childViewHolder.originPrice.setText(goodsListBean.getOriginal_price().equals("0.00") ? "" : "¥" + goodsListBean.getOriginal_price());
            childViewHolder.goodsNumber.setText("x" + goodsListBean.getQuantity());
            // The strikethrough flag is OR-ed on every bind, which leaves it set once and is
            // harmless when repeated.
            childViewHolder.originPrice.setPaintFlags(childViewHolder.originPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // When quantity exceeds stock, a warning with the stock count is shown and the name is
            // drawn in a different font color; the else branch clears both, which recycled rows
            // need.
            if (goodsListBean.getQuantity() > goodsListBean.getStock()) {  //已选数量大于库存时
                childViewHolder.warningText.setText("库存仅剩" + goodsListBean.getStock()+"件");
                childViewHolder.goodsName.setText(Html.fromHtml("<font color = '#ea1d02'>" + goodsListBean.getGoods_name() + "</font>"));
            }else{
                childViewHolder.warningText.setText("");
                childViewHolder.goodsName.setText(Html.fromHtml("<font color = '#333333'>" + goodsListBean.getGoods_name() + "</font>"));
            }
        }
        // The image is loaded in both modes, since the image view sits outside the two swapped
        // layouts.
        String url = ImageUrls.mediaUrl(goodsListBean.getDirectory(), goodsListBean.getLogoUrl());
        ImageLoader2.loadProductImage(context,url,childViewHolder.goodsImage);

        childViewHolder.childCheck.setChecked(goodsListBean.isChildCheck());
        // Positions are rewritten on every bind because a recycled row may now show a different
        // item; stale tags would make clicks change the wrong bean.
        childViewHolder.childCheck.setTag(groupPosition + "," + childPosition);
        childViewHolder.editorPlusButton.setTag(groupPosition + "," + childPosition);
        childViewHolder.editorSubButton.setTag(groupPosition + "," + childPosition);
        childViewHolder.deleteButton.setTag(groupPosition + "," + childPosition);
        childViewHolder.detailLayout.setTag(groupPosition + "," + childPosition);
        childViewHolder.editorNumber.setTag(groupPosition + "," + childPosition);
        // The one shared listener is attached to each clickable view; it tells them apart by view
        // id.
        childViewHolder.childCheck.setOnClickListener(clickListener);
        childViewHolder.editorPlusButton.setOnClickListener(clickListener);
        childViewHolder.editorSubButton.setOnClickListener(clickListener);
        childViewHolder.deleteButton.setOnClickListener(clickListener);
        childViewHolder.detailLayout.setOnClickListener(clickListener);
        childViewHolder.editorNumber.setOnClickListener(clickListener);
        // Applied after the stock branch, so it overrides the name color set there through
        // `setTextColor`.
        applyChildStyle(childViewHolder, goodsListBean.getState());

        // The divider shows under the last item of a group, except when the cart has only one
        // group.
        if(cartList.size() != 1 && cartList.get(groupPosition).getGoods_list().size() == childPosition+1){
            childViewHolder.lineView.setVisibility(View.VISIBLE);
        }else{
            childViewHolder.lineView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cartList.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return cartList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are warehouse ids, so two groups for the same warehouse would share an id.
        return cartList.get(groupPosition).getWarehouse_id();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_iap_cart_header, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.supplierName = (TextView) convertView
                    .findViewById(R.id.supplier_name);
            groupViewHolder.warehouseLayout = (RelativeLayout) convertView.findViewById(R.id.rel_warehouse);
            groupViewHolder.editorToggle = (TextView) convertView
                    .findViewById(R.id.tv_editor);
            groupViewHolder.supplierCheck = (CheckBox) convertView
                    .findViewById(R.id.supplier_check);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        IapCartInfo.IBean group = cartList.get(groupPosition);
        String cent = group.getWarehouse_name();
        groupViewHolder.supplierName.setText(cent);
        // The divider view is looked up on every bind rather than cached, and is always hidden.
        groupViewHolder.groupLineView = convertView.findViewById(R.id.line);
        groupViewHolder.groupLineView.setVisibility(View.GONE);
        // Group tags are stored as Integer positions, which both the `(int)` cast and the
        // `parseInt` path in the click listener can read.
        groupViewHolder.supplierCheck.setTag(groupPosition);
        groupViewHolder.warehouseLayout.setTag(groupPosition);
        groupViewHolder.supplierCheck.setChecked(group.isParentCheck());
        groupViewHolder.supplierCheck.setOnClickListener(clickListener);
        groupViewHolder.editorToggle.setOnClickListener(clickListener);
        groupViewHolder.warehouseLayout.setOnClickListener(clickListener);
        groupViewHolder.editorToggle.setTag(groupPosition);
        // The toggle label follows the group's edit flag, so it flips after each click rebinds the
        // group.
        groupViewHolder.editorToggle.setText(group.is_editor() ? "完成" : "编辑");
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Lets the list keep state by id across `notifyDataSetChanged`, which depends on the goods
        // and warehouse ids above.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the views of one child row: the display layout (`showLayout`) and the edit layout
     * (`editLayout`) live in the same row and are switched by visibility.
     */
    class ChildViewHolder {
        TextView goodsName;//商品名字
        CheckBox childCheck;//子布局选项框
        LinearLayout showLayout;
        LinearLayout detailLayout;
        ImageView goodsImage;//图片
        TextView goodsUnit;//店内库存
        TextView goodsSize;//一周销量
        TextView discountPrice;//折扣价
        TextView lapseText;//失效的文字
        TextView originPrice;//原始价格
        TextView goodsNumber;//数量
        View lineView;

        LinearLayout editLayout;
        ImageView editorPlusButton;  //加号按钮
        ImageView editorSubButton;  //减号按钮
        TextView editorNumber; //数量
        TextView editorName; //名字
        TextView editorSize; //规格
        TextView warningText;  //警告语句
        Button deleteButton;  //删除按钮
    }

    /**
     * Holds the views of one group header; `groupLineView` is filled in at bind time rather than
     * at inflation.
     */
    class GroupViewHolder {
        CheckBox supplierCheck;//父布局选项框
        TextView supplierName;//供货商名字
        RelativeLayout warehouseLayout;
        View groupLineView;
        TextView editorToggle; //编辑按钮
    }
}

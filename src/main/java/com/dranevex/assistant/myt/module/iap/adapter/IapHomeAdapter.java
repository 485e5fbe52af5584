/*
 * Renders the home screen as a mixed list. Type-1 items are goods categories, each with an image
 * and a horizontal strip of goods. Type-2 items are warehouses with a logo. Tapping a goods in a
 * strip opens its detail screen with the goods id. Tapping a category's all-goods area starts one
 * shared goods-list Intent with a "type" extra. Warehouse taps are left to the host's child-click
 * listener.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsDetailActivity;
import com.dranevex.assistant.myt.module.iap.IapGoodsListActivity;
import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;
import com.dranevex.assistant.myt.widgets.HorizontalListView;

import java.util.List;

public class IapHomeAdapter extends BaseMultiItemQuickAdapter<IapHomeInfo.IBean.InfoBean, BaseViewHolder> {
    /**
     * Created once and reused by every category row. Each click replaces the "type" extra before
     * starting the Intent, so an earlier row's value does not carry over.
     */
    private final Intent mIntent;
    private boolean isFirst;

    public IapHomeAdapter(FragmentActivity activity, List<IapHomeInfo.IBean.InfoBean> data) {
        super(data);
        mIntent = new Intent(activity, IapGoodsListActivity.class);
        isFirst = true;
        // Item type 1 maps to the goods-category layout and type 2 to the warehouse layout.
        addItemType(1, R.layout.item_iap_home_goods);
        addItemType(2, R.layout.item_iap_home_warehouse);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IapHomeInfo.IBean.InfoBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.rr_all_goods);

                ImageView imageView = helper.getView(R.id.iv_category);
                ImageLoader2.loadProductImage(mContext, item.getImage(), imageView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HorizontalListView rv = (HorizontalListView) helper.getView(R.id.list_item);
                // A new inner adapter is built on each bind, so rebinding a recycled row rebuilds
                // the strip from this item's data.
                IapHomeGoodsAdapter adapter = new IapHomeGoodsAdapter(mContext, item.getData());
                rv.setAdapter(adapter);
                rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(mContext, IapGoodsDetailActivity.class);
                        // position indexes item.getData(), the same list given to the inner
                        // adapter, so the id belongs to the tapped goods.
                        intent.putExtra("id",item.getData().get(position).getGoods_id());
                        BaseActivity.startAnActivity(intent);
                    }
                });

                helper.setOnClickListener(R.id.rr_all_goods, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row at layout position 1 sends type 0. Every other category row
                        // sends the item's own type.
                        mIntent.putExtra("type", helper.getLayoutPosition() == 1 ? 0 : item.getType());
                        BaseActivity.startAnActivity(mIntent);
                    }
                });

                break;
            case 2:

                // Only registered for child clicks; what the tap does is decided by the host.
                helper.addOnClickListener(R.id.ll_warehourse);
                ImageView imageView1 = helper.getView(R.id.iv_warehourse);
                ImageLoader2.loadProductImage(mContext, item.getImage(), imageView1);
                break;
        }
    }
}

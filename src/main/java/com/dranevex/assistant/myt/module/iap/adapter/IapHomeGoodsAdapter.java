/*
 * Binds a list of home-page goods beans to list rows, each showing a name, an optional original
 * price, a current price and a thumbnail. getView reuses row views. A new row is inflated once,
 * and its four child views are cached in a ViewHolder stored as the view tag. Every call, for a
 * new or a reused row, rewrites all four views from the bean at that position. The list is held by
 * reference, so getCount and getBean read whatever the caller's list holds at call time.
 */
package com.dranevex.assistant.myt.module.iap.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.List;

public class IapHomeGoodsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<IapHomeInfo.IBean.InfoBean.DataBean> goods;
    private Context context;

    public IapHomeGoodsAdapter(Context context, List<IapHomeInfo.IBean.InfoBean.DataBean> goods) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.goods = goods;

    }

    /**
     * Typed accessor shared by getItem and getView; an out-of-range position throws
     * IndexOutOfBoundsException from List.get.
     */
    public IapHomeInfo.IBean.InfoBean.DataBean getBean(int position) {
        return goods.get(position);
    }


    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v("MyListViewBase", "getView " + position + " " + convertView);
        ViewHolder holder = null;
        if (convertView == null) {

            // Inflating with a null parent means the root's layout params from the item layout are
            // not resolved against the ListView.
            convertView = inflater.inflate(R.layout.item_iap_homes_goods_adapter, null);
            holder = new ViewHolder();
            /* 得到各个控件的对象 */
            holder.icon = (ImageView) convertView.findViewById(R.id.img_goods_icon);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.originalPrice = (TextView) convertView.findViewById(R.id.tv_goods_orig_price);
            holder.price = (TextView) convertView.findViewById(R.id.tv_goods_price);
            convertView.setTag(holder);//绑定ViewHolder对象
        } else {
            // A reused row already carries its ViewHolder as the tag, so no findViewById lookups
            // are repeated.
            holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
        }
        /* 设置TextView显示的内容，即我们要显示的内容 */
        IapHomeInfo.IBean.InfoBean.DataBean bean = getBean(position);
        holder.goodsName.setText(bean.getGoods_name());
        // An original price of exactly "0.00" blanks the field instead of showing a zero price;
        // writing "" also clears text left over from a reused row. getOriginal_price must not
        // return null, since equals is called on it.
        holder.originalPrice.setText(bean.getOriginal_price().equals("0.00") ? "" : "¥" + bean.getOriginal_price());
        holder.price.setText("¥" + bean.getPurPrice());

        String url = ImageUrls.mediaUrl(bean.getDirectory(), bean.getGoods_logo());

        // The image is loaded on every bind, so a reused row's icon is replaced with the current
        // item's thumbnail.
        ImageLoader2.loadProductImage(context, url, holder.icon);//加载商品缩略图
        return convertView;
    }


    final class ViewHolder {
        public ImageView icon;
        public TextView goodsName;
        public TextView originalPrice;
        public TextView price;
    }

}

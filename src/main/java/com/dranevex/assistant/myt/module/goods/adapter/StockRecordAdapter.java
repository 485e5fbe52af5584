/*
 * Renders stock record list rows whose labels and fields depend on the record kind fixed by the
 * type passed at construction: 1 inbound, 3 stock count, 5 return to supplier, 6 loss report, 8
 * handover count. A shared state check first colors the state text. The type branch then fills the
 * six text lines and hides unused views; for inbound records it also turns the way code into a
 * source label via getWay. Audit times are blanked for state 200 or an all-zero timestamp.
 */
package com.dranevex.assistant.myt.module.goods.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.goods.entity.StockRecordInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.List;

/**
 * 列表 库存
 */
public class StockRecordAdapter extends BaseQuickAdapter<StockRecordInfo.IBean.DataBean, BaseViewHolder> {

    /**
     * Record kind chosen once per adapter, so every row takes the same branch of the switch in
     * convert. A value outside 1, 3, 5, 6 and 8 leaves the row's texts as the layout or the
     * recycled view had them.
     */
    private int mType = 0;

    public StockRecordAdapter(List<StockRecordInfo.IBean.DataBean> data, int type) {
        super(R.layout.item_stock_record, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockRecordInfo.IBean.DataBean item) {

        // States 200 to 500 each pick a color for tv_state; any other state sets none, so a
        // recycled view keeps its earlier color.
        if (item.getState() == 200) {
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.count_qian_yellow));
        } else if (item.getState() == 300) {
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.black_6));
        } else if (item.getState() == 400) {
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.app_main));
        } else if (item.getState() == 500) {
            helper.setTextColor(R.id.tv_state, DeviceUtils.getColor2(R.color.black_7));
        }

        switch (mType) {
            //入库记录
            case 1:
                helper.setText(R.id.tv_time, item.getChecked_at());
                helper.setText(R.id.tv_state, item.getStateStr());

                helper.setText(R.id.tv_one, "入库单号：" + item.getId());
                helper.setText(R.id.tv_two, "入库商品种类：" + item.getGoods_count());
                helper.setText(R.id.tv_three, "入库商品进价：" + item.getTotal_purchase_price());
                helper.setText(R.id.tv_four, "入库来源：" + getWay(item.getWay()));
                helper.setText(R.id.tv_five, "供应商：" + (item.getSupplier() == null ? "无供应商信息" : item.getSupplier().getName()));
                // The audit time is empty for state 200 and for the placeholder timestamp of
                // zeros; otherwise updated_at is shown.
                helper.setText(R.id.tv_six, "审核时间：" + (item.getState() == 200 ? "" : (item.getUpdated_at().equals("0000-00-00 00:00:00") ? "" : item.getUpdated_at())));
                break;
            //盘点记录
            case 3:


                // Stock count rows show the state inside tv_five instead of tv_state, so the color
                // is applied as a span over the state text alone.
                TextView tvState = helper.getView(R.id.tv_five);
                final SpannableStringBuilder styleState = new SpannableStringBuilder("状态：" + item.getStateStr());
                if (item.getState() == 200) {

                    // The span starts at 3, the length of the 状态： prefix, and ends after the state
                    // string, e.g. a three-character state covers indices 3 up to 6. State 500
                    // gets no span in this branch.
                    styleState.setSpan(new ForegroundColorSpan(DeviceUtils.getColor2(R.color.count_qian_yellow)),
                            3, item.getStateStr().length() + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (item.getState() == 300) {

                    styleState.setSpan(new ForegroundColorSpan(DeviceUtils.getColor2(R.color.black_6)),
                            3, item.getStateStr().length() + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (item.getState() == 400) {
                    styleState.setSpan(new ForegroundColorSpan(DeviceUtils.getColor2(R.color.app_main)),
                            3, item.getStateStr().length() + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                tvState.setMovementMethod(LinkMovementMethod.getInstance());
                tvState.setText(styleState);

                // Hides the ll and line views for stock count rows.
                helper.setVisible(R.id.ll, false).setVisible(R.id.line, false);
                helper.setText(R.id.tv_one, "开始盘点时间：" + item.getChecked_at());
                helper.setText(R.id.tv_two, "结束盘点时间：" + item.getUpdated_at());
                helper.setText(R.id.tv_three, "盘点单号：" + item.getId());
                // Way 2 means a newly created count; every other way is shown as a count plan.
                helper.setText(R.id.tv_four, "盘点类型：" + (item.getWay() == 2 ? "新建盘点" : "盘点计划"));
                helper.setText(R.id.tv_six, "审核时间：" + (item.getState() == 200 ? "" : (item.getUpdated_at().equals("0000-00-00 00:00:00") ? "" : item.getUpdated_at())));
                break;
            // 报损记录
            case 6:
                helper.setText(R.id.tv_time, item.getChecked_at());
                helper.setText(R.id.tv_state, item.getStateStr());
                helper.setText(R.id.tv_one, "报损单号：" + item.getId());
                helper.setText(R.id.tv_two, "报损商品种类：" + item.getGoods_count());
                helper.setText(R.id.tv_three, "报损商品进价：" + item.getTotal_purchase_price());
                // Loss reports have no source or supplier line, so tv_four and tv_five are hidden.
                helper.setVisible(R.id.tv_four, false);
                helper.setVisible(R.id.tv_five, false);
                helper.setText(R.id.tv_six, "审核时间：" + (item.getState() == 200 ? "" : (item.getUpdated_at().equals("0000-00-00 00:00:00") ? "" : item.getUpdated_at())));
                break;
            //退供应商库存记录
            case 5:
                helper.setText(R.id.tv_time, item.getChecked_at());
                helper.setText(R.id.tv_state, item.getStateStr());

                helper.setText(R.id.tv_one, "退货单号：" + item.getId());
                helper.setText(R.id.tv_two, "退货商品种类：" + item.getGoods_count());
                helper.setText(R.id.tv_three, "退货商品进价：" + item.getTotal_purchase_price());
                helper.setVisible(R.id.tv_four, false);
                helper.setText(R.id.tv_five, "退货供应商：" + (item.getSupplier() == null ? "无供应商信息" : item.getSupplier().getName()));
                helper.setText(R.id.tv_six, "审核时间：" + (item.getState() == 200 ? "" : (item.getUpdated_at().equals("0000-00-00 00:00:00") ? "" : item.getUpdated_at())));
                break;
            //交接盘点
            case 8:
                // Handover rows hide the ll and line views and use created_at as the start time.
                // The confirm time stays blank while checked_at is the zero timestamp.
                helper.setVisible(R.id.line, false);
                helper.setVisible(R.id.ll, false);

                helper.setText(R.id.tv_one, "开始时间：" + item.getCreated_at());
                helper.setText(R.id.tv_two, "确定时间：" + (item.getChecked_at().equals("0000-00-00 00:00:00") ? "" : item.getChecked_at()));
                helper.setText(R.id.tv_three, "单号：" + item.getId());
                helper.setText(R.id.tv_four, "确认人：" + item.getCheck_staff());
                helper.setText(R.id.tv_five, "商品种类：" + item.getGoods_total());
                helper.setText(R.id.tv_six, "交接差异商品种类：" + item.getDiff_total());
                break;
        }
    }

    /**
     * Maps an inbound way code to its source label. Codes 1 to 8 each have their own label, and
     * any other value, including 0, falls back to 自定义供应商.
     */
    public String getWay(int way) {
        String wayType = "自定义供应商";

        if (way == 1) {
            wayType = "内购";
        } else if (way == 2) {
            wayType = "手动新建";
        } else if (way == 3) {
            wayType = "二维码供应商";
        } else if (way == 4) {
            wayType = "文件导入";
        } else if (way == 5) {
            wayType = "账户导入";
        } else if (way == 6) {
            wayType = "货架商圈导入";
        } else if (way == 7) {
            wayType = "逐条入库";
        } else if (way == 8) {
            wayType = "盘点计划";
        }
        return wayType;
    }
}

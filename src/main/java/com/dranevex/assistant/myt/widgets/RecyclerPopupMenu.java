/*
 * Wrap-content popup that lists string labels in a RecyclerView and reports the tapped row's
 * position to an OnItemSelectListener. The constructor builds the list and the window, and callers
 * set the listener before calling showAsDropDown. selectItem stores a number in the adapter and
 * rebinds all rows. The row at layout position 6 shows that number as a text badge when it is
 * non-zero and hides its badge when it is zero.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;
import com.dranevex.assistant.myt.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPopupMenu {

    private final RecyclerView recyclerView;
    private final MenuAdapter adapter;
    private OnItemSelectListener listener;

    private PopupWindow popupWindow;
    private final View popupView;
    private List<UserInfo.IBean.DeviceBean> devices;

    private Context context;

    public RecyclerPopupMenu(Context context, List<String> classKinds) {
        this.context = context;
        devices = new ArrayList<>();
        popupView = LayoutInflater.from(context).inflate(R.layout.popmenu_recycler, null);
        recyclerView = popupView.findViewById(R.id.rv);
        adapter = new MenuAdapter(classKinds);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The tap handler calls the listener directly, so setOnItemSelectListener has to run
        // before any row can be tapped.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                listener.onItemSelected(position);

            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void selectItem(int position) {
        // notifyDataSetChanged rebinds every row, so the badge on row 6 picks up the new value.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    public void showAsDropDown(View view) {
        // Shifts the popup 10 dp left and down by popmenu_yoff from the anchor. Focus and
        // outside-touch are set after showing, so update() pushes them to the window already
        // shown.
        popupWindow.showAsDropDown(view, -DeviceUtils.dpToPx(10), context.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private final class MenuAdapter extends BaseQuickAdapter {

        /**
         * Defaults to 0, so the badge stays hidden until selectItem passes a non-zero value.
         */
        private int selectedPosition;

        public MenuAdapter(List<String> classKinds) {
            super(R.layout.item_textview_wrap, classKinds);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }


        protected void bindItem(BaseViewHolder helper, String item) {

            BGABadgeTextView tv = helper.getView(R.id.tv);
            tv.setText(item);
            // Only the row at layout position 6 carries a badge. For example, selectItem(3) shows
            // "3" on it and selectItem(0) hides it, while other rows show just their text.
            if (helper.getLayoutPosition() == 6) {
                if (selectedPosition != 0) {
                    tv.showTextBadge("" + selectedPosition);
                } else {
                    tv.hiddenBadge();
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (String) item);
        }

    }
}

/*
 * Full-screen popup that lists devices, each row showing the company name and a circular logo
 * loaded from the logo URL. The constructor inflates the layout, attaches an inner adapter that
 * reads the shared devices field, and makes a tap on the content layout close the popup. Callers
 * pass the list to setDevices, attach a row click listener, then call showAsDropDown. setDevices
 * resizes the list and refreshes the adapter.
 */
package com.dranevex.assistant.myt.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.common.ImageUrls;
import com.dranevex.assistant.myt.module.enter.entity.UserInfo;
import com.dranevex.assistant.myt.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class DevicePopupMenu {

    private ListView listView;
    private LinearLayout contentLayout;

    private PopupWindow popupWindow;
    private final View popupView;
    /**
     * Starts as an empty list, so the adapter reports zero rows before setDevices runs. setDevices
     * replaces the reference rather than copying the list.
     */
    private List<UserInfo.IBean.DeviceBean> devices;

    private Context context;

    public DevicePopupMenu(Context context) {
        this.context = context;
        devices = new ArrayList<>();
        popupView = LayoutInflater.from(context).inflate(R.layout.popmenu, null);
        listView = popupView.findViewById(R.id.listView);
        contentLayout = popupView.findViewById(R.id.popup_view_cont);

        DeviceAdapter adapter = new DeviceAdapter();
        listView.setAdapter(adapter);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }


    public void showAsDropDown(View view) {
        // Offsets the popup 10 px right and down by the popmenu_yoff dimension from the anchor.
        // Focus and outside-touch are set after showing, so update() applies them to the window
        // already on screen.
        popupWindow.showAsDropDown(view, 10, context.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setDevices(List<UserInfo.IBean.DeviceBean> devices) {
        // The cast requires the list's parent to supply LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // With six or more devices the list height is capped at 45% of the display height, so the
        // list scrolls instead of growing. For example, a 1920 px tall display gives 864 px. Fewer
        // devices use WRAP_CONTENT.
        if (devices.size() >= 6) {
            layoutParams.height = (int) (0.45 * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight());
        } else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        listView.setLayoutParams(layoutParams);

        // The refresh must follow the field swap, because the adapter reads devices directly in
        // getCount and getView.
        this.devices = devices;
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Holds no list of its own. Every count, item and row is read from the outer devices field at
     * call time.
     */
    private final class DeviceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            return devices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and caches its two views in a ViewHolder tag only when no recycled
            // view is given. A recycled row gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.pomenu_item, null);
                holder = new ViewHolder();
                convertView.setTag(holder);

                holder.companyText = convertView.findViewById(R.id.tv_store);
                holder.logoView = convertView.findViewById(R.id.iv_mig);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Both the text and the logo are rebound on every call, so a recycled row shows the
            // current position's company and logo.
            holder.companyText.setText(devices.get(position).getCompany());
            ImageLoader2.loadCircleAvatar(context, ImageUrls.logoUrl(devices.get(position).getLogo()), holder.logoView);
            return convertView;
        }

        private final class ViewHolder {
            TextView companyText;
            ImageView logoView;
        }
    }
}

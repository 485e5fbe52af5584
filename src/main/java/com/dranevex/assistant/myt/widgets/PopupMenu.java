/*
 * Two-item dropdown popup. A click on either item reports the item enum, its trimmed label and a
 * 1-based position to the listener, then closes the popup. The constructor builds the window from
 * its layout at a fixed 150 dp width, and showAsDropDownAt anchors it to a view found by id in the
 * owning activity.
 */
package com.dranevex.assistant.myt.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranevex.assistant.myt.R;

public class PopupMenu extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private View contentView;

    private View item1View;
    private View item2View;

    private OnMenuItemSelectedListener listener;

    public PopupMenu(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_goods_ranks, null);

        setContentView(contentView);

        setWidth(dpToPx(activity, 150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Makes the window's default background fully transparent, so only the inflated layout
        // shows.
        getBackground().setAlpha(0);
        item1View = contentView.findViewById(R.id.textView1);
        item2View = contentView.findViewById(R.id.textView2);
        item1View.setOnClickListener(this);
        item2View.setOnClickListener(this);
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 150 dp at density
        // 2.75 is 412.5 + 0.5, giving 413 px.
        return (int) (dp * density + 0.5f);
    }

    public void showAsDropDownAt(int id) {
        // The negative offsets shift the popup 20 dp left and 5 dp up from where it would sit
        // below the anchor.
        this.showAsDropDown(activity.findViewById(id), dpToPx(activity, -20), dpToPx(activity, -5));
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null item, an empty title and position 1 are what the listener receives if onClick is
        // called with any view other than the two items.
        MENUITEM item = null;
        String title = "";
        int position = 1;
        if (v == item1View) {
            item = MENUITEM.ITEM1;
            TextView textView = item1View.findViewById(R.id.textView1);
            title = textView.getText().toString().trim();

            position = 1;

        } else if (v == item2View) {
            item = MENUITEM.ITEM2;
            TextView textView = item2View.findViewById(R.id.textView2);
            title = textView.getText().toString().trim();
            position = 2;
        }

        // The popup closes after the listener returns, and it closes whether or not a listener is
        // set.
        if (listener != null) listener.onMenuItemSelected(item, title, position);

        dismiss();
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(MENUITEM item, String title, int position);
    }

    public enum MENUITEM {
        ITEM1, ITEM2
    }
}

/*
 * Full-width popup that shows the order-status row from PopStateAdapter and reports the user's
 * choice as an order-state code. The constructor stores the context, listener and type before
 * initView, because the adapter built there reads type to pick its labels. A tap on a status maps
 * its position to a code, hands the code to OnOrderStateListener and closes the window. A tap on
 * the dismiss area closes it without reporting anything.
 */
package com.dranevex.assistant.myt.widgets.popwinclassify;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.utils.ViewUtils;

public class StatePopupWindow extends PopupWindow implements PopStateAdapter.OnItemClickListener2 {


    private Context context;
    private View contentView;
    private RecyclerView recyclerView;
    private OnOrderStateListener listener;
    private int type;
    private RelativeLayout dismissLayout;
    int orderState;

    public StatePopupWindow(Context context, OnOrderStateListener listener, int type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_show_order_state, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the window or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        initRecyclerView();
    }

    private void initRecyclerView() {
        dismissLayout = ViewUtils.findView(contentView, R.id.rel_dissmiss);
        recyclerView = ViewUtils.findView(contentView, R.id.recyclerView);

        // The window passes itself as the adapter's listener, so item taps come back to
        // onItemClick below.
        PopStateAdapter stateAdapter = new PopStateAdapter(context, this, type);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        recyclerView.setAdapter(stateAdapter);

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onItemClick(View v, int position) {

        // Positions map to codes as follows: 0 gives 10, 1 gives 9, 2 gives 0, 3 gives 2, 4 gives
        // 3 and 5 gives 4. For example, the fourth label (position 3) sends 2. A position outside
        // 0 to 5 leaves orderState at its previous value, which is 0 before the first tap.
        switch (position) {
            case 0:
                orderState = 10;
                break;
            case 1:
                orderState = 9;
                break;
            case 2:
                orderState = 0;
                break;
            case 3:
                orderState = 2;
                break;
            case 4:
                orderState = 3;
                break;
            case 5:
                orderState = 4;
                break;
        }
        listener.setOrderState(orderState);
        // The window closes after the listener has the code, so the caller can act on the choice
        // while the popup goes away.
        dismiss();
    }


    public interface OnOrderStateListener {

        /**
         * Despite the parameter name, this receives the mapped order-state code from onItemClick,
         * not the list position.
         */
        void setOrderState(int position);

    }

}

/*
 * Searches places by keyword and returns the one the user taps to MapAddressManageActivity. Every
 * edit that leaves non-empty text triggers the presenter's search, and the results land in
 * requestSeccess. A tap on a result builds a LocationInfo, puts it in the "return" extra with
 * result code 55 and finishes. Those two values must stay in step with
 * MapAddressManageActivity.onActivityResult, which ignores anything else.
 */
package com.dranevex.assistant.myt.module.enter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseActivity;
import com.dranevex.assistant.myt.module.enter.adapter.SearchAdaressListAdapter;
import com.dranevex.assistant.myt.module.enter.contract.SearchContract;
import com.dranevex.assistant.myt.module.enter.entity.LocationInfo;
import com.dranevex.assistant.myt.module.enter.entity.SearchAdressInfo;
import com.dranevex.assistant.myt.module.enter.presenter.SearchPresenter;

public class SearAddressActivity extends BaseActivity<SearchContract.SearchCallback, SearchPresenter> implements SearchContract.SearchCallback {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.rv_search)
    RecyclerView mRvSearch;
    @Bind(R.id.et_keyword)
    EditText mEtKeyWord;
    private SearchAdaressListAdapter mListAdapter;

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public int bindView() {
        return R.layout.activity_sear_address;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box sends no request, so clearing the text leaves the previous results
                // on screen. Any other edit sends its own search: typing "abc" sends a, ab and
                // abc.
                if (!editable.toString().isEmpty()) {
                    mPresenter.search(editable.toString());
                }
            }
        });
        mRvSearch.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from the adapter passed to the callback, so the index matches the list
                // currently shown.
                SearchAdressInfo.DataBean dataBean = (SearchAdressInfo.DataBean) adapter.getData().get(position);
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setAddressName(dataBean.getAddress());
                locationInfo.setLatitude(dataBean.getLocation().getLat());
                locationInfo.setLongitude(dataBean.getLocation().getLng());
                intent.putExtra("return", locationInfo);
                // The back arrow finishes without any result, so only this path hands a place
                // back.
                setResult(55, intent);
                finish();
            }
        });
    }

    @Override
    public void requestSeccess(SearchAdressInfo adressInfo) {
        // The adapter and its empty view are built on the first response, and later responses only
        // swap the data; the empty view shows whenever a search returns no places.
        if (mListAdapter == null) {
            mListAdapter = new SearchAdaressListAdapter(adressInfo.getData());
            mListAdapter.setEmptyView(View.inflate(this, R.layout.view_empty_data, null));
            mRvSearch.setLayoutManager(new LinearLayoutManager(this));
            mRvSearch.setAdapter(mListAdapter);
        } else {
            mListAdapter.setNewData(adressInfo.getData());
        }
    }
}

/*
 * Shows the in-app purchase home page as a list with a rotating banner header. initData asks the
 * presenter for home data. queryHomeDataSeccess builds the banner, a fresh adapter over the
 * sections the presenter filters, and click handling that routes banner taps to the presenter's
 * navigation methods. Load failures are ignored.
 */
package com.dranevex.assistant.myt.module.iap.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.dranevex.assistant.myt.R;
import com.dranevex.assistant.myt.base.BaseFragment;
import com.dranevex.assistant.myt.module.iap.callback.HomeCallback;
import com.dranevex.assistant.myt.module.iap.adapter.IapHomeAdapter;
import com.dranevex.assistant.myt.module.iap.entity.IapHomeInfo;
import com.dranevex.assistant.myt.module.iap.presenter.IapHomePresenter;

public class IapHomeFragment extends BaseFragment<HomeCallback.Callback, IapHomePresenter> implements HomeCallback.Callback {

    @Bind(R.id.list_item)
    RecyclerView mListItem;
    /**
     * Replaced with a new adapter on each successful load.
     */
    private IapHomeAdapter mHomeAdapter;

    @Override
    protected IapHomePresenter createPresenter() {
        return new IapHomePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_iap_home;
    }

    @Override
    protected void initData() {
        mPresenter.loadHomeData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mListItem.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IapHomeInfo.IBean.InfoBean dataBean = (IapHomeInfo.IBean.InfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_warehourse:
                        mPresenter.openWarehouseList(getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void queryHomeDataSeccess(final IapHomeInfo info) {
        // The header is inflated without a parent and attached through the adapter's addHeaderView
        // below.
        View headerView = View.inflate(getActivity(), R.layout.view_iap_home_banner, null);
        Banner banner = (Banner) headerView.findViewById(R.id.banner);
        // Slides change every 3000 ms, using GlideImageLoader to draw each image URL.
        banner.setImageLoader(new GlideImageLoader()).setDelayTime(3000).setImages(info.getI().bannerStrUrl()).start();
        // Marks the second info item with type 2; the info list needs at least two entries or
        // get(1) throws.
        info.getI().getInfo().get(1).setTypeItem(2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes getBig_ad(), so the image list passed to setImages
                // must line up with it.
                IapHomeInfo.IBean.BigAdBean bigAdBean = info.getI().getBig_ad().get(position);
                // way 4 does nothing, 1 opens a warehouse, 2 opens a goods item, and any other
                // value opens an activity list by name and jump id.
                if (bigAdBean.getWay() != 4) {
                    if (bigAdBean.getWay() == 1) {
                        mPresenter.openWarehouseDetail(getActivity(), bigAdBean.getJump_id());
                    } else if (bigAdBean.getWay() == 2) {
                        mPresenter.openGoodsDetail(getActivity(), bigAdBean.getJump_id());
                    } else {
                        mPresenter.openActivityList(getActivity(), bigAdBean.getName(), bigAdBean.getJump_id());
                    }
                }
            }
        });
        mHomeAdapter = new IapHomeAdapter(getActivity(), mPresenter.filterSections(info));
        mHomeAdapter.addHeaderView(headerView);
        mListItem.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListItem.setAdapter(mHomeAdapter);
    }

    @Override
    public void requestFail(String msg) {

    }

    /**
     * Draws banner images stretched to the view's bounds with FIT_XY. Glide is given the
     * application context, so loads are not tied to the fragment's lifecycle, and dontAnimate
     * skips the fade-in.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context.getApplicationContext()).load(path).dontAnimate().into(imageView);
        }
    }
}

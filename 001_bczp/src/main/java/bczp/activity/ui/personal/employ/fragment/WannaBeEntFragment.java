/*
 * Shows a scrolling page with a contact list and two download tiles, under a title bar that fades
 * in as the page scrolls. getContentData asks WannaEmployViewModel to load contacts, and the
 * observer set up in initLifeCycles pushes each loaded list into the EntContactAdapter. Tapping a
 * contact dials its number directly, or first offers a bottom sheet when it holds several
 * comma-separated numbers. The back arrow closes the host activity when onTurnBack answers CLOSE.
 */
package bczp.activity.ui.personal.employ.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.employ.adapter.EntContactAdapter;
import bczp.activity.ui.personal.employ.bean.ContactBean;
import bczp.activity.ui.personal.employ.viewmodel.WannaEmployViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.view.AppBottomSheetDialog;
import cn.cytaria.framework.view.AppScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WannaBeEntFragment extends BaseRvListNoRefreshAndMoreFragment<WannaEmployViewModel> {
    @BindView(R.id.scroll_view)
    AppScrollView mScrollView;

    public static WannaBeEntFragment newInstance() {
        // The arguments are an empty Bundle, and the fragment reads no extras.
        Bundle args = new Bundle();
        WannaBeEntFragment fragment = new WannaBeEntFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntContactAdapter();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Observing with the fragment as lifecycle owner stops updates once it is destroyed;
        // setNewData replaces the whole row set rather than appending to it.
        mViewModel.getContactLiveData().observe(this, new Observer<List<ContactBean>>() {
            @Override
            public void onChanged(List<ContactBean> contactBeans) {
                mBaseAdapter.setNewData(contactBeans);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mRvActivityTitle = (RelativeLayout) mRoot.findViewById(R.id.rv_activity_title);
        // The title bar starts transparent and is tinted by the scroll listener below as the
        // content moves.
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity closes only when onTurnBack reports CLOSE; any other answer leaves
                // it open.
                if(onTurnBack() == AppTurnBackHelper.BackPress.CLOSE){
                    getActivity().finish();
                }
            }
        });
        mTitle = (TextView) mRoot.findViewById(R.id.tv_activity_title);
        mScrollView.setOnScollChangedListener(new AppScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(AppScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Alpha is scroll distance over title-bar height, e.g. y=60 with a 120px bar gives
                // 0.5, reaching 1 when the scroll equals the bar's height.
                float offset = Math.abs(y) * 1.0f;
                float fraction = offset / mRvActivityTitle.getHeight();
                mTitle.setAlpha(fraction);
                // The same offset and height drive the background blend from transparent to the
                // primary color.
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mRvActivityTitle, offset, mRvActivityTitle.getHeight(), R.color.transparent, R.color.app_primary_color);
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String phones = ((EntContactAdapter) mBaseAdapter).getItem(position).Phone;
                // Taps on rows whose Phone is empty do nothing.
                if (AppTextHelper.isEmpty(phones)) return;
                String[] phoneArray = phones.split(",");
                if (phoneArray.length == 1) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneArray[0]));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (phoneArray.length > 1) {
                    // With several numbers, a single-choice sheet lists them, and picking one
                    // dials the picked entry's name text and then dismisses the sheet.
                    new AppBottomSheetDialog.Builder<AppBottomSheetDialog.SheetData>()
                            .single()
                            .title("请选择联系方式")
                            .setData(AppBottomSheetDialog.SheetData.transform(phoneArray))
                            .listener(new AppBottomSheetDialog.ItemListener<AppBottomSheetDialog.SheetData>() {
                                @Override
                                public void onItemClick(AppBottomSheetDialog dialog, AppBottomSheetDialog.SheetData data) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).show(getContext());
                }

            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.personal_wanna_employ_activity;
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the contact request; the results arrive through the LiveData observed in
        // initLifeCycles, not as a return value.
        mViewModel.loadContactInfo();
    }

    @OnClick({R.id.rl_download_1, R.id.rl_download_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both download tiles fall through to the same handler and open one fixed download
            // address through ACTION_VIEW, letting the system pick the app that handles it.
            case R.id.rl_download_1:
            case R.id.rl_download_2:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://www.recruit.example/iphone/soft/ENT_APP.apk");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
}

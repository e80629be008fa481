/*
 * Shows a company's pictures and videos as two swipeable tabs. show puts the entSn string and an
 * is_video flag in the extras. initArguments builds a BaseViewPagerFragmentAdapter from getPagers,
 * attaches it to the ViewPager and the sliding tab layout, and then selects the video tab when the
 * flag is true. Both tab fragments receive the same mBundle, so each sees the same entSn.
 */
package bczp.activity.ui.entdetail.actvity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import bczp.activity.R;
import bczp.activity.ui.entdetail.fragment.EntPicListFragment;
import bczp.activity.ui.entdetail.fragment.EntVideoListFragment;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.widget.tablayout.AppSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description 公司的所有图片视频
 */
public class EntMediasActivity extends BaseActivity {
    /**
     * Reaches the picture and video fragments only through the shared mBundle that getPagers
     * passes to both.
     */
    public static final String ARGUMENT_STRING_ENTSN = "entSn";
    /**
     * When the flag is absent, initArguments defaults it to false, which opens the pictures tab.
     */
    public static final String ARGUMENT_BOOLEAN_IS_VIDEO = "is_video";

    public static void show(Context context, String entSn, boolean isVideo) {
        Intent intent = new Intent(context, EntMediasActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ENTSN, entSn);
        bundle.putBoolean(ARGUMENT_BOOLEAN_IS_VIDEO, isVideo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_tab_layout)
    AppSlidingTabLayout mTabLayout;
    private String[] mTitles = new String[]{"公司图片", "公司视频"};
    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    @Override
    protected void initTitle() {
        // The back arrow in the layout closes this screen.
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        Boolean isVideo = bundle.getBoolean(ARGUMENT_BOOLEAN_IS_VIDEO, false);

        // The adapter and tabs are set up here rather than in initView because the pages carry
        // mBundle. The order of the pages from getPagers fixes the indexes selected below.
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(this, getSupportFragmentManager(), getPagers());
        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
        mViewPager.setCurrentItem(0, true);
        // A limit of 1 keeps the neighbouring page alive. With only two pages, both fragments stay
        // loaded while the user switches tabs.
        mViewPager.setOffscreenPageLimit(1);
        // The tab layout is bound after the adapter is attached, so it sees both pages when it
        // builds its tabs.
        mTabLayout.setViewPager(mViewPager);
        // Index 1 is the video page because getPagers adds pictures first and videos second. For
        // example, isVideo true opens 公司视频, and false stays on 公司图片.
        if (isVideo) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Each FragmentPageInfo holds a tab title, a tag, the fragment class and mBundle. Reordering
     * these entries changes which page initArguments selects for the video flag.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> datas = new ArrayList<>();
        datas.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("公司图片", "EntPicListFragment", EntPicListFragment.class, mBundle));
        datas.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("公司视频", "EntVideoListFragment", EntVideoListFragment.class, mBundle));
        return datas;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ent_medias_activity;
    }
}

/*
 * A paged screen that walks the user through completing a resume, one ViewPager page per
 * registration step. initData asks the view model for the current account's register info. The
 * observer added in initLifeCycles fills any empty fields from the locally saved resume and builds
 * one fragment page per config entry. It then opens the pager at the step passed to show. The
 * top-right button hands control to the current page if it implements OnNextListener. The back
 * icon and system back move to the previous page instead of leaving the screen.
 */
package bczp.activity.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.component.AppLocationComponent;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.fragment.PerfectResumeStep1Fragment;
import bczp.activity.ui.login.listener.OnNextListener;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseViewModelActivity;
import cn.cytaria.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.cytaria.framework.service.LocationService;
import cn.cytaria.framework.utils.AppTextHelper;

import com.baidu.location.BDLocation;

import java.util.ArrayList;

/**
 * 完善简历分步页
 */
public class PerfectResumeStepActivity extends BaseViewModelActivity<LoginViewModel> {
    /**
     * Bundle key for the page index to open first; show writes it and initArguments reads it.
     */
    public static final String ARGUMENT_INT_STEP = "step";
    /**
     * Bundle key through which each page fragment receives its own index.
     */
    public static final String ARGUMENT_INT_POSITION = "position";
    @BindView(R.id.viewpage)
    ViewPager mViewPager;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;

    /**
     * Kept so start can be called after it is registered as a lifecycle observer.
     */
    AppLocationComponent mLocationComponent;

    /**
     * The Integer is unboxed by putInt, so a null step throws a NullPointerException. NEW_TASK
     * lets a non-activity context start the screen. CLEAR_TOP removes activities stacked above an
     * existing instance of this screen.
     */
    public static void show(Context context, Integer step) {
        Intent intent = new Intent(context, PerfectResumeStepActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT_INT_STEP, step);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;
    int mStep;
    /**
     * Index of the selected page, updated in onPageSelected and read by onTurnBack.
     */
    private int mPosition = 0;

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored until the pager is built, and also when the current fragment
                // does not implement OnNextListener.
                if(mAppViewPagerFragmentAdapter!=null&& mAppViewPagerFragmentAdapter.getCurFragment()!=null&& mAppViewPagerFragmentAdapter.getCurFragment() instanceof OnNextListener) {
                    ((OnNextListener) mAppViewPagerFragmentAdapter.getCurFragment()).onNext();
                }
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Steps back one page unless already on the first; CANCEL is returned on every page,
        // including the first, where nothing moves.
        if (mPosition!= 0) {
            mViewPager.setCurrentItem(mPosition - 1);
        }
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Defaults to the first page when no step was passed.
        mStep = bundle.getInt(ARGUMENT_INT_STEP, 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is tied to this activity's lifecycle and started at once; all four
        // location callbacks have empty bodies.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(mActivity, new LocationService.LocationResultListener() {

            @Override
            public void onStartLocation() {

            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {

            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {

            }

            @Override
            public void onPermissionRefuse() {

            }
        }));
        mLocationComponent.start();

        mViewModel.getRegisterInfoLiveData().observe(this, new Observer<RegisterInfo>() {
            @Override
            public void onChanged(RegisterInfo registerInfo) {
                // Each code and label pair is copied together from the saved resume, and only when
                // the server's label is empty. For example, an empty education label takes both
                // the saved education code and its label, while a filled label keeps the server's
                // pair untouched.
                RegisterInfo resume = AppConfig.getRegisterResume();
                if (AppTextHelper.isEmpty(registerInfo.getWorkExprStr())) {
                    registerInfo.setWorkExpr(resume.getWorkExpr());
                    registerInfo.setWorkExprStr(resume.getWorkExprStr());
                }
                if (AppTextHelper.isEmpty(registerInfo.getEducationStr())) {
                    registerInfo.setEducation(resume.getEducation());
                    registerInfo.setEducationStr(resume.getEducationStr());
                }
                if (AppTextHelper.isEmpty(registerInfo.getJobCategoryStr())) {
                    registerInfo.setJobCategory(resume.getJobCategory());
                    registerInfo.setJobCategoryStr(resume.getJobCategoryStr());
                }
                if (AppTextHelper.isEmpty(registerInfo.getSalaryStr())) {
                    registerInfo.setSalaryCode(resume.getSalaryCode());
                    registerInfo.setSalaryStr(resume.getSalaryStr());
                }
                // Every page uses the same fragment class and differs only in its position
                // argument; for example, three config entries give pages step0, step1 and step2.
                ArrayList<BaseViewPagerFragmentAdapter.FragmentPageInfo> appViewPagerFragmentInfoList = new ArrayList<>();
                for (int i = 0; i < registerInfo.getAppRegisterConfigArrayList().size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ARGUMENT_INT_POSITION, i);
                    appViewPagerFragmentInfoList.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("step" + i, "step" + i, PerfectResumeStep1Fragment.class, bundle));
                }
                // Each emission creates a new adapter and adds another page-change listener to the
                // same pager.
                mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(mActivity, getSupportFragmentManager(), appViewPagerFragmentInfoList);
                mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
                // Keeps up to four pages on each side of the current one alive instead of
                // recreating them when the user swipes.
                mViewPager.setOffscreenPageLimit(4);
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mPosition = position;
                        // The back icon is hidden on the first page because onTurnBack has nowhere
                        // to go from there.
                        if (mPosition == 0) {
                            mIvActivityLeftBack.setVisibility(View.INVISIBLE);
                        } else {
                            mIvActivityLeftBack.setVisibility(View.VISIBLE);
                        }
                        // The last page turns the button into a finish button in the primary
                        // colour. With three pages, position 2 gives 2+1 == 3.
                        if(mPosition+1==appViewPagerFragmentInfoList.size()) {
                            mTvRightTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.app_primary_color));
                            mTvRightTitle.setText("完成");
                        }else{
                            mTvRightTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.color_333333));
                            mTvRightTitle.setText("下一步");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The starting page is applied only after the adapter exists, since the pager has
                // no pages before that.
                mViewPager.setCurrentItem(mStep);
                // Uses the job category after the fallback above, so an empty server value is
                // replaced by the saved one.
                mViewModel.getCanPass(registerInfo.getJobCategory());
            }
        });
    }

    @Override
    protected void initData() {
        // The account's resume serial is sent as a string; the result comes back through the
        // LiveData observed in initLifeCycles.
        mViewModel.getRegisterInfo(String.valueOf(AppAccountHelper.getAccount().getResSn()));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perfect_resume_step_activity;
    }

    /**
     * Jumps straight to the given page, which then runs the onPageSelected updates for the back
     * icon and button text.
     */
    public void NextTab(int position) {
        mViewPager.setCurrentItem(position);
    }

}

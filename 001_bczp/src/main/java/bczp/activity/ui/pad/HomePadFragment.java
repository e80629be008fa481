/*
 * Home screen for the pad layout: a banner and menu header sits above a paged list of companies,
 * with pull-to-refresh, load-more and a back-to-top button. Content comes through the view model,
 * whose live data feed the header and the adapter; refresh replaces the list and load-more appends
 * to it. Login state drives a floating sign-out button: signing in calls TIMApi.Login and shows
 * it, and the LOGOUT and LOGIN_STATE events remove it. App-bar offsets go out on the event bus so
 * refreshing is allowed only when the header is fully expanded.
 */
package bczp.activity.ui.pad;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.App;
import bczp.activity.R;
import bczp.activity.data.bean.Ent;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.home.adapter.HomePadItemAdapter;
import bczp.activity.ui.home.home.bean.BannerAndMenu;
import bczp.activity.ui.home.home.viewholder.HomePadBannerViewHolder;
import bczp.activity.ui.search.activity.SearchKeyWordActivity;
import bczp.activity.ui.tim.TIMApi;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HomePadFragment extends BaseRvListFragment<HomePadViewModel> {
    HomePadBannerViewHolder mHomeBannerViewHolder;
    @BindView(R.id.ll_home_header)
    LinearLayout mLLHomeHeader;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    /**
     * Floating sign-out button, inflated once in initView and handed to FloatViewKit on every
     * SignIn.
     */
    private View mSignOutView;

    public static HomePadFragment newInstance() {
        return new HomePadFragment();
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        mIvLeftBack.setVisibility(View.GONE);
        mTitle.setText("汕头市就业创业政策咨询一站式服务网点");
        mTitle.setTextSize(14);
    }

    /**
     * Lets the host supply the refresh layout; pulling it down runs the base class refresh path
     * through getRefreshContent.
     */
    public void setRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        this.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshContent();
            }
        });
    }

    @Override
    protected int getTitleId() {
        // 自定义
        return R.layout.home_fragment_title;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the live data observers fill it.
        return new HomePadItemAdapter(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.home_pad_fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        // 滚动头
        mHomeBannerViewHolder = new HomePadBannerViewHolder(getActivity());
        mLLHomeHeader.addView(mHomeBannerViewHolder.getView());

        // Items are Ent objects; a tap opens the detail screen for that item's getEntSn value.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Ent item = (Ent) adapter.getData().get(position);
                // 企业详情界面
                EntDetailActivity.show(getActivity(), item.getEntSn());
            }
        });
        // 空数据 点击搜索
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeyWordActivity.show(getActivity());
            }
        });

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, so refresh is enabled only at 0; an offset of -120 posts false.
        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                // 是否允许刷新
                LiveEventBus.get("home_refresh_enable")
                        .post(-verticalOffset <= 0);

                // The back-to-top button shows once the collapsed distance reaches the app bar's
                // own height, e.g. offset -600 with a height of 600.
                int currentVisibleHeight = -verticalOffset;
                if (currentVisibleHeight >= appBarLayout.getHeight()) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 去顶部
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去顶部 RecyclerView任意返回顶部
                mRecyclerView.scrollToPosition(0);
                // Scrolling the list alone would leave the header collapsed, so the app bar is
                // expanded as well.
                mAppBarLayout.setExpanded(true);
            }
        });
        mSignOutView = LayoutInflater.from(getActivity()).inflate(R.layout.pad_account_signout_btn, null);
        ImageView ivSignOut = mSignOutView.findViewById(R.id.ll_action_signout);
        ivSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the application context, which has no window token, so the window type
                // is set to an overlay type before show: TYPE_APPLICATION_OVERLAY on Android O and
                // later, TYPE_SYSTEM_ALERT before that.
                AppBaseConfirmDialog appAlertDialog = new AppBaseConfirmDialog(App.getContext());
                appAlertDialog.title("请确认")
                        .content("是否退出当前账号")
                        .showAnim(new Swing())
                        .btnText("取消", "确定");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    appAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                // The first listener matches the cancel text and only closes the dialog; the
                // second signs the account out and then closes it.
                appAlertDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        appAlertDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        AppAccountHelper.signOut();
                        appAlertDialog.dismiss();
                    }
                });
                appAlertDialog.show();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        // After the base setup, the banner holder is added as a lifecycle observer so it follows
        // this fragment's lifecycle, and then the live data observers are registered.
        super.initLifeCycles(lifecycle);
        // 滚动 菜单
        lifecycle.addObserver(mHomeBannerViewHolder);

        // 滚动栏 获取成功
        mViewModel.getBannerAndMenuMutableLiveData().observe(this, new Observer<BannerAndMenu>() {
            @Override
            public void onChanged(BannerAndMenu bannerAndMenu) {
                mHomeBannerViewHolder.setData(bannerAndMenu);
            }
        });

        // 设置列表 下拉刷新
        mViewModel.getGuessYouLikeDatasLiveData().observe(this, new Observer<ArrayList<Ent>>() {
            @Override
            public void onChanged(ArrayList<Ent> ents) {
                // Refresh results replace the list, while the load-more observer below appends.
                mBaseAdapter.setNewData(ents);
            }
        });

        // 加载更多
        mViewModel.getMoreGuessYouLikeDatasLiveData().observe(this, new Observer<ArrayList<Ent>>() {
            @Override
            public void onChanged(ArrayList<Ent> ents) {
                mBaseAdapter.addData(ents);
            }
        });

        LiveEventBus
                .get("LOGIN", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object loginEvent) {
                        // Posted to the root view, so SignIn runs on a later main-thread pass and
                        // not inside the event dispatch.
                        mRoot.post(new Runnable() {
                            @Override
                            public void run() {
                                SignIn();
                            }
                        });

                    }
                });

        LiveEventBus
                .get("LOGOUT", Object.class)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object loginEvent) {
                        // The floating button is removed first; SignOut then reloads the content
                        // for the signed-out state.
                        FloatViewKit.getKit().exitKit();
                        SignOut();
                    }
                });

        LiveEventBus
                .get("LOGIN_STATE", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isExpire) {
                        // Acts only if the account still counts as logged in; the posted value is
                        // not read, and a session that is already signed out is left alone.
                        if (AppAccountHelper.isLogin()) {
                            AppToastHelper.error("登录状态已失效,请重新登录");
                            FloatViewKit.getKit().exitKit();
                            // 退出账号
                            AppAccountHelper.signOut();
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        super.initData();
        // Restores the IM login and the float button when the fragment starts with an existing
        // session.
        if (AppAccountHelper.isLogin()) {
            SignIn();
        }
    }

    @Override
    protected void getContentData() {
        // Used for both the first load and refresh; the banner request and the list request are
        // sent separately.
        mViewModel.getBannerAndMenu();
        mViewModel.getGuessYouLikeData();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.getMoreGuessYouLikeData(false);
    }

    public void SignIn() {
        // 用户登录IM
        TIMApi.Login();
        // 显示登出悬浮窗,登录成功调用
        FloatViewKit.getKit().exitKit();
        // exitKit runs first, so any earlier float view is removed before mSignOutView is attached
        // and shown again.
        FloatViewKit.getKit().init(getActivity(), mSignOutView);
        FloatViewKit.getKit().showKit();

    }

    public void SignOut() {
        // 用户退出刷新页面
        getContentData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating button along with the fragment so it does not outlive the screen.
        FloatViewKit.getKit().exitKit();
    }
}

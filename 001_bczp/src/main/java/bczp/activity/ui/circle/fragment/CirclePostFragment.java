/*
 * Builds the circle posting screen: a description box with a live word counter, a three-column
 * picture grid, a recruit tag and a location tag that both toggle on tap. initLifeCycles creates
 * the location component and the post-result observer, initView wires the title bar and the send
 * button, and initData starts locating and sets up the inputs, so initLifeCycles must run before
 * initData or mLocationComponent is still null. Location callbacks fill the province, city and
 * district fields, and the send button hands them, the recruit flag, the share flag and the picked
 * picture paths to the view model's postCircle. A successful post returns RESULT_OK to the host
 * activity and finishes it.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.circle.adapter.CirclePostPicAdapter;
import bczp.activity.ui.circle.view.MyTextWatcher;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.utils.LocalDisplay;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;

/**
 * 功能描述: 职圈 -- 发布界面
 */
public class CirclePostFragment extends BaseViewModelFragment<CircleViewModel> {
    /**
     * The five bound view fields are filled by CirclePostFragment_ViewBinding and set back to null
     * on unbind, which is why the location callbacks check mTvTagCity before writing to it.
     */
    @BindView(R.id.description_et)
    EditText mEtDescription;
    @BindView(R.id.word_number_desc)
    TextView mTvWordNumber;
    @BindView(R.id.tv_tag_recruit)
    TextView mTvTagRecruit;
    @BindView(R.id.tv_tag_city)
    TextView mTvTagCity;
    @BindView(R.id.rv_grid)
    RecyclerView mRvGrid;
    private CirclePostPicAdapter mPicAdapter;
    /**
     * Sent as the location-share value in postCircle; it starts as "1" to match the city tag
     * starting selected, and the city tag's click handler flips it between "1" and "0".
     */
    private String mLocShare = "1";
    /**
     * Province, city and district from the last successful location result; a failed attempt
     * leaves them as they were, and every post sends them.
     */
    private String mProv = "";
    private String mCity = "";
    private String mDist = "";
    /**
     * Mirrors the recruit tag: true after an odd number of taps, since the tag starts off.
     */
    private boolean mIsRecruit = false;
    /**
     * Blocks a second send; set when a post is submitted and cleared whenever the post result
     * LiveData emits, whether the post succeeded or not.
     */
    private boolean mIsPosting;
    /**
     * Created and registered as a lifecycle observer in initLifeCycles, then started in initData
     * and restarted from the city tag's retry tap.
     */
    private LocationComponent mLocationComponent;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads from it.
     */
    public static CirclePostFragment newInstance() {
        Bundle bundle = new Bundle();
        CirclePostFragment contentFragment = new CirclePostFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The component is assigned inside the addObserver call so the same instance is both
        // observed by the lifecycle and kept for start and reStart.
        lifecycle.addObserver(mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
            @Override
            public void onStartLocation() {
                if (mTvTagCity != null) {
                    mTvTagCity.setText("正在定位...");
                }
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {
                // The location fields are stored before the view check, so a later post still
                // carries them even if the views have been unbound.
                mProv = bdLocation.getProvince();
                mCity = bdLocation.getCity();
                mDist = bdLocation.getDistrict();

                if (mTvTagCity != null) {
                    mTvTagCity.setText(mCity);
                }
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                if (mTvTagCity != null) {
                    // This failure text doubles as a state marker: the city tag's click handler
                    // compares its text against this exact string to decide to retry instead of
                    // toggling sharing, so the two strings must stay identical.
                    mTvTagCity.setText("定位失败，点击重试");
                }
                // With a network the failure is treated as a location-service problem and a dialog
                // offers the system location settings; without one only an error toast is shown.
                if (AppNetHelper.hasNetwork(getContext())) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    // Tapping outside does not close the dialog, so it ends only through one of
                    // its two buttons.
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    appBaseConfirmDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() { //跳转GPS设置界面
                                @Override
                                public void onBtnClick() {
                                    appBaseConfirmDialog.dismiss();
                                    // The dialog is dismissed first, then the system location
                                    // source settings screen is opened with request code 2.
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 2);
                                }
                            }
                    );
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络状态");
                }
            }

            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                // A permission refusal shows the same retry text, so tapping the tag afterwards
                // calls reStart as well.
                if (mTvTagCity != null) {
                    mTvTagCity.setText("定位失败，点击重试");
                }
            }
        }));

        mViewModel.getCirclePostLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Cleared before the result is checked, so after a failed post the send button
                // works again.
                mIsPosting = false;
                if (isSuccess) {
                    // The host activity gets RESULT_OK before it is finished, so whoever started
                    // it can tell a post was made.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // getTitleId returns 0, and the title bar views are looked up from mRoot here instead.
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);
        mTitle = mRoot.findViewById(R.id.tv_activity_title);
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);

        mRightTitle.setText("发布");
        mTitle.setText("职圈");

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless triggerlogin returns true; then the checks run in order:
                // an empty description shows an error, a post already in flight is ignored,
                // otherwise the flag is set and the post is sent.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    //发布校验
                    if (AppTextHelper.isEmpty(mEtDescription.getText().toString())) {
                        AppToastHelper.error("请输入文字描述");
                        return;
                    }
                    if (mIsPosting) {
                        return;
                    }
                    mIsPosting = true;
                    // The current location fields are sent even if locating has not succeeded yet,
                    // along with the recruit flag, the share flag and the adapter's selected
                    // picture paths.
                    mViewModel.postCircle(mEtDescription.getText().toString()
                            , mProv
                            , mCity
                            , mDist
                            , mIsRecruit
                            , mLocShare
                            , mPicAdapter.getSelectPath());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts locating as soon as data is initialised; onStartLocation then shows the locating
        // text on the city tag.
        mLocationComponent.start();
        mEtDescription.setHint("说点什么吧...\n(您的好友、圈内同行能看到)");
        //设置输入监听
        MyTextWatcher watcher = new MyTextWatcher(200, mEtDescription, mTvWordNumber);
        // The watcher is given both the edit box and the counter view so the counter follows the
        // text as it changes.
        mEtDescription.addTextChangedListener(watcher);

        mPicAdapter = new CirclePostPicAdapter(getActivity());
        mPicAdapter.appendAddPic();
        // Pictures are laid out three per row with 5 dp spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRvGrid.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mRvGrid.setLayoutManager(layoutManager);
        mRvGrid.setAdapter(mPicAdapter);

        // The tag holds the state a tap switches away from: "1" means the recruit tag is off, so a
        // tap sets it to "0", turns mIsRecruit on and paints the primary colour; the next tap
        // reverses all of it.
        mTvTagRecruit.setTag("1");
        mTvTagRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equalsIgnoreCase((String) mTvTagRecruit.getTag())) {
                    mTvTagRecruit.setTag("0");
                    mIsRecruit = true;
                    mTvTagRecruit.setTextColor(getResources().getColor(R.color.app_color_white));
                    mTvTagRecruit.setBackgroundColor(getResources().getColor(R.color.app_primary_color));

                } else {
                    mTvTagRecruit.setTag("1");
                    mIsRecruit = false;
                    mTvTagRecruit.setTextColor(getResources().getColor(R.color.black));
                    mTvTagRecruit.setBackgroundColor(Color.parseColor("#F4F4F4"));
                }
            }
        });

        // The city tag starts selected with tag "0" and the selected icon, matching mLocShare "1".
        mTvTagCity.setSelected(true);
        mTvTagCity.setTag("0");
        final Drawable myImage = getResources().getDrawable(R.drawable.position_select);
        final Drawable unImage = getResources().getDrawable(R.drawable.position_unselect);
        // setCompoundDrawables draws with the drawables' own bounds, so both icons get an explicit
        // 15 dp square before use.
        myImage.setBounds(0, 0, LocalDisplay.dp2px(15), LocalDisplay.dp2px(15));
        unImage.setBounds(0, 0, LocalDisplay.dp2px(15), LocalDisplay.dp2px(15));
        mTvTagCity.setCompoundDrawables(myImage,null,null,null);
        mTvTagCity.setCompoundDrawablePadding(5);
        mTvTagCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry check comes first: while the tag shows the failure text, a tap only
                // restarts locating and leaves sharing unchanged.
                if ("定位失败，点击重试".equals(mTvTagCity.getText().toString())) {
                    mLocationComponent.reStart();
                    return;
                }
                // Tag "0" means sharing is on, so the first tap after start moves to tag "1", sets
                // mLocShare "0", greys the tag and shows the unselected icon; tapping again
                // restores "1", the primary colour and the selected icon.
                if ("1".equalsIgnoreCase((String) mTvTagCity.getTag())) {
                    mTvTagCity.setTag("0");
                    mLocShare = "1";

                    mTvTagCity.setTextColor(getResources().getColor(R.color.app_color_white));
                    mTvTagCity.setBackgroundColor(getResources().getColor(R.color.app_primary_color));
                    mTvTagCity.setCompoundDrawables(myImage,null,null,null);

                } else {
                    mTvTagCity.setTag("1");
                    mLocShare = "0";
                    mTvTagCity.setTextColor(getResources().getColor(R.color.black));
                    mTvTagCity.setBackgroundColor(Color.parseColor("#F4F4F4"));
                    mTvTagCity.setCompoundDrawables(unImage,null,null,null);
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_post_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}

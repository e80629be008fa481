/*
 * Runs the sign-up survey screen that asks where the user heard of the app. It first loads
 * channels from LoginViewModel into a three-column grid, and picking a channel that has
 * sub-options fills a second grid. The post button checks the picks and sends them through the
 * view model. When the view model reports the action finished, and also when the close button is
 * tapped, the fragment may open a web page, depending on the user's work cities, and then finishes
 * the host activity. The fields used by the callbacks are set in initArguments and initView, so
 * those must run before any callback fires.
 */
package bczp.activity.ui.login.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.login.activity.SelectRegisterChannelActivity;
import bczp.activity.ui.login.adapter.SelectRegisterChannelAdapter;
import bczp.activity.ui.login.adapter.SelectRegisterChannelAdapter2;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.login.data.SelectRegisterChannel;
import bczp.activity.ui.login.viewmodel.LoginViewModel;
import bczp.activity.widget.web.app.AppShareWebViewActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.AppWebViewParams;
import cn.cytaria.framework.base.BaseDetailFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

public class SelectRegisterChannelFragment extends BaseDetailFragment<LoginViewModel> {
    /**
     * Holds the first-level choice; its selected SelectRegisterChannel drives the second grid and
     * the submit checks.
     */
    private SelectRegisterChannelAdapter mSelectRegisterChannelAdapter;
    /**
     * Holds the second-level choice, a plain String. It is reset whenever the first-level choice
     * changes.
     */
    private SelectRegisterChannelAdapter2 mSelectRegisterChannelAdapter2;


    public static SelectRegisterChannelFragment newInstance(Bundle bundle) {
        SelectRegisterChannelFragment fragment = new SelectRegisterChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_list2)
    RecyclerView mRvList2;
    @BindView(R.id.tv_title)
    TextView mTvChannel;
    @BindView(R.id.tv_title2)
    TextView mTvSubChannel;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_action_post_channel)
    RoundTextView mLLActionPostChannel;
    @BindView(R.id.ll_plan)
    LinearLayout mLLPlan;
    /**
     * Read from the arguments in initArguments; both close paths read the work cities from it.
     */
    RegisterInfo mRegisterInfo;

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);

        mIvLeftBack.setImageResource(R.drawable.ic_app_left_close);
    }

    @Override
    protected void initView() {
        super.initView();
        // setOnClickListener replaces any earlier listener on mIvLeftBack, so the close icon runs
        // this flow instead of a plain back.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // work cities with code prefix 1017 open the welfare web page before closing
                if (!AppTextHelper.isEmpty(mRegisterInfo.getWorkCityStr())) {
                    // Only the first matching code opens the page, because of the break; for
                    // "1017,2020" the page opens once and then the activity finishes.
                    String[] split = mRegisterInfo.getWorkCity().split(",");
                    for (String s : split) {
                        if (s.startsWith("1017")) {
                            AppWebViewParams appWebViewParams = new AppWebViewParams();
                            appWebViewParams.setJumpUrl("https://m.recruit.example/activity/wx/Wx1.html");
                            appWebViewParams.setNeedShare(false);
                            appWebViewParams.setTitle("求职福利箱");
                            appWebViewParams.setNeedRightTitle(true);
                            AppShareWebViewActivity.show(getActivity(), appWebViewParams);
                            break;
                        }
                    }
                }
                // Finishing happens whether or not the page was opened, so the survey screen never
                // stays behind it.
                getActivity().finish();
            }
        });

        // The two keyword spans are stacked: the first helper's SpannableString is passed into the
        // second, so both highlights end up on one text.
        SpannableString sipnableString = SpanableHelper.setBlueKeyWord("填写后，简历置顶~ 什么是简历置顶?", "简历置顶");
        mTvTip.setText(SpanableHelper.setOrangeKeyWord(sipnableString, "什么是简历置顶\\?"));

        mTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup instance is built on every tap rather than kept in a field.
                RegisterToTopHelperTip registerToTopHelperTip = new RegisterToTopHelperTip(getActivity());
                new XPopup.Builder(getContext()).asCustom(registerToTopHelperTip).show();
            }
        });


        mTvChannel.setText(String.format("您是从哪里了解到%s的?", AppConfig.getAppName()));
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Created with null data; the channel list arrives later through the observer in
        // initLifeCycles.
        mSelectRegisterChannelAdapter = new SelectRegisterChannelAdapter(null);
        mRvList.setAdapter(mSelectRegisterChannelAdapter);
        // The 16dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        mRvList.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(), 16)));

        mRvList2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSelectRegisterChannelAdapter2 = new SelectRegisterChannelAdapter2(null);
        mRvList2.setAdapter(mSelectRegisterChannelAdapter2);
        mRvList2.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getContext(), 16)));
        mSelectRegisterChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectRegisterChannel selectRegisterChannel = (SelectRegisterChannel) adapter.getData().get(position);
                mSelectRegisterChannelAdapter.setSelectRegisterChannel(selectRegisterChannel);
                mSelectRegisterChannelAdapter.notifyDataSetChanged();
                // Clears the sub-choice so a pick made under an earlier channel can't be sent with
                // the new one.
                mSelectRegisterChannelAdapter2.setSelectRegisterChannel(null);
                mSelectRegisterChannelAdapter2.notifyDataSetChanged();
                // Channels without typeName2 entries hide the second block. INVISIBLE keeps its
                // layout space, so the button below does not jump.
                if (!AppCollectionHelper.isEmpty(selectRegisterChannel.getTypeName2())) {
                    mLLPlan.setVisibility(View.VISIBLE);
                    // App store and search engine get a prompt without the trailing "channel"
                    // word; all other channels add it.
                    if ("应用商店".equals(selectRegisterChannel.getTypeName()) || "搜索引擎".equals(selectRegisterChannel.getTypeName())) {
                        mTvSubChannel.setText(String.format("请问你是从以下哪个%s", selectRegisterChannel.getTypeName()));
                    } else {
                        mTvSubChannel.setText(String.format("请问你是从以下哪个%s渠道", selectRegisterChannel.getTypeName()));
                    }
                    // Replaces the second grid's items with this channel's sub-options.
                    mSelectRegisterChannelAdapter2.setNewData(selectRegisterChannel.getTypeName2());
                } else
                    mLLPlan.setVisibility(View.INVISIBLE);
            }
        });

        mSelectRegisterChannelAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Second-level items are plain Strings, so the selection is stored as the text
                // itself.
                String selectRegisterChannel2 = (String) adapter.getData().get(position);
                mSelectRegisterChannelAdapter2.setSelectRegisterChannel(selectRegisterChannel2);
                mSelectRegisterChannelAdapter2.notifyDataSetChanged();
            }
        });

        mLLActionPostChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no first-level pick, an error toast is shown and nothing is sent.
                if (mSelectRegisterChannelAdapter.getSelectRegisterChannel() == null) {
                    AppToastHelper.error("请选择渠道");
                    return;
                }
                if (!AppCollectionHelper.isEmpty(mSelectRegisterChannelAdapter.getSelectRegisterChannel().getTypeName2())) {
                    // An empty string counts as no sub-choice, the same as null, and blocks the
                    // post.
                    if (AppTextHelper.isEmpty(mSelectRegisterChannelAdapter2.getSelectRegisterChannel())) {
                        AppToastHelper.error("请选择渠道");
                        return;
                    }
                    mViewModel.postChannelQuestionaire(mSelectRegisterChannelAdapter.getSelectRegisterChannel().getTypeName(), mSelectRegisterChannelAdapter2.getSelectRegisterChannel());
                } else {
                    // Channels without sub-options are posted with an empty second value.
                    mViewModel.postChannelQuestionaire(mSelectRegisterChannelAdapter.getSelectRegisterChannel().getTypeName(), "");
                }
            }
        });

    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // The key constant comes from SelectRegisterChannelActivity, so the activity and this
        // fragment must agree on it.
        mRegisterInfo = (RegisterInfo) args.getSerializable(SelectRegisterChannelActivity.ARGUMENT_CLASS_REGISTERINFO);
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The observer is tied to this fragment's lifecycle. Each emitted list replaces all items
        // in the first grid.
        mViewModel.getSelectRegisterChannelLiveData().observe(this, new Observer<ArrayList<SelectRegisterChannel>>() {
            @Override
            public void onChanged(ArrayList<SelectRegisterChannel> list) {
                mSelectRegisterChannelAdapter.setNewData(list);
            }
        });


        // The Boolean value is never read. Any emission, true or false, runs the same
        // page-then-finish path as the close button.
        mViewModel.getActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // work cities with code prefix 1017 open the welfare web page before closing
                if (!AppTextHelper.isEmpty(mRegisterInfo.getWorkCityStr())) {
                    String[] split = mRegisterInfo.getWorkCity().split(",");
                    for (String s : split) {
                        if (s.startsWith("1017")) {
                            AppWebViewParams appWebViewParams = new AppWebViewParams();
                            appWebViewParams.setJumpUrl("https://m.recruit.example/activity/wx/Wx1.html");
                            appWebViewParams.setNeedShare(false);
                            appWebViewParams.setTitle("求职福利箱");
                            appWebViewParams.setNeedRightTitle(true);
                            AppShareWebViewActivity.show(getActivity(), appWebViewParams);
                            break;
                        }
                    }
                }
                // Finishes the host activity after the optional page, exactly as the close button
                // does.
                getActivity().finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the channel fetch. The result reaches the grid only through the observer
        // registered in initLifeCycles.
        mViewModel.getChannelQuestionnaire();
    }


    @Override
    protected int getContentLayoutId() {
        // The inflated content layout must contain every id bound by the @BindView fields.
        return R.layout.select_register_channel_fragment;
    }

    @Override
    protected int getTitleId() {
        // The title bar layout supplies mIvLeftBack, which initTitleBar and initView both use.
        return R.layout.app_base_title_white_full;
    }
}

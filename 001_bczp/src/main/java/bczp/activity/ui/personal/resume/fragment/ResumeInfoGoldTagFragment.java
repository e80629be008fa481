/*
 * Lets the user pick up to three short highlight tags for the résumé and save them. The view
 * model's tag LiveData feeds a recommended list into mAllTags, while mSelectTags keeps the user's
 * current picks, and generateGoldeTagView rebuilds the flow layout from both. Tapping a tag
 * toggles it in mSelectTags. The save button sends the picks as one comma-joined string. On a
 * success result, the account's gold-tag flag is updated, a ResumeChangeEvent is posted and the
 * activity finishes with RESULT_OK. Tags the user types in go only into mAllTags until they are
 * picked.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.AccountInfo;
import bczp.activity.data.bean.ResumeInfoGoldTag;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AverageFlowLayout;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 简历金牌标签修改界面
 */
public class ResumeInfoGoldTagFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_action_change_gold_tags)
    TextView mLLActionChangeGoldTags;

    @BindView(R.id.ll_action_add_gold_tag_item)
    TextView mLLActionAddGoldTag;

    @BindView(R.id.ll_action_modify_gold_tag)
    RoundLinearLayout mLLActionModifyGoldTag;

    @BindView(R.id.edit_gold_tag)
    EditText mEditGoldTag;

    @BindView(R.id.flow_recommended_gold_tag_list)
    AverageFlowLayout mRecommendedGoldTagFlowLayout;


    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.tv_activity_title)
    TextView mTitle;

    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;

    public static ResumeInfoGoldTagFragment newInstance() {

        return new ResumeInfoGoldTagFragment();
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.gold_tag_fragment;
    }

    /**
     * mSelectTags holds the chosen tags in pick order, and the click handler caps it at three;
     * mAllTags holds every tag shown, with no duplicates.
     */
    ArrayList<String> mSelectTags = new ArrayList<>();
    ArrayList<String> mAllTags = new ArrayList<>();

    /**
     * True until the first tag response arrives; only that response seeds mSelectTags from the
     * server's already-set tags.
     */
    Boolean mIsFirst = true;

    @Override
    protected void initView() {
        super.initView();

        //设置标题栏按钮
        mRvActivityTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitle.setText("");

        mLLActionChangeGoldTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requests a fresh recommended set; the observer then rebuilds mAllTags and keeps
                // the current mSelectTags.
                mViewModel.getResumeInfoGoldTag();
            }
        });


        //添加自己的标签
        mLLActionAddGoldTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = mEditGoldTag.getText().toString();
                // Input is rejected in this order: empty text, more than 8 characters, or a tag
                // already shown. An accepted tag is appended to mAllTags unpicked, and the input
                // is cleared.
                if (AppTextHelper.isEmpty(content)) {

                    AppToastHelper.error("我的亮点不能为空");
                } else if (content.length() > 8) {

                    AppToastHelper.error("我的亮点长度不能大于8");
                } else if (mAllTags.contains(content)) {

                    AppToastHelper.error("该我的亮点已存在");
                } else {
                    mAllTags.add(mEditGoldTag.getText().toString());
                    generateGoldeTagView();
                    mEditGoldTag.setText("");
                }

            }
        });

        //修改
        mLLActionModifyGoldTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the picks with commas in pick order, e.g. [A, B] gives "A,B"; with no
                // picks an empty string is still sent.
                StringBuffer buffer = new StringBuffer();
                for(int i = 0; i < mSelectTags.size(); i++) {

                    if (i != 0) {
                        buffer.append(",");
                    }

                    buffer.append(mSelectTags.get(i));
                }

                mViewModel.modifyResumeInfoGoldTag(buffer.toString());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getResumeInfoGoldTagsLiveData().observe(this, new Observer<ResumeInfoGoldTag>() {
            @Override
            public void onChanged(ResumeInfoGoldTag tag) {

                if (mIsFirst) {
                    mIsFirst = false;
                    // Seeding happens once, so later refreshes from the change button do not
                    // overwrite picks the user has changed since.
                    mSelectTags.addAll(tag.getHaveSetTagList());
                }

                // mAllTags is rebuilt with the picks first, then each recommended tag not already
                // in it, so a tag present in both appears once. Typed-in tags that are not picked
                // are dropped here.
                mAllTags.clear();
                if (!AppCollectionHelper.isEmpty(mSelectTags)) {

                    mAllTags.addAll(mSelectTags);
                }
                for (String custom: tag.getTagList()) {
                    if(!mAllTags.contains(custom)) {
                        mAllTags.add(custom);
                    }
                }

                generateGoldeTagView();
            }
        });

        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result does nothing here, and the screen stays open.
                if (success) {
                    AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                    // The account flag follows whether any tag is picked, and updateAccountInfo
                    // stores the changed account before the event tells other screens that the
                    // résumé changed.
                    if (AppCollectionHelper.isEmpty(mSelectTags)) {
                        accountInfo.setHaveGoldTag(false);
                    } else {
                        accountInfo.setHaveGoldTag(true);
                    }
                    AppAccountHelper.updateAccountInfo(accountInfo);

                    EventBus.getDefault().post(new ResumeChangeEvent());

                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mViewModel.getResumeInfoGoldTag();
    }

    protected void generateGoldeTagView() {

        // Every call inflates a fresh view for each tag, so styles and click listeners are rebuilt
        // from the current lists each time.
        mRecommendedGoldTagFlowLayout.removeAllViews();

        for (final String s: mAllTags) {

            View goldTagItem = LayoutInflater.from(getContext()).inflate(R.layout.gold_tag_item, mRecommendedGoldTagFlowLayout, false);
            final RoundTextView tvGoldTag = goldTagItem.findViewById(R.id.tv_gold_tag);
            tvGoldTag.setText(s);

            if (mSelectTags.contains(s)) {

                tvGoldTag.setTextColor(Color.parseColor("#FEAA28"));
                tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#FEAA28"));
                tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                // Picked tags are inserted at index 0, so they appear before unpicked ones but in
                // reverse of their mAllTags order. With mAllTags [A, B, C] and A and C picked, the
                // layout reads C, A, B.
                mRecommendedGoldTagFlowLayout.addView(tvGoldTag, 0);

            } else {
                tvGoldTag.setTextColor(Color.parseColor("#aaaaaa"));
                tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#E0E0E0"));
                tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#fffaf9f9"));
                mRecommendedGoldTagFlowLayout.addView(tvGoldTag);
            }

            goldTagItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap restyles the view in place without reordering. Unpicking is always
                    // allowed, but picking is refused with a toast once three tags are picked.
                    if (mSelectTags.contains(s)) {

                        mSelectTags.remove(s);
                        tvGoldTag.setTextColor(Color.parseColor("#aaaaaa"));
                        tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#E0E0E0"));
                        tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#fffaf9f9"));

                    } else if (mSelectTags.size() >= 3){

                        AppToastHelper.error("最多添加3个我的亮点");

                    } else {

                        mSelectTags.add(s);
                        tvGoldTag.setTextColor(Color.parseColor("#FEAA28"));
                        tvGoldTag.getDelegate().setStrokeColor(Color.parseColor("#FEAA28"));
                        tvGoldTag.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            });
        }
    }
}

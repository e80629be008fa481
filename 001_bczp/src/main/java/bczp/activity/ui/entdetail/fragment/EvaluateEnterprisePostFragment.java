/*
 * Collects a user's review of a company and submits it through the view model: four star ratings,
 * the position held, start and end months, free text of at least 15 characters, up to five tags,
 * and anonymous and paid-viewing switches. The title bar's right button checks the fields in a
 * fixed order and stops at the first failure with a toast. Otherwise it builds an EvaluatePost and
 * calls postEvaluate. Tags are loaded by getEvaluateTags, both on initData and from the refresh
 * button. The tags observer rebuilds the chip list and keeps tags already chosen in mSelectTags,
 * which chip clicks edit and the submit step reads. When the post-state LiveData delivers true,
 * the screen opens the user's own review list and finishes the host activity.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.entdetail.actvity.EvaluateEnterpriseMyActivity;
import bczp.activity.ui.entdetail.bean.EvaluateHelper;
import bczp.activity.ui.entdetail.bean.EvaluatePost;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.AverageFlowLayout;
import cn.cytaria.framework.widget.picker.AppYMTimeWheelPickerDialog;

import com.flyco.roundview.RoundTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;

public class EvaluateEnterprisePostFragment extends BaseViewModelFragment<EvaluateViewModel> {
    @BindView(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    /**
     * Company name read from the arguments in initArguments and shown at the top; it is not sent
     * with the post.
     */
    String mEntName;
    /**
     * Company key read from the arguments; it becomes the post's EntSN.
     */
    String mEntSn;
    @BindView(R.id.rb_overall_score)
    ScaleRatingBar mRbOverallScore;
    @BindView(R.id.tv_overall_score)
    TextView mTvOverallScore;
    @BindView(R.id.ll_evaluate_enterprise_detail_info)
    LinearLayout mLLEvaluateEnterpriseDetailInfo;
    @BindView(R.id.rb_salary_situation)
    ScaleRatingBar mRbSalarySituation;
    @BindView(R.id.tv_salary_situation)
    TextView mTvSalarySituation;
    @BindView(R.id.rb_environment_situation)
    ScaleRatingBar mRbEnvironmentSituation;
    @BindView(R.id.tv_environment_situation)
    TextView mTvEnvironmentSituation;
    @BindView(R.id.rb_traffic_situation)
    ScaleRatingBar mRbTrafficSituation;
    @BindView(R.id.tv_traffic_situation)
    TextView mTvTrafficSituation;
    @BindView(R.id.edit_evaluate_enterprise_job)
    EditText mEditEvaluateEnterpriseJob;
    @BindView(R.id.tv_user_work_experience_in_time)
    TextView mTvUserWorkExperienceInTime;
    @BindView(R.id.tv_user_work_experience_out_time)
    TextView mTvUserWorkExperienceOutTime;
    @BindView(R.id.edit_evaluate_enterprise_content)
    EditText mEditEvaluateEnteriseContent;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    /**
     * Tags the user picked, in click order. Chip clicks cap it at five, and the submit step joins
     * it with commas.
     */
    ArrayList<String> mSelectTags = new ArrayList<>();
    /**
     * Tags currently shown as chips. It is rebuilt on each tag result, with selected tags first
     * and then new server tags, without duplicates.
     */
    ArrayList<String> mAllTags = new ArrayList<>();
    @BindView(R.id.ll_action_evaluate_refresh)
    TextView mLLActionEvaluateRefresh;
    @BindView(R.id.ll_action_anonymous_evaluate)
    TextView mLLActionAnonymous;
    @BindView(R.id.ll_action_need_buy_evaluate)
    TextView mLLActionNeedBuyEvaluate;
    /**
     * Toggled by the anonymous row and sent as "1" when true, "0" otherwise.
     */
    public boolean mIsAnonymous = false;
    /**
     * Toggled by the paid-viewing row and sent inverted as the free flag: true gives free "0",
     * false gives free "1".
     */
    public boolean mIsNeedBuy = false;
    @BindView(R.id.flow_layout)
    AverageFlowLayout mFlowLayout;
    @BindView(R.id.tv_evaluate_tip)
    TextView mTvEvaluateDescription;
    @BindView(R.id.flow_layout_wrapper)
    LinearLayout mFlowLayoutWrapper;

    /**
     * The bundle must carry the keys ARGUMENT_STRING_ENTSN and ENTNAME that initArguments reads.
     */
    public static EvaluateEnterprisePostFragment newInstance(Bundle bundle) {
        EvaluateEnterprisePostFragment fragment = new EvaluateEnterprisePostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("发布");
        mRightTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_post_btn), null, null, null);
        mRightTitle.setCompoundDrawablePadding(UIHelper.dpToPx(getContext(), 6));
        mRightTitle.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                EvaluatePost post = new EvaluatePost();
                post.setEntSN(mEntSn);
                post.setType("1");
                // Each rating is cast to int before the check, so any bar below one full star
                // fails. For example, 0.5 casts to 0 and is refused, while 1.5 casts to 1 and
                // passes.
                if ((int) mRbOverallScore.getRating() < 1 || (int) mRbEnvironmentSituation.getRating() < 1 || (int) mRbTrafficSituation.getRating() < 1 || (int) mRbSalarySituation.getRating() < 1) {
                    AppToastHelper.show("请点亮星星进行评分 ");
                    return;
                }
                // The float values are sent as they are, so half stars such as 3.5 reach the post
                // unchanged.
                post.setOverall(mRbOverallScore.getRating());
                post.setEnv(mRbEnvironmentSituation.getRating());
                post.setTraffic(mRbTrafficSituation.getRating());
                post.setSalary(mRbSalarySituation.getRating());
                // Checks run in on-screen order, so the user sees only the toast for the first
                // missing field.
                if (AppTextHelper.isEmpty(mEditEvaluateEnterpriseJob.getText().toString())) {
                    AppToastHelper.show("请填写担任职位");
                    return;
                } else {
                    post.setPos(mEditEvaluateEnterpriseJob.getText().toString());
                }
                // The start and end texts are only checked for being non-empty here; the two
                // picker dialogs below keep them within each other's bounds.
                if (AppTextHelper.isEmpty(mTvUserWorkExperienceInTime.getText().toString())) {
                    AppToastHelper.show("请填写入职时间");
                    return;
                }
                if (AppTextHelper.isEmpty(mTvUserWorkExperienceOutTime.getText().toString())) {
                    AppToastHelper.show("请填写离职时间");
                    return;
                }
                // Period is the start text, "至", then the end text. For example, start A and end B
                // give "A至B".
                post.setPeriod(mTvUserWorkExperienceInTime.getText().toString() + "至" + mTvUserWorkExperienceOutTime.getText().toString());
                // String length counts every character, including spaces, so 14 characters are
                // refused and 15 pass.
                if (AppTextHelper.isEmpty(mEditEvaluateEnteriseContent.getText().toString()) || mEditEvaluateEnteriseContent.getText().toString().length() < 15) {
                    AppToastHelper.show("请输入详细点评(至少15个字)");
                    return;
                }
                post.setContent(mEditEvaluateEnteriseContent.getText().toString());
                post.setAnonymous(mIsAnonymous ? "1" : "0");
                post.setFree(mIsNeedBuy ? "0" : "1");
                // The selected tags are joined with commas, so ["A","B"] gives "A,B".
                post.setTag(AppCollectionHelper.join(mSelectTags, ",") + "");
                // The result comes back through getPostEvaluateStateLiveData, which initLifeCycles
                // observes.
                mViewModel.postEvaluate(post);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Changing the overall rating copies the same value into the three detail bars, replacing
        // any detail ratings set before. The user can then adjust each detail bar separately.
        mRbOverallScore.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeOverall(rating, mTvOverallScore);
                // 展示详情、
                mLLEvaluateEnterpriseDetailInfo.setVisibility(View.VISIBLE);
                mRbSalarySituation.setRating(rating);
                mRbEnvironmentSituation.setRating(rating);
                mRbTrafficSituation.setRating(rating);
            }
        });
        mRbSalarySituation.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // Each detail bar only refreshes its own label text through EvaluateHelper; it
                // does not feed back into the overall rating.
                EvaluateHelper.changeSalary(rating, mTvSalarySituation);
            }
        });
        mRbEnvironmentSituation.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeEnv(rating, mTvEnvironmentSituation);
            }
        });
        mRbTrafficSituation.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                EvaluateHelper.changeTraffic(rating, mTvTrafficSituation);
            }
        });

        mTvUserWorkExperienceInTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                dialog.setMinDateString("");
                // The start picker takes the current end text as its maximum and the current start
                // text as its initial selection.
                dialog.setMaxDateString(mTvUserWorkExperienceOutTime.getText().toString());
                dialog.setSelectDateString(mTvUserWorkExperienceInTime.getText().toString());
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        mTvUserWorkExperienceInTime.setText(timeInfo);
                    }
                });
                dialog.showCustom();
            }
        });
        mTvUserWorkExperienceOutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppYMTimeWheelPickerDialog dialog = new AppYMTimeWheelPickerDialog(getActivity());
                // The end picker takes the current start text as its minimum, mirroring the start
                // picker, so each date limits the other.
                dialog.setMinDateString(mTvUserWorkExperienceInTime.getText().toString());
                dialog.setMaxDateString("");
                dialog.setSelectDateString(mTvUserWorkExperienceOutTime.getText().toString());
                dialog.setOnTimeInfoSelectListener(new AppYMTimeWheelPickerDialog.OnTimeInfoSelectListener() {
                    @Override
                    public void onTimeInfoSelect(String timeInfo) {
                        mTvUserWorkExperienceOutTime.setText(timeInfo);
                    }
                });
                dialog.showCustom();
            }
        });
        // 刷新标签
        mLLActionEvaluateRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new list arrives through the tags observer, which keeps the user's current
                // selections.
                mViewModel.getEvaluateTags();
            }
        });
        mLLActionAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the flag and swaps the left icon between the unchecked and
                // checked drawables, so icon and flag stay in step.
                if (mIsAnonymous) {
                    mIsAnonymous = false;
                    mLLActionAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_check), null, null, null);
                } else {
                    mIsAnonymous = true;
                    mLLActionAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_checked), null, null, null);
                }
            }
        });
        mLLActionNeedBuyEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as the anonymous row; the flag is inverted into the free
                // field at submit time.
                if (mIsNeedBuy) {
                    mIsNeedBuy = false;
                    mLLActionNeedBuyEvaluate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_check), null, null, null);
                } else {
                    mIsNeedBuy = true;
                    mLLActionNeedBuyEvaluate.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_evaluate_checked), null, null, null);
                }
            }
        });
        // The text is parsed as HTML so the font tag can colour the payment sentence and br can
        // split the two numbered notes.
        mTvEvaluateDescription.setText(Html.fromHtml("1.发布点评，勾选付费查看后其他小伙伴查看你的点评内容需<font color=\"#ffa73d\">支付1元，收入50%归你</font>，自动存入“我的钱包”，可提现。你所发布的点评质量越高，查看点评的人数越多你的收入就越高，还能帮助小伙伴充分了解这家公司哦~<br>2.点评发布后，审核通过才会展示该点评内容"));
        mEditEvaluateEnteriseContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 500. For example, 20 characters
                // display "20/500". This listener only updates the display.
                mEditBlanckSpacesValueCount.setText(String.format("%s/500", mEditEvaluateEnteriseContent.getText().toString().length()));
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getPostEvaluateStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 发布成功, 打开我的点评页, 并关闭当前页
                if (aBoolean) {
                    EvaluateEnterpriseMyActivity.show(getContext(), false);
                    getActivity().finish();
                }
            }
        });
        // Merge example: with [A] selected and the server returning [B, A, C], mAllTags becomes
        // [A, B, C]. Selected tags therefore stay visible even if the server leaves them out.
        mViewModel.getEvaluateTagsLiveData().observe(this, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(ArrayList<String> strings) {
                // The tag area stays hidden until the first tag result arrives.
                mFlowLayoutWrapper.setVisibility(View.VISIBLE);
                mAllTags.clear();
                if (!AppCollectionHelper.isEmpty(mSelectTags)) {
                    mAllTags.addAll(mSelectTags);
                }
                for (String temp : strings) {
                    if (!mAllTags.contains(temp)) {
                        mAllTags.add(temp);
                    }
                }
                generateEvaluateView();
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // These keys must match the ones the caller put into the bundle passed to newInstance.
        mEntSn = arguments.getString("ARGUMENT_STRING_ENTSN");
        mEntName = arguments.getString("ENTNAME");
        mTvEnterpriseName.setText(mEntName);
    }

    @Override
    protected void initData() {
        super.initData();
        // First tag load; the refresh button repeats the same call later.
        mViewModel.getEvaluateTags();
    }

    /**
     * Rebuilds every chip from mAllTags. Each chip is coloured by whether mSelectTags holds it,
     * and its click toggles that membership and the colour together. Because it reads mSelectTags,
     * chips picked before a refresh stay highlighted afterward.
     */
    protected void generateEvaluateView() {
        // The old chips are removed first so that repeated tag results do not stack duplicate
        // chips.
        mFlowLayout.removeAllViews();
        for (final String tag : mAllTags) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.evaluate_tag_item, mFlowLayout, false);
            final RoundTextView tvEvaluateTag = view.findViewById(R.id.tv_evaluate_tag);
            tvEvaluateTag.setText(tag);
            mFlowLayout.addView(tvEvaluateTag);
            // Selected chips use the primary colour for border and text; unselected ones use the
            // grey colour.
            if (mSelectTags.contains(tag)) {
                tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
            } else {
                tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The final tag captured by this listener lets each chip toggle its own entry
                    // in mSelectTags.
                    if (mSelectTags.contains(tag)) {
                        mSelectTags.remove(tag);
                        tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                        tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                    } else {
                        // Deselecting is always allowed. Selecting is refused once five tags are
                        // chosen, so a sixth click shows a toast and changes nothing.
                        if (mSelectTags.size() >= 5) {
                            AppToastHelper.show("最多选择5个标签");
                            return;
                        }
                        mSelectTags.add(tag);
                        tvEvaluateTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                        tvEvaluateTag.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                    }
                }
            });
        }
    }

    @Override
    protected int getContentLayoutId() {
        // The base fragment inflates this layout, and the bound views above come from it.
        return R.layout.evaluate_enterprise_post_fragment;
    }
}

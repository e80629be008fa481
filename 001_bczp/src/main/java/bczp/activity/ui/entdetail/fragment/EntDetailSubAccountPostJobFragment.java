/*
 * Shows the jobs posted by one company account, or by one of its sub-accounts, under a collapsing
 * header with the contact's name, role and picture. From here the user can open a job or start a
 * chat. initArguments reads entSn and sub_account_id, getContentData asks JobDetailViewModel for
 * the jobs, and LiveData observers fill the header from the EntJobList and append the job rows. A
 * sticky resume-state event sets mIsResumePerfect and mResumeSN, which decide whether tapping chat
 * first shows a suggestion dialog, and startChat needs the mEntJobList saved by the header
 * observer before it can open a conversation.
 */
package bczp.activity.ui.entdetail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.EntJobItem;
import bczp.activity.data.bean.EntJobList;
import bczp.activity.data.liveevent.LiveEventConfig;
import bczp.activity.ui.im.activity.IMJumpHelper;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.adapter.EntSubAccountPostAdapter;
import bczp.activity.ui.job.viewmodel.JobDetailViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;
import bczp.activity.ui.tim.TIMChatInfo;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppImageHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.widget.behavior.FixAppBarLayout;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.animate.Swing;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class EntDetailSubAccountPostJobFragment extends BaseRvListNoRefreshAndMoreFragment<JobDetailViewModel> {

    String mEntSn;
    /**
     * An empty or "0" value means no sub-account: the header shows the company logo and the chat
     * goes to the company itself.
     */
    String mSubAccountId;
    /**
     * The last list received; it stays null until the first load arrives, and startChat does
     * nothing while it is null.
     */
    EntJobList mEntJobList;

    @BindView(R.id.iv_company_logo)
    ImageView mIvCompanyLogo;

    @BindView(R.id.tv_ent_contact_people)
    TextView mTvEntContactPeople;

    @BindView(R.id.tv_ent_contact_info)
    TextView mTvEntContactInfo;

    @BindView(R.id.tv_ent_contact_people_top)
    TextView mTvEntContactPeopleTop;

    @BindView(R.id.tv_ent_contact_info_top)
    TextView mTvEntContactInfoTop;

    @BindView(R.id.appbar_layout)
    FixAppBarLayout mAppBarLayout;

    @BindView(R.id.tv_post_job_count)
    TextView mTvPostJobCount;

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;

    @BindView(R.id.rv_activity_title)
    RelativeLayout mTopView;

    @BindView(R.id.tv_im)
    RoundTextView mLLJumpIM;
    int mHeaderTotalScrollRange;

    public static EntDetailSubAccountPostJobFragment newInstance(Bundle bundle) {
        EntDetailSubAccountPostJobFragment fragment = new EntDetailSubAccountPostJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_sub_account_post_job_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();


        mAppBarLayout.addOnOffsetChangedListener(new FixAppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(FixAppBarLayout appBarLayout, int verticalOffset) {
                if (mHeaderTotalScrollRange == 0) {
                    mHeaderTotalScrollRange = mAppBarLayout.getTotalScrollRange();
                }

                // Math.abs makes the distance positive whatever sign the offset carries, so both
                // checks below compare a plain pixel distance.
                float offsetAbsolute = Math.abs(verticalOffset) * 1.0f;
                // The compact name and info lines appear once the header has moved more than
                // dpToPx(70) pixels. For example, if that gives 210, an offset of -250 shows them
                // and -150 hides them.
                if (offsetAbsolute > UIHelper.dpToPx(getContext(), 70)) {
                    mTvEntContactInfoTop.setVisibility(View.VISIBLE);
                    mTvEntContactPeopleTop.setVisibility(View.VISIBLE);
                } else {
                    mTvEntContactInfoTop.setVisibility(View.GONE);
                    mTvEntContactPeopleTop.setVisibility(View.GONE);
                }
                // The title bar colour is driven by the same absolute offset, with 66dp as the
                // distance and transparent and white as the two colours passed in.
                AppColorHelper.handleTitleBarColorEvaluate(getContext(), mTopView, offsetAbsolute, UIHelper.dpToPx(getContext(), 66), R.color.transparent, R.color.app_color_white);


            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the job opened always matches the row
                // drawn, whatever the jobs observer appended.
                EntJobItem entJobItem = (EntJobItem) adapter.getData().get(position);
                JobDetailActivity.show(getContext(), entJobItem.getJobSn());
            }
        });

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        //跳转IM
        mLLJumpIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录
                if (!AppAccountHelper.triggerlogin(getActivity(), false)) {
                    return;
                }
                //判断简历完善提示信息是否显示
                if (!mIsResumePerfect) {
                    final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getContext());
                    // The first button continues to chat and the second opens resume editing; the
                    // two listeners below are given in this same order.
                    dialog.title("建议完善简历").content("您的简历完善率不足，此时开聊会影响回复率，建议完善简历后再和HR聊。").showAnim(new Swing()).btnText("继续聊聊", "完善简历");
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            //跳转去聊天
                            startChat();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            //跳转去完善简历
                            ResumeEditActivity.show(EntDetailSubAccountPostJobFragment.this, mResumeSN, 1011);
                        }
                    });
                    dialog.show();
                    return;
                }
                startChat();
            }
        });


    }

    /**
     * Builds a chat target from the saved list. A real sub-account id gives the id "sent" plus
     * that id and the name "contact@company", so sub-account 12 becomes "sent12". Otherwise the id
     * is "ent" plus mEntSn and the name is just the company name. Returns silently if no list has
     * loaded yet.
     */
    private void startChat(){
        if (mEntJobList == null) {
            return;
        }
        // Uses the same test as the header observer, so the chat target always matches the person
        // shown in the header.
        if (!AppTextHelper.isEmpty(mSubAccountId) && !"0".equals(mSubAccountId)) {
            TIMChatInfo timChatInfo = new TIMChatInfo();
            timChatInfo.setId("sent" + mSubAccountId);
            timChatInfo.setChatName(String.format("%s@%s", mEntJobList.getEntContactName(), mEntJobList.getEntName()));
            IMJumpHelper.jumpTIMChatActivity2(getActivity(), timChatInfo);
        } else {
            TIMChatInfo timChatInfo = new TIMChatInfo();
            timChatInfo.setId("ent" + mEntSn);
            timChatInfo.setChatName(mEntJobList.getEntName());
            IMJumpHelper.jumpTIMChatActivity2(getActivity(), timChatInfo);
        }
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // No defaults are given here, so a missing key leaves the field null.
        mEntSn = bundle.getString("entSn");
        mSubAccountId = bundle.getString("sub_account_id");
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntSubAccountPostAdapter(null);
    }


    private boolean mIsResumePerfect;
    private String mResumeSN;

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // observeSticky also delivers the last event posted before this observer was registered,
        // so a state published earlier still sets the flag. A null event, or one without the tip,
        // counts as a complete resume.
        LiveEventBus.get(LiveEventConfig.EVENT_CLASS_RESUME_PREFECT, ResumePrefect.class).observeSticky(this, new Observer<ResumePrefect>() {
            @Override
            public void onChanged(ResumePrefect resumePrefect) {
                if (resumePrefect != null && resumePrefect.isShowResumeCompeteTip()) {
                    mIsResumePerfect = false;
                    mResumeSN = resumePrefect.getResSn();
                } else {
                    mIsResumePerfect = true;
                }
            }
        });

        mViewModel.getEntJobListLiveData().observe(this, new Observer<EntJobList>() {
            @Override
            public void onChanged(EntJobList entJobList) {

                //临时保存数据，为点击去聊天按钮提供
                mEntJobList = entJobList;
                //展示子账号信息
                if (!AppTextHelper.isEmpty(mSubAccountId) && !"0".equals(mSubAccountId)) {
                    mTvEntContactPeople.setText(entJobList.getEntContactName());
                    mTvEntContactPeopleTop.setText(entJobList.getEntContactName());

                    // Without an identity, the info line is just the company name; with one, it
                    // reads "<identity> | <company name>", and the top copy gets the same text.
                    if (AppTextHelper.isEmpty(entJobList.getEntContactIdentity())) {
                        mTvEntContactInfo.setText(String.format("%s", entJobList.getEntName()));
                        mTvEntContactInfoTop.setText(String.format("%s", entJobList.getEntName()));
                    } else {
                        mTvEntContactInfo.setText(String.format("%s | %s", entJobList.getEntContactIdentity(), entJobList.getEntName()));
                        mTvEntContactInfoTop.setText(String.format("%s | %s", entJobList.getEntContactIdentity(), entJobList.getEntName()));
                    }

                    // Sub-account headers show the contact's avatar, while the company branch
                    // below uses the company logo; the tap preview opens whichever image was
                    // shown.
                    AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvCompanyLogo, entJobList.getEntContactAvatar());

                    // The listener is replaced on every delivery, so the preview always uses the
                    // image from the latest list.
                    mIvCompanyLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(getActivity())
                                    .setIndex(0)
                                    .setImage(entJobList.getEntContactAvatar())
                                    .start();
                        }
                    });
                } else {
                    mTvEntContactPeople.setText(entJobList.getEntContactName());
                    mTvEntContactPeopleTop.setText(entJobList.getEntContactName());

                    if (AppTextHelper.isEmpty(entJobList.getEntContactIdentity())) {
                        mTvEntContactInfo.setText(String.format("%s", entJobList.getEntName()));
                        mTvEntContactInfoTop.setText(String.format("%s", entJobList.getEntName()));
                    } else {
                        mTvEntContactInfo.setText(String.format("%s | %s", entJobList.getEntContactIdentity(), entJobList.getEntName()));
                        mTvEntContactInfoTop.setText(String.format("%s | %s", entJobList.getEntContactIdentity(), entJobList.getEntName()));
                    }

                    AppImageHelper.setEntFaceImageViewSrc(getContext(), mIvCompanyLogo, entJobList.getEntLogo());

                    mIvCompanyLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(getActivity())
                                    .setIndex(0)
                                    .setImage(entJobList.getEntLogo())
                                    .start();
                        }
                    });
                }
            }
        });

        mViewModel.getJobsLiveData().observe(this, new Observer<ArrayList<EntJobItem>>() {
            @Override
            public void onChanged(ArrayList<EntJobItem> entJobItems) {
                // The count shown is the size of the list just delivered; its rows are appended
                // after any already in the adapter.
                mTvPostJobCount.setText(String.format("(%s)", entJobItems.size()));
                mBaseAdapter.addData(entJobItems);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        //获取子账号相关职位
        mViewModel.getEntAccountPostJobs(mEntSn, mSubAccountId);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断简历信息完善情况
        mViewModel.getResumePerfectState();
    }

}

/*
 * Lists one company's interview reviews page by page, under a header with the score, the review
 * count and a position filter, all fed by EvaluateViewModel. getContentData shows a login panel to
 * logged-out users; for others it requests the score, the positions and the first review page.
 * Login and resume-change events run it again. Picking a header position sets the filter and
 * reloads. Like results and detail-screen results update the tapped row in place rather than
 * reloading the list.
 */
package bczp.activity.ui.entdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.data.bean.EntEvaluateScore;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;
import bczp.activity.ui.entdetail.actvity.EvaluateInterviewDetailActivity;
import bczp.activity.ui.entdetail.adapter.EntDetailEvaluateInterviewAdapter;
import bczp.activity.ui.entdetail.bean.EvaluateInterview;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewDetail;
import bczp.activity.ui.entdetail.bean.EvaluateInterviewJob;
import bczp.activity.ui.entdetail.viewmodel.EvaluateViewModel;
import bczp.activity.ui.personal.resume.activity.ResumeManageActivity1;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;

public class EntEvaluateInterviewFragment extends BaseRvListFragment<EvaluateViewModel> {
    /**
     * Company key from the arguments, passed to every view model request.
     */
    private String mEntSn;
    /**
     * Position filter sent with each review request. It is empty until a header position is
     * tapped, then stays set for later pages and reloads.
     */
    private String mPosition = "";
    /**
     * The review last tapped. Detail-screen results are written back to this row.
     */
    private EvaluateInterview mEvaluateInterview;
    /**
     * The review whose like was last requested. Like results are written back to this row.
     */
    private EvaluateInterview mLikeEvaluateInterview;
    @BindView(R.id.ll_evaluate_login_page)
    LinearLayout mLLEvaluateLoginPage;
    @BindView(R.id.tv_evaluate_login_tip)
    TextView mTvEvaluateLoginTip;
    /**
     * Request code for the review detail screen; onActivityResult acts only on results that carry
     * it.
     */
    public static int ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL = 0x01;//评价面试详情
    /**
     * Header holding the score, count and positions. It is built in initView and filled by the
     * view model observers.
     */
    private EntDetailEvaluateInterviewHeaderViewHolder mHeaderView;

    public static EntEvaluateInterviewFragment newInstance(Bundle bundle) {
        EntEvaluateInterviewFragment fragment = new EntEvaluateInterviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ent_evaluate_interview_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new EntDetailEvaluateInterviewAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping anywhere on the login panel starts the login flow.
        mLLEvaluateLoginPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAccountHelper.triggerlogin(getActivity(), false);
            }
        });
        // The tip is HTML so that its line breaks and the orange sign-up phrase render in one
        // TextView.
        mTvEvaluateLoginTip.setText(Html.fromHtml("前路虽远，并不孤独<br><br>360度透视一家公司，让你不再雾里看花<br><br><font color='#FF9900'>注册登录</font>，查看更多企业点评内容"));
        mHeaderView = new EntDetailEvaluateInterviewHeaderViewHolder(getContext());
        mHeaderView.setOnEvaluateInterviewJobItemClickListener(new EntDetailEvaluateInterviewHeaderViewHolder.OnEvaluateInterviewJobItemClickListener() {
            @Override
            public void onClickListener(EvaluateInterviewJob evaluateInterviewJob) {
                // Picking a position replaces the filter and reloads the score, the positions and
                // the first review page.
                mPosition = evaluateInterviewJob.getPosition();
                getContentData();
            }
        });
        mBaseAdapter.addHeaderView(mHeaderView.getView());
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first records the tapped review, so a later detail result is
                // written to this row.
                mEvaluateInterview = (EvaluateInterview) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_employee_portrait:
                    case R.id.tv_employee_name:
                        // Anonymous reviews do not open the author's home page.
                        if (!mEvaluateInterview.isAnonymous()) {
                            HomePageInfo homePageInfo = new HomePageInfo();
                            homePageInfo.setSn(mEvaluateInterview.getSn());
                            homePageInfo.setSnType(mEvaluateInterview.getSnType());
                            HomePageActivity.show(getActivity(), homePageInfo);
                        }
                        break;
                    case R.id.ll_action_evaluate_like:
                        // The row is kept separately so the like result still reaches it if
                        // another row is tapped before the result arrives.
                        mLikeEvaluateInterview = mEvaluateInterview;
                        mViewModel.changeEvaluateLike(mEvaluateInterview.getID());
                        break;
                    case R.id.ll_item:
                        // Opening the detail needs a complete resume; otherwise the user is sent
                        // to resume management instead.
                        if (AppAccountHelper.getAccount().isHavePerfectResume()) {
                            EvaluateInterviewDetailActivity.show(EntEvaluateInterviewFragment.this, ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL, mEvaluateInterview.getID(), false);
                        } else {
                            ResumeManageActivity1.show(getActivity());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Read once; mEntSn is null if the bundle lacks this key.
        mEntSn = arguments.getString("ARGUMENT_STRING_ENTSN");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Logging in or changing the resume reloads everything. This also hides the login panel
        // once the account is logged in.
        LiveEventBus.get("LOGIN", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getContentData();
            }
        });
        LiveEventBus.get("RESUME_MODIFY", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                getContentData();
            }
        });
        mViewModel.getChangeEvaluateLikeStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means the toggle was accepted, so the row flips locally. A liked review
                // with 5 likes becomes unliked with 4, and an unliked one with 5 becomes liked
                // with 6. False leaves the row as it was.
                if (aBoolean) {
                    if (mLikeEvaluateInterview.isLiked()) {
                        mLikeEvaluateInterview.setLiked(false);
                        mLikeEvaluateInterview.setLikeNum(mLikeEvaluateInterview.getLikeNum() - 1);
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        mLikeEvaluateInterview.setLiked(true);
                        mLikeEvaluateInterview.setLikeNum(mLikeEvaluateInterview.getLikeNum() + 1);
                        mBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mViewModel.getEvaluateCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mHeaderView.setEvaluateCount(integer);
            }
        });
        // A first page, including one after a filter change, replaces all rows; later pages are
        // appended below them.
        mViewModel.getEvaluateInterviewsLiveData().observe(this, new Observer<ArrayList<EvaluateInterview>>() {
            @Override
            public void onChanged(ArrayList<EvaluateInterview> evaluateInterviews) {
                mBaseAdapter.setNewData(evaluateInterviews);
            }
        });
        mViewModel.getMoreEvaluateInterviewsLiveData().observe(this, new Observer<ArrayList<EvaluateInterview>>() {
            @Override
            public void onChanged(ArrayList<EvaluateInterview> evaluateInterviews) {
                mBaseAdapter.addData(evaluateInterviews);
            }
        });
        mViewModel.getEntEvaluateInterviewJobsLiveData().observe(this, new Observer<ArrayList<EvaluateInterviewJob>>() {
            @Override
            public void onChanged(ArrayList<EvaluateInterviewJob> evaluateInterviewJobs) {
                mHeaderView.setEvaluateInterviewJobs(evaluateInterviewJobs);
            }
        });
        mViewModel.getEntEvaluateScoreLiveData().observe(this, new Observer<EntEvaluateScore>() {
            @Override
            public void onChanged(EntEvaluateScore entEvaluateScore) {
                mHeaderView.setEntEvaluateScores(entEvaluateScore);
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Logged-out users see only the login panel, and nothing is requested for them.
        if (AppAccountHelper.isLogin()) {
            mLLEvaluateLoginPage.setVisibility(View.GONE);
            mViewModel.getEntEvaluateScore(mEntSn, "2");//获取评分
            mViewModel.getEntEvaluateInterviewJobs(mEntSn);//获取职位
            mViewModel.getEntEvaluateInterviews(mEntSn, mPosition);//获取评论列表
        } else {
            mLLEvaluateLoginPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next pages keep the same company and position filter as the first page.
        mViewModel.getMoreEntEvaluateInterviews(mEntSn, mPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_EVALUATEINTERVIEWDETAIL) {
            EvaluateInterviewDetail evaluateInterviewDetail = (EvaluateInterviewDetail) data.getSerializableExtra(EvaluateInterviewDetailActivity.ARGUMENT_CLASS_EVALUATEINTERVIEWDETAIL);
            // Copies the detail screen's like state, like count and comment count onto the last
            // tapped review. A missing result or no tapped review leaves the list untouched.
            if (evaluateInterviewDetail != null && mEvaluateInterview != null) {
                mEvaluateInterview.setLiked(evaluateInterviewDetail.isLiked());
                mEvaluateInterview.setLikeNum(evaluateInterviewDetail.getLikeNum());
                mEvaluateInterview.setCommentNum(evaluateInterviewDetail.getCommentNum());
                mBaseAdapter.notifyDataSetChanged();
            }
        }
    }

}

/*
 * Lets the user post to a topic with a description of up to 200 characters and pictures picked in
 * a three-column grid. Tapping the right-hand title checks login, empty text and an in-flight
 * post, then hands the picked paths, the text and the topic id to CircleViewModel. The Boolean
 * result arrives on a LiveData stream: success sets RESULT_OK and closes the screen so the caller
 * can react, and failure leaves the screen open. mIsPosting links the click handler and the
 * observer to block double submission.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleTopicPostActivity;
import bczp.activity.ui.circle.adapter.CirclePostPicAdapter;
import bczp.activity.ui.circle.view.MyTextWatcher;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

public class CircleTopicPostFragment extends BaseViewModelFragment<CircleViewModel> {

    @BindView(R.id.description_et)
    EditText mEtDescription;

    @BindView(R.id.word_number_desc)
    TextView mTvWordNumber;

    @BindView(R.id.rv_grid)
    RecyclerView mRvGrid;

    private CirclePostPicAdapter mPicAdapter;

    /**
     * Read from the arguments under the activity's key and passed as the last argument of the
     * post. If the key is absent, it stays null and null is passed through.
     */
    private String mTurnTopicId;
    /**
     * Set to true when a post is sent and back to false when any result arrives, so repeated taps
     * in between do nothing.
     */
    private boolean mIsPosting;
    public static CircleTopicPostFragment newInstance(Bundle argument) {
        CircleTopicPostFragment fragment = new CircleTopicPostFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    public CircleTopicPostFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mTurnTopicId = bundle.getString(CircleTopicPostActivity.ARGUMENT_STRING_TOPIC_ID);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCirclePostLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean postSuccess) {
                // The flag is cleared before the success check, so after a failed post the user
                // can tap again without reopening the screen.
                mIsPosting = false;
                if (postSuccess) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // These title views are looked up by hand from mRoot rather than bound by annotation, and
        // are stored in fields this class does not declare.
        mRightTitle = (TextView) mRoot.findViewById(R.id.tv_right_title);
        mTitle = (TextView) mRoot.findViewById(R.id.tv_activity_title);
        mIvLeftBack = (ImageView) mRoot.findViewById(R.id.iv_activity_left_back);

        mRightTitle.setText("发布");
        mTitle.setText("参与话题");

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked first; if triggerlogin returns false, nothing else runs. Next,
                // empty text is rejected with a toast. Only after both checks pass is the
                // in-flight flag checked and set.
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    if (AppTextHelper.isEmpty(mEtDescription.getText().toString())) {
                        AppToastHelper.show("请输入文字描述");
                        return;
                    }
                    if (mIsPosting) {
                        return;
                    }
                    mIsPosting = true;
                    mViewModel.postCircleTopicImpl(mPicAdapter.getSelectPath(), mEtDescription.getText().toString(), mTurnTopicId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mEtDescription.setHint("说上几句吧！");
        // The watcher is given the limit of 200 along with both views, so it can update the
        // counter text as the description changes.
        MyTextWatcher watcher = new MyTextWatcher(200, mEtDescription, mTvWordNumber);
        mEtDescription.addTextChangedListener(watcher);

        mPicAdapter = new CirclePostPicAdapter(getActivity());
        // The adapter is seeded with appendAddPic before it is attached, so the grid starts with
        // that item in place.
        mPicAdapter.appendAddPic();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // The 5dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        mRvGrid.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mRvGrid.setLayoutManager(layoutManager);
        mRvGrid.setAdapter(mPicAdapter);
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_topic_post_activity;
    }
}

/*
 * Builds the anonymous post form: the description box with its word counter, a three-column
 * picture grid and the anonymous name. Loading the data asks the view model for the anonymous
 * info, and the name that arrives through LiveData is stored and shown. Tapping 发布 checks login,
 * non-empty text and the posting flag, then hands the text, the chosen picture paths and the name
 * to the view model. The post-result LiveData clears the flag, and on success sets RESULT_OK and
 * closes the activity.
 */
package bczp.activity.ui.circle.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.ui.circle.adapter.CirclePostPicAdapter;
import bczp.activity.ui.circle.view.MyTextWatcher;
import bczp.activity.ui.circle.viewmodel.CircleViewModel;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.GridSpacingDecoration;

/**
 * 匿名发布: posts text and pictures to the anonymous circle under the anonymous name the server
 * hands out (or the one saved with the account). Like the real-name form, empty text is refused,
 * one post is sent at a time, and a successful post closes the screen with RESULT_OK.
 */
public class CirclePostAnonymousFragment extends BaseViewModelFragment<CircleViewModel> {

    private EditText mEtDescription;
    private TextView mTvWordNumber;
    private TextView mTvAnonymousName;
    private RecyclerView mRvGrid;
    private CirclePostPicAdapter mPicAdapter;
    /**
     * The name the post goes out under; empty until the anonymous info has arrived.
     */
    private String mAnonymousName = "";
    /**
     * Set just before a post is sent and cleared when any result arrives, so repeated taps while
     * waiting send only one post.
     */
    private boolean mIsPosting;

    public static CirclePostAnonymousFragment newInstance() {
        Bundle bundle = new Bundle();
        CirclePostAnonymousFragment fragment = new CirclePostAnonymousFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.circle_post_anonymous_activity;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The name is stored even when the text view has not been found yet, so a post still goes
        // out under it.
        mViewModel.getCircleAnonyDataLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // A null name is turned into "", which is then both shown and posted.
                mAnonymousName = name == null ? "" : name;
                if (mTvAnonymousName != null) {
                    mTvAnonymousName.setText(mAnonymousName);
                }
            }
        });
        mViewModel.getCirclePostLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                mIsPosting = false;
                // A failed post leaves the screen open with its text and pictures, and the cleared
                // flag lets the user send it again.
                if (isSuccess) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mEtDescription = mRoot.findViewById(R.id.description_et);
        mTvWordNumber = mRoot.findViewById(R.id.word_number_desc);
        mTvAnonymousName = mRoot.findViewById(R.id.tv_anonymous_name);
        mRvGrid = mRoot.findViewById(R.id.rv_grid);
        // The title bar views are looked up in this fragment's own layout and then given the
        // anonymous title and the 发布 action.
        mRightTitle = mRoot.findViewById(R.id.tv_right_title);
        mTitle = mRoot.findViewById(R.id.tv_activity_title);
        mIvLeftBack = mRoot.findViewById(R.id.iv_activity_left_back);

        mRightTitle.setText("发布");
        mTitle.setText("匿名发布");
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppAccountHelper.triggerlogin(getActivity(), true)) {
                    // Text is required; pictures alone cannot be posted.
                    if (AppTextHelper.isEmpty(mEtDescription.getText().toString())) {
                        AppToastHelper.error("请输入文字描述");
                        return;
                    }
                    // Comes after the text check, so a tap with empty text still shows the error
                    // while a post is in flight.
                    if (mIsPosting) {
                        return;
                    }
                    mIsPosting = true;
                    // mAnonymousName is still "" if the anonymous info has not arrived by the time
                    // of the tap.
                    mViewModel.postCircleAnonymous(mEtDescription.getText().toString(),
                            mPicAdapter.getSelectPath(), mAnonymousName);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mEtDescription.setHint("说点什么吧...\n(匿名发布，别人看不到你是谁)");
        mEtDescription.addTextChangedListener(new MyTextWatcher(200, mEtDescription, mTvWordNumber));

        mPicAdapter = new CirclePostPicAdapter(getActivity());
        mPicAdapter.appendAddPic();
        // Converts 5 dp into pixels for the grid spacing, so the gaps look the same on any screen
        // density.
        mRvGrid.addItemDecoration(new GridSpacingDecoration(UIHelper.dpToPx(getActivity(), 5)));
        mRvGrid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvGrid.setAdapter(mPicAdapter);

        // Sent once the views and the picture grid are set up; the reply comes back through the
        // observer registered in initLifeCycles.
        mViewModel.getCircleAnonymousInfo();
    }
}

/*
 * Lets the user pick or type a major and returns it to the caller as a RESULT_OK extra under
 * ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME. Any text change schedules a 200 ms
 * delayed message through a handler component. If the field has text when the message fires, the
 * view model searches. Its result live data then either fills the single list, with the keyword
 * passed to the adapter, or shows an empty page. A keyword passed in the arguments prefills the
 * field, and the keyboard opens from a posted task. Tapping a result, the title-bar action or the
 * save button finishes the activity with that name. No list data is loaded up front.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSelectMajorActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeSelectCompanyAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeInfoCompanyViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * 专业选择
 */
public class ResumeInfoSelectMajorFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeInfoCompanyViewModel> {

	@BindView(R.id.search_major)
	EditText mEditSearchMajor;

	@BindView(R.id.tv_save)
	RoundTextView mTvSave;

	@BindView(R.id.ll_search_empty)
	LinearLayout mLLSearchEmptyPage;


	/**
	 * The given bundle may carry a starting keyword under the major-name key, which initArguments
	 * reads.
	 */
	public static ResumeInfoSelectMajorFragment newInstance(Bundle bundle) {
		ResumeInfoSelectMajorFragment fragment = new ResumeInfoSelectMajorFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	protected BaseQuickAdapter getListAdapter() {
		// This must stay a ResumeSelectCompanyAdapter, because the search observer casts
		// mBaseAdapter to it to pass the keyword.
		return new ResumeSelectCompanyAdapter(null);
	}

	@Override
	protected void initTitleBar(View fragmentRootView) {
		super.initTitleBar(fragmentRootView);
		ImageView ivBack = fragmentRootView.findViewById(R.id.iv_activity_left_back);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppSystemHelper.hideSoftKeyboard(getActivity());
				getActivity().finish();
			}
		});

		TextView tvTitle = fragmentRootView.findViewById(R.id.tv_right_title);
		tvTitle.setVisibility(View.VISIBLE);
		// Returns the field text as it is, an empty string included.
		tvTitle.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSearchMajor);
				String major = mEditSearchMajor.getText().toString();
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME, major);
                intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
	}

	@Override
	protected void initView() {
		super.initView();
		mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				AppSystemHelper.hideSoftKeyboard(getActivity());
                // List rows are plain strings, so the tapped element is the major name.
                String string = (String) adapter.getData().get(position);
				// 将数据返回intent 返回上一个页面
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME, string);
                intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
		mEditSearchMajor.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// This fires for every edit, clearing included. The empty-text check happens
				// later, in the handler listener.
				mHanderComponent.startDelay(200);
			}

			@Override public void afterTextChanged(Editable editable) {

			}
		});

		mEditSearchMajor.requestFocus();
	}

	@Override
	protected void initArguments(Bundle bundle) {
		super.initArguments(bundle);
		// A missing or empty keyword leaves the field untouched.
		String keyWord = bundle.getString(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME);
		if (!AppTextHelper.isEmpty(keyWord)) {
			mEditSearchMajor.setText(keyWord);
			// Moves the cursor to the end: for "Math" the selection index is 4, after the last
			// letter. If the text watcher is already attached, the setText above also schedules a
			// search for this keyword.
			mEditSearchMajor.setSelection(keyWord.length());
		}
	}

	@Override
	protected void initLifeCycles(Lifecycle lifecycle) {
		super.initLifeCycles(lifecycle);

		mHanderComponent = new HandlerComponent();
		mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void handleMessageListener(Message message) {
				// Cleared text sends no query, so the list keeps its last results instead of
				// emptying.
				if (!AppTextHelper.isEmpty(mEditSearchMajor.getEditableText().toString())) {
					mViewModel.getSearchMajorData(mEditSearchMajor.getEditableText().toString());
				}
			}
		});
		lifecycle.addObserver(mHanderComponent);

		mViewModel.getSearchMajorMutableLiveData().observe(ResumeInfoSelectMajorFragment.this, new Observer<ArrayList<String>>() {
			@Override
			public void onChanged(ArrayList<String> strings) {
				// The empty page needs both no results and non-empty text. In every other case the
				// list is shown and refilled, even when the data is empty.
				if (AppCollectionHelper.isEmpty(strings) && !AppTextHelper.isEmpty(mEditSearchMajor.getText().toString())) {
					mLLSearchEmptyPage.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
				} else {
					mLLSearchEmptyPage.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
					((ResumeSelectCompanyAdapter)mBaseAdapter).setKeyWord(mEditSearchMajor.getEditableText().toString());
					mBaseAdapter.setNewData(strings);
				}
			}
		});

		// Posting defers the keyboard request to the field's message queue instead of running it
		// during setup.
		mEditSearchMajor.post(new Runnable() {
			@Override public void run() {
				AppSystemHelper.showSoftKeyboard(getContext(), mEditSearchMajor);
			}
		});


	}

	@Override
	protected void initData() {
		super.initData();

		// Unlike the school screen, save here also returns empty text, because there is no
		// emptiness check.
		mTvSave.setOnClickListener(new AppOnQuickClickListener() {
			@Override
			public void onFastClick(View view) {
				AppSystemHelper.hideSoftKeyboard(getActivity(), mEditSearchMajor);
				String major = mEditSearchMajor.getText().toString();
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSelectMajorActivity.ARGUMENT_STRING_MAJOR_NAME, major);
                intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
	}

	@Override
	protected void getContentData() {
		// Nothing is loaded beyond the base class, so results come only from searches.
		super.getContentData();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.resume_info_major_fragment;
	}

	@Override
	protected int getTitleId() {
		return R.layout.app_base_title_white;
	}

	/**
	 * Used by the text watcher, so it must exist before the field's text first changes.
	 */
	private HandlerComponent mHanderComponent;
}

/*
 * Lets the user pick a school name and hands it back to the calling activity as a RESULT_OK extra
 * under ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME. The base list shows nearby schools
 * from the view model's nearby live data, which the fragment requests with the city from a
 * location fix. Typing in the search field hides that list and sends a delayed message through a
 * handler component. When the message fires, the view model searches by the current text. Results
 * fill a second list, with the typed keyword passed to its adapter, or show an empty page when
 * nothing matches. Tapping either list, the title-bar action or the save button finishes the
 * activity with the chosen or typed name.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSchoolActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeSelectSchoolAdapter;
import bczp.activity.ui.personal.resume.adapter.ResumeSelectSchoolNearByAdapter;
import bczp.activity.ui.personal.resume.viewmodel.ResumeInfoSchoolViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;

/**
 * 学校选择
 */
public class ResumeInfoSchoolFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeInfoSchoolViewModel> {

	/**
	 * Second list, visible only while the field has text and the latest search returned matches.
	 */
	@BindView(R.id.rv_list_search_school)
	RecyclerView mListSearchSchool;

	@BindView(R.id.search_city)
	EditText mEditSearchSchool;

	/**
	 * Container of the nearby list. It is visible only while the search field is empty.
	 */
	@BindView(R.id.ll_list_neary_school)
	LinearLayout mLLNearySchool;

	/**
	 * Shown instead of the search list when a search for non-empty text returns no rows.
	 */
	@BindView(R.id.ll_search_empty)
	LinearLayout mLLSearchEmptyPage;

	@BindView(R.id.tv_save)
	RoundTextView mTvSave;

	/**
	 * Adapter of the search-result list. Besides the results it gets the typed keyword, while
	 * mBaseAdapter holds the nearby list.
	 */
	private ResumeSelectSchoolAdapter mSelectSchoolAdapter;


	/**
	 * The arguments bundle stays empty, because this fragment reads no arguments.
	 */
	public static ResumeInfoSchoolFragment newInstance() {
		Bundle args = new Bundle();
		ResumeInfoSchoolFragment fragment = new ResumeInfoSchoolFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected BaseQuickAdapter getListAdapter() {
		// The base-class list is used here for nearby schools. It starts with no data until the
		// nearby observer in initData fills it.
		return new ResumeSelectSchoolNearByAdapter(null);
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

		// The right title action returns the typed text as it is, an empty string included, while
		// the save button rejects empty text.
		TextView tvTitle = fragmentRootView.findViewById(R.id.tv_right_title);
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				AppSystemHelper.hideSoftKeyboard(getActivity());
				String string = mEditSearchSchool.getText().toString();
				// 将数据返回intent 返回上一个页面
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME, string);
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
			@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				AppSystemHelper.hideSoftKeyboard(getActivity());
                // Rows are plain strings, so the tapped element is the school name itself.
                String string = (String) adapter.getData().get(position);
				// 将数据返回intent 返回上一个页面
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME, string);
                intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});


		mListSearchSchool.setLayoutManager(new LinearLayoutManager(getContext()));
		mSelectSchoolAdapter = new ResumeSelectSchoolAdapter(null);
		mSelectSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				AppSystemHelper.hideSoftKeyboard(getActivity());
                String string = (String) adapter.getData().get(position);

				// 将数据返回intent 返回上一个页面
				Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME, string);
                intent.putExtras(bundle);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
			}
		});
		mListSearchSchool.setAdapter(mSelectSchoolAdapter);

		mEditSearchSchool.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// An empty field brings back the nearby list, hides both search views at once and
				// schedules no search.
				if (AppTextHelper.isEmpty(mEditSearchSchool.getEditableText().toString())) {
					mLLNearySchool.setVisibility(View.VISIBLE);
					mLLSearchEmptyPage.setVisibility(View.GONE);
					mListSearchSchool.setVisibility(View.GONE);
				} else {
					mLLNearySchool.setVisibility(View.GONE);
					// The search list and the empty page keep their state until the search
					// observer in initData chooses between them. The query uses whatever the field
					// holds when the 500 ms message fires, not the text at this keystroke.
					mHanderComponent.startDelay(500);
				}

			}

			@Override public void afterTextChanged(Editable editable) {

			}
		});

		mEditSearchSchool.requestFocus();
	}

	@Override
	protected void initLifeCycles(Lifecycle lifecycle) {
		super.initLifeCycles(lifecycle);

		// This component is created here but used by the text watcher from initView, so it must be
		// assigned before the user types.
		mHanderComponent = new HandlerComponent();
		mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void handleMessageListener(Message message) {
				// The text is checked again because the field may have been cleared during the
				// wait. An empty field sends no query.
				if (!AppTextHelper.isEmpty(mEditSearchSchool.getEditableText().toString())) {
					mViewModel.getSearchSchoolData(mEditSearchSchool.getEditableText().toString());
				}
			}
		});
		lifecycle.addObserver(mHanderComponent);

		// On a successful fix the city name goes to the view model to fetch nearby schools. The
		// fail and start callbacks do nothing, so after a failure the nearby list keeps whatever
		// it already shows.
		mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {
			@Override
			public void onReceiveLocationSuccess(BDLocation location) {
				mViewModel.getSchoolDataByLocation(location.getCity());
			}

			@Override
			public void onReceiveLocationFail(BDLocation location) {

			}

			@Override
			public void onStartLocation() {

			}
		});
		lifecycle.addObserver(mLocationComponent);
		// Location is requested as soon as lifecycle setup runs, not on user action.
		mLocationComponent.start();
	}

	@Override
	protected void initData() {
		super.initData();

		// Each emission replaces the whole nearby list.
		mViewModel.getNearbySchoolMutableLiveData().observe(ResumeInfoSchoolFragment.this, new Observer<ArrayList<String>>() {
			@Override
			public void onChanged(ArrayList<String> arrayList) {
				mBaseAdapter.setNewData(arrayList);
			}
		});

		mViewModel.getSearchSchoolMutableLiveData().observe(ResumeInfoSchoolFragment.this, new Observer<ArrayList<String>>() {
			@Override
			public void onChanged(ArrayList<String> arrayList) {
				// Results that arrive after the field was cleared are dropped. Otherwise an empty
				// result shows the empty page, and a non-empty one shows and refills the list.
				if (AppTextHelper.isEmpty(mEditSearchSchool.getText().toString())) {
					return;
				}
				if (arrayList.isEmpty()) {
					mListSearchSchool.setVisibility(View.GONE);
					mLLSearchEmptyPage.setVisibility(View.VISIBLE);
				} else {
					mListSearchSchool.setVisibility(View.VISIBLE);
					mLLSearchEmptyPage.setVisibility(View.GONE);
					// The keyword is set before the data, so rows bound from this data use the
					// current text.
					mSelectSchoolAdapter.setKeyWord(mEditSearchSchool.getEditableText().toString());
					mSelectSchoolAdapter.setNewData(arrayList);
				}
			}
		});

		mTvSave.setOnClickListener(new AppOnQuickClickListener() {
			@Override
			public void onFastClick(View view) {
				// Empty text shows an error toast and keeps the screen open. Any other text is
				// returned the same way as a list pick.
				if (!AppTextHelper.isEmpty(mEditSearchSchool.getText().toString())) {
					AppSystemHelper.hideSoftKeyboard(getActivity());
                    String string = mEditSearchSchool.getText().toString();
					// 将数据返回intent 返回上一个页面
					Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(ResumeInfoSchoolActivity.ARGUMENT_STRING_SCHOOL_NAME, string);
                    intent.putExtras(bundle);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				} else {
					AppToastHelper.error("学校名称不能为空");
				}
			}
		});

	}

	@Override
	protected void getContentData() {
		super.getContentData();
		// The first school request is made on content load, separate from the location-based
		// nearby request.
		mViewModel.getSchoolData();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.school_select_fragment;
	}

	@Override
	protected int getTitleId() {
		return R.layout.app_base_title_white;
	}

	/**
	 * Both components are lifecycle observers, created and registered in initLifeCycles.
	 */
	private HandlerComponent mHanderComponent;
	private LocationComponent mLocationComponent;
}

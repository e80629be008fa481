/*
 * Lists the resume's languages from the view model's LiveData. A tapped entry opens the modify
 * screen, the add button opens the add screen, and either one returning RESULT_OK reloads the
 * list. The add button is re-wired on every list update: at ten entries it turns grey and only
 * shows an error toast, otherwise it uses the primary color and opens the add screen. onTurnBack
 * encodes every entry as name|level|cert, joins them with commas and sets this as the
 * "engListString" result. The title's back icon runs through onTurnBack as well.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageAddActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoLanguageModifyActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoLanguageAdapter;
import bczp.activity.ui.personal.resume.bean.ResumeInfoLanguage;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件：<br/>
 * <p>
 * 1.返回-提交数据 <br/>
 * 2.添加/修改语言 <br/>
 * 3.最多添加10个元素
 */

public class ResumeInfoLanguageListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {

    /**
     * Add and modify request codes are told apart in onActivityResult, although both lead to the
     * same reload.
     */
    public static int ARGUMENT_REQUEST_CODE_ADD_LANGUAGE = 1;
    public static int ARGUMENT_REQUEST_CODE_MODIFY_LANGUAGE = 2;
    /**
     * Add button; its color and click handler are set in the LiveData observer, not when the view
     * is bound.
     */
    @BindView(R.id.ll_action_add_language)
    RoundLinearLayout mLLActionAddLanguage;

    public static ResumeInfoLanguageListFragment newInstance(Bundle bundle) {
        ResumeInfoLanguageListFragment fragment = new ResumeInfoLanguageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        List<ResumeInfoLanguage> languages = ((ResumeInfoLanguageAdapter) mBaseAdapter).getData();
        // Entries are joined as name|level|cert, separated by commas. Two entries (English,
        // fluent, 3) and (Japanese, basic, 5) give "English|fluent|3,Japanese|basic|5".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < languages.size(); i++) {
            if (i == 0) {
                sb.append(languages.get(i).getName() + "|" + languages.get(i).getLevel() + "|" + languages.get(i).getCert());
            } else {
                sb.append(",");
                sb.append(languages.get(i).getName() + "|" + languages.get(i).getLevel() + "|" + languages.get(i).getCert());
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("engListString", sb.toString());
        intent.putExtras(bundle);
        // The result is set before delegating to the base class, so it is in place whatever the
        // base class decides about closing.
        getActivity().setResult(Activity.RESULT_OK, intent);

        return super.onTurnBack();
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished only when onTurnBack answers CLOSE, but the result has
                // already been set either way.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeInfoLanguageAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The list layout is shared with other lists, which hide the add button.
        mLLActionAddLanguage.setVisibility(View.VISIBLE);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeInfoLanguage language = (ResumeInfoLanguage) adapter.getItem(position);
                // The tapped ResumeInfoLanguage is handed to the modify screen under the modify
                // request code.
                ResumeInfoLanguageModifyActivity.show(mFragment, ARGUMENT_REQUEST_CODE_MODIFY_LANGUAGE, language);
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeInfoLanguagesLiveData().observe(this, new Observer<ArrayList<ResumeInfoLanguage>>() {
            @Override
            public void onChanged(ArrayList<ResumeInfoLanguage> resumeInfoLanguages) {
                // The adapter's data is replaced with the observed list, which is also what
                // onTurnBack later encodes.
                mBaseAdapter.setNewData(resumeInfoLanguages);
                // The cap is tested as size == 10. The button's listener is replaced on each
                // update, so its behaviour follows the latest list size.
                if (resumeInfoLanguages.size() == 10) {
                    mLLActionAddLanguage.getDelegate().setBackgroundColor(Color.parseColor("#eeeeee"));
                    mLLActionAddLanguage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppToastHelper.error("最多添加10种语言水平");
                        }
                    });
                } else {
                    mLLActionAddLanguage.getDelegate().setBackgroundColor(getResources().getColor(R.color.app_primary_color));
                    mLLActionAddLanguage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeInfoLanguageAddActivity.show(mFragment, ARGUMENT_REQUEST_CODE_ADD_LANGUAGE);
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The list shown comes from the languages LiveData observed in initLifeCycles, not from
        // this call directly.
        mViewModel.getLanguageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_ADD_LANGUAGE) {
            // Both an added and a modified entry trigger the base class's getRefreshContent; a
            // cancelled child screen leaves the list as it is.
            getRefreshContent();
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_MODIFY_LANGUAGE) {
            getRefreshContent();
        }

    }
}

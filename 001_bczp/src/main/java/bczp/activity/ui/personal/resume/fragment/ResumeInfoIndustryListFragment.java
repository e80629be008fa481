/*
 * Lets the user pick up to three industries from a list loaded through the view model, then
 * returns the choice to the calling activity. Codes chosen earlier arrive as a comma-separated
 * argument and are matched against the loaded list to preselect entries. The shared
 * mSelectIndustries list drives both the adapter's checked rows and a row of removable chips
 * rebuilt by updateAllCheckBtn. Tapping Save joins the selected codes and names into two parallel
 * comma-separated strings set as the activity result.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndustryListActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeInfoIndustryAdapter;
import bczp.activity.ui.personal.resume.bean.Industry;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ResumeInfoIndustryListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    @BindView(R.id.tv_industry_count)
    TextView mTvIndustryCount;
    @BindView(R.id.flowlayout)
    FlowLayout mFlowLayout;
    /**
     * Comma-separated industry codes passed in by the caller. They are read in initArguments and
     * used only to preselect entries once the industry list arrives.
     */
    private String mIndustryIds;
    /**
     * Current selection in tap order. It is handed to the list adapter in the data observer and
     * rendered as chips by updateAllCheckBtn.
     */
    List<Industry> mSelectIndustries = new ArrayList<>();

    public static ResumeInfoIndustryListFragment newInstance(Bundle bundle) {
        ResumeInfoIndustryListFragment fragment = new ResumeInfoIndustryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        rootView.findViewById(R.id.v_title_line).setVisibility(View.GONE);
        mTitle.setText("");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Codes and names are joined in the same order, so position n in one string
                // matches position n in the other. For example, two picks with codes 01 and 05
                // give "01,05". An empty selection yields two empty strings.
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < mSelectIndustries.size(); i++) {
                    if (i == 0) {
                        ids.append(mSelectIndustries.get(i).getICode());
                        names.append(mSelectIndustries.get(i).getIName());
                    } else {
                        ids.append(",");
                        ids.append(mSelectIndustries.get(i).getICode());
                        names.append(",");
                        names.append(mSelectIndustries.get(i).getIName());
                    }
                }
                bundle.putString(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_CODE, ids.toString());
                bundle.putString(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_NAME, names.toString());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeInfoIndustryAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Industry industry = (Industry) adapter.getData().get(position);
                // Tapping a selected row deselects it. Tapping an unselected row adds it only
                // while fewer than three are chosen, so a fourth pick shows an error and changes
                // nothing. Membership relies on Industry's equals.
                if (mSelectIndustries.contains(industry)) {
                    mSelectIndustries.remove(industry);
                } else {
                    if (mSelectIndustries.size() < 3) {
                        mSelectIndustries.add(industry);
                    } else {
                        AppToastHelper.error("行业最多选择3个");
                    }
                }
                // The whole list is refreshed so each row's checked state is redrawn, then the
                // chips are rebuilt so the count and chips stay in step.
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mIndustryIds = bundle.getString(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_CODE);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getIndustriesLiveData().observe(this, new Observer<ArrayList<Industry>>() {
            @Override
            public void onChanged(ArrayList<Industry> industries) {
                // Each loaded industry whose code equals one of the passed codes is preselected,
                // e.g. "01,05" marks the two industries with those codes. Matching uses exact
                // string equality, and codes absent from the list are ignored.
                if (!AppTextHelper.isEmpty(mIndustryIds)) {
                    String[] split = mIndustryIds.split(",");
                    for (Industry industry : industries) {
                        for (String id : split) {
                            if (industry.getICode().equals(id)) {
                                mSelectIndustries.add(industry);
                            }
                        }
                    }
                }
                ((ResumeInfoIndustryAdapter) mBaseAdapter).setSelectIndustries(mSelectIndustries);
                mBaseAdapter.setNewData(industries);
                updateAllCheckBtn();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the industry fetch; its result reaches the observer registered in initLifeCycles.
        mViewModel.getResumeIndustries();
    }

    public void updateAllCheckBtn() {
        // Shows the selection size padded with a space on each side, e.g. " 2 ".
        mTvIndustryCount.setText(String.format(" %s ", String.valueOf(mSelectIndustries.size())));
        // Chips are rebuilt from scratch on each call, so the row always matches mSelectIndustries
        // in order.
        mFlowLayout.removeAllViews();
        //添加数据集到页面
        for (Industry industry : mSelectIndustries) {
            mFlowLayout.addView(generateTagView(industry, mFlowLayout));
        }
    }

    protected View generateTagView(final Industry industry, FlowLayout parent) {
        // The chip is inflated with the parent for layout params but not attached;
        // updateAllCheckBtn adds it.
        final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.intent_job_select_label_item, parent, false);

        final TextView tv = (TextView) itemView.findViewById(R.id.tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a chip removes that industry, then refreshes the list and rebuilds the
                // chips, as a list tap does.
                mSelectIndustries.remove(industry);
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
        tv.setText(industry.getIName());
        return itemView;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_industry_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}

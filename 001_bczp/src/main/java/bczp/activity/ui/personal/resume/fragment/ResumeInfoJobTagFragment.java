/*
 * Shows résumé tags for the résumé's job category as a three-column grid split into titled groups,
 * and saves the user's picks. initData parses the tags already stored on the résumé into the
 * adapter's selection, then asks the view model for the category's tags; the observer groups them
 * under header rows. Depending on the "direct_modify" argument, Save either writes the tag string
 * back to the résumé through the view model or returns it to the caller as the "resume_tag" result
 * extra. In the first case the screen finishes when the modify-state LiveData reports true.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoJobTagActivity;
import bczp.activity.ui.personal.resume.adapter.ResumeTagAdapter;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeTag;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import cn.cytaria.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.cytaria.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：求职意向，简历标签
 */
public class ResumeInfoJobTagFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeManageViewModel> {
    /**
     * Typed reference to the adapter created in getListAdapter.
     */
    ResumeTagAdapter mTagAdapter;
    Resume mResume;
    /**
     * When true, Save updates the résumé through the view model; otherwise the tag string goes
     * back to the caller as the activity result.
     */
    boolean mIsDirectModify = false;


    public static ResumeInfoJobTagFragment newInstance(Bundle bundle) {
        ResumeInfoJobTagFragment fragment = new ResumeInfoJobTagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectTagListStr = mTagAdapter.getSelectTagListStr();
                if (mIsDirectModify) {
                    mResume.setJobCategoryTag(selectTagListStr);
                    // Success is handled by the modify-state observer, which finishes the
                    // activity.
                    mViewModel.modifyResumeInfoHopeJob(mResume);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("resume_tag", selectTagListStr);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows (type "-1") span all three columns and ordinary tags take one. A
                // position with no item also gets the full width.
                ResumeTag item = mTagAdapter.getItem(position);
                if (item == null) {
                    return 3;
                }
                if ("-1".equals(item.getType())) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // mResume must be present, because initData reads its tags and job category without a null
        // check.
        mResume = (Resume) bundle.getSerializable(ResumeInfoJobTagActivity.ARGUMENT_CLASS_RESUME);
        mIsDirectModify = bundle.getBoolean("direct_modify");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeTagLiveData().observe(this, new Observer<ArrayList<ResumeTag>>() {
            @Override
            public void onChanged(ArrayList<ResumeTag> resumeTags) {
                List<ResumeTag> list = new ArrayList<>();
                List<ResumeTag> jobTypes = new ArrayList<>();
                List<ResumeTag> jobExperiences = new ArrayList<>();
                List<ResumeTag> jobAdvantages = new ArrayList<>();
                for (int i = 0; i < resumeTags.size(); i++) {
                    ResumeTag resumeTag = resumeTags.get(i);
                    // Only types "1", "2" and "3" are kept; tags of any other type are dropped.
                    if ("1".equals(resumeTag.getType())) {
                        jobTypes.add(resumeTag);
                    } else if ("2".equals(resumeTag.getType())) {
                        jobExperiences.add(resumeTag);
                    } else if ("3".equals(resumeTag.getType())) {
                        jobAdvantages.add(resumeTag);
                    }
                }
                // Each non-empty group is preceded by a "-1" header, so the grid shows groups 1, 2
                // and 3 in that order. For example, input types 2, 1, 2 become: header, the type-1
                // tag, header, both type-2 tags. Empty groups get no header.
                if (!AppCollectionHelper.isEmpty(jobTypes)) {
                    list.add(new ResumeTag("负责什么类型的工作、产品或者服务", "-1"));
                    list.addAll(jobTypes);
                }

                if (!AppCollectionHelper.isEmpty(jobExperiences)) {
                    list.add(new ResumeTag("有哪些类型的工作经验", "-1"));
                    list.addAll(jobExperiences);
                }
                if (!AppCollectionHelper.isEmpty(jobAdvantages)) {
                    list.add(new ResumeTag("你有哪些优势/经验/背景", "-1"));
                    list.addAll(jobAdvantages);
                }
                mTagAdapter.setNewData(list);
            }
        });
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result closes the screen; false leaves it open.
                if (aBoolean) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<ResumeTag> selectTagList = new ArrayList<>();
        // Stored tags are comma-separated pairs split on "|". For example, "a|1,b|2" gives two
        // tags, and any piece that does not split into exactly two parts is skipped.
        String tagId = mResume.getJobCategoryTag();
        if (!TextUtils.isEmpty(tagId)) {
            String[] splitTagsId = tagId.split(",");
            if (splitTagsId.length > 0) {
                for (String tag : splitTagsId) {
                    String[] split = tag.split("\\|");
                    if (split.length == 2) {
                        selectTagList.add(new ResumeTag(split[0], split[1]));
                    }
                }
            }
        }
        // The selection is set before the tag request, so it is already in place when the fetched
        // list is shown.
        mTagAdapter.setSelectTagList(selectTagList);
        mViewModel.getResumeTag(mResume.getJobCategory());
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter is assigned to mTagAdapter while being returned, which lets initData, the
        // span lookup and the Save handler reach it with its own type.
        return mTagAdapter = new ResumeTagAdapter();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_job_tag_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}

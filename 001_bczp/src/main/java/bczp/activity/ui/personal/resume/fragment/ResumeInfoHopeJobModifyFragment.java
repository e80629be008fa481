/*
 * Lets the user edit the job-intention part of a resume, working on one Resume object taken from
 * the fragment arguments. initData fills each row from that Resume and wires it to a wheel-picker
 * dialog or to a selection activity. Dialog choices are written straight into the Resume, and
 * activity results are written in through onActivityResult under the request codes below. The
 * title-bar save button checks that the required rows are filled, then hands the whole Resume to
 * the view model. Two LiveData observers react to the view model: a save result closes the screen,
 * and a new tag list prunes the stored tags. The job-tag row works together with the job-category
 * row, because changing the category triggers the tag query.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopeJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndustryListActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoJobTagActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeTag;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppColorHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic argument fixes mViewModel to ResumeManageViewModel, which provides
 * modifyResumeInfoHopeJob, getResumeTag and the two LiveData streams observed here.
 */
public class ResumeInfoHopeJobModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {
    //多层城市选择标记
    public static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 2;
    //职位选择标记
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB = 1;

    //职位行业选择标记
    public static final int ARGUMENT_REQUEST_CODE_RESUME_INDUSTRY = 3;

    //职位标签选择标记
    public static final int ARGUMENT_REQUEST_CODE_RESUME_TAG = 4;


    @BindView(R.id.ll_user_hope_job_type)
    AppBlankSpacesView mLLUserHopeJobType;

    @BindView(R.id.ll_user_intent_salary)
    AppBlankSpacesView mLLUserIntentSalary;

    @BindView(R.id.ll_user_intent_jobtype)
    AppBlankSpacesView mLLUserIntetnJobType;

    @BindView(R.id.ll_user_intent_jobtag)
    AppBlankSpacesView mLLUserIntetnJobTag;

    @BindView(R.id.ll_user_intent_jobtag_tip)
    TextView mLLUserIntentJobTagTip;

    @BindView(R.id.ll_user_intent_work_place)
    AppBlankSpacesView mLLUserIntentWorkPlace;

    @BindView(R.id.ll_user_intent_industry)
    AppBlankSpacesView mLLUserIntentIndustry;

    /**
     * The working copy that every picker and result handler changes in place; the save button
     * sends this same object as it stands.
     */
    Resume mResume;

    /**
     * Set from the "tip_industry" argument and cleared once the industry highlight has played, so
     * the animation runs at most once per fragment instance.
     */
    private boolean mIsTipIndustry;

    /**
     * The bundle must carry the Resume under
     * ResumeInfoHopeJobModifyActivity.ARGUMENT_CLASS_RESUME; otherwise mResume stays null and the
     * first mResume call in initData throws NullPointerException.
     */
    public static ResumeInfoHopeJobModifyFragment newInstance(Bundle bundle){
        ResumeInfoHopeJobModifyFragment fragment = new ResumeInfoHopeJobModifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mResume = (Resume) bundle.getSerializable(ResumeInfoHopeJobModifyActivity.ARGUMENT_CLASS_RESUME);
        // Defaults to false, so the industry highlight plays only when the caller asks for it.
        mIsTipIndustry = bundle.getBoolean("tip_industry",false);
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

        // mRightTitle comes from the base title bar and acts as the save button here.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (job kind, salary, job category, work place,
                // industry), and only the first empty row gets a toast; the job-tag row is not
                // required.
                if(AppTextHelper.isEmpty(mLLUserHopeJobType.getTvBlankSpacesValueString()))
                {
                    AppToastHelper.error("请选择求职类型");
                }
                else if(AppTextHelper.isEmpty(mLLUserIntentSalary.getTvBlankSpacesValueString()))
                {
                    AppToastHelper.error("请选择薪资要求");
                }
                else if(AppTextHelper.isEmpty(mLLUserIntetnJobType.getTvBlankSpacesValueString()))
                {
                    AppToastHelper.error("请选择期望岗位");
                }
                else if(AppTextHelper.isEmpty(mLLUserIntentWorkPlace.getTvBlankSpacesValueString()))
                {
                    AppToastHelper.error("请选择期望地点");
                }
                else if(AppTextHelper.isEmpty(mLLUserIntentIndustry.getTvBlankSpacesValueString()))
                {
                    AppToastHelper.error("请选择期望行业");
                }
                else
                {
                    // The outcome arrives on getResumeInfoModifyStateLiveData, which
                    // initLifeCycles observes.
                    mViewModel.modifyResumeInfoHopeJob(mResume);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // The observer is bound to this fragment's lifecycle, so it stops once the fragment is
        // destroyed.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // A false value changes nothing, so the user stays on the screen and can retry.
                if(value){
                    // Posts a ResumeChangeEvent on the default EventBus before returning RESULT_OK
                    // to the host activity and closing it.
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

        //查询标签
        mViewModel.getResumeTagLiveData().observe(this, new Observer<ArrayList<ResumeTag>>() {
            @Override
            public void onChanged(ArrayList<ResumeTag> value) {
                //删除变化的标签
                List<ResumeTag> mSelectedTag = new ArrayList<>();
                // The stored tag string holds comma-separated "name|type" pairs; an entry that
                // does not split into exactly two parts is skipped.
                String tagStr = mResume.getJobCategoryTag();
                if(!TextUtils.isEmpty(tagStr))
                {
                    String[] strArray = tagStr.split(",");
                    if(strArray.length>0)
                    {
                        for (String string:strArray) {
                            String[] array = string.split("\\|");
                            if(array.length==2)
                            {
                                ResumeTag resumeTag = new ResumeTag(array[0],array[1]);
                                mSelectedTag.add(resumeTag);
                            }
                        }
                    }
                }

                // Walks from the end, so a removal never shifts an item that has not been checked
                // yet; membership relies on ResumeTag's equals.
                for (int i=mSelectedTag.size()-1;i>=0;i--){
                    ResumeTag tag = mSelectedTag.get(i);
                    if(!value.contains(tag)){
                        mSelectedTag.remove(tag);
                    }
                }
                // Rebuilds the "name|type,name|type" string from the kept tags. For example, if
                // "Java|1,Go|2" is stored and only Java|1 comes back, the result is "Java|1".
                tagStr = "";
                for (ResumeTag tag:mSelectedTag) {
                    String tbNewCode = tag.getName() + "|" + tag.getType();
                    if(!TextUtils.isEmpty(tagStr))
                    {
                        tagStr += ",";
                    }
                    tagStr += tbNewCode;
                }
                mResume.setJobCategoryTag(tagStr);

                // Refreshes the tag row and its tip from the pruned string.
                updateCategoryTag();

                //控制标签是否显示
                if(AppCollectionHelper.isEmpty(value)){
                    mLLUserIntetnJobTag.setVisibility(View.GONE);
                    mLLUserIntentJobTagTip.setVisibility(View.GONE);
                }else{
                    mLLUserIntetnJobTag.setVisibility(View.VISIBLE);
                    mLLUserIntentJobTagTip.setVisibility(
                            AppTextHelper.isEmpty(mLLUserIntetnJobTag.getTvBlankSpacesValueString()) ? View.VISIBLE : View.GONE);
                }
            }
        });

    }


    /**
     * Builds the display text by joining only the names of the stored pairs. For example,
     * "Java|1,Android|2" shows as "Java,Android", and "Java|" is dropped because split removes the
     * trailing empty part.
     */
    private void updateCategoryTag(){
        String tagStr = mResume.getJobCategoryTag();
        String tagNameStr = "";
        if(!TextUtils.isEmpty(tagStr))
        {
            String[] strArray = tagStr.split(",");
            if(strArray.length>0)
            {
                for (String string:strArray) {
                    String[] array = string.split("\\|");
                    if(array.length==2)
                    {
                        if (!TextUtils.isEmpty(tagNameStr)) {
                            tagNameStr += ",";
                        }
                        tagNameStr += array[0];
                    }
                }
            }
        }

        // The tip shows exactly when no valid tag name is left.
        if (!AppTextHelper.isEmpty(tagNameStr)) {
            mLLUserIntentJobTagTip.setVisibility(View.GONE);
        } else {
            mLLUserIntentJobTagTip.setVisibility(View.VISIBLE);
        }

        mLLUserIntetnJobTag.setBlankSpacesValue(tagNameStr);
    }

    @Override
    protected void initData() {
        super.initData();

        // Shows the stored job kind; the dialog below passes that same value as both id and name
        // to preselect it.
        mLLUserHopeJobType.setBlankSpacesValue(mResume.getJobKind());
        mLLUserHopeJobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                dialog.setDataInfo(new DataInfo(mResume.getJobKind(),mResume.getJobKind()));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfohopeJobType());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo info) {
                        // The chosen name itself is stored as the job kind, not an id.
                        mResume.setJobKind(info.getName());
                        mLLUserHopeJobType.setBlankSpacesValue(info.getName());
                    }
                });
                dialog.showCustom();
            }
        });

        //处理意向岗位,赋值给View
        if (!AppTextHelper.isEmpty(mResume.getJobCategoryCn3()))
        {
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s,%s,%s",
                    mResume.getJobCategoryCn1(),mResume.getJobCategoryCn2(),mResume.getJobCategoryCn3()));
            String jobCategory = String.format("%s,%s,%s",
                    mResume.getJobCategory1(),mResume.getJobCategory2(),mResume.getJobCategory3());
            mResume.setJobCategory(jobCategory);
        }
        else if(!AppTextHelper.isEmpty(mResume.getJobCategoryCn2()))
        {
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s,%s",
                    mResume.getJobCategoryCn1(),mResume.getJobCategoryCn2()));
            String jobCategory = String.format("%s,%s",
                    mResume.getJobCategory1(),mResume.getJobCategory2());
            mResume.setJobCategory(jobCategory);
        }
        else
        {
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s",
                    mResume.getJobCategoryCn1()));
            String jobCategory = String.format("%s",
                    mResume.getJobCategory1());
            mResume.setJobCategory(jobCategory);
        }

        mLLUserIntetnJobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen codes and names come back through onActivityResult under request code
                // 1.
                SelectIntentMultiJobActivity.show(ResumeInfoHopeJobModifyFragment.this,
                        ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB,
                        mResume.getJobCategory(),
                        false);
            }
        });

        // Fills the tag row once from the Resume as loaded, before any tag query has run.
        updateCategoryTag();
        mLLUserIntetnJobTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tags are only offered once a job category is shown, because the tag screen gets
                // the Resume that holds that category.
                if (TextUtils.isEmpty(mLLUserIntetnJobType.getTvBlankSpacesValueString())) {
                    AppToastHelper.error("请先选择期望岗位");
                } else {
                    ResumeInfoJobTagActivity.show(ResumeInfoHopeJobModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_TAG, mResume);
                }
            }
        });

        //薪资范围需要转换ResMoney字段到ResMoneyStr文字
        mLLUserIntentSalary.setBlankSpacesValue("0".equals(mResume.getResMoney())?"面议":mResume.getResMoneyStr());
        mLLUserIntentSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(getActivity());
                // Preselects the current salary by its id and text.
                dialog.setDataInfo(new DataInfo(mResume.getResMoney(),mResume.getResMoneyStr()));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoSalary());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo info) {
                        // The chosen id is stored as ResMoney and its name is shown, then the
                        // switch fills the numeric bounds.
                        mResume.setResMoney(info.getId());
                        mLLUserIntentSalary.setBlankSpacesValue(info.getName());
                        // Maps each id to a salary range as strings. For example, id "5" sets low
                        // 5000 and high 7000. Any id not listed leaves the previous bounds as they
                        // were.
                        switch (info.getId()){
                            case "1":
                                mResume.setSalaryLow("0");
                                mResume.setSalaryHigh("1000");
                                break;
                            case "2":
                                mResume.setSalaryLow("1000");
                                mResume.setSalaryHigh("2000");
                                break;
                            case "3":
                                mResume.setSalaryLow("2000");
                                mResume.setSalaryHigh("3000");
                                break;
                            case "4":
                                mResume.setSalaryLow("3000");
                                mResume.setSalaryHigh("5000");
                                break;
                            case "5":
                                mResume.setSalaryLow("5000");
                                mResume.setSalaryHigh("7000");
                                break;
                            case "6":
                                mResume.setSalaryLow("7000");
                                mResume.setSalaryHigh("10000");
                                break;
                            case "7":
                                mResume.setSalaryLow("10000");
                                mResume.setSalaryHigh("15000");
                                break;
                            case "8":
                                mResume.setSalaryLow("15000");
                                mResume.setSalaryHigh("20000");
                                break;
                            case "9":
                                mResume.setSalaryLow("20000");
                                mResume.setSalaryHigh("30000");
                                break;
                            case "10":
                                mResume.setSalaryLow("30000");
                                mResume.setSalaryHigh("50000");
                                break;
                            case "11":
                                mResume.setSalaryLow("50000");
                                mResume.setSalaryHigh("100000");
                                break;
                            // Id "15" sets both bounds to "0".
                            case "15":
                                mResume.setSalaryLow("0");
                                mResume.setSalaryHigh("0");
                                break;
                        }
                    }
                });
                dialog.showCustom();
            }
        });

        //处理意向工作地点，赋值给View
        if (!AppTextHelper.isEmpty(mResume.getWorkCityCn3()))
        {
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s,%s,%s",
                    mResume.getWorkCityCn1(),mResume.getWorkCityCn2(),mResume.getWorkCityCn3()));
            String workCity = String.format("%s,%s,%s",
                    mResume.getWorkCity1(),mResume.getWorkCity2(),mResume.getWorkCity3());
            mResume.setWorkCity(workCity);
        }
        else if(!AppTextHelper.isEmpty(mResume.getWorkCityCn2()))
        {
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s,%s",
                    mResume.getWorkCityCn1(),mResume.getWorkCityCn2()));
            String workCity = String.format("%s,%s",
                    mResume.getWorkCity1(),mResume.getWorkCity2());
            mResume.setWorkCity(workCity);
        }
        else
        {
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s",
                    mResume.getWorkCityCn1()));
            String workCity = String.format("%s",
                    mResume.getWorkCity1());
            mResume.setWorkCity(workCity);
        }

        mLLUserIntentWorkPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //多层级城市对象
                PickMultiCityParams mPickMultiCityParams = new PickMultiCityParams();
                mPickMultiCityParams.setAddressCode(mResume.getWorkCity());
                mPickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());
                mPickMultiCityParams.setShowTip(true);
                mPickMultiCityParams.setTip("工作地点选择到区会获得更精准的职位推荐哦~");
                SelectCityActivity.show(mFragment,ARGUMENT_REQUEST_CODE_MULTICITY_SELECT, mPickMultiCityParams);
            }
        });

        //处理意向行业数据
        mLLUserIntentIndustry.setBlankSpacesValue(mResume.getResIndustryName());

        //当意向行业报名未选择并且需要提示时候，触发动画变化
        if(AppTextHelper.isEmpty(mResume.getResIndustryName()) && mIsTipIndustry){
            // The keyframes 0,1,0,1,0 over 2600 ms with a linear interpolator give two pulses,
            // each segment taking 650 ms. At 325 ms the fraction is 0.5, which is passed to
            // AppColorHelper along with the transparent and app_third_primary_color resources.
            ValueAnimator animatorFront = ValueAnimator.ofFloat(0, 1.0f,0, 1.0f,0);
            animatorFront.setDuration(2600);
            animatorFront.setInterpolator(new LinearInterpolator());
            animatorFront.setRepeatCount(0);
            animatorFront.addUpdateListener (new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // The null check covers updates that arrive after the view binding has been
                    // cleared.
                    if (mLLUserIntentIndustry != null) {
                        mLLUserIntentIndustry.setBackgroundColor(
                                AppColorHelper.getNewColorByStartEndColor(getContext(),
                                        value, R.color.transparent, R.color.app_third_primary_color));
                    }
                }
            });
            animatorFront.start();
            // Cleared right after starting, so a later initData call does not replay the pulse.
            mIsTipIndustry = false;
        }

        mLLUserIntentIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current industry code so the list can preselect it; the result comes
                // back under request code 3.
                ResumeInfoIndustryListActivity.show(ResumeInfoHopeJobModifyFragment.this,ARGUMENT_REQUEST_CODE_RESUME_INDUSTRY,mResume.getResIndustryCode());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancel, leaves the Resume and the rows untouched; on
        // RESULT_OK each branch reads extras from data.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_MULTIJOB){
            // Stores the new codes and shows the new names, then queries tags for those codes so
            // the tag observer can drop tags that no longer fit.
            mResume.setJobCategory(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mLLUserIntetnJobType.setBlankSpacesValue(data.getStringExtra(SelectIntentMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
            mViewModel.getResumeTag( mResume.getJobCategory());
        }else if(requestCode == ARGUMENT_REQUEST_CODE_MULTICITY_SELECT){//选择多层级城市
            // The picker returns the whole PickMultiCityParams object, so both the code and the
            // name come from it.
            PickMultiCityParams pickMultiCityParams = (PickMultiCityParams) data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);

            //处理地址保存
            mResume.setWorkCity(pickMultiCityParams.getAddressCode());


            //处理本地显示内容
            if(AppTextHelper.isEmpty(pickMultiCityParams.getAddressCode()) || "0".equals(pickMultiCityParams.getAddressCode())){
                mLLUserIntentWorkPlace.setBlankSpacesValue("");
            } else {
                mLLUserIntentWorkPlace.setBlankSpacesValue(pickMultiCityParams.getAddressName());
            }
        }else if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_INDUSTRY){

            //保存变量
            mResume.setResIndustryCode(data.getStringExtra(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_CODE));

            //显示行业名称
            mLLUserIntentIndustry.setBlankSpacesValue(data.getStringExtra(ResumeInfoIndustryListActivity.ARGUMENT_SELECT_INDUSTRY_NAME));

        }else if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_TAG)
        {//标签选择
            // Replaces the whole tag string with the one returned under "resume_tag", then redraws
            // the tag row from it.
            mResume.setJobCategoryTag(data.getStringExtra("resume_tag"));
            updateCategoryTag();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_hope_job_modify_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}

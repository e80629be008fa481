/*
 * Lets the user edit the part-time job wishes of a resume: salary, wanted job categories and work
 * place. The resume arrives serialized in the fragment arguments. initData turns its stored names
 * and codes into the three display rows and into the combined jobCategory and workCity strings.
 * Each row opens a picker activity under its own request code, and onActivityResult writes the
 * result back into the same Resume and the row text. The title-bar button checks that all three
 * rows show a value, then hands the Resume to the view model, whose modify-state LiveData closes
 * the screen on success.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoHopePTJobModifyActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoPtSalaryBlankSpacesActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.select.activity.SelectCityActivity;
import cn.cytaria.framework.select.activity.SelectIntentPTMultiJobActivity;
import cn.cytaria.framework.select.bean.PickMultiCityParams;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.view.AppBlankSpacesView;

import org.greenrobot.eventbus.EventBus;

public class ResumeInfoHopePTJobModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    @BindView(R.id.ll_user_intent_salary)
    AppBlankSpacesView mLLUserIntentSalary;
    @BindView(R.id.ll_user_intent_jobtype)
    AppBlankSpacesView mLLUserIntetnJobType;
    @BindView(R.id.ll_user_intent_work_place)
    AppBlankSpacesView mLLUserIntentWorkPlace;

    /**
     * The single Resume that initData, the picker callbacks and the save call all change in place.
     * It is the object sent to the view model, so an edit must land here and not only in the row
     * text.
     */
    Resume mResume;

    /**
     * onActivityResult matches request codes 1 to 3 to tell which picker answered, so these values
     * must stay distinct.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB = 1;

    public static final int ARGUMENT_REQUEST_CODE_MULTICITY_SELECT = 2;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY = 3;

    public static final int ARGUMENT_REQUEST_CODE_RESUME_INDUSTRY = 4;

    public static ResumeInfoHopePTJobModifyFragment newInstance(Bundle bundle) {
        ResumeInfoHopePTJobModifyFragment resumeInfoHopePTJobModifyFragment=new ResumeInfoHopePTJobModifyFragment();
        resumeInfoHopePTJobModifyFragment.setArguments(bundle);
        return resumeInfoHopePTJobModifyFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // initData uses mResume without a null check, so the bundle must hold a Resume under this
        // key.
        mResume=(Resume)bundle.getSerializable(ResumeInfoHopePTJobModifyActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        mRightTitle.setVisibility(View.VISIBLE);
        // The right title acts as the save button. It checks salary, then job type, then place,
        // and shows only the error for the first empty one.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击之后校验
                if(AppTextHelper.isEmpty(mLLUserIntentSalary.getTvBlankSpacesValueString())){
                    // The check reads the text shown in each row, not the Resume fields, so a row
                    // blanked by a work-place code of "0" also blocks saving.
                    AppToastHelper.error("请选择薪资要求");
                    return;
                }
                if(AppTextHelper.isEmpty(mLLUserIntetnJobType.getTvBlankSpacesValueString())){
                    AppToastHelper.error("请选择期望岗位");
                    return;
                }
                if(AppTextHelper.isEmpty(mLLUserIntentWorkPlace.getTvBlankSpacesValueString())){
                    AppToastHelper.error("请选择期望地点");
                    return;
                }
                //其他校验通过
                mViewModel.modifyResumeInfoHopeParttimeJob(mResume);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化期望薪资
        if("0".equals(mResume.getPtSalary())){
            // A salary of "0" shows the fixed label 面议 with no unit text.
            mLLUserIntentSalary.setBlankSpacesValue("面议");
        }else{
            // Any other salary shows the amount followed directly by the pay-way text that
            // ResumeInfoDataProvider gives for the unit id.
            mLLUserIntentSalary.setBlankSpacesValue(mResume.getPtSalary()+ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(mResume.getPtSalaryUnit()));
        }
        mLLUserIntentSalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInfoPtSalaryBlankSpacesActivity.show(ResumeInfoHopePTJobModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY, mResume);
            }
        });
        //岗位
        if (!AppTextHelper.isEmpty(mResume.getPtJobCategoryCn3())) {
            // The deepest filled category name sets how many levels are used. With all three names
            // the row shows "n1 n2 n3" and jobCategory becomes "c1,c2,c3". With only two names
            // these are "n1 n2" and "c1,c2". Only the names are tested, and the codes are taken to
            // the same depth.
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s %s %s", mResume.getPtJobCategoryCn1(), mResume.getPtJobCategoryCn2(),mResume.getPtJobCategoryCn3()));
            String jobCategroy= String.format("%s,%s,%s", mResume.getPtJobCategory1(), mResume.getPtJobCategory2(),mResume.getPtJobCategory3());
            mResume.setJobCategory(jobCategroy);
        }else if(!AppTextHelper.isEmpty(mResume.getPtJobCategoryCn2())) {
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s %s", mResume.getPtJobCategoryCn1(), mResume.getPtJobCategoryCn2()));
            String jobCategroy= String.format("%s,%s", mResume.getPtJobCategory1(), mResume.getPtJobCategory2());
            mResume.setJobCategory(jobCategroy);
        }else if (!AppTextHelper.isEmpty(mResume.getPtJobCategoryCn1())) {
            mLLUserIntetnJobType.setBlankSpacesValue(String.format("%s", mResume.getPtJobCategoryCn1()));
            String jobCategroy= String.format("%s", mResume.getPtJobCategory1());
            mResume.setJobCategory(jobCategroy);
        } else {
            // With no names, both the row and jobCategory become empty, and that empty string is
            // what the picker then receives.
            mLLUserIntetnJobType.setBlankSpacesValue("");
            mResume.setJobCategory("");
        }
        mLLUserIntetnJobType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comma-joined codes built above go to the picker as the current choice. Its
                // reply comes back under request code 1.
                SelectIntentPTMultiJobActivity.show(ResumeInfoHopePTJobModifyFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB, mResume.getJobCategory());
            }
        });
        //工作地点
        if (!AppTextHelper.isEmpty(mResume.getPtWorkCityCn3())) {
            // Work place follows the same depth rule: names joined by spaces for display, and
            // codes joined by commas into workCity, for example "c1,c2,c3".
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s %s %s", mResume.getPtWorkCityCn1(), mResume.getPtWorkCityCn2(),mResume.getPtWorkCityCn3()));
            String workCity=String.format("%s,%s,%s", mResume.getPtWorkCity1(), mResume.getPtWorkCity2(),mResume.getPtWorkCity3());
            mResume.setWorkCity(workCity);
        }else if(!AppTextHelper.isEmpty(mResume.getPtWorkCityCn2())) {
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s %s", mResume.getPtWorkCityCn1(), mResume.getPtWorkCityCn2()));
            String workCity=String.format("%s,%s", mResume.getPtWorkCity1(), mResume.getPtWorkCity2());
            mResume.setWorkCity(workCity);
        }else if (!AppTextHelper.isEmpty(mResume.getPtWorkCityCn1())) {
            mLLUserIntentWorkPlace.setBlankSpacesValue(String.format("%s", mResume.getPtWorkCityCn1()));
            String workCity=String.format("%s", mResume.getPtWorkCity1());
            mResume.setWorkCity(workCity);
        } else {
            mLLUserIntentWorkPlace.setBlankSpacesValue("");
            mResume.setWorkCity("");
        }
        mLLUserIntentWorkPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the current workCity codes, the app's selected city code and a
                // tip to show. It answers under request code 2.
                PickMultiCityParams pickMultiCityParams=new PickMultiCityParams();
                pickMultiCityParams.setAddressCode(mResume.getWorkCity());
                pickMultiCityParams.setCityCode(AppConfig.getSelectCityCode());
                pickMultiCityParams.setShowTip(true);
                pickMultiCityParams.setTip("工作地点选择到区会获得更精准的职位推荐哦~");
                SelectCityActivity.show(mFragment, ARGUMENT_REQUEST_CODE_MULTICITY_SELECT,pickMultiCityParams);
            }
        });



    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }


    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Only true acts. It posts a ResumeChangeEvent on the default EventBus, returns RESULT_OK
        // to the host activity and finishes it. False leaves the screen open for another try.
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUpdateSuccess) {
                if(isUpdateSuccess){
                    //如果修改简历成功
                    //回传数据
                    ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                    EventBus.getDefault().post(resumeChangeEvent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns before data is read, so the Intent is only used for RESULT_OK.
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_INTENT_PT_MULTIJOB) {
            // The code string goes into the Resume for saving, and the name string goes only into
            // the row.
            mResume.setJobCategory(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_TYPE));
            mLLUserIntetnJobType.setBlankSpacesValue(data.getStringExtra(SelectIntentPTMultiJobActivity.ARGUMENT_SELECT_JOB_NAME));
        }
        if(requestCode==ARGUMENT_REQUEST_CODE_MULTICITY_SELECT){
            PickMultiCityParams pickMultiCityParams=(PickMultiCityParams)data.getSerializableExtra(SelectCityActivity.ARGUMENT_CLASS_MULTI_CITY_PARAMS);
            mResume.setWorkCity(pickMultiCityParams.getAddressCode());
            mResume.setWorkCityStr(pickMultiCityParams.getAddressName());
            //更新
            if (!AppTextHelper.isEmpty(pickMultiCityParams.getAddressCode()) && !"0".equals(pickMultiCityParams.getAddressCode())) {
                // An empty code or "0" blanks the row, even though the Resume keeps what came
                // back. Any other code shows the returned address name.
                mLLUserIntentWorkPlace.setBlankSpacesValue(pickMultiCityParams.getAddressName());
            } else {
                mLLUserIntentWorkPlace.setBlankSpacesValue("");
            }
        }
        if(requestCode==ARGUMENT_REQUEST_CODE_RESUME_INTO_PTJOB_SALARY_MODIFY){
            //兼职薪资修改回调
            Resume resume=(Resume)data.getSerializableExtra(ResumeInfoPtSalaryBlankSpacesActivity.ARGUMENT_CLASS_RESUME);
            //重新设置薪资
            if("0".equals(resume.getPtSalary())){
                // A returned "0" also clears the stored unit. Otherwise the amount and unit are
                // both copied from the returned Resume into mResume.
                mLLUserIntentSalary.setBlankSpacesValue("面议");
                mResume.setPtSalary("0");
                mResume.setPtSalaryUnit("");
            }else{
                mLLUserIntentSalary.setBlankSpacesValue(resume.getPtSalary()+ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(resume.getPtSalaryUnit()));
                mResume.setPtSalary(resume.getPtSalary());
                mResume.setPtSalaryUnit(resume.getPtSalaryUnit());
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_hope_parttime_job_modify_fragment;
    }


}

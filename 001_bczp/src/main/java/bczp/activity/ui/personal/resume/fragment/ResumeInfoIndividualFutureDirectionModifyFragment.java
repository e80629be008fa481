/*
 * Edits the free-text development direction of a resume, with a live character count shown against
 * 500. initData fills the editor from the Resume's jobWant and asks the view model for a tactics
 * entry. Its LiveData shows or hides a link to a lesson detail screen. The title-bar button
 * rejects empty text, then sends the text and getResSn() to the view model. A true modify state
 * posts a ResumeChangeEvent, returns RESULT_OK and closes the activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.home.tactics.bean.TacticsItem;
import bczp.activity.ui.lesson.activity.LessonVideoDetailActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoExampleActivity;
import bczp.activity.ui.personal.resume.activity.ResumeInfoIndividualFutureDirectionModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ResumeInfoIndividualFutureDirectionModifyFragment extends BaseViewModelFragment<ResumeManageViewModel>{
    @BindView(R.id.tv_individual_future_direction_example)
    TextView mTvIndividualFutureDirectionExample;
    Resume mResume;
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    /**
     * Request code used when opening the example screen. This fragment does not override
     * onActivityResult, so no reply is read here.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUMEINFO_EXAMPLE = 1;
    @BindView(R.id.ll_jump_tactic_detail)
    LinearLayout mLLJumpTacticDetail;

    public static ResumeInfoIndividualFutureDirectionModifyFragment newInstance(Bundle bundle){
        ResumeInfoIndividualFutureDirectionModifyFragment resumeInfoIndividualFutureDirectionModifyFragment=new ResumeInfoIndividualFutureDirectionModifyFragment();
        resumeInfoIndividualFutureDirectionModifyFragment.setArguments(bundle);
        return resumeInfoIndividualFutureDirectionModifyFragment;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        mRightTitle.setVisibility(View.VISIBLE);
        // Only empty text blocks saving. Length is not checked in this code.
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据校验
                if(AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())){
                    AppToastHelper.error("发展方向不能为空");
                    return;
                }
                //完成数据校验
                mViewModel.modifyResumeInfoIndividualFutureDirection(mEditBlanckSpacesValue.getText().toString(),mResume.getResSn());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text on each change. For example, 120 characters show
                // "120/500". The 500 is only shown here, not enforced.
                mEditBlanckSpacesValueCount.setText(String.format("%s/500", mEditBlanckSpacesValue.getText().toString().length()));
            }
        });
        // The example screen opens with a fixed title and the key "fzfx", under request code 1.
        mTvIndividualFutureDirectionExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到例子示范页面
                ResumeInfoExampleActivity.show(ResumeInfoIndividualFutureDirectionModifyFragment.this,ARGUMENT_REQUEST_CODE_RESUMEINFO_EXAMPLE,"发展方向","fzfx");
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_individual_future_direction_modify_fragment;
    }
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // initData calls getJobWant() on mResume without checks, so a Resume must be present under
        // this key.
        mResume=(Resume)bundle.getSerializable(ResumeInfoIndividualFutureDirectionModifyActivity.ARGUMENT_CLASS_RESUME);
    }
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isModifyState) {
                // Only a true state closes the screen. A false one keeps the entered text for
                // another attempt.
                if(isModifyState){
                    //简历修改成功,关闭界面
                    //回传数据
                    ResumeChangeEvent resumeChangeEvent = new ResumeChangeEvent();
                    EventBus.getDefault().post(resumeChangeEvent);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
        // A non-null TacticsItem shows the link row and binds it to that item's lesson detail.
        // Null hides the row.
        mViewModel.getTacticsItemLiveData().observe(ResumeInfoIndividualFutureDirectionModifyFragment.this, new Observer<TacticsItem>() {
            @Override
            public void onChanged(TacticsItem tacticsItem) {
                //加载数据，如果成功，显示跳转按钮
                if(tacticsItem!=null){
                    //显示跳转按钮，且点击之后跳转到对应的战术详情
                    mLLJumpTacticDetail.setVisibility(View.VISIBLE);
                    mLLJumpTacticDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击进入详情
                            LessonVideoDetailActivity.show(getActivity(),tacticsItem);
                        }
                    });
                }else {
                    mLLJumpTacticDetail.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the tactics lookup with the fixed argument "3". The answer arrives through the
        // tactics LiveData observed in initLifeCycles.
        mViewModel.getTacticsEnter("3");
        mEditBlanckSpacesValue.setText(mResume.getJobWant());
        // The cursor goes to the end of the text but no further than 500. A 120-character value
        // puts it at 120, and a 620-character value puts it at 500.
        mEditBlanckSpacesValue.setSelection(mResume.getJobWant().length()<=500?mResume.getJobWant().length():500);
        // The counter is set here from the loaded text, for example "120/500", so it matches
        // before any typing.
        mEditBlanckSpacesValueCount.setText(String.format("%s/500",mEditBlanckSpacesValue.getText().toString().length()));
    }
}

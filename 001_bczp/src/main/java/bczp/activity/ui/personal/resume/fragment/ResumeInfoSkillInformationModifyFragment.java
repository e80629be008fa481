/*
 * Lets the user edit a resume's skill text with a 500-character counter and save it through
 * ResumeManageViewModel. initArguments reads the Resume. initData fills the editor and requests
 * the example list with the key "jnzc". Each example arrives as a tappable tag in the flow layout,
 * and a tap appends its text to the editor. A successful save posts a ResumeChangeEvent, returns
 * RESULT_OK and finishes the activity.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeInfoSkillInformationModifyActivity;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.bean.ResumeInfoExample;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewModelFragment;
import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改简历技能信息
 */
public class ResumeInfoSkillInformationModifyFragment extends BaseViewModelFragment<ResumeManageViewModel> {

    /**
     * The ViewBinding class below assigns these fields by ID.
     */
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_value_count)
    TextView mEditBlanckSpacesValueCount;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    /**
     * Deserialized from the arguments. It provides the starting skill text and the resSn sent with
     * the save.
     */
    Resume mResume;

    /**
     * 创建新的 Fragment 实例
     *
     * @param bundle 初始化参数 Bundle
     * @return ResumeInfoSkillInformationModifyFragment - Fragment 实例
     */
    public static ResumeInfoSkillInformationModifyFragment newInstance(Bundle bundle) {
        ResumeInfoSkillInformationModifyFragment fragment = new ResumeInfoSkillInformationModifyFragment();
        fragment.setArguments(bundle);//先设置，后面可以使用getArguments()获取
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right-hand title item is the save button here.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness blocks saving. The save result comes back through the
                // modify-state observer.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.error("技能专长不能为空");
                    return;
                }
                mViewModel.modifyResumeInfoSkillInformation(mEditBlanckSpacesValue.getText().toString(), mResume.getResSn());
            }
        });
        mEditBlanckSpacesValue.addTextChangedListener(new AppTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 120 characters shows "120/500".
                mEditBlanckSpacesValueCount.setText(String.format("%s/500", mEditBlanckSpacesValue.getText().toString().length()));
            }
        });
    }

    @Override
    protected void initArguments(Bundle argumentsBundle) {
        super.initArguments(argumentsBundle);
        mResume = (Resume) argumentsBundle.getSerializable(ResumeInfoSkillInformationModifyActivity.ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getResumeInfoExamplesLiveData().observe(this, new Observer<ArrayList<ResumeInfoExample>>() {
            @Override
            public void onChanged(ArrayList<ResumeInfoExample> resumeInfoExamples) {
                // Clears the old tags first, so a repeated emission does not duplicate them. An
                // empty list leaves no tags.
                mFlowLayout.removeAllViews();
                for (ResumeInfoExample aExample : resumeInfoExamples) {
                    // Each example becomes one tag showing its progContent.
                    mFlowLayout.addView(generateTagView(aExample.getProgContent(), mFlowLayout));
                }
            }
        });
        mViewModel.getResumeInfoModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result is ignored, so the user can edit and save again.
                if (success) {
                    EventBus.getDefault().post(new ResumeChangeEvent());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;//标题布局
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_info_skill_information_modify_fragment;//布局
    }

    @Override
    protected void initData() {
        super.initData();
        mEditBlanckSpacesValue.setText(mResume.getResAbility());
        // Moves the cursor to the end, capped at 500. For example, 650 characters sets the
        // selection to 500.
        mEditBlanckSpacesValue.setSelection(mResume.getResAbility().length() <= 500 ? mResume.getResAbility().length() : 500);
        mEditBlanckSpacesValueCount.setText(String.format("%s/500", mEditBlanckSpacesValue.getText().toString().length()));
        // The list arrives through the examples observer, which rebuilds the tags.
        mViewModel.getResumeInfoExample("jnzc");
    }

    /**
     * Inflates against the flow layout for layout params without attaching. The caller adds the
     * view.
     */
    protected View generateTagView(final String tag, FlowLayout mFlowLayout) {
        RoundTextView tipView = (RoundTextView) LayoutInflater.from(getContext()).inflate(R.layout.resume_info_example_flow_item, mFlowLayout, false);
        tipView.setText(tag);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Greys the tag to show it was used, but does not disable it, so another tap
                // appends the text again.
                tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_aaaaaa));
                // Adds a full-width comma separator only when text exists. For example, "Java"
                // plus "SQL" gives "Java，SQL", while an empty box gives "SQL". The cursor then
                // moves to the end.
                if (!AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    mEditBlanckSpacesValue.getEditableText().append(String.format("，%s", tag));
                    mEditBlanckSpacesValue.setSelection(mEditBlanckSpacesValue.getEditableText().length());
                } else {
                    mEditBlanckSpacesValue.getEditableText().append(String.format("%s", tag));
                    mEditBlanckSpacesValue.setSelection(mEditBlanckSpacesValue.getEditableText().length());
                }
            }
        });
        return tipView;
    }
}

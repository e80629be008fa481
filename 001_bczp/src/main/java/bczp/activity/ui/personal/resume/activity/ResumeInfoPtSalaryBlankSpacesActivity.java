/*
 * Edits the part-time salary of a Resume passed in by a fragment and returns the changed Resume as
 * an OK result. initArguments reads the Resume, and initData fills the number field and the
 * pay-unit label from it. Either the title-bar action or the keyboard's done action then checks
 * the field, writes it into the same Resume, hides the keyboard and finishes. The unit picker
 * changes that Resume at once, so a new unit goes back only when the salary is saved too.
 */
package bczp.activity.ui.personal.resume.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.bean.Resume;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;
import cn.cytaria.framework.base.DataInfo;
import cn.cytaria.framework.base.ResumeInfoDataProvider;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.widget.picker.AppWheelPickerDialog;

public class ResumeInfoPtSalaryBlankSpacesActivity extends BaseActivity {
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.edit_blank_spaces_value)
    EditText mEditBlanckSpacesValue;
    @BindView(R.id.edit_blank_spaces_unit)
    TextView mEditBlankSpacesUnit;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;

    /**
     * Key for the Resume in both the launch bundle and the result bundle, so the caller reads the
     * edited Resume with the same constant.
     */
    public static final String ARGUMENT_CLASS_RESUME = Resume.class.getCanonicalName();
    /**
     * Set from the arguments, then changed in place by the unit picker and both save paths;
     * initData dereferences it, so it must be set first.
     */
    Resume mResume;

    public static void show(Fragment fragment, int requestCode, Resume bean1) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoPtSalaryBlankSpacesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_RESUME, bean1);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initView() {
        // Back finishes without setResult, so the caller gets the default canceled result and none
        // of the edits.
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank salary shows a toast and keeps the screen open; nothing is saved or
                // returned.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show(String.format("薪资不能为空"));
                    return;
                }
                mResume.setPtSalary(mEditBlanckSpacesValue.getText().toString());
                // Same save sequence as the editor's done action: store the text, hide the
                // keyboard, and return the Resume with RESULT_OK.
                AppSystemHelper.hideSoftKeyboard(ResumeInfoPtSalaryBlankSpacesActivity.this, mEditBlanckSpacesValue);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(ARGUMENT_CLASS_RESUME, mResume);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_info_pt_salary_blank_spaces;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mResume = (Resume) arguments.getSerializable(ARGUMENT_CLASS_RESUME);
    }

    @Override
    protected void initData() {
        // Requires getPtSalary to be non-null; the cursor goes after its last character, so for
        // example "150" puts it at 3.
        mEditBlanckSpacesValue.setText(mResume.getPtSalary());
        mEditBlanckSpacesValue.setSelection(mResume.getPtSalary().length());
        // The numeric-class keyboard limits input to digits.
        mEditBlanckSpacesValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The label shows the name looked up from the stored unit id, not the id itself.
        mEditBlankSpacesUnit.setText(ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(mResume.getPtSalaryUnit()));
        mEditBlankSpacesUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWheelPickerDialog dialog = new AppWheelPickerDialog(ResumeInfoPtSalaryBlankSpacesActivity.this);
                // The wheel starts on the current unit, paired with its looked-up name.
                dialog.setDataInfo(new DataInfo(mResume.getPtSalaryUnit(), ResumeInfoDataProvider.getResumeInfoPtPayWayStrById(mResume.getPtSalaryUnit())));
                dialog.setDataInfos(ResumeInfoDataProvider.getResumeInfoPtPayWay());
                dialog.setOnDataInfoSelectListener(new AppWheelPickerDialog.OnDataInfoSelectListener() {
                    @Override
                    public void onDataInfoSelect(DataInfo data) {
                        // The choice is written into mResume at once; it reaches the caller only
                        // if a save path then finishes with RESULT_OK.
                        mResume.setPtSalaryUnit(data.getId());
                        mEditBlankSpacesUnit.setText(data.getName());
                    }
                });
                dialog.showCustom();
            }
        });
        mEditBlanckSpacesValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Emptiness is tested before the action id, so any editor action on a blank field
                // shows the toast and returns true, which consumes it.
                if (AppTextHelper.isEmpty(mEditBlanckSpacesValue.getText().toString())) {
                    AppToastHelper.show(String.format("薪资不能为空"));
                    return true;
                }
                // Only the done action saves; other actions on non-empty text fall through to
                // return false, leaving default handling to the system.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mResume.setPtSalary(mEditBlanckSpacesValue.getText().toString());
                    AppSystemHelper.hideSoftKeyboard(ResumeInfoPtSalaryBlankSpacesActivity.this, mEditBlanckSpacesValue);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ARGUMENT_CLASS_RESUME, mResume);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                return false;
            }
        });

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the keyboard reappears each time.
        AppSystemHelper.showSoftKeyboard(this, mEditBlanckSpacesValue);
    }

    @Override
    public void finish() {
        super.finish();
    }
}

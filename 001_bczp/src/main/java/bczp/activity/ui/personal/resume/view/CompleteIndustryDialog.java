/*
 * Dialog asking the user to complete the job intention (industry) of a resume. It takes 80% of the
 * width and ignores touches outside it. The close icon only dismisses it. The select button and
 * the save button both open ResumeEditActivity from the stored fragment, using the ResumePrefect's
 * getResSn() and true, and then dismiss the dialog.
 */
package bczp.activity.ui.personal.resume.view;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.ui.personal.resume.activity.ResumeEditActivity;
import bczp.activity.ui.personal.resume.bean.ResumePrefect;

import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

/**
 * 补充完整求职意向(行业)
 */
public class CompleteIndustryDialog extends BaseDialog {
    ResumePrefect mResumePrefect;
    Fragment mFragment;

    public CompleteIndustryDialog(Fragment context, ResumePrefect resumePrefect) {
        // The fragment must be attached to an activity when this runs, because its activity is the
        // dialog's context.
        super(context.getActivity());
        setCanceledOnTouchOutside(false);
        mFragment=context;
        mResumePrefect=resumePrefect;
    }

    @Override
    public View onCreateView() {
        // The width is set before the layout is inflated and returned as the dialog's content.
        widthScale((float) 0.8);
        return View.inflate(mContext, R.layout.resume_complete_industry_dialog, null);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ((ImageView) view.findViewById(R.id.iv_dialog_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        View btn_select_industry = view.findViewById(R.id.tv_select_industry);
        View btn_select_industry_save = view.findViewById(R.id.tv_select_industry_save);
        btn_select_industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeEditActivity.show(mFragment,mResumePrefect.getResSn(),true);
                dismiss();
            }
        });
        btn_select_industry_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does exactly the same as the select button.
                ResumeEditActivity.show(mFragment,mResumePrefect.getResSn(),true);
                dismiss();
            }
        });


    }
}

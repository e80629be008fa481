/*
 * Shows and edits two resume settings: which of two names is displayed, and whether the resume is
 * visible or hidden. initData asks ResumeManageViewModel for the ResumeState, and the observer
 * paints both option pairs and attaches click listeners that capture that state. Each click
 * restyles its pair, sends the change to the view model, and for names also writes the choice into
 * the account info. On back, a ResumeChangeEvent is posted on EventBus and RESULT_OK is set before
 * the base handler runs.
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
import bczp.activity.ui.personal.resume.bean.ResumeState;
import bczp.activity.ui.personal.resume.event.ResumeChangeEvent;
import bczp.activity.ui.personal.resume.viewmodel.ResumeManageViewModel;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseDetailFragment;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class ResumeVisibleDetailFragment extends BaseDetailFragment<ResumeManageViewModel> {

    /**
     * The fragment takes no arguments; the empty bundle only satisfies setArguments.
     */
    public static ResumeVisibleDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        ResumeVisibleDetailFragment fragment = new ResumeVisibleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each option is a RoundTextView whose stroke, fill and right-hand check icon show whether it
     * is selected.
     */
    @BindView(R.id.ll_visible)
    RoundTextView mLLVisible;
    @BindView(R.id.ll_invisible)
    RoundTextView mLLInvisible;
    @BindView(R.id.ll_name)
    RoundTextView mLLName;
    @BindView(R.id.ll_name2)
    RoundTextView mLLName2;

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // Posts the event and sets the result on every back press, whether or not anything
        // changed.
        EventBus.getDefault().post(new ResumeChangeEvent());
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        return super.onTurnBack();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Runs on each emission; the listeners below are replaced each time, so they always
        // capture the latest ResumeState.
        mViewModel.getResumeStateLiveData().observe(this, new Observer<ResumeState>() {
            @Override
            public void onChanged(ResumeState resumeState) {
                // The name list must hold at least two entries, since get(0) and get(1) are read
                // directly and a shorter list throws IndexOutOfBoundsException.
                mLLName.setText(resumeState.getNameList().get(0).name);
                mLLName2.setText(resumeState.getNameList().get(1).name);
                // Selected style is the primary-colour stroke, the cheked drawable on the right
                // and the #EDEFFE fill; the other option gets a white stroke, the check drawable
                // and a white fill. Example: isSelected true on entry 0 marks mLLName and clears
                // mLLName2.
                if (resumeState.getNameList().get(0).isSelected){
                //noinspection ConstantConditions
                mLLName.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                mLLName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                mLLName.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                //noinspection ConstantConditions
                mLLName2.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                mLLName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                mLLName2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    //noinspection ConstantConditions
                    mLLName2.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                    mLLName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                    mLLName2.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                    //noinspection ConstantConditions
                    mLLName.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                    mLLName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                    mLLName.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // The same two styles drive the visibility pair: isHidden true selects
                // mLLInvisible, false selects mLLVisible.
                if (resumeState.isHidden){
                    //noinspection ConstantConditions
                    mLLInvisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                    mLLInvisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                    mLLInvisible.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                    //noinspection ConstantConditions
                    mLLVisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                    mLLVisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                    mLLVisible.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    //noinspection ConstantConditions
                    mLLInvisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                    mLLInvisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                    mLLInvisible.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    //noinspection ConstantConditions
                    mLLVisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                    mLLVisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                    mLLVisible.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                }
                // Name taps have no guard, so tapping the already-selected name sends the change
                // again.
                mLLName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //noinspection ConstantConditions
                        mLLName.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                        mLLName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                        mLLName.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                        //noinspection ConstantConditions
                        mLLName2.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                        mLLName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                        mLLName2.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));


                        mViewModel.modifyResumeUserName(resumeState.getNameList().get(0).name);

                        // Updates the cached account info right away, without waiting for the view
                        // model's result.
                        AppAccountHelper.getAccountInfo().setJwName(resumeState.getNameList().get(0).name);
                    }
                });

                mLLName2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //noinspection ConstantConditions
                        mLLName2.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                        mLLName2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                        mLLName2.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                        //noinspection ConstantConditions
                        mLLName.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                        mLLName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                        mLLName.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

                        AppAccountHelper.getAccountInfo().setJwName(resumeState.getNameList().get(1).name);

                        mViewModel.modifyResumeUserName(resumeState.getNameList().get(1).name);
                    }
                });

                mLLVisible.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns early when already visible, so only a real switch restyles and
                        // calls the view model.
                        if (!resumeState.isHidden) {
                            return;
                        }
                        //noinspection ConstantConditions
                        mLLInvisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                        mLLInvisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                        mLLInvisible.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                        //noinspection ConstantConditions
                        mLLVisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                        mLLVisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                        mLLVisible.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));


                        // Only the resume serial is sent, the same call the hidden option makes;
                        // the direction depends on the state the view model holds.
                        mViewModel.modifyResumeOpenState(String.valueOf(resumeState.getResSn()));
                        // Flipping the captured state makes the guards in both listeners reflect
                        // this switch until the next emission replaces them.
                        resumeState.isHidden = false;
                    }
                });

                mLLInvisible.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirror of the visible option: a tap while already hidden does nothing.
                        if (resumeState.isHidden) {
                            return;
                        }
                        //noinspection ConstantConditions
                        mLLInvisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_primary_color));
                        mLLInvisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_cheked , 0);
                        mLLInvisible.getDelegate().setBackgroundColor(Color.parseColor("#EDEFFE"));
                        //noinspection ConstantConditions
                        mLLVisible.getDelegate().setStrokeColor(getContext().getColor(R.color.app_color_white));
                        mLLVisible.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_resume_check , 0);
                        mLLVisible.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

                        mViewModel.modifyResumeOpenState(String.valueOf(resumeState.getResSn()));
                        // Marks the local state hidden so a repeat tap on this option returns
                        // early.
                        resumeState.isHidden = true;
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Starts the load whose result the observer registered in initLifeCycles renders.
        mViewModel.getResumeState();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_visible_detail_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

}

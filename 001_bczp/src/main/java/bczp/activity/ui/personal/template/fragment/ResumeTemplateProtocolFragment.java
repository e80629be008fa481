/*
 * Detail fragment for the resume template protocol screen. The factory gives it an empty argument
 * bundle, and the base class is handed a white full-width title layout and the protocol content
 * layout.
 */
package bczp.activity.ui.personal.template.fragment;

import android.os.Bundle;

import bczp.activity.R;
import bczp.activity.ui.personal.template.viewmodel.Template1ViewModel;

import cn.cytaria.framework.base.BaseDetailFragment;

/**
 * 简历模板协议
 */
public class ResumeTemplateProtocolFragment extends BaseDetailFragment<Template1ViewModel> {
    public static ResumeTemplateProtocolFragment newInstance() {
        Bundle args = new Bundle();
        ResumeTemplateProtocolFragment fragment = new ResumeTemplateProtocolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_template_protocol_fragment;
    }

    /**
     * Left empty, so the screen shows only what the content layout declares.
     */
    @Override
    protected void initView() {
    }


}

/*
 * Opens a screen for editing the content text of one work-experience entry, hosted by a fragment
 * built from the base class's mBundle. There are two launch paths. One passes an existing resume
 * entry. The other first copies a registration work record into the same entry type, so the
 * fragment always receives one shape of data.
 */
package bczp.activity.ui.personal.resume.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bczp.activity.base.BaseDetailActivity;
import bczp.activity.ui.login.data.RegisterInfo;
import bczp.activity.ui.personal.resume.bean.Resume;
import bczp.activity.ui.personal.resume.fragment.ResumeInfoWorkContentModifyFragment;

public class ResumeInfoWorkContentModifyActivity extends BaseDetailActivity {
    public static final String ARGUMENT_CLASS_EXPERIENCELISTBEAN = Resume.ExperienceListBean.class.getCanonicalName();
    /**
     * Keys for a large blank-space value and for the content text; neither show method below sets
     * them.
     */
    public static final String ARGUMENT_STRING_BLANK_SPACES_LARGE_VALUE = "blank_spaces_large_value";
    public static final String ARGUMENT_STRING_WORKCONTENT = "work_content";
    public static final String ARGUMENT_STRING_WORKNAME = "work_name";

    public static void show(Fragment fragment, int requestCode, Resume.ExperienceListBean experienceListBean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorkContentModifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, experienceListBean);
        // The job title is also stored as its own string extra, next to the serialized entry.
        bundle.putString(ARGUMENT_STRING_WORKNAME, experienceListBean.getJob());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void show(Fragment fragment, int requestCode, RegisterInfo.JwWorkBean experienceListBean) {
        Intent intent = new Intent(fragment.getContext(), ResumeInfoWorkContentModifyActivity.class);
        Bundle bundle = new Bundle();
        // Only content, job title and id are copied from the registration record; every other
        // field keeps whatever the no-argument constructor gives it.
        Resume.ExperienceListBean listBean = new Resume.ExperienceListBean();
        listBean.setContent(experienceListBean.getWorkContent());
        listBean.setJob(experienceListBean.getPosition());
        listBean.setId(experienceListBean.getId());
        // Flags the entry as built from registration data, which the fragment can use to tell the
        // two launch paths apart.
        listBean.setRegister(true);
        bundle.putSerializable(ARGUMENT_CLASS_EXPERIENCELISTBEAN, listBean);
        bundle.putString(ARGUMENT_STRING_WORKNAME, listBean.getJob());
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }


    @Override
    public Fragment getFragment() {
        return ResumeInfoWorkContentModifyFragment.newInstance(mBundle);
    }
}

/*
 * Binds the five ButterKnife fields of JobPadDetailFragment to views found under the given root,
 * and clears them again in unbind().
 */
package bczp.activity.ui.pad.fragment;

import android.view.View;
import android.widget.LinearLayout;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.AppScrollView;

import com.flyco.roundview.RoundTextView;

public class JobPadDetailFragment_ViewBinding implements Unbinder {
    private JobPadDetailFragment target;

    public JobPadDetailFragment_ViewBinding(JobPadDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has a different type, naming the
        // field in the message.
        target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.sv_job_detail_view, "field 'mAppScrollView'", AppScrollView.class);
        target.mLLJobDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_container, "field 'mLLJobDetailContainer'", LinearLayout.class);
        target.mLLActionCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'mLLActionCallPhone'", RoundTextView.class);
        target.mLLActionIM = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'mLLActionIM'", RoundTextView.class);
        target.mLLActionSendResume = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mLLActionSendResume'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        JobPadDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() call hit the check above and throw.
        this.target = null;

        // Only these five fields are nulled; the title bar views set in initTitleBar() are not
        // touched here.
        target.mAppScrollView = null;
        target.mLLJobDetailContainer = null;
        target.mLLActionCallPhone = null;
        target.mLLActionIM = null;
        target.mLLActionSendResume = null;
    }
}

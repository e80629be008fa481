/*
 * Links each annotated field of InnerReferPayFragment to its view, found by id in the source view,
 * and routes clicks on the pick-resume and pay-confirm views through debouncing listeners to
 * onViewClicked. The description strings passed to the Utils calls name the field or method and
 * appear in the failure message if a required view is missing or has the wrong type. unbind clears
 * the fields and detaches both listeners, and it can run only once per binding.
 */
package bczp.activity.ui.personal.internalrefer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.ConstraintRadioGroup;
import cn.cytaria.framework.view.DrawableStateTextView;
import cn.cytaria.framework.view.ExpandableLinearLayout;

import com.nex3z.flowlayout.FlowLayout;

public class InnerReferPayFragment_ViewBinding implements Unbinder {
    private InnerReferPayFragment target;
    /**
     * The two clickable views are held here so that unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    private View viewPickResume;
    private View viewPayConfirm;

    public InnerReferPayFragment_ViewBinding(final InnerReferPayFragment target, View source) {
        this.target = target;

        View view;
        target.mFlowWorkAddress = Utils.findRequiredViewAsType(source, R.id.flow_work_address, "field 'mFlowWorkAddress'", FlowLayout.class);
        target.mFlowWorkType = Utils.findRequiredViewAsType(source, R.id.flow_work_type, "field 'mFlowWorkType'", FlowLayout.class);
        target.mTextView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'mTextView21'", TextView.class);
        // This view serves as both a field and a click target, so it is found once, then cast for
        // the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_introversion_pick_resume, "field 'mTvIntroversionPickResume' and method 'onViewClicked'");
        target.mTvIntroversionPickResume = Utils.castView(view, R.id.tv_introversion_pick_resume, "field 'mTvIntroversionPickResume'", DrawableStateTextView.class);
        viewPickResume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRvResumeList = Utils.findRequiredViewAsType(source, R.id.rv_resume_list, "field 'mRvResumeList'", RecyclerView.class);
        target.mLlExpandContent = Utils.findRequiredViewAsType(source, R.id.ll_expand_content, "field 'mLlExpandContent'", ExpandableLinearLayout.class);
        target.mRvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'mRvProductList'", RecyclerView.class);
        target.mRgPayTypeGroup = Utils.findRequiredViewAsType(source, R.id.rg_pay_type_group, "field 'mRgPayTypeGroup'", ConstraintRadioGroup.class);
        target.mTvInnerReferAmount = Utils.findRequiredViewAsType(source, R.id.tv_inner_refer_amount, "field 'mTvInnerReferAmount'", TextView.class);
        // The confirm button has no field, so it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "method 'onViewClicked'");
        viewPayConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InnerReferPayFragment target = this.target;
        // A second call throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowWorkAddress = null;
        target.mFlowWorkType = null;
        target.mTextView21 = null;
        target.mTvIntroversionPickResume = null;
        target.mRvResumeList = null;
        target.mLlExpandContent = null;
        target.mRvProductList = null;
        target.mRgPayTypeGroup = null;
        target.mTvInnerReferAmount = null;

        // Removing the listeners ends the views' reference back to the fragment through the
        // anonymous listener classes.
        viewPickResume.setOnClickListener(null);
        viewPickResume = null;
        viewPayConfirm.setOnClickListener(null);
        viewPayConfirm = null;
    }
}

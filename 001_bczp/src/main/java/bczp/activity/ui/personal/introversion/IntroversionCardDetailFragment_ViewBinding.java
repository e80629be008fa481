/*
 * Connects IntroversionCardDetailFragment's view fields to the views of its inflated layout and
 * later releases them. The constructor looks up each id in the source view, casts it to the
 * declared type and writes it straight into the fragment's fields. unbind reverses that by nulling
 * the same fields. The target field doubles as the bound-or-not flag, so construction must come
 * before unbind and unbind may run only once.
 */
package bczp.activity.ui.personal.introversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cytaria.framework.view.MultiplePageView;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public class IntroversionCardDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; cleared by unbind so the binding no longer references the fragment.
     */
    private IntroversionCardDetailFragment target;

    /**
     * source is the root to search, so every id below must resolve within it; it must be the
     * fragment's inflated layout.
     */
    public IntroversionCardDetailFragment_ViewBinding(IntroversionCardDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent or the view
        // has another type, so layout ids and field types must stay in step.
        target.mMultiplePageView = Utils.findRequiredViewAsType(source, R.id.multiplepageview_job, "field 'mMultiplePageView'", MultiplePageView.class);
        target.mRvIntroversionCardJob = Utils.findRequiredViewAsType(source, R.id.rv_introversion_card_job, "field 'mRvIntroversionCardJob'", RecyclerView.class);
        target.mRvIntroversionCardProgress = Utils.findRequiredViewAsType(source, R.id.rv_introversion_card_progress, "field 'mRvIntroversionCardProgress'", RecyclerView.class);
        target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
        target.mTvCardTip = Utils.findRequiredViewAsType(source, R.id.tv_card_tip, "field 'mTvCardTip'", TextView.class);
        target.mTvCardExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_card_expire_time, "field 'mTvCardExpireTime'", TextView.class);
        // The five mIvCardN views are bound as RoundTextView, each followed by its ImageView
        // select label, so the fragment's fields must be declared with those types.
        target.mIvCard1 = Utils.findRequiredViewAsType(source, R.id.iv_card_1, "field 'mIvCard1'", RoundTextView.class);
        target.mCardSelectlabel1 = Utils.findRequiredViewAsType(source, R.id.iv_introversion_card_select_label1, "field 'mCardSelectlabel1'", ImageView.class);
        target.mIvCard2 = Utils.findRequiredViewAsType(source, R.id.iv_card_2, "field 'mIvCard2'", RoundTextView.class);
        target.mCardSelectlabel2 = Utils.findRequiredViewAsType(source, R.id.iv_introversion_card_select_label2, "field 'mCardSelectlabel2'", ImageView.class);
        target.mIvCard3 = Utils.findRequiredViewAsType(source, R.id.iv_card_3, "field 'mIvCard3'", RoundTextView.class);
        target.mCardSelectlabel3 = Utils.findRequiredViewAsType(source, R.id.iv_introversion_card_select_label3, "field 'mCardSelectlabel3'", ImageView.class);
        target.mIvCard4 = Utils.findRequiredViewAsType(source, R.id.iv_card_4, "field 'mIvCard4'", RoundTextView.class);
        target.mCardSelectlabel4 = Utils.findRequiredViewAsType(source, R.id.iv_introversion_card_select_label4, "field 'mCardSelectlabel4'", ImageView.class);
        target.mIvCard5 = Utils.findRequiredViewAsType(source, R.id.iv_card_5, "field 'mIvCard5'", RoundTextView.class);
        target.mCardSelectlabel5 = Utils.findRequiredViewAsType(source, R.id.iv_introversion_card_select_label5, "field 'mCardSelectlabel5'", ImageView.class);
        // ll_need must be a RoundFrameLayout in the layout for this cast to succeed.
        target.mLLNeed = Utils.findRequiredViewAsType(source, R.id.ll_need, "field 'mLLNeed'", RoundFrameLayout.class);
        target.mTvApplyDrawback = Utils.findRequiredViewAsType(source, R.id.tv_apply_drawback, "field 'mTvApplyDrawback'", RoundTextView.class);
        target.mTvCardState = Utils.findRequiredViewAsType(source, R.id.tv_card_state, "field 'mTvCardState'", TextView.class);
        target.mTvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'mTvJobTitle'", TextView.class);
        target.mTvAttendant = Utils.findRequiredViewAsType(source, R.id.tv_attendant, "field 'mTvAttendant'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroversionCardDetailFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is copied to a local and cleared first, so the binding is already marked unbound
        // while the fields are still reachable through the local.
        this.target = null;

        // All twenty-one fields set in the constructor are nulled here, so the fragment stops
        // referencing the old view hierarchy.
        target.mMultiplePageView = null;
        target.mRvIntroversionCardJob = null;
        target.mRvIntroversionCardProgress = null;
        target.mTvCardNumber = null;
        target.mTvCardTip = null;
        target.mTvCardExpireTime = null;
        target.mIvCard1 = null;
        target.mCardSelectlabel1 = null;
        target.mIvCard2 = null;
        target.mCardSelectlabel2 = null;
        target.mIvCard3 = null;
        target.mCardSelectlabel3 = null;
        target.mIvCard4 = null;
        target.mCardSelectlabel4 = null;
        target.mIvCard5 = null;
        target.mCardSelectlabel5 = null;
        target.mLLNeed = null;
        target.mTvApplyDrawback = null;
        target.mTvCardState = null;
        target.mTvJobTitle = null;
        target.mTvAttendant = null;
    }
}

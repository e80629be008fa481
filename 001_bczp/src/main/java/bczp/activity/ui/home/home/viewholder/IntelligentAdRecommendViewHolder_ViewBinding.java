/*
 * Attaches IntelligentAdRecommendViewHolder's annotated fields to views found by id under a given
 * root, and detaches them again. The constructor fills the five fields, and unbind clears them
 * along with its own reference to the holder.
 */
package bczp.activity.ui.home.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

public class IntelligentAdRecommendViewHolder_ViewBinding implements Unbinder {
    private IntelligentAdRecommendViewHolder target;

    public IntelligentAdRecommendViewHolder_ViewBinding(IntelligentAdRecommendViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is absent or the view has a different
        // type; the quoted field name appears in that message.
        target.mLLRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'mLLRecommendTitle'", ConstraintLayout.class);
        target.mLLHomeRecommend = Utils.findRequiredViewAsType(source, R.id.ll_home_recommend, "field 'mLLHomeRecommend'", LinearLayout.class);
        target.mRvJobRecommend = Utils.findRequiredViewAsType(source, R.id.rv_job_recommend, "field 'mRvJobRecommend'", RecyclerView.class);
        target.mRvEntRecommend = Utils.findRequiredViewAsType(source, R.id.rv_ent_recommend, "field 'mRvEntRecommend'", RecyclerView.class);
        target.mTvRecommendMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_more, "field 'mTvRecommendMore'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        IntelligentAdRecommendViewHolder target = this.target;
        // A second unbind fails because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, reset on the holder sees a null container and returns early.
        target.mLLRecommendTitle = null;
        target.mLLHomeRecommend = null;
        target.mRvJobRecommend = null;
        target.mRvEntRecommend = null;
        target.mTvRecommendMore = null;
    }
}

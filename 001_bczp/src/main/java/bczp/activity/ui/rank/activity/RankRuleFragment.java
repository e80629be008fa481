/*
 * Static page for the ranking rules: it inflates rank_rule_fragment under the white full-width
 * title layout and binds nothing in initView, so all its content comes from the layout.
 * newInstance attaches an empty argument Bundle.
 */
package bczp.activity.ui.rank.activity;

import android.os.Bundle;

import bczp.activity.R;

import cn.cytaria.framework.base.BaseTitleFragment;

public class RankRuleFragment extends BaseTitleFragment {

    public static RankRuleFragment newInstance() {
        Bundle args = new Bundle();
        RankRuleFragment fragment = new RankRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.rank_rule_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initView() {

    }
}

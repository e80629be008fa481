package bczp.activity.ui.personal.attention.view;

import bczp.activity.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more footer of the saved jobs list. Its end view invites the user to search for more
 * jobs; JobCollectFragment opens the keyword search when it is tapped.
 */
public class JobCollectLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.job_collect_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

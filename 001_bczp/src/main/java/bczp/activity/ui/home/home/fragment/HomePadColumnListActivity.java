/*
 * Hosts a column list screen whose title comes from the launch Intent and whose content is a
 * HomePadColumnListFragment. show puts the title into the extras under ARGUMENT_LIST_COLUMN_TITLE,
 * and the same Bundle is handed to the fragment, which reads the same key to choose its rows.
 */
package bczp.activity.ui.home.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bczp.activity.R;
import bczp.activity.base.BaseDetailActivity;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseActivity;

public class HomePadColumnListActivity extends BaseDetailActivity {

    /**
     * This key is shared with HomePadColumnListFragment, which reads it from the same Bundle.
     */
    public static final String ARGUMENT_LIST_COLUMN_TITLE = "column_title";

    public static void show(Context context, String title) {
        Intent intent = new Intent(context, HomePadColumnListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_LIST_COLUMN_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.tv_activity_title)
    TextView mTvTitle;

    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * The back icon and title are bound views, so they must already be bound before this runs.
     */
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        String title = bundle.getString(ARGUMENT_LIST_COLUMN_TITLE);
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(title);
    }


    public Fragment getFragment() {
        // The activity's Bundle is passed on unchanged, so the fragment sees the same title.
        return HomePadColumnListFragment.newInstance(mBundle);
    }

    protected int getLayoutId() {
        return R.layout.home_pad_column_list_activity;
    }
}

/*
 * Shows a list of HomePageInfo entries handed over in the launching Intent. The INTERESTING extra
 * picks the mode: 1 gives the title "感兴趣的人", and any other value, including a missing extra, gives
 * "好友提醒". initView reads both extras and finds the ListView. initData then builds
 * FriendsNotifyAdapter from that list and mode, so initView has to run first.
 */
package bczp.activity.ui.circle.activity;

import android.content.Intent;
import android.widget.ListView;

import bczp.activity.R;
import bczp.activity.base.BaseTitleActivity;
import bczp.activity.ui.circle.adapter.FriendsNotifyAdapter;
import bczp.activity.ui.circle.bean.HomePageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe  好友提醒
 */
public class FriendsNotifyActivity extends BaseTitleActivity {
    private ListView listView;
    private FriendsNotifyAdapter adapter;
    private List<HomePageInfo> list;
    public static String NEWFRIENDS = "NEWFRIENDS";
    public static String INTERESTING = "INTERESTING";
    /**
     * Mode read from the INTERESTING extra and passed on unchanged to the adapter; it is 0 when
     * the extra is absent.
     */
    private int mType = 0;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        Intent intent = getIntent();
        // Replaces the empty list made just above. If the NEWFRIENDS extra is missing this becomes
        // null, and the adapter then reports zero rows.
        list = (List<HomePageInfo>) intent.getSerializableExtra(NEWFRIENDS);
        mType = intent.getIntExtra(INTERESTING, 0);

        if (mType == 1) {
            setCommonTitle("感兴趣的人");
        } else {
            setCommonTitle("好友提醒");
        }

        listView = (ListView) findViewById(R.id.friends_notify);
    }

    @Override
    protected void initData() {
        adapter = new FriendsNotifyAdapter(this, list, mType);
        listView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.friendlayout;
    }
}

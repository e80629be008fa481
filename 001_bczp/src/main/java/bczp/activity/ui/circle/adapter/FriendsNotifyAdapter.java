/*
 * ListView adapter that draws one row per HomePageInfo and opens HomePageActivity when a row is
 * tapped. getView makes or reuses a row, fills it and then wires its click, all through the shared
 * mViewHolder field. The mode number chosen by the caller decides per row whether a join line and
 * a time are shown.
 */
package bczp.activity.ui.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.HomePageActivity;
import bczp.activity.ui.circle.bean.HomePageInfo;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FriendsNotifyAdapter extends BaseAdapter {
    private List<HomePageInfo> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holder of the row being bound right now. findView sets it before initVars and initListener
     * read it, so these three steps must keep this order inside getView.
     */
    private ViewHolder mViewHolder;
    /**
     * 0 shows the join text and the time on every row; any other value hides them.
     */
    private int mType = 0;

    public FriendsNotifyAdapter(Context mContext, List<HomePageInfo> list, int Type) {
        this.mContext = mContext;
        this.mDataList = list;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mType = Type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and initVars never reads a
        // null list.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Makes or reuses the row and points mViewHolder at it; the next two calls fill that same
        // row.
        convertView = findView(convertView);
        initVars(position);
        initListener(position);

        return convertView;
    }

    private View findView(View convertView) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.friendsnotify_layout, null);
            mViewHolder = new ViewHolder();
            mViewHolder.friendNotify = (RelativeLayout) convertView.findViewById(R.id.rl_friend_notify);
            mViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            mViewHolder.userName = (TextView) convertView.findViewById(R.id.notify_name);
            mViewHolder.createTime = (TextView) convertView.findViewById(R.id.prompt_create_time);
            mViewHolder.join_circle = (TextView) convertView.findViewById(R.id.join_circle);
            // The tag keeps the holder, so a recycled row skips the findViewById lookups and takes
            // its views back through getTag.
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;

    }

    private void initVars(final int position) {
        HomePageInfo info = mDataList.get(position);

        // Loads the avatar cropped to a circle; the default logo shows while loading and when the
        // load fails.
        GlideApp.with(mContext).load(info.getUserPhoto())
                .error(R.drawable.ic_app_default_emp_logo)
                .placeholder(R.drawable.ic_app_default_emp_logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mViewHolder.avatarView);
        // Adding "" to the name makes a null name show as the text "null" instead of passing null
        // to setText.
        mViewHolder.userName.setText("" + info.getUserName());

        // A recycled row may have had the other mode, so both branches set the text and the
        // visibility of the time view explicitly.
        if (mType == 0) {
            mViewHolder.join_circle.setText("加入了职圈");
            mViewHolder.createTime.setVisibility(View.VISIBLE);
            mViewHolder.createTime.setText(info.getTime());
        } else {
            // Blanks the join line with spaces so no text is left over from a recycled row.
            mViewHolder.join_circle.setText("     ");
            mViewHolder.createTime.setVisibility(View.GONE);
        }
    }

    private void initListener(final int position) {
        onBackgroundClicked(position);
    }

    private void onBackgroundClicked(final int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the captured position when the row is tapped, not when the
                // row was bound.
                HomePageActivity.show(mContext, mDataList.get(position));
            }

        };
        // Setting a listener on each bind replaces the one a recycled row kept from its earlier
        // position.
        mViewHolder.friendNotify.setOnClickListener(listener);
    }

    class ViewHolder {
        public RelativeLayout friendNotify;
        public ImageView avatarView;
        public TextView userName;
        public TextView createTime;
        public TextView join_circle;
    }
}

/*
 * Adapter for a ListView of friends with one invite button per row. getView reuses rows through a
 * tag-held ViewHolder. It restyles the button from each item's CanSendMsm flag and attaches a
 * fresh click handler for that position. A tap on an invitable item sends an invite request. On
 * success it clears the item's flag and refreshes the list. A tap on an already-invited item only
 * shows a toast. The list passed in is held by reference, not copied.
 */
package bczp.activity.ui.common.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.data.RequestHelper;
import bczp.activity.data.bean.JsonResultBean;
import bczp.activity.utils.UrlHelper;

import cn.cytaria.framework.base.callback.AppJsonCallback;
import cn.cytaria.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 通讯录好友列表适配器
 *
 */
public class ContactsAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes made by the caller show only after notifyDataSetChanged.
     */
    private List<FriendUser> mListMap;
    private LayoutInflater mInflater;
    private Context mContext;
    class ViewHolder {
        private TextView textView;
        private Button inviteButton;
        private LinearLayout mCaibi;
    }
    /**
     * Keeps the number taken from the last successful invite reply.
     */
    private int caiBi = 0;

    public ContactsAdapter(Context context, List<FriendUser> listMap) {
        this.mListMap = listMap;
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mListMap.size();
    }

    @Override
    public Object getItem(int position) {
        return mListMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across list changes.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated without a parent, so layout params from the root of
            // item_contact_category are not applied.
            convertView = mInflater.inflate(R.layout.item_contact_category, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.user_name);
            viewHolder.inviteButton = convertView.findViewById(R.id.contact_invite);
            viewHolder.mCaibi = convertView.findViewById(R.id.rl_caibi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set text and background, because a recycled row may carry the other state.
        if (mListMap.get(position).isCanSendMsm()){
            viewHolder.inviteButton.setText("邀请");
            viewHolder.inviteButton.setBackgroundResource(R.drawable.boder_blue_delete);
        }else {
            viewHolder.inviteButton.setText("已邀请");
            viewHolder.inviteButton.setBackgroundResource(R.drawable.boder_gray_delete);
        }
        viewHolder.textView.setText(mListMap.get(position).getNickName());
        // The listener is replaced on every bind and captures this row's position, so a recycled
        // row never fires for its old item.
        viewHolder.inviteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is checked again at tap time, so a tap after a successful invite gets
                // the already-invited toast.
                if (mListMap.get(position).isCanSendMsm()) {
                    OkHttpUtils.get()
                            .url(UrlHelper.INVITE_CONTACTS)
                            .addParams("FriendID", mListMap.get(position).getFriendID())
                            .addParams("DEVICE", "3")
                            .build()
                            .execute(new AppJsonCallback<JsonResultBean<Object>>() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    AppToastHelper.show("邀请好友失败");
                                }

                                @Override
                                public void onResponse(JsonResultBean<Object> response, int id) {
                                    // On a non-success status the flag is left set, so the user
                                    // can try again.
                                    if (!RequestHelper.isSuccessStatusCode(response)) {
                                        AppToastHelper.show("邀请失败");
                                        return;
                                    }
                                    // Data must arrive as a Double for this cast. For example, 5.0
                                    // becomes 5, while a null or any other type throws.
                                    caiBi = (int) ((double) response.Data);
                                    if (caiBi == 0){
                                        AppToastHelper.show("邀请好友成功");
                                    }else {
                                        AppToastHelper.show("邀请好友成功");
                                    }
                                    // Clearing the flag on the item keeps the invited look after a
                                    // rebind. The rows are then rebound with notifyDataSetChanged,
                                    // so a recycled row keeps its own item's state.
                                    mListMap.get(position).setCanSendMsm(false);
                                    ContactsAdapter.this.notifyDataSetChanged();
                                }
                            });
                } else {
                    AppToastHelper.show("您已经邀请过该好友了哦！");
                }
            }
        });

        return convertView;
    }

}

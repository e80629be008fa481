package bczp.activity.ui.tim.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMInterestVisitEntity;
import bczp.activity.ui.im.dao.IMInterestVisitEntity_;
import bczp.activity.ui.tim.data.TIMInterestMsg;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.view.MsgView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * Interest rows reuse the conversation list layout.
 */
public class TIMInterestListAdapter extends BaseQuickAdapter<TIMInterestMsg, BaseViewHolder> {

    public TIMInterestListAdapter(List<TIMInterestMsg> data) {
        super(R.layout.conversation_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMInterestMsg item) {
        ImageView imageView = helper.getView(R.id.conversation_icon);
        GlideApp.with(mContext).load(item.getContactLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(imageView);

        try {
            // Names longer than 10 characters are cut to the first 10 plus "...". For example, a
            // 12-character name shows as 10 characters and "...". If the name is null, the call
            // throws inside the try and the title keeps its previous value.
            if (item.getEntName().length() > 10) {
                helper.setText(R.id.conversation_title, item.getEntName().substring(0, 10) + "...");
            } else {
                helper.setText(R.id.conversation_title, item.getEntName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.conversation_time, DateTimeUtil.getTimeFormatText(new Date(item.getRecommendDate())));
        helper.setText(R.id.conversation_last_msg, item.getInfo());

        MsgView unread = helper.getView(R.id.conversation_unread);

        //visit is vip  未接入接口，将控件全部隐藏.
        helper.setGone(R.id.tv_user_tag, false); //求职
        helper.setGone(R.id.iv_vip_label, false);
        // The unread badge shows 1 unless a visit record exists with this job's sn as its name
        // under the current IM account. Finding such a record hides the badge.
        IMInterestVisitEntity userEntitty = ObjectBox.get().boxFor(IMInterestVisitEntity.class).query()
                .equal(IMInterestVisitEntity_.name, String.valueOf(item.getJobSn()))
                .equal(IMInterestVisitEntity_.accountId, AppAccountHelper.getIMID())
                .build().findFirst();
        if (userEntitty != null) {
            unread.setVisibility(View.GONE);
        } else {
            unread.show(1);
            unread.setVisibility(View.VISIBLE);
        }
    }
}

package bczp.activity.ui.tim.adapter;

import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity_;
import bczp.activity.ui.tim.data.TIMRecommendJobMsg;
import bczp.activity.utils.AppAccountHelper;

import cn.cytaria.framework.view.MsgView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

public class TIMReCommendListAdapter extends BaseQuickAdapter<TIMRecommendJobMsg, BaseViewHolder> {

    public TIMReCommendListAdapter(List<TIMRecommendJobMsg> data) {
        super(R.layout.conversation_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMRecommendJobMsg item) {
        ImageView mLogo = helper.getView(R.id.conversation_icon);
        GlideApp.with(mContext).load(item.getContactLogo()).placeholder(R.drawable.ic_app_default_ent_logo)
                .into(mLogo);
        try {
            if (item.getEntName().length()>10){
                helper.setText(R.id.conversation_title,item.getEntName().substring(0,10)+"...");
            }else{
                helper.setText(R.id.conversation_title,item.getEntName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.conversation_time, DateTimeUtil.getTimeFormatText(new Date(item.getRecommendDate())));

        String c= item.getInfo().replace("职位名",item.getJobName());
        helper.setText(R.id.conversation_last_msg,c);
        MsgView unRead = helper.getView(R.id.conversation_unread);
        helper.setGone(R.id.tv_user_tag, false);
        helper.setGone(R.id.iv_vip_label, false);
        IMRecommendVisitEntity visitEntity =
                ObjectBox.get().boxFor(IMRecommendVisitEntity.class)
                        .query()
                        .equal(IMRecommendVisitEntity_.name, String.valueOf(item.getJobSn()))
                        .equal(IMRecommendVisitEntity_.accountId, AppAccountHelper.getIMID())
                        .build()
                        .findFirst();
        if (visitEntity == null) {
            unRead.setVisibility(View.VISIBLE);
        } else {
            unRead.setVisibility(View.GONE);
        }
    }

}

/*
 * Handles a TIMRecommendJobResultMsg without showing it. Binding hides the row and records the
 * outcome in the ObjectBox IMMessageVisitEntity box with a count of 1, keyed by the recommend id
 * as name and the current IM account id. TIMRecommendJobMsgViewHolder reads the same record to
 * show the matching card as decided.
 */
package bczp.activity.ui.tim.data;

import android.view.View;

import bczp.activity.R;
import bczp.activity.dao.ObjectBox;
import bczp.activity.ui.im.dao.IMMessageVisitEntity;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.utils.AppAccountHelper;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

import io.objectbox.Box;

public class TIMRecommendJobResultMsgViewHolder extends MessageContentHolder {
    public TIMRecommendJobResultMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMRecommendJobResultMsg) {
            TIMRecommendJobResultMsg data = (TIMRecommendJobResultMsg) msg;
            // The row stays hidden; this bind is only used to record the outcome.
            itemView.setVisibility(View.GONE);

            Box<IMMessageVisitEntity> imMessageVisitEntityBox = ObjectBox.get()
                    .boxFor(IMMessageVisitEntity.class);
            IMMessageVisitEntity messageEntity =
                    imMessageVisitEntityBox.query()
                            .equal(IMMessageVisitEntity_.name, String.valueOf(data.getRecommendId()))
                            .equal(IMMessageVisitEntity_.accountId, AppAccountHelper.getIMID())
                            .build().findFirst();
            // Writes only when no record exists, so a stored refusal with count 0 is not
            // overwritten and rebinding the same message adds no duplicate.
            if (messageEntity == null) {
                IMMessageVisitEntity entity = new IMMessageVisitEntity();
                entity.setName(String.valueOf(data.getRecommendId()));
                entity.setAccountId(AppAccountHelper.getIMID());
                entity.setCount(1);
                imMessageVisitEntityBox.put(entity);
            }
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_job_recommend_result_msg;
    }
}

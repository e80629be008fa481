/*
 * Binds each AppReport to one row of the report list: company, reason and description get fixed
 * label prefixes, and the date, reply status and reply text are shown, with the reply block
 * toggled by the same state flag.
 */
package bczp.activity.ui.job.adapter;

import bczp.activity.R;
import bczp.activity.ui.job.bean.AppReport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppReportListItemAdapter extends BaseQuickAdapter<AppReport, BaseViewHolder> {
    public AppReportListItemAdapter(List<AppReport> data) {
        super(R.layout.app_report_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppReport item) {
        helper.setText(R.id.tv_ent_name, "举报企业:"+item.entName);
        helper.setText(R.id.tv_reason, "举报原因:"+item.lx);
        helper.setText(R.id.tv_desc, "举报描述:"+item.content);
        helper.setText(R.id.tv_time, item.postdate);
        helper.setText(R.id.tv_state, item.state?"已回复":"待回复");
        helper.setText(R.id.tv_reply_content, "服务人员回复:"+item.reply);
       // BaseQuickAdapter's setGone shows the view when passed true, so the reply block appears
       // only for replied reports.
       if(item.state){
            helper.setGone(R.id.ll_reply_content,true);
        }else {
           helper.setGone(R.id.ll_reply_content,false);
        }
    }
}

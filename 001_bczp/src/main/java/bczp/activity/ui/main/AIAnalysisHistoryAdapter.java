/*
 * Shows each AI history record as one row: its time, a short preview of the original text, and a
 * highlighted "使用此次" action.
 */
package bczp.activity.ui.main;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * AI历史记录
 */
public class AIAnalysisHistoryAdapter extends BaseQuickAdapter<AIAnalysisHistory, BaseViewHolder> {


    /**
     * Uses the single row layout ai_analysis_history_item; passing null starts the list empty.
     */
    public AIAnalysisHistoryAdapter(List<AIAnalysisHistory> data) {
        super(R.layout.ai_analysis_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIAnalysisHistory item) {
        // The preview keeps at most 10 characters, so a 25-character original shows only its first
        // 10. The whole line is then "addTime preview 使用此次", with the keyword styled by
        // setBlueKeyWord.
        String contentEx = item.contentEx;
        if(item.contentEx.length()>10){
            contentEx = item.contentEx.substring(0, 10);
        }
        String str = String.format("%s 使用此次", item.addTime + " " + contentEx);
        helper.setText(R.id.tv_content, SpanableHelper.setBlueKeyWord(str, "使用此次"));
    }
}

/*
 * Reuses the order detail screen to show a paid resume-template order, adding a template id and an
 * optional resume serial to its arguments. Leaving the screen opens the export screen for that
 * template and resume, then closes this one.
 */
package bczp.activity.ui.personal.template.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bczp.activity.ui.personal.order.activity.OrderDetailActivity;

import cn.cytaria.framework.base.AppTurnBackHelper;

/**
 * 简历模板支付成功界面
 */

public class ResumeTemplatePaySuccessActivity extends OrderDetailActivity {
    public static final String ARGUMENT_INT_TEMPLATE1_ID = "template1";
    public static final String ARGUMENT_STRING_RESUME = "resume_sn";
    String resumeSn;
    int resumeTemplateId;

    /**
     * Without a serial, initArguments reads null and onTurnBack forwards null, which the export
     * screen's show leaves out.
     */
    public static void show(Context context, String orderNumber, int templateId) {
        Intent intent = new Intent(context, ResumeTemplatePaySuccessActivity.class);
        Bundle bundle = new Bundle();
        // The order number key belongs to OrderDetailActivity, which reads it in its own
        // initArguments.
        bundle.putString(ARGUMENT_STRING_ORDER_NUMBER, orderNumber);
        bundle.putInt(ARGUMENT_INT_TEMPLATE1_ID, templateId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Context context, String orderNumber, int templateId, String resumeSn) {
        Intent intent = new Intent(context, ResumeTemplatePaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_ORDER_NUMBER, orderNumber);
        bundle.putInt(ARGUMENT_INT_TEMPLATE1_ID, templateId);
        bundle.putString(ARGUMENT_STRING_RESUME, resumeSn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // The parent reads its order arguments first; this class only adds its two values.
        super.initArguments(arguments);
        // getInt returns 0 when the key is absent.
        resumeTemplateId = arguments.getInt(ARGUMENT_INT_TEMPLATE1_ID);
        resumeSn = arguments.getString(ARGUMENT_STRING_RESUME);
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        ResumeTemplate1ExportActivity.show(this, resumeTemplateId, resumeSn);
        // Closes this screen after starting the export screen, so going back from export does not
        // return here.
        return AppTurnBackHelper.BackPress.CLOSE;
    }
}

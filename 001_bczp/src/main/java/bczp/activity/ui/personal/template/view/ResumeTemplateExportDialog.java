/*
 * Bottom dialog in which the user picks one of two export channels, the WeiXin option or email,
 * and then confirms. onCreateView inflates the layout and wires four views: the close button, the
 * two option buttons and the export button. Each option click restyles both option buttons, with
 * primary stroke on white for the chosen one and a flat grey fill for the other, toggles the two
 * check icons and records the choice in isWeiXin. The export button then reports that choice to
 * the listener set through setOnClickListener.
 */
package bczp.activity.ui.personal.template.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

import com.flyco.roundview.RoundTextView;

public class ResumeTemplateExportDialog extends BottomBaseDialog<ResumeTemplateExportDialog> {
    private ImageView mIvAppDialogClose;
    private ImageView mIv1;
    private ImageView mIv2;
    private RoundTextView mLLActionEmail,mLLActionWeiXin;
    private View mLLActionExport;
    /**
     * True after the WeiXin option was last clicked and false after email; only the export button
     * reads it.
     */
    private boolean isWeiXin;

    public ResumeTemplateExportDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.resume_template_export_dialog, null);
        mIvAppDialogClose = inflate.findViewById(R.id.iv_app_dialog_close);
        mIv1 = inflate.findViewById(R.id.iv_weixin_selected);
        mIv2 = inflate.findViewById(R.id.iv_email_selected);
        mLLActionExport = inflate.findViewById(R.id.ll_action_export);
        mIvAppDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLLActionWeiXin = inflate.findViewById(R.id.ll_action_weixin);
        mLLActionEmail = inflate.findViewById(R.id.ll_action_email);
        mLLActionEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLActionEmail.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mLLActionEmail.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color_white));
                mLLActionWeiXin.getDelegate().setStrokeColor(Color.parseColor("#F4F5F9"));
                mLLActionWeiXin.getDelegate().setBackgroundColor(Color.parseColor("#F4F5F9"));
                mIv2.setVisibility(View.VISIBLE);
                mIv1.setVisibility(View.GONE);
                isWeiXin = false;
            }
        });
        // Makes email the initial choice. This click runs the email listener set just above, so
        // the dialog opens with email styled as selected, its check icon shown and isWeiXin false.
        mLLActionEmail.performClick();
        mLLActionWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLActionWeiXin.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.app_primary_color));
                mLLActionWeiXin.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_color_white));
                mLLActionEmail.getDelegate().setStrokeColor(Color.parseColor("#F4F5F9"));
                mLLActionEmail.getDelegate().setBackgroundColor(Color.parseColor("#F4F5F9"));
                mIv2.setVisibility(View.GONE);
                mIv1.setVisibility(View.VISIBLE);
                isWeiXin = true;
            }
        });
        mLLActionExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, pressing export does nothing and the dialog stays open.
                if (mOnClickListener != null) {
                    if (isWeiXin) {
                        mOnClickListener.onWeiXin();
                    } else {
                        mOnClickListener.onEmail();
                    }
                }
            }
        });

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Receiver of the export choice; may be null.
     */
    OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onWeiXin();

        void onEmail();
    }
}

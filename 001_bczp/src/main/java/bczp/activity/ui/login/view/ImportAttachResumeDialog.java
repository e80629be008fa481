/*
 * Bottom confirmation dialog with an import action and a cancel action, both of which close it.
 * onCreateView inflates the layout, and onViewCreated then finds the two text views and wires
 * them. Only import goes on to the listener set through setClickListener.
 */
package bczp.activity.ui.login.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

/**
 * @description: 智能导入提示弹框
 */
public class ImportAttachResumeDialog extends BottomBaseDialog<ImportAttachResumeDialog> {

    /**
     * Read at click time; while null, import behaves like cancel.
     */
    private View.OnClickListener mClickListener;

    public ImportAttachResumeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.login_import_attach_resume_dialog, null);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View mDialogView) {
        super.onViewCreated(mDialogView);
        TextView tvImport = mDialogView.findViewById(R.id.tvImport);
        TextView tvCancel = mDialogView.findViewById(R.id.tvCancel);
        tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes first, then hands the clicked import view to the caller's listener.
                dismiss();
                if (mClickListener != null){
                    mClickListener.onClick(view);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Can be set after the dialog is shown, since the click handler looks this field up only when
     * tapped.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }
}

/*
 * Shows a bottom dialog for applying with two choices, sending a chat message and pinning to top,
 * and reports both once on confirm. The constructor stores the listener and a remaining count.
 * onViewCreated wires the views: the checkbox updates sendIM, and taps on the top panel flip use.
 * The confirm button passes both flags to ClickListener.onConfirm and then dismisses. The close
 * icon only dismisses, so it reports no choice.
 */
package bczp.activity.ui.personal.resume.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.view.RoundConstraintLayout;
import cn.cytaria.framework.widget.tip.dialog.BottomBaseDialog;

/**
 * 应聘 - 弹框
 */
public class ResumeApplyTopDialog extends BottomBaseDialog<ResumeApplyTopDialog> {
    /**
     * Starts true and changes only when the checkbox fires a change event, so it matches the
     * checkbox only after the user toggles it.
     */
    boolean sendIM = true;
    /**
     * Starts true; each tap on the top panel flips it, and its value is passed as the top argument
     * of onConfirm.
     */
    boolean use = true;
    /**
     * Remaining count shown in the top section; zero hides that section.
     */
    int count ;
    ClickListener onViewClick;

    CheckBox mCheckBox;
    LinearLayout mLLTIMTOPWrapper ;

    public ResumeApplyTopDialog(Context context, ClickListener viewClick,int count) {
        super(context);
        this.count = count;
        this.onViewClick = viewClick;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.resume_apply_top_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        RoundConstraintLayout llImTop = view.findViewById(R.id.ll_im_top);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCount = view.findViewById(R.id.tvCount);
        mLLTIMTOPWrapper = view.findViewById(R.id.ll_im_top_wrapper);
        mCheckBox = view.findViewById(R.id.check_box);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               sendIM = isChecked;
            }
        });
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With count 0 the wrapper is GONE. Otherwise, with count 3, the text becomes 剩余3次 and "3"
        // is passed as the keyword for SpanableHelper to mark.
        if ( count == 0){
            mLLTIMTOPWrapper.setVisibility(View.GONE);
        }else {
            mLLTIMTOPWrapper.setVisibility(View.VISIBLE);
            tvCount.setText(SpanableHelper.setBlueKeyWord(String.format("剩余%s次",count),String.valueOf(count)));
        }

        llImTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: a tap while use is true applies the first set of colors to the panel
                // stroke, background and title, then clears use. The next tap applies the second
                // set and sets use back to true.
                if (use) {
                    llImTop.getDelegate().setBackgroundColor(Color.parseColor("#F6F6F6"));
                    llImTop.getDelegate().setStrokeColor(Color.parseColor("#F6F6F6"));
                    tvTitle.setTextColor(Color.parseColor("#48484A"));
                    use = false;
                } else {
                    llImTop.getDelegate().setBackgroundColor(Color.parseColor("#EBEDFF"));
                    llImTop.getDelegate().setStrokeColor(Color.parseColor("#5D6AED"));
                    tvTitle.setTextColor(Color.parseColor("#5D6AED"));
                    use = true;
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; dismiss still runs in either case.
                if (onViewClick != null){
                    onViewClick.onConfirm(sendIM,use);
                }
                dismiss();
            }
        });

    }

    @Override
    public void setUiBeforShow() {
    }

    public interface ClickListener{
        void onConfirm(boolean sendMessage,boolean top);
    }
}

/*
 * Centered dialog that offers a resume-template product at 80% of the screen width. It shows the
 * price and a struck-through original price taken from the AppProduct set through setData. The
 * close icon dismisses the dialog, and the open button only notifies the OnClick callback.
 */
package bczp.activity.ui.personal.resume.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;
import bczp.activity.ui.verify.bean.AppProduct;

import cn.cytaria.framework.widget.tip.pop.BaseDialog;

public class ResumeTemplateTipDialog extends BaseDialog<ResumeTemplateTipDialog> {
    TextView mTvTitle;
    TextView mTvSubTitle;
    AppProduct mAppProduct;

    public ResumeTemplateTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.resume_template_tip_dialog, null);
    }

    /**
     * Read in setUiBeforShow, so it must be set before the dialog is shown. With null, the title
     * texts keep their layout defaults.
     */
    public void setData(AppProduct appProduct) {
        mAppProduct = appProduct;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView tv_open = (TextView) view.findViewById(R.id.tv_open);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open. The callback decides what to do next.
                if (mOnClick != null) {
                    mOnClick.onOpenClick();
                }
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);
        if (mAppProduct != null) {
            // Builds a per-year price label. For example, a money value of 99 gives the currency
            // sign followed by "99/每年".
            mTvTitle.setText("\uffe5" + mAppProduct.getMoney() + "/每年");
            mTvSubTitle.setText("原价\uffe5" + mAppProduct.getOldMoney() + "/每年");
            // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is set again next to the
            // strike-through to keep the text smooth.
            mTvSubTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        }
    }

    private OnClick mOnClick;

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick {
        void onOpenClick();
    }
}

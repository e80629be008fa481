/*
 * Bottom popup for editing an auto-reply text. It preloads the text from editContent and shows a
 * live character counter. Save hands the typed text to OnSendClickListener and then dismisses;
 * close dismisses with no callback. setEditContent must be called before onCreate runs for the
 * text to be preloaded. The listener is read at click time, so it can be set later.
 */
package bczp.activity.ui.tim.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.R;

import cn.cytaria.framework.base.listener.AppTextWatcher;
import cn.cytaria.framework.utils.SpanableHelper;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

public class TIMAutoReplyEditDialog extends BottomPopupView {
    /**
     * Only the starting text: typing never writes back here. The edited text reaches callers only
     * through OnSendClickListener.
     */
    public String editContent = "";
    public OnSendClickListener mOnSendClickListener;

    public TIMAutoReplyEditDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // This local EditText shadows the editContent field. Inside onCreate, editContent means
        // the view, while getEditContent() still reads the field.
        EditText editContent = (EditText) findViewById(R.id.edit_content);
        TextView editNumber = (TextView) findViewById(R.id.edit_number);
        TextView saveView = (TextView) findViewById(R.id.ll_action_save);
        ImageView closeView = (ImageView) findViewById(R.id.iv_close);
        editContent.setText(getEditContent());
        editContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text's length, so 37 characters gives "37/200". The "/200" part
                // is passed as the keyword styled with #565656. Nothing here stops input past 200.
                editNumber.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#565656"), String.format("%s/200", editContent.getText().toString().length()), "/200"));
            }
        });
        // Sets the counter once for the preloaded text, because that text was set before the
        // watcher was attached and did not trigger it.
        editNumber.setText(SpanableHelper.setLightKeyWord(Color.parseColor("#565656"), String.format("%s/200", editContent.getText().toString().length()), "/200"));
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendClickListener != null) {
                    mOnSendClickListener.onClick(editContent.getText().toString());
                }
                // Dismisses even when no listener is set, so a save with no listener just closes
                // the popup.
                dialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.im_auto_reply_edit_dialog;
    }

    @Override
    protected int getPopupHeight() {

        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getEditContent() {
        return editContent;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    public OnSendClickListener getOnSendClickListener() {
        return mOnSendClickListener;
    }

    /**
     * These three overrides only delegate to the base class and change nothing.
     */
    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public interface OnSendClickListener {
        void onClick(String editString);
    }

}

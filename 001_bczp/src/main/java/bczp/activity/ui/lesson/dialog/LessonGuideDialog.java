/*
 * Shows a guide dialog that plays an animated GIF; tapping anywhere on its content closes it.
 */
package bczp.activity.ui.lesson.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import bczp.activity.GlideApp;
import bczp.activity.R;

import cn.cytaria.framework.widget.tip.dialog.BaseDialog;

public class LessonGuideDialog extends BaseDialog {

    ImageView mIvGift;

    public LessonGuideDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.lesson_guide_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mIvGift = view.findViewById(R.id.iv_lesson_guide_gift);
        // The whole inflated root is the click target, so any tap on the dialog's content
        // dismisses it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        // The GIF is loaded into mIvGift each time the dialog is about to show, which relies on
        // onViewCreated having found that view first.
        GlideApp.with(getContext()).asGif().load(R.drawable.lesson_play_guide).into(mIvGift);
    }
}

// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder): the
// row of the built-in message kinds: text, image (from its local path), voice (a tap plays it) and
// custom messages whose type has no registered holder (their summary).
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;

/**
 * The library draws text, image and voice messages with a separate holder for each kind, while
 * this stub draws all three in this one holder.
 */
public class DefaultMessageHolder extends MessageContentHolder {

    private final TextView mText;
    private final ImageView mImage;

    public DefaultMessageHolder(View itemView) {
        super(itemView);
        int pad = dp(itemView.getContext(), 10);
        mText = new TextView(itemView.getContext());
        mText.setPadding(pad, pad, pad, pad);
        mText.setTextSize(15);
        mImage = new ImageView(itemView.getContext());
        mImage.setAdjustViewBounds(true);
        mImage.setMaxWidth(dp(itemView.getContext(), 150));
        mImage.setMaxHeight(dp(itemView.getContext(), 150));
        msgContentFrame.addView(mText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentFrame.addView(mImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {
        mText.setOnClickListener(null);
        if (msg instanceof ImageMessageBean) {
            mText.setVisibility(View.GONE);
            mImage.setVisibility(View.VISIBLE);
            // This stub loads the image only from the message's local path, so an image that
            // exists only on the server shows nothing; the library's image holder also downloads
            // it.
            Glide.with(itemView.getContext()).load(((ImageMessageBean) msg).getPath()).into(mImage);
            return;
        }
        mImage.setVisibility(View.GONE);
        mText.setVisibility(View.VISIBLE);
        mText.setTextColor(msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor());
        if (msg instanceof SoundMessageBean) {
            final SoundMessageBean sound = (SoundMessageBean) msg;
            mText.setText(msg.isSelf() ? sound.getDuration() + "'' ◀" : "▶ " + sound.getDuration() + "''");
            mText.setOnClickListener(v -> {
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                } else {
                    AudioPlayer.getInstance().startPlay(sound.getPath());
                }
            });
        } else {
            mText.setText(msg.onGetDisplayString());
        }
    }
}

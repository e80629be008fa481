/*
 * Full-screen call prompt that shows the peer's name and avatar, offers refuse and answer buttons,
 * and loops a ringtone. Callers must set ChatInfo and the tip before showing, because onCreate
 * binds the views and initData reads both at once. The tip picks the mode: the waiting text
 * checked in initData shows a single cancel button, and any other tip shows refuse plus answer.
 * The SoundPool created in initData is shared with dismiss, which stops and frees it, so every way
 * of closing stops the ring.
 */
package bczp.activity.ui.tim.view;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.GlideApp;
import bczp.activity.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TIMTRTCDialog extends Dialog {
    /**
     * Must be non-null before showing: initData calls mTip.equals and would throw a
     * NullPointerException.
     */
    public String mTip;
    public OnTRTCClickListener mOnTRTCClickListener;
    @BindView(R.id.ll_action_refuse_telephone)
    TextView mLLActionRefuseTelephone;
    @BindView(R.id.ll_action_listen_telephone)
    TextView mLLActionListenTelephone;
    @BindView(R.id.im_chat_user_name)
    TextView mTvImChatUserName;
    @BindView(R.id.im_chat_user_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.tv_trtc_tip)
    TextView mTvTrtcTip;
    /**
     * Must be set before showing, since initData dereferences it without a check.
     */
    ChatInfo mChatInfo;
    SoundPool mSoundPool;
    /**
     * Sample ID returned by load. dismiss uses it to unload the sound.
     */
    int mSoundId;

    public TIMTRTCDialog(Context context) {
        super(context, R.style.AppTheme_FullScreenDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.tim_trtc_dialog, null);
        // Binds against the inflated view before it becomes the content view. The binding only
        // needs the view tree, not the window.
        ButterKnife.bind(this, view);
        setContentView(view);
        // Set after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // With cancel and outside touch both disabled, only the two buttons close the dialog, and
        // each of them goes through dismiss and its sound cleanup.
        setCancelable(false);
        initData();
    }

    public void initData() {
        mTvImChatUserName.setText(mChatInfo.getChatName());
        GlideApp.with(getContext())
                .load(mChatInfo.getFaceUrl())
                .into(mIvUserAvatar);
        mLLActionRefuseTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTRTCClickListener != null) {
                    mOnTRTCClickListener.onRefuse();
                }
                // The listener runs first and dismiss follows, so the ring keeps playing during
                // the callback.
                TIMTRTCDialog.this.dismiss();
            }
        });
        mLLActionListenTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTRTCClickListener != null) {
                    mOnTRTCClickListener.onListen();
                }
                TIMTRTCDialog.this.dismiss();
            }
        });

        mTvTrtcTip.setText(mTip);
        // Only this exact tip string selects the outgoing mode; any other text, including a small
        // variation, shows the answer button.
        if (mTip.equals("等待对方接听")) {
            mLLActionRefuseTelephone.setText("取消");
            mLLActionListenTelephone.setVisibility(View.GONE);
        } else {
            mLLActionRefuseTelephone.setText("拒绝");
            mLLActionListenTelephone.setVisibility(View.VISIBLE);
        }
        // Creates the pool only when none exists, so calling initData twice does not start a
        // second ring.
        if (mSoundPool == null) {
            // API 21 and above use the Builder with media attributes; older versions use the
            // constructor with STREAM_MUSIC. Both allow 16 streams.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mSoundPool = new SoundPool.Builder().setMaxStreams(16)
                        .setAudioAttributes(audioAttributes).build();
            } else {
                mSoundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
            }
            // 铃声加载完成后循环播放
            mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Guards against loading finishing after dismiss has released the pool and set
                    // it to null.
                    if (mSoundPool != null) {
                        // Volume 1 on both channels, priority 0, loop -1 (repeat until stopped)
                        // and rate 1, so the ring loops until dismiss pauses it.
                        mSoundPool.play(mSoundId, 1, 1, 0, -1, 1);
                    }
                }
            });
            mSoundId = mSoundPool.load(getContext(), R.raw.telephone, 1);
        }
    }


    /**
     * Both show methods just show the dialog and always return true.
     */
    public boolean showSystemDialog() {
        super.show();
        return true;
    }

    public boolean showDialog() {
        super.show();
        return true;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setTip(String tip) {
        mTip = tip;

    }

    public String getTip() {
        return mTip;
    }

    public void setOnTRTCClickListener(OnTRTCClickListener onTRTCClickListener) {
        this.mOnTRTCClickListener = onTRTCClickListener;
    }


    @Override
    public void dismiss() {
        // Pausing, unloading, releasing and then nulling the pool makes a repeated dismiss skip
        // this block. The null also stops a late load callback from playing.
        if (mSoundPool != null) {
            mSoundPool.autoPause();
            mSoundPool.unload(mSoundId);
            mSoundPool.release();
            mSoundPool = null;
        }
        super.dismiss();
    }

    public interface OnTRTCClickListener {
        void onRefuse();

        void onListen();
    }
}

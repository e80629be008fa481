/*
 * A compound view that inflates a layout of image views and swaps frame animations on them as a
 * voice interaction moves through states. Callers drive it only through setState. Each change of
 * state loads AnimationDrawable resources, sets them on the images and starts them. A repeated
 * call with the current state does nothing. An image that a state does not touch keeps whatever
 * the previous state left on it.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.cytaria.framework.R;

public class VoiceContentAnimView extends FrameLayout {
    private RoundImageView mVoiceAnimation;
    private RoundImageView mVoiceAnimationRecognize;
    private CornerView mIvShade;
    private ImageView mVoiceRobot;


    /**
     * Starts as NONE, which no branch handles, so the first call with any other state runs its
     * animations; a later call with NONE only records the state.
     */
    private State mState = State.NONE;

    public VoiceContentAnimView(Context context) {
        this(context, null);
    }

    public VoiceContentAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceContentAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so the image fields are set before setState can use them; the
     * inflated layout must contain the three looked-up ids.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.voice_content_anim_view, this);
        mVoiceAnimation = (RoundImageView) findViewById(R.id.voice_state_animation);
        mVoiceAnimationRecognize = (RoundImageView) findViewById(R.id.voice_state_animation_recognize);
        mVoiceRobot = (ImageView) findViewById(R.id.voice_state_animation_robot);
    }

    public void setState(State state) {
        // Skipping an unchanged state keeps the running animations from being reloaded and
        // restarted from their first frame.
        if (mState != state) {
            mState = state;
            if (mState == State.INIT) {
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_animation_listen_init);
                mVoiceAnimation.setImageDrawable(animationDrawable);
                animationDrawable.start();
                // The robot animation started here keeps running through START and LISTEN, since
                // neither sets the robot image; STOP replaces it.
                AnimationDrawable robotDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_robot_listen);
                mVoiceRobot.setImageDrawable(robotDrawable);
                robotDrawable.start();
            } else if (mState == State.START) {
                mVoiceAnimation.clearAnimation();
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_animation_start);
                mVoiceAnimation.setImageDrawable(animationDrawable);
                animationDrawable.start();
            } else if (mState == State.LISTEN) {
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_animation_listen);
                mVoiceAnimation.setImageDrawable(animationDrawable);
                animationDrawable.start();

                AnimationDrawable recognizeDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_animation_bobao);
                mVoiceAnimationRecognize.setImageDrawable(recognizeDrawable);
                recognizeDrawable.start();

            } else if (mState == State.STOP) {
                // Clearing the second round image leaves only the main and robot images animating
                // in this state.
                mVoiceAnimationRecognize.setImageDrawable(null);
                AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_animation_recognize);
                mVoiceAnimation.setImageDrawable(animationDrawable);
                animationDrawable.start();
                AnimationDrawable robotDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.voice_view_robot_sikao);
                mVoiceRobot.setImageDrawable(robotDrawable);
                robotDrawable.start();
            } else if (mState == State.END) {
                // Both round images are blanked, but the robot image keeps the drawable from the
                // last state that set it.
                mVoiceAnimation.setImageDrawable(null);
                mVoiceAnimationRecognize.setImageDrawable(null);
            }

        }
    }


    /**
     * setState enforces no order among these values, so any state can follow any other.
     */
    public enum State {
        NONE,
        INIT,
        START,
        LISTEN,
        STOP,
        END
    }
}

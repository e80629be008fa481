/*
 * Draws a press-and-hold voice button and turns finger gestures into recording callbacks. Touch
 * events drive a three-state machine (idle, held, dragged out to cancel). Each change of state
 * notifies the listener and either redraws at once or starts an animator. Both animators write the
 * shared progress mStep, which onDraw uses to grow a red disc from just under the button out to
 * the farthest corner. Geometry is set in onMeasure, so drawing and hit tests rely on a measure
 * pass having run first. resetUI lets the host force the idle state and close the session with
 * cancel or end.
 */
package cn.cytaria.framework.widget.record;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.cytaria.framework.R;
import cn.cytaria.framework.utils.UIHelper;

public class VoiceInputPanelView extends View {

    public VoiceInputPanelView(Context context) {
        super(context);
        init(context);
    }

    public VoiceInputPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceInputPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Receives the recording lifecycle callbacks; it may stay null, and every call site checks for
     * that before calling.
     */
    VoiceInputListener mVoiceInputListener = null;

    public void setVoiceInputListener(VoiceInputListener voiceInputListener) {
        mVoiceInputListener = voiceInputListener;
    }

    Status mStatus = Status.NORMAL;
    float mStep = Float.intBitsToFloat(1);  // 0-1  扩散动画进度


    Point mCenterPoint;
    int mRadius;  // 最远点的半径

    int mWidth;
    int mHeight;


    int mCenterBtnNormalColor;
    int mCenterBtnHolderColor;
    int mCenterBtnCancelColor;

    int mRecordTextTipNormalColor;
    int mRecordTextTipCancelColor;

    int mCenterBtnRadius;  // 画面中央按钮大小
    int mCenterBtnHolderRadius;  // 按住中 按钮大小
    /**
     * Vertical gap between the button center and the baseline of the tip text drawn above it.
     */
    int mSpacing;

    // 图片
    Bitmap mRecordStartBitmap;
    Bitmap mRecordDeleteBitmap;
    Bitmap mRecordCancelBitmap;

    /**
     * Shared by all three states; onDraw sets its color before each use, so the color of the
     * previous state never carries over.
     */
    Paint mRecordCenterBtnPaint = new Paint();
    Paint mBitmapPaint = new Paint();
    Paint mRecordTextTipPaint = new Paint();
    /**
     * Paints the red disc whose radius follows mStep.
     */
    Paint mSpreadPaint = new Paint();

    // 文字
    String mRecordStartText;
    String mRecordingText;
    String mRecordCancelText;

    Context context;

    /**
     * Every constructor calls this. It ends with initAnimate so that both animators exist before
     * any touch can start them.
     */
    void init(Context context) {

        this.context = context;

        mCenterBtnNormalColor = Color.parseColor("#ffb224");
        mCenterBtnHolderColor = Color.parseColor("#ffa424");
        mCenterBtnCancelColor = Color.parseColor("#ffffff");

        mRecordTextTipNormalColor = Color.parseColor("#b2a7a1");
        mRecordTextTipCancelColor = Color.parseColor("#ffffff");

        // Sizes are converted to pixels once, here. The pressed radius (44 dp) is smaller than the
        // idle radius (48 dp), so the button shrinks slightly while held.
        mCenterBtnRadius = UIHelper.dpToPx(this.getContext(), 48);
        mCenterBtnHolderRadius = UIHelper.dpToPx(this.getContext(), 44);
        mSpacing = UIHelper.dpToPx(this.getContext(), 72);

        mRecordStartBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ady);
        mRecordDeleteBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.adq);
        mRecordCancelBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.adk);

        mRecordStartText = "按住说话，松开发送";
        mRecordingText = "松开发送，右滑取消";
        mRecordCancelText = "松开取消发送";

        mRecordCenterBtnPaint.setColor(mCenterBtnNormalColor);
        mRecordCenterBtnPaint.setAntiAlias(true);
        mRecordCenterBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mRecordTextTipPaint.setColor(mRecordTextTipNormalColor);
        mRecordTextTipPaint.setAntiAlias(true);
        mRecordTextTipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRecordTextTipPaint.setTextSize(UIHelper.dpToPx(this.getContext(), 14));
        // With CENTER alignment, the x given to drawText is the middle of the text, so each tip is
        // centered over the button.
        mRecordTextTipPaint.setTextAlign(Paint.Align.CENTER);


        mSpreadPaint.setAntiAlias(true);
        mSpreadPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mSpreadPaint.setColor(Color.parseColor("#ff1744"));

        initAnimate();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The center sits at 60% of the height, so the top corners are the farthest from it. With
        // 1080x600 px the center is (540, 360), and mRadius is sqrt(540² + 360²) ≈ 649, enough for
        // the disc to cover the whole view.
        mCenterPoint = new Point(mWidth / 2, mHeight / 2 + mHeight / 10);
        mRadius = (int) Math.sqrt(Math.pow(mCenterPoint.x, 2) + Math.pow(mCenterPoint.y, 2));

    }

    /**
     * Centers the bitmap on the button; the integer halves put odd-sized bitmaps half a pixel up
     * and to the left.
     */
    void drawRecordBitmap(Canvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, mCenterPoint.x - (bitmap.getWidth() / 2), mCenterPoint.y - (bitmap.getHeight() / 2), mBitmapPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStatus == Status.NORMAL) {

            // When mStep is 0 the disc has the pressed radius, which the button circle drawn next
            // fully covers (48 or 44 dp), so the disc only shows while mStep is above 0.
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnHolderRadius + (mRadius - mCenterBtnHolderRadius) * mStep, mSpreadPaint);

            mRecordCenterBtnPaint.setColor(mCenterBtnNormalColor);
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnRadius, mRecordCenterBtnPaint);
            drawRecordBitmap(canvas, mRecordStartBitmap);

            mRecordTextTipPaint.setColor(mRecordTextTipNormalColor);
            canvas.drawText(mRecordStartText, mCenterPoint.x, mCenterPoint.y - mSpacing, mRecordTextTipPaint);

        } else if (mStatus == Status.HOLD) {

            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnHolderRadius + (mRadius - mCenterBtnHolderRadius) * mStep, mSpreadPaint);

            mRecordCenterBtnPaint.setColor(mCenterBtnHolderColor);
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnHolderRadius, mRecordCenterBtnPaint);
            drawRecordBitmap(canvas, mRecordStartBitmap);

            // Centers the delete icon between the button's right edge and the view's right edge.
            // With cx 540, radius 132 and a 60 px icon, the left edge is 540 + (672 / 2 - 30) =
            // 846, so the icon's middle is 876, halfway between 672 and 1080.
            canvas.drawBitmap(mRecordDeleteBitmap, mCenterPoint.x + ((mCenterPoint.x + mCenterBtnHolderRadius) / 2 - (mRecordDeleteBitmap.getWidth() / 2)), mCenterPoint.y - mRecordDeleteBitmap.getHeight() / 2, mBitmapPaint);

            mRecordTextTipPaint.setColor(mRecordTextTipNormalColor);
            canvas.drawText(mRecordingText, mCenterPoint.x, mCenterPoint.y - mSpacing, mRecordTextTipPaint);

        } else if (mStatus == Status.CANCEL) {

            // In CANCEL the spread animator drives mStep toward 1, so the disc fills the view
            // behind the white button and text.
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnHolderRadius + (mRadius - mCenterBtnHolderRadius) * mStep, mSpreadPaint);

            mRecordCenterBtnPaint.setColor(mCenterBtnCancelColor);
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mCenterBtnRadius, mRecordCenterBtnPaint);

            mRecordTextTipPaint.setColor(mRecordTextTipCancelColor);

            if (mStatus == Status.CANCEL) {
                drawRecordBitmap(canvas, mRecordCancelBitmap);
                canvas.drawText(mRecordCancelText, mCenterPoint.x, mCenterPoint.y - mSpacing, mRecordTextTipPaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Only a press inside the idle button circle starts recording. Returning true
                // claims the gesture, so the later MOVE and UP events come here. A press anywhere
                // else falls through to super.
                if (mStatus == Status.NORMAL) {

                    // 普通状态下才能触发

                    // 在中央才触发
                    if (isInCircle(x, y, mCenterBtnRadius)) {
                        if (mVoiceInputListener != null) {
                            mVoiceInputListener.start();
                        }
                        // 开始
                        mStatus = Status.HOLD;

                        mStep = 0;
                        invalidate();

                        return true;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // The return zone uses the idle radius, not the pressed one. Moving back in from
                // CANCEL resumes recording and shrinks the disc. HOLD and NORMAL are ignored, so
                // repeated moves do not fire the callback again.
                if (isInCircle(x, y, mCenterBtnRadius)) {

                    // 进入扩散圆
                    if (mStatus != Status.HOLD && mStatus != Status.NORMAL) {

                        // 拖到扩散圆执行
                        if (mVoiceInputListener != null) {
                            mVoiceInputListener.continueRecord();
                        }

                        mStatus = Status.HOLD;
                        startShrinkAnimator();

                    }

                } else {

                    // 移出扩散圆 并且在中线右侧
                    if (x >= mCenterPoint.x) {

                        if (mStatus != Status.CANCEL && mStatus != Status.NORMAL) {

                            if (mVoiceInputListener != null) {
                                mVoiceInputListener.willCancelRecord();
                            }
                            mStatus = Status.CANCEL;
                            startSpreadAnimator();

                        }

                    }
                }

                break;

            // Reports cancel() whatever the current status, even NORMAL, then resets the progress
            // and redraws with no animation.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:

                if (mVoiceInputListener != null) {
                    mVoiceInputListener.cancel();
                }
                mStatus = Status.NORMAL;
                mStep = 0;
                invalidate();

                break;

            case MotionEvent.ACTION_UP:

                // 结束 分为成功或者取消

                if (mStatus == Status.HOLD || mStatus == Status.CANCEL) {

                    switch (mStatus) {
                        case HOLD:

                            if (mVoiceInputListener != null) {
                                mVoiceInputListener.end();
                            }

                            mStatus = Status.NORMAL;
                            startShrinkAnimator();
                            break;
                        case CANCEL:

                            if (mVoiceInputListener != null) {
                                mVoiceInputListener.cancel();
                            }
                            mStatus = Status.NORMAL;
                            startShrinkAnimator();
                            break;
                    }

                }

                break;
        }

        // Except for the DOWN handled above, the return value for each event comes from super.
        return super.onTouchEvent(event);
    }

    /**
     * The test is a strict less-than, so a point exactly dist away counts as outside. For center
     * (540, 360), dist 144 and a touch at (600, 400): 3600 + 1600 = 5200, which is below 20736, so
     * the touch is inside.
     */
    private boolean isInCircle(float x, float y, int dist) {
        return Math.pow(x - mCenterPoint.x, 2) + Math.pow(y - mCenterPoint.y, 2) < Math.pow(dist, 2);
    }

    /**
     * Starts from the current mStep rather than 0, so a reversal in mid-animation continues
     * without a jump. The duration stays 300 ms however little distance is left.
     */
    private void startSpreadAnimator() {

        cancelAnimators();

        mSpreadAnimator.setFloatValues(mStep, 1);
        mSpreadAnimator.start();

    }

    /**
     * Like the spread, it runs from the current mStep to 0 in a fixed 200 ms.
     */
    private void startShrinkAnimator() {

        cancelAnimators();

        mShrinkAnimator.setFloatValues(mStep, 0);
        mShrinkAnimator.start();
    }


    /**
     * Both animators write mStep. Stopping the running one first keeps their frames from
     * overwriting each other.
     */
    private void cancelAnimators() {

        if (mShrinkAnimator.isRunning()) {
            mShrinkAnimator.cancel();
        }
        if (mSpreadAnimator.isRunning()) {
            mSpreadAnimator.cancel();
        }
    }

    ValueAnimator mSpreadAnimator;
    ValueAnimator mShrinkAnimator;

    /**
     * Each update stores the animated value in mStep and invalidates, so onDraw redraws the disc
     * every frame. The initial ranges 0→1 and 1→0 are replaced by setFloatValues before every
     * start.
     */
    void initAnimate() {

        mSpreadAnimator = ValueAnimator.ofFloat(0, 1);
        mSpreadAnimator.setDuration(300);
        mSpreadAnimator.setInterpolator(new LinearInterpolator());
        mSpreadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });


        mShrinkAnimator = ValueAnimator.ofFloat(1, 0);
        mShrinkAnimator.setDuration(200);
        mShrinkAnimator.setInterpolator(new LinearInterpolator());
        mShrinkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

    }


    /**
     * Forces the idle state from code. In CANCEL it reports cancel(); in any other status, NORMAL
     * included, it reports end(). The animators are stopped before mStep is zeroed, so no later
     * frame can set it again.
     */
    public void resetUI() {

        if (mStatus == Status.CANCEL) {

            if (mVoiceInputListener != null) {
                mVoiceInputListener.cancel();
            }

        } else {

            if (mVoiceInputListener != null) {
                mVoiceInputListener.end();
            }

        }

        cancelAnimators();
        mStep = 0;
        mStatus = Status.NORMAL;

        invalidate();
    }


    /**
     * This view calls start on a press in the button, then any number of willCancelRecord and
     * continueRecord calls as the finger leaves to the right and comes back, then end or cancel.
     * cancel can also come with no start before it, from ACTION_CANCEL or ACTION_OUTSIDE while
     * idle, and resetUI calls end even while idle.
     */
    public interface VoiceInputListener {
        void start();

        void continueRecord();

        void willCancelRecord();

        void cancel();

        void end();
    }


    /**
     * NORMAL is idle, HOLD means the finger is down and recording, and CANCEL means the finger was
     * dragged out to the right, so release will discard the recording.
     */
    public enum Status {
        NORMAL,
        HOLD,
        CANCEL
    }


}

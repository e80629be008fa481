/*
 * A loading indicator drawn as a clock: three half rings that spin and fade in turn, plus two
 * hands. Everything is laid out in a 130 by 130 design space and scaled to the view's smaller
 * side. A ValueAnimator loops over frames 1 to 45 every 1.5 seconds. Each frame calls advance on
 * every ClockArc, which reads its angle, alpha and visibility from its ArcFrames, and then onDraw
 * paints them. Attaching or becoming visible starts the loop, detaching or hiding stops it, and
 * nothing is drawn while it is stopped.
 */
package cn.cytaria.framework.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.cytaria.framework.R;

public class ClockLoadingView extends View {

    private ValueAnimator animator;
    /**
     * Indices 0 to 2 are the rings from the innermost outward, and 3 and 4 are the hands.
     */
    private ClockArc[] arcs = new ClockArc[5];
    private float scale = 1f;

    public ClockLoadingView(Context context) {
        this(context, null);
    }
    public ClockLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClockLoadingView);
        int defaultColor = 0xFFFFFFFF;
        int arcColor = a.getColor(R.styleable.ClockLoadingView_arcColor, defaultColor);
        a.recycle();

        // For the inner ring, at frame 10 getSweep gives 240 and getAlpha gives 170. The half ring
        // therefore starts at 150 degrees, and it is hidden from frame 16 to 34.
        arcs[0] = new ClockArc(31.0f, arcColor, new ClockArc.ArcFrames() {
            @Override
            public float getSweep(int frame) {
                return frame <= 15 ? (frame * 360.0f / 15.0f)
                        : (frame < 35 ? 360.0f : (frame - 35) * 360.0f / 10.0f);
            }

            @Override
            public int getAlpha(int frame) {
                return (int) (frame <= 15 ? (frame * 255.0f / 15.0f)
                        : (frame < 35 ? 255 : (45 - frame) * 255.0f / 10.0f));
            }

            @Override
            public boolean isVisibleAt(int frame) {
                return frame <= 15 || frame >= 35;
            }
        });

        // The middle ring shows from frame 5, peaks at alpha 178, and is hidden from frame 21 to
        // 29 and after frame 40.
        arcs[1] = new ClockArc(46.55f, arcColor, new ClockArc.ArcFrames() {
            @Override
            public float getSweep(int frame) {
                return frame < 5 ? 360f : (frame <= 20 ? (frame - 5) * 360.0f / 15.0f
                        : (frame < 30 ? 360f : (frame <= 40 ? (frame - 30) * 360.0f / 10f : 360f)));
            }

            @Override
            public int getAlpha(int frame) {
                return (int) (frame < 5 ? 0f : (frame <= 20 ? (frame - 5) * 178f / 15f
                        : (frame < 30 ? 178f : (frame <= 40 ? (40 - frame) * 178f / 10f : 0f))));
            }

            @Override
            public boolean isVisibleAt(int frame) {
                return frame >= 5 && (frame <= 20 || (frame >= 30 && frame <= 40));
            }
        });

        // The outer ring is visible only from frame 10 to 35 and reaches alpha 76 at most, so it
        // stays the faintest.
        arcs[2] = new ClockArc(60.8f, arcColor, new ClockArc.ArcFrames() {
            @Override
            public float getSweep(int frame) {
                return frame < 10 ? 360f : (frame <= 25 ? (frame - 10) * 360.0f / 15.0f
                        : (frame <= 35 ? (frame - 25) * 360.0f / 10.0f : 360f));
            }

            @Override
            public int getAlpha(int frame) {
                return (int) (frame < 10 ? 0f : (frame <= 25 ? (frame - 10) * 76.0f / 15.0f
                        : (frame <= 35 ? (35 - frame) * 76.0f / 10.0f : 0f)));
            }

            @Override
            public boolean isVisibleAt(int frame) {
                return frame >= 10 && frame <= 35;
            }
        });

        // hour hand
        arcs[3] = new ClockArc(14.8f, arcColor, new ClockArc.ArcFrames() {
            @Override
            public float getSweep(int frame) {
                // One full turn per 45-frame cycle, always opaque and visible.
                return frame * 360f / 45f;
            }

            @Override
            public int getAlpha(int frame) {
                return 255;
            }

            @Override
            public boolean isVisibleAt(int frame) {
                return true;
            }
        }, ClockArc.MODE_SECTOR);

        // minute hand, rotates 3x faster than hour hand
        arcs[4] = new ClockArc(15.57f, arcColor, new ClockArc.ArcFrames() {
            @Override
            public float getSweep(int frame) {
                // Turns 24 degrees per frame from a 135-degree offset, so it makes three full
                // turns per cycle. Frame 15 gives 495, the same direction as 135.
                return frame * 360f / 15f + 135f;
            }

            @Override
            public int getAlpha(int frame) {
                return 255;
            }

            @Override
            public boolean isVisibleAt(int frame) {
                return true;
            }
        }, ClockArc.MODE_SECTOR);

        for (ClockArc arc : arcs) {
            // All arcs share the design bounds; the real size comes from the scale applied in
            // onDraw.
            arc.setBounds(0, 0, 130, 130);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A 260 by 200 view gives a scale of 200 / 130, about 1.54, with the drawing anchored at
        // the top-left corner.
        scale = (Math.min(width, height)) / 130f;
    }
    public void start() {
        // Any running animator is cancelled first, so repeated calls from attaching and visibility
        // changes never leave two loops updating the arcs.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // The animator reports only whole frame numbers, so consecutive updates may repeat a
        // frame.
        animator = ValueAnimator.ofInt(1, 45);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = ((Integer) animation.getAnimatedValue()).intValue();
                for (ClockArc arc : arcs) {
                    arc.advance(frame);
                }
                invalidate();
            }
        });
        animator.setDuration(1500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
    public boolean isRunning() {
        return (animator != null);
    }

    public void setArcColor(int arcColor) {
        for (ClockArc arc : arcs) {
            arc.setColor(arcColor);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // isRunning is true exactly while an animator exists, so a stopped view draws nothing.
        if (isRunning()) {
            canvas.save();
            canvas.scale(scale, scale);
            for (ClockArc arc : arcs) {
                arc.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE restarts the loop, which resets it to frame 1; GONE and INVISIBLE cancel
        // it.
        if (visibility != View.GONE && visibility != View.INVISIBLE)
            start();
        else
            stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * A Drawable for one ring or hand whose angle, alpha and visibility are set per frame through
     * advance. It draws with a 6-pixel, round-capped stroke.
     */
    static class ClockArc extends Drawable {
        static final int MODE_ARC = 1;
        static final int MODE_SECTOR = 2;

        /**
         * Bounds of the arc.
         */
        private final RectF oval = new RectF();
        private final Paint paint;
        private final ArcFrames frames;
        private final int mode;
        private final float inset;
        
        /**
         * Start angle for drawArc, measured clockwise from 3 o'clock. advance subtracts 90, so a
         * value of 0 from getSweep points at 12 o'clock.
         */
        private float startAngle;

        /**
         * Per-frame values for a ClockArc. Despite its name, getSweep gives the rotation fed into
         * startAngle, while the drawn sweep is fixed by the mode.
         */
        public interface ArcFrames {
            float getSweep(int frame);
            int getAlpha(int frame);
            boolean isVisibleAt(int frame);
        }

        ClockArc(float inset, int arcColor, ArcFrames frames) {
            this(inset, arcColor, frames, MODE_ARC);
        }

        ClockArc(float inset, int arcColor, ArcFrames frames, int mode) {
            this.inset = inset;
            this.frames = frames;
            this.mode = mode;
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(arcColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeMiter(3f);
        }

        void setColor(int arcColor) {
            paint.setColor(arcColor);
        }

        void advance(int frame) {
            startAngle = frames.getSweep(frame) - 90.0F;
            paint.setAlpha(frames.getAlpha(frame));
            // setVisible stores the flag that draw checks; false asks for no animation restart.
            setVisible(frames.isVisibleAt(frame), false);
        }

        @Override
        public void draw(Canvas canvas) {
            // MODE_ARC draws a half ring from startAngle. MODE_SECTOR draws a zero-sweep arc with
            // useCenter, leaving only the centre-to-rim line as a clock hand. A ring is not drawn
            // on the frames its isVisibleAt rules out.
            if (!isVisible()) {
                return;
            }
            if (mode == MODE_ARC) {
                canvas.drawArc(oval, startAngle, 180f, false, paint);
            } else {
                canvas.drawArc(oval, startAngle, 0f, true, paint);
            }
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            oval.set(getBounds());
            // Shrinks the bounds to a square of side twice the inset around their centre. With 130
            // bounds and an inset of 31, each side moves in by 34, leaving an oval from 34 to 96.
            oval.inset(oval.width() / 2f - inset, oval.height() / 2f - inset);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSPARENT;
        }
    }
}

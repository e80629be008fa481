/*
 * Draws a gauge of three concentric arcs across the top of the view: a thin outer arc, a thick
 * middle track with a progress arc painted over it, and a dashed inner arc. init builds the paints
 * and empty rectangles once. onLayout sizes them from the measured width, and onDraw reads them
 * together with mProgressRate. startProgress changes mProgressRate, either at once or through a
 * ValueAnimator, and posts an invalidate so onDraw repaints.
 */
package bczp.activity.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.cytaria.framework.utils.UIHelper;

public class JobCompetitionView extends View {
	
	private int mViewWidth;
	private int mViewHeight;

	private int mMiddleCircleRadius;
	
	private int mInnerCircleRadius;
	
	private int mOutterCircleRadius;
	
	private Paint mOutterPaint;
	private Paint mMiddlePaint;
	private Paint mInnerPaint;
	
	private Paint mTextPaint;
	
	private RectF mOutterRectF;
	private RectF mMiddleRectF;
	private RectF mInnerRectF;
	
	private int mSmallTextSize;
	private int mLargeTextSize;
	
	private int mOutterCircleMargin;
	private int mMiddleCircleMargin;
	private int mInnerCircleMargin;
	
	private int mInnerCircleColor;
	private int mOutterCircleColor;
	private int mMiddleCircleColor;
	
	private int mOutterCircleBorder;
	private int mMiddleCircleBorder;
	private int mInnerCircleBorder;
	private int mInnerCircleColorDefault;
	
	/**
	 * Percentage of mProgressMaxAngle filled by the progress arc; 90 gives 0.9 × 154 = 138.6
	 * degrees of sweep.
	 */
	private int mProgressRate = 90;
	
	private int mProgressMaxAngle = 154; //进度的最大角度
	
	/**
	 * One animator, created on the first animated call and reused by later ones.
	 */
	private ValueAnimator mProgressAnimator;

	int mOffsetY;

	public JobCompetitionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public JobCompetitionView(Context context) {
		super(context);
		
		init(context);
	}
	
	/**
	 * Converts the fixed dp sizes to pixels and configures one paint per ring; the rectangles stay
	 * empty until onLayout fills them.
	 */
	private void init(Context context){
		
		mSmallTextSize = UIHelper.dpToPx(context, 11);
		mLargeTextSize = UIHelper.dpToPx(context, 21);
		
		mOutterCircleBorder = UIHelper.dpToPx(context, 1);
		mMiddleCircleBorder = UIHelper.dpToPx(context, 18);
		mInnerCircleBorder = UIHelper.dpToPx(context, 10);
		
		mOutterCircleMargin = UIHelper.dpToPx(context, 2);
		mMiddleCircleMargin = UIHelper.dpToPx(context, 27);
		mInnerCircleMargin = UIHelper.dpToPx(context, 35);
		
		mOutterCircleColor = Color.parseColor("#809cfa");
		mMiddleCircleColor = Color.parseColor("#f4f4f4");
		mInnerCircleColor = Color.parseColor("#aab9fe");
		mInnerCircleColorDefault = Color.parseColor("#aab9fe");
		
		// 外层画笔
		mOutterPaint = new Paint();
		mOutterPaint.setStrokeCap(Paint.Cap.ROUND);
		mOutterPaint.setColor(mOutterCircleColor);
		mOutterPaint.setStrokeWidth(mOutterCircleBorder);
		mOutterPaint.setStyle(Paint.Style.STROKE);
		mOutterPaint.setAntiAlias(true);
		
		// 中层画笔
		mMiddlePaint = new Paint();
		mMiddlePaint.setStrokeCap(Paint.Cap.ROUND);
		mMiddlePaint.setColor(mMiddleCircleColor);
		mMiddlePaint.setStrokeWidth(mMiddleCircleBorder);
		mMiddlePaint.setStyle(Paint.Style.STROKE);
		mMiddlePaint.setAntiAlias(true);
		
		// 内层画笔
		mInnerPaint = new Paint();
		mInnerPaint.setColor(mInnerCircleColor);
		mInnerPaint.setStrokeWidth(mInnerCircleBorder);
		// The dash intervals use integer division: a 10 px border gives 2 × (10 / 5) = 4 px on and
		// 10 px off.
		mInnerPaint.setPathEffect(new DashPathEffect(new float[]{ 2 * (mInnerCircleBorder / 5), mInnerCircleBorder }, 0));
		mInnerPaint.setAntiAlias(true);
		mInnerPaint.setStyle(Paint.Style.STROKE);
		
		// 文本画笔
		mTextPaint = new Paint();
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(mSmallTextSize);
		
		// 各层圆的外接矩形
		mOutterRectF = new RectF();
		mMiddleRectF = new RectF();
		mInnerRectF = new RectF();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		mViewWidth = getMeasuredWidth();
		mViewHeight = getMeasuredHeight();
		
		// The radii come only from the width; height is not used. At 1 px per dp with a width of
		// 300, the radii are 150 − 2 = 148 for the outer ring, 148 − 27 = 121 for the middle ring
		// and 121 − 35 = 86 for the inner ring.
		mOutterCircleRadius = mViewWidth / 2 - mOutterCircleMargin;
		mMiddleCircleRadius = mOutterCircleRadius - mMiddleCircleMargin;
		mInnerCircleRadius = mMiddleCircleRadius - mInnerCircleMargin;
		
		mOutterRectF.left = mOutterCircleMargin;
		mOutterRectF.top = mOutterCircleMargin;
		
		// Each rectangle is the square bounding box of its circle. With the numbers above, the
		// boxes span 2..298, 29..271 and 64..236, all centred at 150.
		mOutterRectF.right = mOutterCircleMargin + mOutterCircleRadius * 2;
		mOutterRectF.bottom = mOutterCircleMargin + mOutterCircleRadius * 2;
		
		// 初始化内外切圆
		mMiddleRectF.left = mOutterRectF.left + mMiddleCircleMargin;
		mMiddleRectF.top = mOutterRectF.top + mMiddleCircleMargin;
		mMiddleRectF.right = mMiddleRectF.left + mMiddleCircleRadius * 2;
		mMiddleRectF.bottom = mMiddleRectF.top + mMiddleCircleRadius * 2;
		
		mInnerRectF.left = mMiddleRectF.left + mInnerCircleMargin;
		mInnerRectF.top = mMiddleRectF.top + mInnerCircleMargin;
		mInnerRectF.right = mInnerRectF.left + mInnerCircleRadius * 2;
		mInnerRectF.bottom = mInnerRectF.top + mInnerCircleRadius * 2;
		
		// 中层圆在13度方向上的纵向偏移量
		mOffsetY = (int) (Math.sin(Math.PI * 13 / 180) * mMiddleCircleRadius);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// 绘制外层扇形图
		canvas.drawArc(mOutterRectF, 198, 144, false, mOutterPaint);
		
		// 绘制中层默认扇形图
		mMiddlePaint.setColor(mInnerCircleColorDefault);
		// Canvas angles run clockwise from 3 o'clock, so each arc is centred on 270°, straight up:
		// 198 + 144 / 2, 193 + 154 / 2 and 195 + 150 / 2. The full track is drawn first, then the
		// progress part over it.
		canvas.drawArc(mMiddleRectF, 193, mProgressMaxAngle, false, mMiddlePaint);
		
		// 绘制中层进度百分比扇形图
		mMiddlePaint.setColor(mMiddleCircleColor);
		// Both middle arcs share mMiddlePaint, so its colour is set before each one.
		canvas.drawArc(mMiddleRectF, 193, mProgressRate / 100f * mProgressMaxAngle, false, mMiddlePaint);
		
		// 绘制内层dotted扇形图
		canvas.drawArc(mInnerRectF, 195, 150, false, mInnerPaint);
	}
	
	/**
	 * With animate false, progress is applied at once; otherwise the arc grows from 0 to progress
	 * over 600 ms.
	 */
	public void startProgress(final int progress, boolean animate) {
		if(!animate) {
			// Cancelling first stops a running animation from overwriting this value on its next
			// frame.
			if(null != mProgressAnimator) {
				mProgressAnimator.cancel();
			}
			mProgressRate = progress;
			postInvalidate();
		} else {
			// 启动属性动画
			if(null == mProgressAnimator) {
				mProgressAnimator = ValueAnimator.ofFloat(0, 1);
			}
			if(mProgressAnimator.isRunning()) {
				mProgressAnimator.cancel();
			}
			mProgressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			mProgressAnimator.setDuration(600);
			// The listeners are replaced so only the latest target drives the arc; each run
			// restarts from 0, not from the current value.
			mProgressAnimator.removeAllUpdateListeners();
			mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float percent = (Float) animation.getAnimatedValue();
					// The result is truncated to int: progress 80 at an animated value of 0.5
					// gives 40.
					mProgressRate = (int) (progress * percent);
					postInvalidate();
				}
			});
			mProgressAnimator.start();
		}
	}
	
}

/*
 * Draws a horizontal bar chart. Each data item gets one row: a right-aligned label on the left, a
 * grey rounded track, a gradient fill sized by its percentage, and the percentage text just past
 * the fill. A marker bitmap sits above the selected row. init converts dp sizes to pixels, builds
 * the paints, loads sample rows and pre-renders the marker. onMeasure can force an exact height
 * from the row count. onLayout derives the track width and the row gap from the measured size, and
 * onDraw lays out every row from these values. setData swaps in new rows and resizes the label
 * column.
 */
package bczp.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import bczp.activity.R;

import cn.cytaria.framework.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class JobCompetitionChartHorizontalView extends View {


	/**
	 * Read from the first attribute of the view's styleable. When false, onMeasure replaces the
	 * height spec with one computed from the row count. When true, the parent's height stands and
	 * the row gap comes only from onLayout.
	 */
	public boolean mFixHeight = false;
	/**
	 * Row count used in the height and gap arithmetic; setData sets it to the list size, while
	 * onDraw iterates the list itself.
	 */
	private int mChartCount = 6;
	private int mViewHeight;
	private int mViewWidth;

	/**
	 * Label column width: the measured width of one sample label at first, then the widest label
	 * after setData.
	 */
	private int mLeftTextMaxWidth;
	private int mLeftTextMarginRight;
	private int mChartTextMarginLeft;
	private int mPerChartHeight;
	private int mPerChartCorner;// 圆角
	private int mPerChartMargin;// 间距
	private int mViewPadding;
	/**
	 * Width of "100%" in the chart text paint, reserved to the right of every track so the widest
	 * percentage text fits.
	 */
	private int mChartTextTotalWidth;
	private int mPerChartWidth;

	private int mMyPositionViewWidth;
	private int mMyPositionViewHeight;

	private int mLeftTextSize;
	private int mLeftTextTop;
	private int mLeftTextHeight;
	private Paint mLeftTextPaint;

	private int mChartTextSize;
	private int mChartTextTop;
	private int mChartTextHeight;
	private Paint mChartTextPaint;

	private Paint mChartPaint;
	private Paint mBitmapPaint;

	private int mBitmapMarginleft;
	private int mBitmapMarginBottom;

	private int mTextLeftColor;
	private int mTextChartSelectColor;
	private int mTextChartNormalColor;

	private RectF mChartRectF;

	private List<Data> mChartDatas;
	/**
	 * Row drawn with the selected colours and the marker bitmap; an index outside the list
	 * highlights no row.
	 */
	private int mSelectedIndex = 3;


	public JobCompetitionChartHorizontalView(Context context) {
		super(context);
		init(context, null);
	}

	public JobCompetitionChartHorizontalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JobCompetitionChartHorizontalView);
		mFixHeight = array.getBoolean(0, false);
		array.recycle();

		mLeftTextMarginRight = UIHelper.dpToPx(context, 10);
		mChartTextMarginLeft = UIHelper.dpToPx(context, 6);
		// 每个统计图的高度
		mPerChartHeight = UIHelper.dpToPx(context, 16);
		// A radius of half the bar height gives each bar fully rounded ends.
		mPerChartCorner = mPerChartHeight / 2;
		// 外边距
		mViewPadding = UIHelper.dpToPx(context, 5);


		mMyPositionViewWidth = UIHelper.dpToPx(context, 50);
		// Keeps the marker at a 2.2:1 aspect ratio, e.g. at density 1 it is 50 by (int) 22.7 = 22
		// px.
		mMyPositionViewHeight = (int) (mMyPositionViewWidth / 2.2f);

		mLeftTextSize = UIHelper.dpToPx(context, 13);
		mChartTextSize = UIHelper.dpToPx(context, 11);

		mBitmapMarginleft = UIHelper.dpToPx(context, 7);
		mBitmapMarginBottom = UIHelper.dpToPx(context, 3);

		mTextLeftColor = Color.parseColor("#666666");
		mTextChartSelectColor = Color.parseColor("#FAA02F");
		mTextChartNormalColor = Color.parseColor("#5C6FFD");


		mLeftTextPaint = new Paint();
		mLeftTextPaint.setTextSize(mLeftTextSize);
		mLeftTextPaint.setAntiAlias(true);
		mLeftTextPaint.setColor(mTextLeftColor);
		mLeftTextPaint.setTextAlign(Paint.Align.RIGHT);


		Paint.FontMetricsInt fontMetrics = mLeftTextPaint.getFontMetricsInt();
		// Full line height from font top to bottom; onDraw combines it with the (negative) ascent
		// to centre text vertically on a bar.
		mLeftTextHeight = fontMetrics.bottom - fontMetrics.top;
		mLeftTextTop = fontMetrics.ascent;
		mLeftTextMaxWidth = (int) mLeftTextPaint.measureText("1年以下");


		mChartTextPaint = new Paint();
		mChartTextPaint.setTextSize(mChartTextSize);
		mChartTextPaint.setAntiAlias(true);
		mChartTextPaint.setColor(mTextChartNormalColor);
		mChartTextPaint.setTextAlign(Paint.Align.CENTER);

		fontMetrics = mChartTextPaint.getFontMetricsInt();
		mChartTextHeight = fontMetrics.bottom - fontMetrics.top;
		mChartTextTop = fontMetrics.ascent;
		mChartTextTotalWidth = (int) mChartTextPaint.measureText("100%");


		mChartPaint = new Paint();
		mChartPaint.setColor(Color.parseColor("#F2F3F7"));
		mChartPaint.setAntiAlias(true);
		mChartPaint.setStyle(Paint.Style.FILL);


		mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBitmapPaint.setFilterBitmap(true);
		mBitmapPaint.setDither(true);
		mGradientNormalColors = new int[] { Color.parseColor("#5C6FFD"), Color.parseColor("#8F9CFF") };
		mGradientSelectColors = new int[] { Color.parseColor("#FB7A2A"), Color.parseColor("#FAA32F") };
		mNormalLinear = new LinearGradient(0, 0, 800, 0, mGradientNormalColors[1],
				mGradientNormalColors[0], Shader.TileMode.CLAMP);
		mSelectLinear = new LinearGradient(0, 0, 800, 0, mGradientSelectColors[1],
				mGradientSelectColors[0], Shader.TileMode.CLAMP);

		mChartRectF = new RectF();


		// Sample rows drawn until setData supplies a list.
		mChartDatas = new ArrayList<Data>();

		mChartDatas.add(new Data("应届生", 30));
		mChartDatas.add(new Data("3-5年", 10));
		mChartDatas.add(new Data("1年以下", 0));
		mChartDatas.add(new Data("3-5年", 70));
		mChartDatas.add(new Data("本科", 20));
		mChartDatas.add(new Data("硕士", 30));

		// Must run after the marker size fields are set, since the bitmap is created at that size.
		mBpPop = makeBitmapRect();


	}


	private int[] mGradientNormalColors;
	private int[] mGradientSelectColors;

	private LinearGradient mNormalLinear;
	private LinearGradient mSelectLinear;

	private Bitmap mBpPop;


	/**
	 * Renders the marker drawable once into a bitmap of the marker size, so onDraw only blits it.
	 * An opaque drawable gets RGB_565 to halve memory; anything with transparency keeps ARGB_8888.
	 */
	private Bitmap makeBitmapRect() {
		Drawable d = getResources().getDrawable(R.drawable.ico_job_competition_my_position);

		Bitmap.Config config = d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		Bitmap bitmap = Bitmap.createBitmap(mMyPositionViewWidth, mMyPositionViewHeight, config);
		Canvas canvas = new Canvas(bitmap);
		d.setBounds(0, 0, mMyPositionViewWidth, mMyPositionViewHeight);
		d.draw(canvas);
		return bitmap;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!mFixHeight) {
			// The gap must hold the marker plus a margin above and below it. At density 1 with 6
			// rows: gap 22 + 6 = 28, height 10 + 7·28 + 6·16 = 302.
			mPerChartMargin = mMyPositionViewHeight + mBitmapMarginBottom * 2;
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(mViewPadding * 2 + (mChartCount + 1) * mPerChartMargin + mPerChartHeight * mChartCount, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		mViewHeight = getMeasuredHeight();
		mViewWidth = getMeasuredWidth();

		// Track width is what remains after padding on both sides, the label column and its
		// margin, and the percentage margin and column.
		mPerChartWidth = mViewWidth - mViewPadding * 2 - mLeftTextMaxWidth - mLeftTextMarginRight - mChartTextMarginLeft - mChartTextTotalWidth;

		// Spreads the leftover height over the gaps above, between and below the rows. With the
		// forced height above this gives the same 28: (302 − 10 − 96) / 7.
		mPerChartMargin = (mViewHeight - mViewPadding * 2 - mPerChartHeight * mChartCount) / (mChartCount + 1);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (int i = 0; i < mChartDatas.size(); i++) {
			// The shared rect is reset on every row because the fill step below shortens its right
			// edge.
			mChartRectF.left = mViewPadding + mLeftTextMaxWidth + mLeftTextMarginRight;
			// Row i sits below i + 1 gaps and i bars, e.g. row 2 top = 5 + 3·28 + 2·16 = 121 at
			// density 1.
			mChartRectF.top = mViewPadding + mPerChartMargin * (i + 1) + mPerChartHeight * i;
			mChartRectF.right = mChartRectF.left + mPerChartWidth;
			mChartRectF.bottom = mChartRectF.top + mPerChartHeight;

			// 全部图
			mChartPaint.setShader(null);
			canvas.drawRoundRect(mChartRectF, mPerChartCorner, mPerChartCorner, mChartPaint);

			// 填充
			mChartRectF.right = mChartRectF.left + ((float) mChartDatas.get(i).progress / 100) * mPerChartWidth;
			// Rebuilt per row with the end at the fill's right edge, so the gradient's last colour
			// always lands at the end of the fill whatever its length.
			mNormalLinear = new LinearGradient(0, 0, mChartRectF.right, 0, mGradientNormalColors[1],
					mGradientNormalColors[0], Shader.TileMode.CLAMP);
			mSelectLinear = new LinearGradient(0, 0, mChartRectF.right, 0, mGradientSelectColors[1],
					mGradientSelectColors[0], Shader.TileMode.CLAMP);

			if (i == mSelectedIndex) {
				// 渐变
				mChartPaint.setShader(mSelectLinear);
				mChartTextPaint.setColor(mTextChartSelectColor);
			} else {
				mChartPaint.setShader(mNormalLinear);
				mChartTextPaint.setColor(mTextChartNormalColor);
			}
			canvas.drawRoundRect(mChartRectF, mPerChartCorner, mPerChartCorner, mChartPaint);

			// 文字垂直居中
			float charyY = mChartRectF.top + (mChartRectF.height() - mChartTextHeight) / 2 - mChartTextTop;
			// drawText takes a baseline; subtracting the negative ascent from the centred text top
			// moves the baseline down into place.
			float leftY = mChartRectF.top + (mChartRectF.height() - mLeftTextHeight) / 2 - mLeftTextTop;
			// The paint is centre-aligned, so x is the middle of the reserved percentage column,
			// which follows the end of the fill rather than the track.
			canvas.drawText(mChartDatas.get(i).progress + "%", mChartRectF.right + mChartTextTotalWidth / 2.0f + mChartTextMarginLeft, charyY, mChartTextPaint);
			// The right-aligned label ends one margin left of the track.
			canvas.drawText(mChartDatas.get(i).label, mChartRectF.left - mLeftTextMarginRight, leftY, mLeftTextPaint);

			if (i == mSelectedIndex) {
				// The marker's bottom edge sits mBitmapMarginBottom above the selected row, inside
				// the gap sized for it.
				canvas.drawBitmap(mBpPop, mChartRectF.left + mBitmapMarginleft, mChartRectF.top - mMyPositionViewHeight - mBitmapMarginBottom, mBitmapPaint);
			}


		}


	}

	/**
	 * Null or empty input is ignored and the previous rows remain. justVariable true stores the
	 * values without requesting a redraw.
	 */
	public void setData(List<Data> data, boolean justVariable, int selectedIndex) {
		if (data == null || data.size() == 0) {
			return;
		}
		this.mChartDatas = data;
		mChartCount = data.size();
		int maxw = 0;
		// Keeps the widest label, truncated to whole pixels, as the new label column width.
		for (Data d : data) {
			float dwidth = mLeftTextPaint.measureText(d.label);
			if (dwidth > maxw) {
				maxw = (int) dwidth;
			}
		}

		mLeftTextMaxWidth = maxw;
		mSelectedIndex = selectedIndex;
		// Only requests a redraw. The new row count and label width feed onMeasure and onLayout,
		// so they take effect at the next measure and layout pass.
		if (!justVariable) {
			postInvalidate();
		}
	}

	public static class Data {

		public int progress;
		public String label;

		public Data(String label, int progress) {
			this.progress = progress;
			this.label = label;
		}

	}

}

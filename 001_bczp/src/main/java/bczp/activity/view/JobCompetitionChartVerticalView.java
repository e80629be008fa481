/*
 * Draws a vertical bar chart. Each data item gets a fixed-width rounded column with a gradient
 * fill rising from the bottom by its percentage, the percentage text above the fill, and the label
 * under the column. A marker bitmap sits above the selected column's text. init sets dp-based
 * sizes, paints, sample data and the pre-rendered marker. onLayout derives the column height from
 * the view height and the gaps from the width, and onDraw places every column with those values.
 * setData replaces the columns.
 */
package bczp.activity.view;

import android.content.Context;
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

public class JobCompetitionChartVerticalView extends View {

	private int mViewHeight;
	private int mViewWidth;
	
	private int mChartTextMarginTop;
	private int mBottomTextMarginTop;
	private int mChartTextMarginBottom;
	
	/**
	 * Fixed column width; only the gaps between columns scale with the view width.
	 */
	private int mPerChartWidth;	
	private int mPerChartHeight;
	private int mPerChartCorner;// 圆角
	private int mPerChartMargin;// 间距
	private int mViewPadding;

	private int mMyPositionViewWidth;
	private int mMyPositionViewHeight;

	private Paint mTextPaint;

	private int mTextSize;

	/**
	 * Fixed line height reserved for each text row in the layout arithmetic; it is not measured
	 * from the paint.
	 */
	private int mTextHeight;

	private Paint mChartPaint;

	private Paint mBitmapPaint;

	private int mTextChartSelectColor;
	private int mTextBottomColor;
	private int mTextChartNormalColor;

	private RectF mChartRectF;

	private List<Data> mChartDatas;
	private int mSelectedIndex;

	private int mChartCount = 6;

	public JobCompetitionChartVerticalView(Context context) {
		super(context);
		init(context);
	}

	public JobCompetitionChartVerticalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mBottomTextMarginTop = UIHelper.dpToPx(context, 11);
		mChartTextMarginBottom = UIHelper.dpToPx(context, 4);
		mChartTextMarginTop = UIHelper.dpToPx(context, 8);
		mPerChartWidth = UIHelper.dpToPx(context, 23);
		mPerChartCorner = UIHelper.dpToPx(context, 2);
		// 外边距
		mViewPadding = UIHelper.dpToPx(context, 5);


		// The marker is twice a column wide and keeps a 2.2:1 ratio.
		mMyPositionViewWidth = mPerChartWidth * 2;
		mMyPositionViewHeight = (int) (mMyPositionViewWidth / 2.2f);


		mTextSize = UIHelper.dpToPx(context, 11);
		mTextHeight = UIHelper.dpToPx(context, 13);

		mTextBottomColor = Color.parseColor("#666666");
		mTextChartSelectColor = Color.parseColor("#FAA02F");
		mTextChartNormalColor = Color.parseColor("#5C6FFD");

		mTextPaint = new Paint();
		mTextPaint.setTextSize(mTextSize);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setTextAlign(Paint.Align.CENTER);


		mChartPaint = new Paint();
		mChartPaint.setColor(Color.parseColor("#F2F3F7"));
		mChartPaint.setAntiAlias(true);
		mChartPaint.setStyle(Paint.Style.FILL);


		mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBitmapPaint.setFilterBitmap(true);
		mBitmapPaint.setDither(true);
		mGradientNormalColors = new int[] { Color.parseColor("#5C6FFD"), Color.parseColor("#8F9CFF") };
		mGradientSelectColors = new int[] { Color.parseColor("#FB7A2A"), Color.parseColor("#FAA32F") };
		mNormalLinear = new LinearGradient(0, 0, 0, 800, mGradientNormalColors[1],
				mGradientNormalColors[0], Shader.TileMode.CLAMP);
		mSelectLinear = new LinearGradient(0, 0, 0, 800, mGradientSelectColors[1],
				mGradientSelectColors[0], Shader.TileMode.CLAMP);

		mChartRectF = new RectF();


		mChartDatas = new ArrayList<Data>();

		mChartDatas.add(new Data("小学", 100));
		mChartDatas.add(new Data("初中", 10));
		mChartDatas.add(new Data("高中", 0));
		mChartDatas.add(new Data("大专", 90));
		mChartDatas.add(new Data("本科", 100));
		mChartDatas.add(new Data("硕士", 30));

		mBpPop = makeBitmapRect();


	}


	private int[] mGradientNormalColors;
	private int[] mGradientSelectColors;

	private LinearGradient mNormalLinear;
	private LinearGradient mSelectLinear;

	private Bitmap mBpPop;


	/**
	 * Renders the marker drawable once at marker size for blitting in onDraw. Opaque drawables use
	 * RGB_565 and others keep alpha with ARGB_8888.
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
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

		super.onLayout(changed, left, top, right, bottom);
		mViewHeight = getMeasuredHeight();
		mViewWidth = getMeasuredWidth();

		// Column height is the view height minus padding, marker, two text lines (percentage and
		// label) and their margins. The top strip is sized for a full column, where the marker and
		// percentage sit highest.
		mPerChartHeight = mViewHeight - mViewPadding * 2 - mMyPositionViewHeight - mTextHeight * 2 - mBottomTextMarginTop - mChartTextMarginTop - mChartTextMarginBottom * 1;

		// Spreads the leftover width over gaps on both sides and between columns, e.g. width 360
		// at density 1: (360 − 10 − 138) / 7 = 30.
		mPerChartMargin = (mViewWidth - mViewPadding * 2 - mPerChartWidth * mChartCount) / (mChartCount + 1);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		for (int i = 0; i < mChartDatas.size(); i++) {
			mChartRectF.left = mViewPadding + mPerChartMargin * (i + 1) + mPerChartWidth * i;
			// Every column starts below the marker, the percentage line and their margins.
			mChartRectF.top = mViewPadding + mMyPositionViewHeight +
					mChartTextMarginBottom + mChartTextMarginTop + mTextHeight;
			mChartRectF.right = mChartRectF.left + mPerChartWidth;
			mChartRectF.bottom = mChartRectF.top + mPerChartHeight;

			// 全部图
			mChartPaint.setShader(null);
			canvas.drawRoundRect(mChartRectF, mPerChartCorner, mPerChartCorner, mChartPaint);

			// 填充
			mChartRectF.top += ((float) (100 - mChartDatas.get(i).progress) / 100) * mPerChartHeight;
			// The gradient is rebuilt per column to span exactly the fill, so short and tall fills
			// show the full colour range.
			mNormalLinear = new LinearGradient(0, mChartRectF.top, 0, mChartRectF.bottom, mGradientNormalColors[1],
					mGradientNormalColors[0], Shader.TileMode.CLAMP);
			mSelectLinear = new LinearGradient(0, mChartRectF.top, 0, mChartRectF.bottom, mGradientSelectColors[1],
					mGradientSelectColors[0], Shader.TileMode.CLAMP);
			
			if (i == mSelectedIndex) {
				// 渐变
				mChartPaint.setShader(mSelectLinear);
				mTextPaint.setColor(mTextChartSelectColor);
			} else {
				mChartPaint.setShader(mNormalLinear);
				mTextPaint.setColor(mTextChartNormalColor);
			}
			canvas.drawRoundRect(mChartRectF, mPerChartCorner, mPerChartCorner, mChartPaint);

			// 水平中间
			canvas.drawText(mChartDatas.get(i).progress + "%", mChartRectF.centerX(),
					mChartRectF.top - mChartTextMarginBottom - mTextHeight / 2.0f, mTextPaint);
			// The label colour overwrites the highlight colour, which is why the next column sets
			// the text colour again before drawing its percentage.
			mTextPaint.setColor(mTextBottomColor);
			canvas.drawText(mChartDatas.get(i).label, mChartRectF.centerX(),
					mChartRectF.bottom + mBottomTextMarginTop + mTextHeight / 2.0f, mTextPaint);
			if (i == mSelectedIndex) {
				// Stacks the marker above the percentage line and its top margin, horizontally
				// centred on the column.
				canvas.drawBitmap(mBpPop,
						mChartRectF.centerX() - mMyPositionViewWidth / 2.0f, mChartRectF.top - mChartTextMarginBottom - mTextHeight - mChartTextMarginTop - mMyPositionViewHeight, mBitmapPaint);
			}
		}


	}


	/**
	 * Null or empty input is ignored. mChartCount feeds the gap arithmetic in onLayout, so
	 * postInvalidate alone redraws with the gaps of the last layout pass.
	 */
	public void setData(List<Data> data, boolean justVariable, int selectedIndex) {
		if (data == null || data.size() == 0) {
			return;
		}
		this.mChartDatas = data;
		mChartCount = data.size();

		mSelectedIndex = selectedIndex;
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

/*
 * A settings row for the personal center. It inflates an icon, a title, a subtitle, two divider
 * lines and a new/hot badge from one layout, then configures all of them once from XML attributes
 * in the constructor. After that, setTitle and setSubTitle change only the text, and they ignore
 * null.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytaria.framework.R;

/** 个人中心 设置选项控件 */
public class PersonalSettingView extends FrameLayout {

  private ImageView mIcon;
  private TextView mSubTitle;
  private TextView mTitle;
  private View mLine;
  private View mLine2;
  /** 新或者热 */
  private ImageView mNewTip;

  /**
   * This is the only constructor and it needs an AttributeSet, so init always reads the styled
   * attributes and the view is built through XML inflation.
   */
  public PersonalSettingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    View.inflate(context, R.layout.personal_setting_view, this);
    mIcon = (ImageView) findViewById(R.id.icon);
    mTitle = (TextView) findViewById(R.id.title);
    mSubTitle = (TextView) findViewById(R.id.subtitle);
    mLine = findViewById(R.id.line);
    mLine2 = findViewById(R.id.line2);
    mNewTip = (ImageView) findViewById(R.id.iv_new_tip);

    TypedArray array =
        context.obtainStyledAttributes(
            attrs, R.styleable.PersonalSettingView);
    // A missing title or subtitle attribute gives null, which is shown as empty text.
    String title = array.getString(R.styleable.PersonalSettingView_psv_title);

    if (title == null) {
      mTitle.setText("");
    } else {
      mTitle.setText(title);
    }

    String subTitle = array.getString(R.styleable.PersonalSettingView_psv_subTitle);
    if (subTitle == null) {
      mSubTitle.setText("");
    } else {
      mSubTitle.setText(subTitle);
    }

    // If psv_subTitle_color is not given, the subtitle uses a mid grey.
    int subTitleColor =
        array.getColor(
            R.styleable.PersonalSettingView_psv_subTitle_color, Color.parseColor("#999999"));
    mSubTitle.setTextColor(subTitleColor);

    // -1 marks that no psv_icon was given; the icon is then GONE, so it takes no space in the row.
    int icon = array.getResourceId(R.styleable.PersonalSettingView_psv_icon, -1);
    if (icon == -1) {
      mIcon.setVisibility(View.GONE);
    } else {
      mIcon.setImageResource(icon);
      mIcon.setVisibility(View.VISIBLE);
    }

    // psv_line and psv_bottom_line each default to false, so neither divider shows unless it is
    // asked for.
    if (array.getBoolean(R.styleable.PersonalSettingView_psv_line, false)) {
      mLine.setVisibility(View.VISIBLE);
    } else {
      mLine.setVisibility(View.GONE);
    }

    if (array.getBoolean(R.styleable.PersonalSettingView_psv_bottom_line, false)) {
      mLine2.setVisibility(View.VISIBLE);
    } else {
      mLine2.setVisibility(View.GONE);
    }

    // new 标签
    if (array.getBoolean(R.styleable.PersonalSettingView_psv_new, false)) {
      mNewTip.setVisibility(View.VISIBLE);
      mNewTip.setImageResource(R.drawable.ic_app_new_tip);
    }

    // hot 标签
    if (array.getBoolean(R.styleable.PersonalSettingView_psv_hot, false)) {
      // This runs after the new check and both share one ImageView, so when psv_new and psv_hot
      // are both true the hot image wins.
      mNewTip.setVisibility(View.VISIBLE);
      mNewTip.setImageResource(R.drawable.ic_app_hot_tip);
    }

    // Recycle only after every attribute has been read; the TypedArray must not be used
    // afterwards.
    array.recycle();
  }

  public void setSubTitle(String text) {
    // A null text leaves the current subtitle untouched; any other text also makes the subtitle
    // visible.
    if (text == null) {
      return;
    }
    mSubTitle.setVisibility(VISIBLE);
    mSubTitle.setText(text);
  }

  public void setTitle(String text) {
    if (text == null) {
      return;
    }
    mTitle.setText(text);
  }
}

/*
 * Builds its two image buttons in code, each a 40 dp square added to this horizontal bar. Each
 * button's selected state is set from outside through setNumberIvSelect and setBulletIvSelect. A
 * tap asks the attached editor to apply the opposite of the button's current state and does not
 * change the button itself. Taps do nothing until setEditText has been called.
 */
package bczp.activity.ui.personal.resume.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bczp.activity.R;

/**
 * The bar above the resume text editors with two buttons: numbered paragraphs ("1、") and bulleted
 * paragraphs ("•"). A button shows whether the cursor's paragraph has that mark and toggles it on
 * the selected paragraphs of the RichEditor it is attached to.
 */
public class RichToolbar extends LinearLayout {

    private final ImageView mIvNumber;
    private final ImageView mIvBullet;
    private RichEditor mEditText;

    public RichToolbar(Context context) {
        this(context, null);
    }

    public RichToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 40 dp converted to pixels, for example 80 px at a density of 2.0; the cast drops any
        // fraction.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mIvNumber = createButton(context, R.drawable.ic_rich_toolbar_number, size);
        mIvBullet = createButton(context, R.drawable.ic_rich_toolbar_bullet, size);
        mIvNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditText != null) {
                    // Asks to turn numbers on when the button is not selected and off when it is;
                    // this handler leaves the button alone, so its look follows setNumberIvSelect.
                    mEditText.toggleNumbers(!mIvNumber.isSelected());
                }
            }
        });
        mIvBullet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditText != null) {
                    mEditText.toggleBullets(!mIvBullet.isSelected());
                }
            }
        });
    }

    private ImageView createButton(Context context, int iconRes, int size) {
        ImageView button = new ImageView(context);
        button.setImageResource(iconRes);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Half transparency is the unselected look, the same one setNumberIvSelect(false) and
        // setBulletIvSelect(false) give.
        button.setAlpha(0.5f);
        addView(button, new LayoutParams(size, size));
        return button;
    }

    public void setEditText(RichEditor editText) {
        mEditText = editText;
    }

    /**
     * Keeps the selected flag and the alpha in step: the flag decides what the next tap asks for,
     * and the alpha shows it.
     */
    public void setNumberIvSelect(boolean select) {
        mIvNumber.setSelected(select);
        mIvNumber.setAlpha(select ? 1f : 0.5f);
    }

    public void setBulletIvSelect(boolean select) {
        mIvBullet.setSelected(select);
        mIvBullet.setAlpha(select ? 1f : 0.5f);
    }
}

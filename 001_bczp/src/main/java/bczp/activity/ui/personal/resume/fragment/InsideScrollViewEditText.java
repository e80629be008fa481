package bczp.activity.ui.personal.resume.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that scrolls its own text when it sits inside a ScrollView: while the text can still
 * scroll in the direction of a drag, the parents are asked not to take the touch.
 */
public class InsideScrollViewEditText extends AppCompatEditText {

    private float mLastY;

    public InsideScrollViewEditText(Context context) {
        super(context);
    }

    public InsideScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsideScrollViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                // A drag down scrolls towards the top (direction -1), a drag up towards the end.
                int direction = dy > 0 ? -1 : 1;
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(direction));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for ViewPagerBottomSheet (biz.laenger.android.vpbs), which no registry serves: a
// BottomSheetBehavior whose sheet holds a ViewPager; the sheet follows nested scrolls of the list
// on the page shown, not only those of the first page.
package biz.laenger.android.vpbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour of this sheet; a sheet laid out with another behaviour is given this one. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (behavior instanceof ViewPagerBottomSheetBehavior) {
            return (ViewPagerBottomSheetBehavior<V>) behavior;
        }
        ViewPagerBottomSheetBehavior<V> own = new ViewPagerBottomSheetBehavior<>();
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior<?> old = (BottomSheetBehavior<?>) behavior;
            own.setPeekHeight(old.getPeekHeight());
            own.setHideable(old.isHideable());
            own.setState(old.getState());
        }
        ((CoordinatorLayout.LayoutParams) params).setBehavior(own);
        return own;
    }

    /** Points the sheet's nested-scroll tracking at the scrolling list inside the given page. */
    void invalidateScrollingChild(View page) {
        View scrolling = findScrollingChild(page);
        if (scrolling == null) {
            return;
        }
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            field.set(this, new WeakReference<>(scrolling));
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // This BottomSheetBehavior keeps no such reference: it tracks scrolls by itself.
        }
    }

    private static View findScrollingChild(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

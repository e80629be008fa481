package bczp.activity.ui.personal.resume.view;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A PagerSnapHelper that moves at most one page a fling and never aims past the first or last
 * page, so a strong fling on a short list neither skips pages nor targets a position that is not
 * there.
 */
public class FixPagerSnaperHelper extends PagerSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        int itemCount = layoutManager.getItemCount();
        if (target == RecyclerView.NO_POSITION || itemCount == 0) {
            return target;
        }
        android.view.View current = findSnapView(layoutManager);
        if (current != null) {
            int currentPosition = layoutManager.getPosition(current);
            target = Math.max(currentPosition - 1, Math.min(currentPosition + 1, target));
        }
        return Math.max(0, Math.min(itemCount - 1, target));
    }
}

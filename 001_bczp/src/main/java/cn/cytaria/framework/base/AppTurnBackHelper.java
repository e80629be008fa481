/*
 * Decides whether a back press should be swallowed. It asks the activity first, then the visible
 * and resumed fragments that implement OnTurnBackListener, stopping at the first one that answers
 * CANCEL. Child fragments are asked before their parents, and later-added fragments before earlier
 * ones. Only one level of child fragments is inspected.
 */
package cn.cytaria.framework.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import cn.cytaria.framework.utils.AppCollectionHelper;

import java.util.List;

/**
 * 返回键拦截辅助类
 */
public class AppTurnBackHelper {

    /**
     * CANCEL means the listener has handled the back press and the default action must not run.
     * CLOSE lets the check go on.
     */
    public enum BackPress {
        CANCEL,
        CLOSE
    }

    public interface OnTurnBackListener {
        BackPress onTurnBack();
    }

    /**
     * BaseActivity implements the listener and returns CLOSE by default, so for its subclasses the
     * decision usually falls through to the fragments.
     */
    public static boolean isCancelTurnBack(AppCompatActivity baseActivity) {
        if (baseActivity instanceof OnTurnBackListener) {
            if (((OnTurnBackListener) baseActivity).onTurnBack() == BackPress.CANCEL) {
                return true;
            }
        }
        //遍历层级
        return isCancelTurnBack(baseActivity.getSupportFragmentManager());
    }

    public static boolean isCancelTurnBack(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (AppCollectionHelper.isEmpty(fragments)) {
            return false;
        }
        // For top-level fragments [A, B] where B holds child C, the asking order is C, then A's
        // children, then B, then A. onTurnBack may therefore run on several listeners before one
        // answers CANCEL.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            List<Fragment> childFragmentManagerFragments = childFragmentManager.getFragments();
            if (!AppCollectionHelper.isEmpty(childFragmentManagerFragments)) {
                for (Fragment childFragment : childFragmentManagerFragments) {
                    if (isCancelTurnBack(childFragment)) {
                        return true;
                    }
                }
            }

        }
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (isCancelTurnBack(fragment)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCancelTurnBack(Fragment fragment) {
        // Hidden fragments, such as those switched away by BaseActivity.addFragment, and fragments
        // that are not resumed are never asked.
        if (fragment != null && fragment.isVisible() && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && fragment instanceof OnTurnBackListener) {
            if (((OnTurnBackListener) fragment).onTurnBack() == BackPress.CANCEL) {
                return true;
            }
        }
        return false;
    }
}

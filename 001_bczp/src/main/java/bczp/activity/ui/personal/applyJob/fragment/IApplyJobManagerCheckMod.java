/*
 * Declares callbacks that toggle a check mode and run two separate refreshes.
 */
package bczp.activity.ui.personal.applyJob.fragment;

public interface IApplyJobManagerCheckMod {
    void changeCheckMod(boolean b);
    void refresh1();
    void refresh2();
}

package bczp.activity.ui.personal.resume.event;

/**
 * Posted on the greenrobot EventBus whenever a part of the resume has been saved, so that the
 * screens showing the resume load it again. mChangeItem tells which part changed when that
 * matters: 1 education, 2 work experience, 3 works (or the resume as a whole); 0 any other part.
 */
public class ResumeChangeEvent {

    public static final int CHANGE_ITEM_OTHER = 0;
    public static final int CHANGE_ITEM_EDU = 1;
    public static final int CHANGE_ITEM_WORK = 2;
    public static final int CHANGE_ITEM_WORKS = 3;

    public int mChangeItem = CHANGE_ITEM_OTHER;
}

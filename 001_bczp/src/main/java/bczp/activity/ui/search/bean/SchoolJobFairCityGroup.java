package bczp.activity.ui.search.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Letter header in the fair city picker, with SchoolJobFairCity rows as children.
 */
public class SchoolJobFairCityGroup extends AbstractExpandableItem<SchoolJobFairCity> implements MultiItemEntity {
    private String mLetter;

    /**
     * The parameter shares the field's name, so this. is needed. Without it the assignment would
     * write the parameter to itself.
     */
    public SchoolJobFairCityGroup(String mLetter) {
        this.mLetter = mLetter;
    }

    public String getLetter() {
        return mLetter;
    }

    public void setLetter(String letter) {
        this.mLetter = letter;
    }

    /**
     * Type 0 is the header layout. Child row types in the same adapter need a different value.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}

/*
 * A ConstraintLayout that treats some of its descendants as a radio group. The rg_ids attribute
 * names them as comma-separated id names, and rg_checkid gives the one selected at the start.
 * After inflation the names are resolved, each found view gets this group as its click listener,
 * and selection is shown through setSelected. A click, or check with a member's id, stores the id,
 * reselects the views and notifies the listener.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.cytaria.framework.R;

import java.util.ArrayList;
import java.util.List;

public class ConstraintRadioGroup extends ConstraintLayout implements View.OnClickListener {

    String mReferenceIds;
    List<View> mViews;
    /**
     * Id of the selected view; 0 means nothing is selected.
     */
    int mSelectId;
    Context myContext;
    OnItemClickListener click;

    public ConstraintRadioGroup(Context context) {
        super(context);
        init(context, null);
    }

    public ConstraintRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        myContext = context;
        // Without attributes mViews stays null and no ids are read. onFinishInflate then skips
        // setup, and check returns at once.
        if (attrs == null) {
            return;
        }
        mViews = new ArrayList<>();

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintRadioGroup);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ConstraintRadioGroup_rg_ids) {
                mReferenceIds = a.getString(attr);
            } else if (attr == R.styleable.ConstraintRadioGroup_rg_checkid) {
                mSelectId = a.getResourceId(attr, 0);
            }
        }
        a.recycle();
    }


    /**
     * 返回选中的id
     */
    public int getCheckId() {
        return mSelectId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after inflation because the named views must already be children before
        // findViewById can find them.
        if (!TextUtils.isEmpty(mReferenceIds)) {
            setIds(mReferenceIds);
            initView();
        }
    }

    private void initView() {
        // Only the view whose id matches is selected and all others are cleared. With no
        // selection, nothing is changed.
        if (mViews != null && mViews.size() > 0 && mSelectId != 0) {
            for (View view : mViews) {
                if (view.getId() == mSelectId) {
                    view.setSelected(true);
                } else {
                    view.setSelected(false);
                }
            }
        }
    }

    /**
     * 选中指定id的radio
     */
    public void check(int viewId){
        if (mViews == null || mViews.size() == 0) {
            return ;
        }
        for (View view : mViews) {
            if (view.getId() == viewId) {
                onClick(view);
                return ;
            }
        }
    }

    /**
     * 返回radioview
     */
    public List<View> getRadioViews(){
        return mViews;
    }

    private void setIds(String ids) {

        // Split the string on commas.
        if (ids != null) {
            int next;
            int index = 0;
            // "a, b" splits into "a" and " b", and addID trims each piece.
            while (-1 != (next = ids.indexOf(',', index))) {
                addID(ids.substring(index, next));
                index = next + 1;
            }
            addID(ids.substring(index));
        }
    }

    private void addID(String idString) {

        if (idString == null || null == myContext) {
            return;
        }
        idString = idString.trim();
        // Names are looked up as id resources in the app package. A name that does not resolve, or
        // a view not found under this layout, is skipped.
        int viewId = myContext.getResources().getIdentifier(idString, "id", myContext.getPackageName());
        if (viewId != 0) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(this);
                mViews.add(view);
            }
        }
    }

    /**
     * 列表点击监听
      */
    public void setItemCheckListener(OnItemClickListener click) {
        this.click = click;
        // A listener set while a selection exists is called at once with that view and its id.
        if (mSelectId != 0 && null != click) {
            click.onItemClick(findViewById(mSelectId), mSelectId);
        }
    }

    @Override
    public void onClick(View v) {
        // Stores the clicked view's id, refreshes every member's selected state, then notifies the
        // listener.
        mSelectId = v.getId();
        initView();
        if (null != click) {
            click.onItemClick(v, mSelectId);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int selectId);
    }

}

/*
 * Collects RadioButtons whose id names are listed, comma-separated, in the rg_referenced_ids
 * attribute into an internal list. init reads the attribute and does a first lookup.
 * onFinishInflate clears the list and repeats the lookup once the inflated children exist. setIds
 * splits the string and hands each piece to addID, which resolves the name to an id and finds that
 * view beneath this group.
 */
package cn.cytaria.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.cytaria.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioGroup that collects the RadioButtons named by its referenced ids attribute
 */
public class AppRadioGroup extends RadioGroup {

    private String mReferenceIds;
    private Context myContext;

    private List<RadioButton> mRadioButtons = new ArrayList<>();

    /**
     * Only the attribute constructor reads attributes; here mReferenceIds stays null, so
     * onFinishInflate collects nothing.
     */
    public AppRadioGroup(Context context) {
        super(context);
        myContext = context;
    }

    public AppRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray layoutedAttrs = getContext().obtainStyledAttributes(
                attrs, R.styleable.AppRadioGroup
        );
        final int N = layoutedAttrs.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = layoutedAttrs.getIndex(i);
            if (attr == R.styleable.AppRadioGroup_rg_referenced_ids) {
                mReferenceIds = layoutedAttrs.getString(attr);
                // Lookup runs during construction, so only buttons findViewById can reach at that
                // moment are collected; it runs again in onFinishInflate once children are added.
                this.setIds(mReferenceIds);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Clearing first keeps buttons already found during construction from being added twice.
        mRadioButtons.clear();
        setIds(mReferenceIds);
    }

    /**
     * Splits on every comma: "rb_a, rb_b" gives "rb_a" and " rb_b". The text after the last comma,
     * or the whole string if there is no comma, is always passed on too. A null string does
     * nothing.
     */
    private void setIds(String referenceIds) {
        if (referenceIds != null) {
            int start = 0;
            int firstIndex;
            while ((firstIndex = referenceIds.indexOf(',', start)) != -1) {
                addID(referenceIds.substring(start, firstIndex));
                start = firstIndex + 1;
            }
            addID(referenceIds.substring(start));
        }
    }

    private void addID(String idString) {
        if (idString == null)
            return;
        if (myContext == null)
            return;
        idString = idString.trim();
        // Names are looked up as id resources of the app's own package; 0 means no such id exists.
        int id = myContext.getResources().getIdentifier(
                idString, "id", myContext.getPackageName()
        );
        if (id != 0) {
            RadioButton radioButton = findViewById(id);
            if (radioButton != null) {
                // Repeated names are not filtered, so a button listed twice is added twice.
                mRadioButtons.add(radioButton);
            }
        } else {
            Log.w("AppRadioGroup", "Could not find id of \"" + idString + "\"");
        }
    }

}

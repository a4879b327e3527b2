/*
 * Binds the subscription layout, which has no includes. mapBindings fills nine slots, the root
 * RelativeLayout at 0 and the eight id views at 1 to 8, and the constructor hands those eight to
 * FragmentSubBinding. With no variables or observed fields, the dirty flags are set to 0x1 by
 * invalidateAll and cleared by executeBindings, with nothing bound in between.
 */
package com.ixtaro.aichatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubBindingImpl extends FragmentSubBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the id views are slots 1 to 8, 9 in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.close, 1);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.week, 2);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.week_rb, 3);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.year, 4);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.year_rb, 5);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.button_start, 6);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.restore, 7);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.privacy, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, privacy at 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order: buttonStart 6, close 1, privacy 8, restore 7, week 2,
        // weekRb 3, year 4, yearRb 5; mixing up a radio button slot with a row slot would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so the binding counts as pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

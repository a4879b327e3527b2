/*
 * Binds the settings layout and its included nav bar. mapBindings fills six slots: the root at 0,
 * the navbar binding at 1 and the four text rows at 2 to 5. The constructor passes them to
 * FragmentSettingBinding before registering the navbar as contained and invalidating. Because the
 * navbar is the single observed field, invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to it.
 */
package com.ixtaro.aichatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtaro.aichatgpt.BR;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the included navbar slot 1; the id views follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"navbar"},
            new int[] {1},
            new int[] {com.ixtaro.aichatgpt.R.layout.navbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.rate_us, 2);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.contact_us, 3);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.privacy, 4);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.restore, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order, not slot order: contactUs is slot 3, navbar 1,
        // privacy 4, rateUs 2, restore 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.ixtaro.aichatgpt.databinding.NavbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // A rebind the navbar requests now goes through this binding.
        setContainedBinding(this.navbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 rebinds everything; 0x1 is the included navbar.
                mDirtyFlags = 0x2L;
        }
        // The navbar is invalidated too, so the included layout joins the next pass.
        navbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true for work pending in the navbar even when this binding's own flags are 0.
        if (navbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the navbar the same owner so its observers follow the same lifecycle.
        navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the navbar; other ids report no change.
                return onChangeNavbar((com.ixtaro.aichatgpt.databinding.NavbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNavbar(com.ixtaro.aichatgpt.databinding.NavbarBinding Navbar, int fieldId) {
        // BR._all (0) means the whole navbar changed; only then is bit 0x1 set and true returned
        // to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are reset first, then the navbar's pending bindings run; no views of this layout
        // get values here.
        executeBindingsOn(navbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

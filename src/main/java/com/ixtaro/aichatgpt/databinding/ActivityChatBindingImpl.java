/*
 * Binds the chat layout to a ChatViewModel and records what needs refreshing as bits in
 * mDirtyFlags. The bits are 0x1 for stateOb, 0x2 for the navbar, 0x4 for pendingState, 0x8 for the
 * vm and 0x10 for a full invalidate. Change callbacks on the three observed objects set those
 * bits. executeBindings then copies the state text into the state TextView and uses pendingState
 * to show the progress bar and toggle the send button.
 */
package com.ixtaro.aichatgpt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtaro.aichatgpt.BR;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the root at index 0 contains the navbar layout, which is bound at
        // index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"navbar"},
            new int[] {4},
            new int[] {com.ixtaro.aichatgpt.R.layout.navbar});
        // Views with ids go to slots 5 to 8. The progress bar, state text and send button use
        // slots 1 to 3, and the constructor clears their tags after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.recycle_view, 5);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.bot_tool, 6);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.edit, 7);
        sViewsWithIds.put(com.ixtaro.aichatgpt.R.id.f_share, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the ids that onFieldChange dispatches: 0 stateOb, 1 navbar, 2
        // pendingState.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixtaro.aichatgpt.databinding.NavbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.navbar);
        this.state.setTag(null);
        setRootTag(root);
        // Called last so that the first bind happens once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used in executeBindings (0x1d, 0x19, 0x1c), so a full
                // invalidate recomputes both the text and the pending views. The navbar is
                // invalidated as well.
                mDirtyFlags = 0x10L;
        }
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
        // Work still pending in the included navbar counts as pending here too.
        if (navbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is set; any other id is reported as not set.
        if (BR.vm == variableId) {
            setVm((com.ixtaro.aichatgpt.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixtaro.aichatgpt.chat.ChatViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both 0x19 and 0x1c, so a new vm refreshes the state text and the
            // pending views together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids come from the updateRegistration calls in executeBindings; an unknown id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmStateOb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNavbar((com.ixtaro.aichatgpt.databinding.NavbarBinding) object, fieldId);
            case 2 :
                return onChangeVmPendingState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmStateOb(androidx.databinding.ObservableField<java.lang.String> VmStateOb, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. set() on ObservableField and
        // ObservableBoolean reports that id, so every stateOb.set in the view model causes a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNavbar(com.ixtaro.aichatgpt.databinding.NavbarBinding Navbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPendingState(androidx.databinding.ObservableBoolean VmPendingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change that arrives while
        // binding sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmStateObGet = null;
        int vmPendingStateBooleanViewVISIBLEViewGONE = 0;
        boolean vmPendingStateGet = false;
        com.ixtaro.aichatgpt.chat.ChatViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmPendingState = null;
        androidx.databinding.ObservableField<java.lang.String> vmStateOb = null;
        boolean vmPendingStateBooleanFalseVmPendingStateBooleanTrue = false;

        // 0x1d covers everything except the navbar bit 0x2; a change in the navbar alone skips
        // reading the vm.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: setVm leaves flags at 0x8, and 0x8 & 0x19 is not zero, so the state text is
            // read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.stateOb
                        vmStateOb = vm.stateOb;
                    }
                    // Moves the listener for slot 0 to the current vm's stateOb; a null vm passes
                    // null.
                    updateRegistration(0, vmStateOb);


                    if (vmStateOb != null) {
                        // read vm.stateOb.get()
                        vmStateObGet = vmStateOb.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.pendingState
                        vmPendingState = vm.pendingState;
                    }
                    updateRegistration(2, vmPendingState);


                    if (vmPendingState != null) {
                        // read vm.pendingState.get()
                        vmPendingStateGet = vmPendingState.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vmPendingStateGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read vm.pendingState.get() ? View.VISIBLE : View.GONE
                    vmPendingStateBooleanViewVISIBLEViewGONE = ((vmPendingStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !vm.pendingState.get()
                    vmPendingStateBooleanFalseVmPendingStateBooleanTrue = !vmPendingStateGet;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.buttonSend.setClickable(vmPendingStateBooleanFalseVmPendingStateBooleanTrue);
            this.mboundView1.setVisibility(vmPendingStateBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, vmStateObGet);
        }
        // Runs the navbar binding's own pass on every call.
        executeBindingsOn(navbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

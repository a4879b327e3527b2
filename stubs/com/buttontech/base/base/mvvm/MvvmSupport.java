// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): what
// the activity and fragment bases share, finding the view model class from the screen's generic
// VM type.
package com.buttontech.base.base.mvvm;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class MvvmSupport {
    private MvvmSupport() {
    }

    /** The VM argument of the nearest generic superclass, or BaseViewModel when there is none. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> screen) {
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class) {
                    return (Class<? extends BaseViewModel>) args[1];
                }
            }
        }
        return BaseViewModel.class;
    }
}

// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): the
// screen callbacks the MVVM bases run once the binding and view model exist.
package com.buttontech.base.base.mvvm;

public interface IBaseView {
    default void initViewObservable() {
    }
}

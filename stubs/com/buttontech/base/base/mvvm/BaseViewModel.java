// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): the
// view model base, an AndroidViewModel.
package com.buttontech.base.base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}

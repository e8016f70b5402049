/*
 * A data-binding observable whose one flag is true by default, so a screen starts with its content
 * shown.
 */
package com.cydadex.library.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

/**
 * Base view model of a titled screen: mBoolShowLayout shows the content when true and the
 * progress bar when false.
 */
public class ViewModel extends BaseObservable {
    public ObservableBoolean mBoolShowLayout = new ObservableBoolean(true);
}

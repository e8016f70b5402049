/*
 * Stand-in for androidx viewbinding's android.viewbinding.ViewBinding, which the databinding
 * library 9.5.0's ViewDataBinding implements (com.android.databinding:viewbinding is not served).
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

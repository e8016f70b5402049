/*
 * Maps a layout resource id to the binding object for that layout, for seventeen layouts split
 * between the library's R and the app module's R. The binding runtime hands the inflated root view
 * to getDataBinder, which compares the id against each known layout and builds the matching
 * BindingImpl; that constructor then walks the view tree and collects the views. The other
 * overrides report that no layout needs the multi-root or include lookups, and convertBrIdToString
 * turns the two ids in BR back into their names.
 */
package android.databinding;

import android.view.View;

import com.cydadex.library.BR;
import com.cydadex.library.R;
import com.cydadex.library.databinding.ActionbarLayoutBindingImpl;
import com.cydadex.library.databinding.ActivityGridBindingImpl;
import com.cydadex.library.databinding.ActivityListBindingImpl;
import com.cydadex.library.databinding.ActivityRecyclerListBindingImpl;
import com.cydadex.library.databinding.AppUpdateLayoutBindingImpl;
import com.cydadex.library.databinding.DialogCommentLayoutBindingImpl;
import com.cydadex.library.databinding.DialogImageSelectBindingImpl;
import com.cydadex.library.databinding.DialogOfflineTrainCommentBindingImpl;
import com.cydadex.library.databinding.GridMenuItemBindingImpl;
import com.cydadex.library.databinding.ImageDetailActivityBindingImpl;
import com.cydadex.library.databinding.ImageSelectGridItemBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityImageSelectBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityLaunchBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipCameraBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipcameraMaterialBindingImpl;
import com.eldaren.pipcamera.databinding.ActivityPipcameraSaveBindingImpl;

/**
 * What the databinding build step generates: the binding class of each layout id, for the
 * library's layouts and the app's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Tests the id against each layout in turn and returns a new binding on the first match; the
     * view must be the root of that very layout, since each constructor casts the views it finds
     * to the types that layout declares.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Library layouts come first, compared against the library's R; each branch creates a
        // fresh binding for the given view and component, which may be null.
        if (layoutId == R.layout.actionbar_layout) {
            return new ActionbarLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_grid) {
            return new ActivityGridBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_list) {
            return new ActivityListBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_recycler_list) {
            return new ActivityRecyclerListBindingImpl(component, view);
        } else if (layoutId == R.layout.app_update_layout) {
            return new AppUpdateLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_comment_layout) {
            return new DialogCommentLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_image_select) {
            return new DialogImageSelectBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_offline_train_comment) {
            return new DialogOfflineTrainCommentBindingImpl(component, view);
        } else if (layoutId == R.layout.grid_menu_item) {
            return new GridMenuItemBindingImpl(component, view);
        } else if (layoutId == R.layout.image_detail_activity) {
            return new ImageDetailActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.image_select_grid_item) {
            return new ImageSelectGridItemBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_launch) {
            return new ActivityLaunchBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_pip_camera) {
            return new ActivityPipCameraBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_image_select) {
            return new ActivityImageSelectBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_pipcamera_material) {
            return new ActivityPipcameraMaterialBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_pip) {
            return new ActivityPipBindingImpl(component, view);
        } else if (layoutId == com.eldaren.pipcamera.R.layout.activity_pipcamera_save) {
            return new ActivityPipcameraSaveBindingImpl(component, view);
        }
        // Reached when the id is none of the seventeen layouts; the caller gets null rather than
        // an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout includes another through a binding.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Reverses BR: id 1 matches mViewModel and gives "mViewModel", id 0 matches _all and gives
        // "_all", and any other id, say 2, fails both tests and gives null.
        return id == BR.mViewModel ? "mViewModel" : id == BR._all ? "_all" : null;
    }
}

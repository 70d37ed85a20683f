/*
 * Holds the main screen's views after its layout is inflated, each as a final field set once in
 * the constructor. MainActivity and the listeners it builds reach the views through these fields;
 * for example, BottomSheetStateListener hides mainBottomCoordinator through them.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * View binding of layout/activity_main: the views of the main screen that MainActivity and its
 * listeners use after binding.
 */
public final class MainBinding {
    public final RelativeLayout firstOpenLayout;
    public final AppCompatButton googleSignBtn;
    /**
     * The coordinator that holds mainBottomSheet. BottomSheetStateListener with kind 0 sets it
     * GONE once the sheet collapses or hides, and a GONE parent also hides the sheet inside it.
     */
    public final CoordinatorLayout mainBottomCoordinator;
    public final LinearLayout mainBottomSheet;
    public final TextView mainEasyJobCourseImgBtn;
    public final ProgressBar mainEasyJobCourseLoading;
    public final FloatingActionButton mainFloatingLogin;
    public final TabLayout mainTabLayout;
    public final ViewPager2 mainViewPager2;
    public final TextView userNameTxt;
    public final ProgressBar waitingProgressBar;

    /**
     * After root, the parameters follow the fields' order. Several share a type (two TextViews,
     * two ProgressBars), so swapping them still compiles and binds the wrong view. root,
     * firstOpenImageView and mainLinear are taken but not kept, so they can't be reached through
     * the binding.
     */
    public MainBinding(ConstraintLayout root, ImageView firstOpenImageView, RelativeLayout firstOpenLayout,
                       AppCompatButton googleSignBtn, CoordinatorLayout mainBottomCoordinator,
                       LinearLayout mainBottomSheet, TextView mainEasyJobCourseImgBtn,
                       ProgressBar mainEasyJobCourseLoading, FloatingActionButton mainFloatingLogin,
                       ShadowLinearLayout mainLinear, TabLayout mainTabLayout, ViewPager2 mainViewPager2,
                       TextView userNameTxt, ProgressBar waitingProgressBar) {
        this.firstOpenLayout = firstOpenLayout;
        this.googleSignBtn = googleSignBtn;
        this.mainBottomCoordinator = mainBottomCoordinator;
        this.mainBottomSheet = mainBottomSheet;
        this.mainEasyJobCourseImgBtn = mainEasyJobCourseImgBtn;
        this.mainEasyJobCourseLoading = mainEasyJobCourseLoading;
        this.mainFloatingLogin = mainFloatingLogin;
        this.mainTabLayout = mainTabLayout;
        this.mainViewPager2 = mainViewPager2;
        this.userNameTxt = userNameTxt;
        this.waitingProgressBar = waitingProgressBar;
    }
}

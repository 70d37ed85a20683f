/*
 * Plain field holder for the info screen: root is the layout's top view, and the hint text, page
 * indicator, pager and progress bar stay null until InfoActivity assigns them.
 */
package views;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding of layout/activity_info; InfoActivity fills the fields after looking the views up.
 */
public final class ActivityInfoBinding {
    public ConstraintLayout root;
    public TextView infoHintTopText;
    public CircleIndicator3 infoViewIndicator;
    public ViewPager2 infoViewPager;
    public ProgressBar infoViewProgressbar;
}

/*
 * Holds the views of layout activity_profile, one final field per view, all handed in by the code
 * that inflated the layout. Nothing here looks views up or checks them for null; the holder only
 * keeps references, so screen code can reach a view by name.
 */
package app.ui.forms;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The view binding of layout activity_profile: one field per view, named after its id.
 */
public final class ProfileBinding {
    /**
     * The layout's top view, the one to set as an activity's content or to return from a fragment.
     */
    public final RelativeLayout root;
    public final AppCompatEditText paymentAmountEditText;
    public final SmartMaterialSpinner paymentTypeSpinner;
    public final AppCompatEditText paymentWalletEditText;
    public final AppCompatButton paymentWithdrawBtn;
    public final ImageButton profileBackBtn;
    public final CoordinatorLayout profileBottomCoordinator;
    public final LinearLayout profileBottomSheet;
    public final TextView profileEMail;
    public final TextView profileEarningTotalTxt;
    /**
     * Along with the SmartMaterialSpinner, the only view type here that comes from a third-party
     * library rather than the platform or androidx.
     */
    public final ShapedImageView profileImg;
    public final TextView profileName;
    public final TextView profileTotalJobViewTxt;
    public final CardView profileWithdrawBtn;

    /**
     * The arguments are assigned in declaration order. Passing two views of the same type in
     * swapped positions still compiles but puts each in the wrong field, so callers must keep the
     * argument order in step with the fields.
     */
    public ProfileBinding(RelativeLayout root, AppCompatEditText paymentAmountEditText,
            SmartMaterialSpinner paymentTypeSpinner, AppCompatEditText paymentWalletEditText,
            AppCompatButton paymentWithdrawBtn, ImageButton profileBackBtn,
            CoordinatorLayout profileBottomCoordinator, LinearLayout profileBottomSheet,
            TextView profileEMail, TextView profileEarningTotalTxt, ShapedImageView profileImg,
            TextView profileName, TextView profileTotalJobViewTxt, CardView profileWithdrawBtn) {
        this.root = root;
        this.paymentAmountEditText = paymentAmountEditText;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.paymentWalletEditText = paymentWalletEditText;
        this.paymentWithdrawBtn = paymentWithdrawBtn;
        this.profileBackBtn = profileBackBtn;
        this.profileBottomCoordinator = profileBottomCoordinator;
        this.profileBottomSheet = profileBottomSheet;
        this.profileEMail = profileEMail;
        this.profileEarningTotalTxt = profileEarningTotalTxt;
        this.profileImg = profileImg;
        this.profileName = profileName;
        this.profileTotalJobViewTxt = profileTotalJobViewTxt;
        this.profileWithdrawBtn = profileWithdrawBtn;
    }
}

/*
 * Shows the user's profile and handles withdrawal requests, using an access key passed in the
 * intent. onCreate builds the view model from that key, inflates the layout, checks that every
 * required child view exists, wraps them in a ProfileBinding, fills the payment-type spinner, and
 * attaches click listeners, a bottom-sheet listener and two observers. onClick tells the buttons
 * apart by view id. The withdraw card opens or closes the payment sheet only when the balance
 * field is at least 25. The sheet's submit button checks the form against the same limit and the
 * balance, then sends the request asynchronously.
 */
package com.melbenor.appmobi.ui.activitys.profile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.BottomSheetStateListener;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import androidx.viewbinding.ViewBindings;
import com.melbenor.appmobi.AppHelper;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.api.RequestBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import factory.ProfileViewModelFactory;

import app.ui.forms.ProfileBinding;

import java.util.ArrayList;
import java.util.List;

import logging.DebugLogger;

import profilemodel.ProfileObserver;
import profilemodel.ProfileViewModel;
import profilemodel.WithdrawCallback;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.res.ResourcesCompat;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the root layout and all thirteen child views that onCreate looks up and checks, so
     * later code can use them without null checks.
     */
    public ProfileBinding binding;
    public ProfileViewModel viewModel;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Both withdraw paths compare against this value, and nothing in this class writes it. While
     * it stays at 0, tapping the withdraw card only shows the minimum-limit error, and any
     * positive amount fails the "amount bigger" check.
     */
    public Float balance = 0f;

    public static final int INITIAL_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key comes from the "acsKey" intent extra, and an empty key triggers back navigation.
        String key = getIntent().getStringExtra("acsKey");
        if(key.equals("")) onBackPressed();
        ProfileViewModelFactory factory = new ProfileViewModelFactory(key);
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so the factory's key is only used the first time the view model is created.
        viewModel = new ViewModelProvider(this,factory).get(ProfileViewModel.class);

        // The layout is inflated with no parent. Each required child is then looked up, and a
        // missing one aborts onCreate with an exception naming that id, so the layout file and
        // these lookups must stay in step.
        View root = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        AppCompatEditText paymentAmountEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.paymentAmountEditText);
        if (paymentAmountEditText == null) throw missingView(root, R.id.paymentAmountEditText);
        SmartMaterialSpinner paymentTypeSpinner = (SmartMaterialSpinner) ViewBindings.findChildViewById(root, R.id.paymentTypeSpinner);
        if (paymentTypeSpinner == null) throw missingView(root, R.id.paymentTypeSpinner);
        AppCompatEditText paymentWalletEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.paymentWalletEditText);
        if (paymentWalletEditText == null) throw missingView(root, R.id.paymentWalletEditText);
        AppCompatButton paymentWithdrawBtn = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.paymentWithdrawBtn);
        if (paymentWithdrawBtn == null) throw missingView(root, R.id.paymentWithdrawBtn);
        ImageButton profileBackBtn = (ImageButton) ViewBindings.findChildViewById(root, R.id.profileBackBtn);
        if (profileBackBtn == null) throw missingView(root, R.id.profileBackBtn);
        CoordinatorLayout profileBottomCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.profileBottomCoordinator);
        if (profileBottomCoordinator == null) throw missingView(root, R.id.profileBottomCoordinator);
        LinearLayout profileBottomSheet = (LinearLayout) ViewBindings.findChildViewById(root, R.id.profileBottomSheet);
        if (profileBottomSheet == null) throw missingView(root, R.id.profileBottomSheet);
        TextView profileEMail = (TextView) ViewBindings.findChildViewById(root, R.id.profileEMail);
        if (profileEMail == null) throw missingView(root, R.id.profileEMail);
        TextView profileEarningTotalTxt = (TextView) ViewBindings.findChildViewById(root, R.id.profileEarningTotalTxt);
        if (profileEarningTotalTxt == null) throw missingView(root, R.id.profileEarningTotalTxt);
        ShapedImageView profileImg = (ShapedImageView) ViewBindings.findChildViewById(root, R.id.profileImg);
        if (profileImg == null) throw missingView(root, R.id.profileImg);
        TextView profileName = (TextView) ViewBindings.findChildViewById(root, R.id.profileName);
        if (profileName == null) throw missingView(root, R.id.profileName);
        TextView profileTotalJobViewTxt = (TextView) ViewBindings.findChildViewById(root, R.id.profileTotalJobViewTxt);
        if (profileTotalJobViewTxt == null) throw missingView(root, R.id.profileTotalJobViewTxt);
        CardView profileWithdrawBtn = (CardView) ViewBindings.findChildViewById(root, R.id.profileWithdrawBtn);
        if (profileWithdrawBtn == null) throw missingView(root, R.id.profileWithdrawBtn);

        // The layout's root element must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new ProfileBinding(rootLayout, paymentAmountEditText, paymentTypeSpinner, paymentWalletEditText,
                paymentWithdrawBtn, profileBackBtn, profileBottomCoordinator, profileBottomSheet, profileEMail,
                profileEarningTotalTxt, profileImg, profileName, profileTotalJobViewTxt, profileWithdrawBtn);
        setContentView(rootLayout);
        // The order added here is the order shown in the spinner. The selected item's text is sent
        // as the payment type in onClick.
        List<String> payOptions = new ArrayList<>();
        payOptions.add(getString(R.string.tether_usd));
        payOptions.add(getString(R.string.bitcoin));
        payOptions.add(getString(R.string.paypal));
        payOptions.add(getString(R.string.bank));

        Typeface typeface = ResourcesCompat.getFont(this, R.font.open_sans_bold);
        binding.paymentTypeSpinner.setTypeface(typeface);
        binding.paymentTypeSpinner.setItem(payOptions);

        // All three buttons share this activity as their listener, and onClick routes each tap by
        // comparing view ids.
        binding.profileBackBtn.setOnClickListener(this);
        binding.profileWithdrawBtn.setOnClickListener(this);
        binding.paymentWithdrawBtn.setOnClickListener(this);

        // BottomSheetBehavior.from requires the sheet to be a direct child of a CoordinatorLayout
        // with a bottom-sheet behavior set, and throws IllegalArgumentException otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.profileBottomSheet);
        // Register the sheet state listener only once
        BottomSheetStateListener sheetListener = new BottomSheetStateListener(this, 1);
        bottomSheetBehavior.addBottomSheetCallback(sheetListener);
        // The same observer class serves both LiveData streams, with mode 0 for profile data and 1
        // for withdraw results; both stop with this activity's lifecycle.
        viewModel.profileData.observe(this, new ProfileObserver(this, 0));
        viewModel.withdrawData.observe(this, new ProfileObserver(this, 1));
    }

    /**
     * The message carries the full resource name, for example
     * "com.melbenor.appmobi:id/profileImg".
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if(id == binding.profileBackBtn.getId()){
            onBackPressed();
        } else if (id == binding.profileWithdrawBtn.getId()){
            // The withdraw card works only from a balance of 25 upward: for example, 24.5 shows
            // the minimum-limit error, while 25 toggles the sheet.
            if(balance >= 25.f){
                // A collapsed or hidden sheet is shown and expanded. Any other state, including
                // expanded, dragging or settling, hides the coordinator and collapses the sheet,
                // so a second tap closes it.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                        || bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.profileBottomCoordinator.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }else {
                    binding.profileBottomCoordinator.setVisibility(View.GONE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                DebugLogger.debug(balance);
                AppHelper.showError(this,getString(R.string.error_min_withdraw_limit));
            }
        }  else if (id == binding.paymentWithdrawBtn.getId()){
            String paymentAmount = binding.paymentAmountEditText.getText().toString();
            // With no spinner selection the payment type becomes an empty string, which the check
            // below rejects.
            String selectedPayment = binding.paymentTypeSpinner.getSelectedItem() != null ? binding.paymentTypeSpinner.getSelectedItem().toString() : "";
            String paymentWallet = binding.paymentWalletEditText.getText().toString();
            try {
                // The parsed value is discarded; this call only checks that the text is a number
                // before the real parse further down.
                Float.parseFloat(paymentAmount);
            } catch (NumberFormatException e) {
                // An amount that is not a number, such as a lone ".", counts as an empty field.
                paymentAmount = "";
            }
            // All three fields must be non-empty before any amount checks run.
            if(!selectedPayment.equals("") && !paymentWallet.equals("") && !paymentAmount.equals("")){
                float floatAmount = Float.parseFloat(paymentAmount);
                // The balance check runs before the minimum check. With a balance of 30: an amount
                // of 40 gives "amount bigger", 20 gives the minimum-limit error, and 25 sends the
                // request.
                if(floatAmount > balance)
                    AppHelper.showError(this,getString(R.string.error_amount_bigger));
                else if(floatAmount < 25)
                    AppHelper.showError(this,getString(R.string.error_min_withdraw_limit));
                else {
                    RequestBody body = new RequestBody.UserBuilder().paymentDetails(floatAmount, paymentWallet,selectedPayment).build();
                    // The request is queued asynchronously with the view model's access key, and
                    // WithdrawCallback in mode 1 receives the result.
                    ManagerAll.getInstance().withdraw(viewModel.accessKey, body).enqueue(new WithdrawCallback(viewModel, 1));
                }
            } else {
                AppHelper.showError(this,getString(R.string.error_null_input));
            }

        }
    }

}

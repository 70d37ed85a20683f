/*
 * Renders ProfileViewModel's two LiveData streams into ProfileActivity's binding. One class serves
 * both, and kind decides how the untyped value is cast: kind 0 expects a User, any other kind a
 * Withdraw. A null value ends in an error message; anything else fills the profile or shows a
 * success message.
 */
package profilemodel;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.melbenor.appmobi.AppHelper;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.User;
import com.melbenor.appmobi.models.Withdraw;
import com.melbenor.appmobi.ui.activitys.profile.ProfileActivity;

/**
 * Shows the profile screen's backend answers. Kind 0 fills the user's data and sets the balance,
 * kind 1 shows the result of a withdraw request. A null value is a failed call.
 */
public class ProfileObserver implements Observer<Object> {

    private final ProfileActivity activity;
    private final int kind;

    public ProfileObserver(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The cast must match the LiveData this observer is attached to; a User reaching kind 1
        // throws ClassCastException.
        if (kind == 0) {
            showUser((User) value);
        } else {
            showWithdraw((Withdraw) value);
        }
    }

    private void showUser(User user) {
        if (user == null) {
            AppHelper.showError(activity, activity.getString(R.string.error_profile_load));
            return;
        }
        activity.binding.profileName.setText(user.getUserName());
        activity.binding.profileEMail.setText(user.getEmail());
        activity.binding.profileTotalJobViewTxt.setText(String.valueOf(user.getTotalViewCount()));
        // The balance is the user's withdrawalCount ("$numberDecimal"): what the job views have
        // earned and can be withdrawn, shown as the earnings total. No key means nothing earned.
        String earnings = user.getWithdrawalCount() != null ? user.getWithdrawalCount().getNumberDecimal() : "0";
        // For example, a withdrawalCount of "12.50" sets balance to 12.5 and shows "12.50"
        // unchanged in the earnings text.
        activity.balance = Float.parseFloat(earnings);
        activity.binding.profileEarningTotalTxt.setText(activity.getString(R.string.profile_money, earnings));
        Glide.with(activity).load(user.getProfileImg()).placeholder(R.drawable.profile_img_placeholder)
                .into(activity.binding.profileImg);
    }

    private void showWithdraw(Withdraw withdraw) {
        if (withdraw == null) {
            AppHelper.showError(activity, activity.getString(R.string.error_withdraw));
            return;
        }
        // A missing amount is shown as an empty string, so the success message is still shown.
        String amount = withdraw.getAmount() != null ? withdraw.getAmount().getNumberDecimal() : "";
        AppHelper.showSuccess(activity, activity.getString(R.string.withdraw_sent, amount, withdraw.getPaymentType()));
    }
}

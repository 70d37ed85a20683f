/*
 * Tests ProfileActivity against the test backend: showing a user loaded by access key, the error
 * shown for an unknown key, the withdraw panel that opens only at a balance of 25 or more, and the
 * withdraw form's checks in the order the screen applies them. open() passes the key as the
 * "acsKey" extra, openUser() also waits until the view model holds profile data, and
 * userWithBalance25() builds a fresh user through ManagerAll calls. awaitToast() polls the latest
 * toast, because loading and withdrawing finish asynchronously.
 */
package com.melbenor.appmobi.ui.activitys.profile;

import static com.melbenor.appmobi.api.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melbenor.appmobi.R;
import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.api.TestBackend;

import java.io.IOException;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void startBackend() {
        // Every test in this class talks to the backend, so it is started before each one.
        TestBackend.start();
    }

    /** Opens the profile with the access key, as MainActivity does. */
    private static ProfileActivity open(String key) {
        // The key goes in the same "acsKey" extra that MainActivity sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class);
        return Robolectric.buildActivity(ProfileActivity.class, intent.putExtra("acsKey", key)).setup().get();
    }

    private static ProfileActivity openUser(String key) throws InterruptedException {
        ProfileActivity activity = open(key);
        // The screen is returned only after the view model holds profile data, so bindings and
        // balance are filled.
        await(() -> activity.viewModel.profileData.getValue() != null);
        return activity;
    }

    /** A new user whose job views earned exactly 25 (100 earnable views of 0.25). */
    private static String userWithBalance25() throws IOException {
        // A random sign-in token makes a new user on each call, so earlier withdrawals cannot
        // lower its balance.
        String key = ManagerAll.getInstance().login("google-token-" + UUID.randomUUID()).execute().body().getAccessToken();
        // 100 views at 0.25 each add up to exactly 25.
        for (int i = 0; i < 100; i++) {
            ManagerAll.getInstance().addView(key, "p1").execute();
        }
        return key;
    }

    private static void awaitToast(ProfileActivity activity, int message, Object... args) throws InterruptedException {
        // The message is formatted with the same arguments the screen uses, so the toast texts
        // match exactly.
        String expected = activity.getString(message, args);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheUserFromTheBackend() throws InterruptedException {
        ProfileActivity activity = openUser("key-bo");
        assertEquals("Bo Kim", activity.binding.profileName.getText().toString());
        assertEquals("bo@mail.example", activity.binding.profileEMail.getText().toString());
        assertEquals("3", activity.binding.profileTotalJobViewTxt.getText().toString());
        assertEquals("10.00 $", activity.binding.profileEarningTotalTxt.getText().toString());
        // The balance field holds the same 10 that is shown as "10.00 $".
        assertEquals(10f, activity.balance, 0f);
    }

    @Test
    public void unknownKeyShowsTheLoadError() throws InterruptedException {
        ProfileActivity activity = open("no-such-key");
        awaitToast(activity, R.string.error_profile_load);
        // After a failed load the balance stays at 0.
        assertEquals(0f, activity.balance, 0f);
    }

    @Test
    public void withdrawPanelOpensFrom25Only() throws Exception {
        ProfileActivity poor = openUser("key-bo");
        // This user has 10, below the minimum of 25, so the panel should stay hidden.
        poor.binding.profileWithdrawBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitToast(poor, R.string.error_min_withdraw_limit);
        assertEquals(View.GONE, poor.binding.profileBottomCoordinator.getVisibility());

        ProfileActivity activity = openUser(userWithBalance25());
        assertEquals(25f, activity.balance, 0f);
        // At exactly 25 the first click opens the panel fully expanded.
        activity.binding.profileWithdrawBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.profileBottomCoordinator.getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
        // A second click closes the panel again.
        activity.binding.profileWithdrawBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.profileBottomCoordinator.getVisibility());
    }

    @Test
    public void withdrawChecksTheInputThenSends() throws Exception {
        ProfileActivity activity = openUser(userWithBalance25());
        activity.binding.profileWithdrawBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With both fields empty, the empty-input check comes first.
        activity.binding.paymentWithdrawBtn.performClick();
        awaitToast(activity, R.string.error_null_input);
        activity.binding.paymentWalletEditText.setText("wallet-7");
        // 25.5 is above the balance of 25.
        activity.binding.paymentAmountEditText.setText("25.5");
        activity.binding.paymentWithdrawBtn.performClick();
        awaitToast(activity, R.string.error_amount_bigger);
        // 24 is within the balance but below the minimum of 25.
        activity.binding.paymentAmountEditText.setText("24");
        activity.binding.paymentWithdrawBtn.performClick();
        awaitToast(activity, R.string.error_min_withdraw_limit);
        // "." has no digits and is reported as empty input.
        activity.binding.paymentAmountEditText.setText(".");
        activity.binding.paymentWithdrawBtn.performClick();
        awaitToast(activity, R.string.error_null_input);

        activity.binding.paymentAmountEditText.setText("25");
        activity.binding.paymentWithdrawBtn.performClick();
        // 25 passes every check; the toast shows the amount as a float, "25.0", followed by the
        // currency name.
        awaitToast(activity, R.string.withdraw_sent, "25.0", activity.getString(R.string.tether_usd));
        // The shown balance is not reloaded, so the backend refuses a second 25.
        activity.binding.paymentWithdrawBtn.performClick();
        awaitToast(activity, R.string.error_withdraw);
    }
}

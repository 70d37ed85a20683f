/*
 * Turns a Retrofit answer into a LiveData value. onResponse passes on the body of a successful
 * response, every other outcome becomes null, and post picks the target LiveData by kind.
 */
package profilemodel;

import com.melbenor.appmobi.models.User;
import com.melbenor.appmobi.models.Withdraw;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile screen's Retrofit callback. Kind 0 answers the user request into profileData, kind
 * 1 the withdraw request into withdrawData. A failed call or an error answer posts null. Values
 * are posted, as Retrofit may answer off the main thread.
 */
public class WithdrawCallback<T> implements Callback<T> {

    private final ProfileViewModel viewModel;
    private final int kind;

    public WithdrawCallback(ProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers only status codes 200 to 299, so a 404 or 500 posts null, and so
        // does a success that has no body.
        post(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        post(null);
    }

    private void post(T value) {
        if (kind == 0) {
            viewModel.profileData.postValue((User) value);
        } else {
            viewModel.withdrawData.postValue((Withdraw) value);
        }
    }
}

/*
 * Starts the user request in its constructor and keeps both answers in LiveData. LiveData holds
 * the latest value, so an observer attached after the answer arrives still receives it.
 */
package profilemodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melbenor.appmobi.api.ManagerAll;
import com.melbenor.appmobi.models.User;
import com.melbenor.appmobi.models.Withdraw;

/**
 * Holds the profile screen's data. The signed-in user is loaded from the backend as soon as the
 * model is made; withdraw answers arrive in withdrawData. A null value means the call failed.
 */
public class ProfileViewModel extends ViewModel {

    public final String accessKey;
    public final MutableLiveData<User> profileData = new MutableLiveData<>();
    public final MutableLiveData<Withdraw> withdrawData = new MutableLiveData<>();

    public ProfileViewModel(String accessKey) {
        this.accessKey = accessKey;
        // Kind 0 routes this answer into profileData.
        ManagerAll.getInstance().getUser(accessKey).enqueue(new WithdrawCallback<User>(this, 0));
    }
}

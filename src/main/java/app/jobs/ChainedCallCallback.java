package app.jobs;

import course.CourseLoader;
import tracking.TrackerHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of a three-call course chain: success here enqueues searchCall, whose handler
 * enqueues detailCall.
 */
public final class ChainedCallCallback implements Callback {
    public final CourseLoader owner;
    public final Call searchCall;
    public final Call detailCall;

    public ChainedCallCallback(CourseLoader owner, Call searchCall, Call detailCall) {
        this.owner      = owner;
        this.searchCall = searchCall;
        this.detailCall = detailCall;
    }

    @Override
    public void onResponse(Call call, Response resp) {
        // A failed or empty response at any step ends the chain quietly with the course list
        // untouched.
        if (!resp.isSuccessful() || resp.body() == null) {
            return;
        }
        Callback c = new MultiResponseCallback(this, 1, resp);
        searchCall.enqueue(c);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        TrackerHolder.report();  // courses request failed
    }
}

/*
 * Starts a three-request course chain. A usable first response is passed, with this callback, to a
 * selector-1 MultiResponseCallback on instructorCall. That callback enqueues urlCall, whose
 * handler merges all three bodies into the owner's course list.
 */
package app.jobs;

import course.CourseLoader;
import tracking.TrackerHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of a three-call course chain: success here enqueues instructorCall, whose handler
 * enqueues urlCall.
 */
public final class ChainedCallCallback implements Callback {
    public final CourseLoader owner;
    public final Call instructorCall;
    public final Call urlCall;

    public ChainedCallCallback(CourseLoader owner, Call instructorCall, Call urlCall) {
        this.owner      = owner;
        this.instructorCall = instructorCall;
        this.urlCall = urlCall;
    }

    @Override
    public void onResponse(Call call, Response resp) {
        // An unsuccessful or empty reply ends the chain silently, so neither later call runs.
        if (!resp.isSuccessful() || resp.body() == null) {
            return;
        }
        instructorCall.enqueue(new MultiResponseCallback(this, 1, resp));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        TrackerHolder.report();  // courses request failed
    }
}

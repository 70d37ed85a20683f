/*
 * Holds an immutable pair of URI and descendant flag, and defines value equality over exactly
 * those two fields so that hash-based sets and maps treat matching triggers as one.
 */
package work;

import android.net.Uri;

import java.util.Objects;

/**
 * A content URI whose changes start work, and whether changes below it count too. WorkManager
 * 2.7's own trigger cannot be created outside its package, so the decoded triggers are these.
 * Two triggers with the same URI and flag are equal, so a set keeps one of them.
 */
public final class UriTrigger {
    public final boolean triggerForDescendants;
    public final Uri uri;

    public UriTrigger(boolean triggerForDescendants, Uri uri) {
        this.triggerForDescendants = triggerForDescendants;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UriTrigger)) {
            return false;
        }
        UriTrigger trigger = (UriTrigger) other;
        // This trigger's uri must be non-null, since its equals is called here.
        return triggerForDescendants == trigger.triggerForDescendants && uri.equals(trigger.uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal triggers always share a hash
        // code.
        return Objects.hash(uri, triggerForDescendants);
    }
}

/*
 * Single-method callback through which a posts list hands on its tapped post.
 */
package listeners;

import com.melbenor.appmobi.models.PostsItem;

/**
 * Told when a row of a posts list is tapped.
 */
public interface PostItemClickListener {
    void onPostClicked(PostsItem post);
}

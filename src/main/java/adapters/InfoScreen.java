/*
 * Shows a list of posts as post_item rows and routes two taps per row: the row itself goes to a
 * PostItemClickListener, and its options button goes to ItemSpacing. ItemSpacing gets a
 * FavoriteRealm copy of the post, built at tap time. The list is held by reference and counted on
 * each call, so its owner must notify the adapter after changing it. PostHolder is a public static
 * class, so other lists can bind the same layout.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.PostsItem;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import common.ItemSpacing;

import java.util.List;

import listeners.PostItemClickListener;

/**
 * The posts list of the news and all jobs tabs. A tap on a row goes to the click listener; the
 * row's options button opens the favorite / report popup through itemSpacing. A post without a
 * company location shows the country the list was loaded for.
 */
public final class InfoScreen extends RecyclerView.Adapter<InfoScreen.PostHolder> {
    public final Context context;
    public final List<PostsItem> posts;
    public final PostItemClickListener listener;
    public final ItemSpacing itemSpacing;
    /**
     * Shown in place of a company location that is null or empty.
     */
    public final String countryName;

    public InfoScreen(Context context, List<PostsItem> posts, PostItemClickListener listener, ItemSpacing itemSpacing, String countryName) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
        this.itemSpacing = itemSpacing;
        this.countryName = countryName;
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's; attachToRoot stays false
        // because RecyclerView adds the row itself.
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        PostsItem post = posts.get(position);
        // Example: a post whose company location is null or "" shows countryName. Any other value,
        // even one made only of spaces, is shown as is, because isEmpty is false for it.
        String location = post.getCompanyLocation() == null || post.getCompanyLocation().isEmpty()
                ? countryName : post.getCompanyLocation();
        holder.bind(post.getTitle(), post.getCompanyName(), location, post.getCreatedAt(), post.getJobSnippet());
        holder.itemView.setOnClickListener(v -> listener.onPostClicked(post));
        // Both listeners are reset on every bind, so a recycled row acts on its current post. The
        // favorite copy is made only when options is tapped.
        holder.options.setOnClickListener(v -> itemSpacing.showOptions(v, toFavorite(post)));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * The fields of a post that a favorite keeps.
     */
    public static FavoriteRealm toFavorite(PostsItem post) {
        // A new FavoriteRealm is made on each call and filled field by field; a post field not
        // listed here is not kept in the favorite.
        FavoriteRealm fav = new FavoriteRealm();
        fav.setPostUrl(post.getPostUrl());
        fav.setTitle(post.getTitle());
        fav.setRating(post.getRating());
        fav.setJobSnippet(post.getJobSnippet());
        fav.setJobDetails(post.getJobDetails());
        fav.setJobCategory(post.getJobCategory());
        fav.setCreatedAt(post.getCreatedAt());
        fav.setId(post.getId());
        fav.setCompanyName(post.getCompanyName());
        fav.setCompanyLocation(post.getCompanyLocation());
        return fav;
    }

    /**
     * A row of layout post_item; the favorites list uses it too.
     */
    public static final class PostHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView company;
        public final TextView location;
        public final TextView date;
        public final TextView snippet;
        public final View options;

        public PostHolder(View view) {
            super(view);
            title = view.findViewById(R.id.postTitleTxt);
            company = view.findViewById(R.id.postCompanyTxt);
            location = view.findViewById(R.id.postLocationTxt);
            date = view.findViewById(R.id.postDateTxt);
            snippet = view.findViewById(R.id.postSnippetTxt);
            options = view.findViewById(R.id.postOptionsBtn);
        }

        public void bind(String titleText, String companyText, String locationText, String createdAt, String snippetText) {
            title.setText(titleText);
            company.setText(companyText);
            location.setText(locationText);
            // createdAt is passed unchanged to AppHelper.timeAgo, which turns it into the age text
            // using the row's own context.
            date.setText(com.melbenor.appmobi.AppHelper.timeAgo(itemView.getContext(), createdAt));
            snippet.setText(snippetText);
        }
    }
}

/*
 * RecyclerView adapter that shows a list of image sources given as strings, loading each into a
 * cell with Glide. Each cell opens the full-screen viewer at its own position when tapped. The
 * activity and list passed in are kept as given and are also read by the click listener to build
 * the viewer intent.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdetia.happyfriendshipday.DashboardActivity;
import com.ixdetia.happyfriendshipday.R;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList<String> images;

    public ImageListAdapter(final Activity activity, final ArrayList<String> images) {
        super();
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new ImageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.bestofmonth_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        final Activity activity = this.activity;
        // Each bind attaches a fresh listener holding this bind's position, so a recycled view
        // gets the index of the item it now shows.
        Glide.with(activity).load(this.images.get(n)).into(imageViewHolder.imageView);
        imageViewHolder.imageView.setOnClickListener(new FullImageClickListener(this, n));
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(final View view) {
            super(view);
            // The cell layout must hold an ImageView with id img; otherwise this cast or the later
            // image loads fail.
            this.imageView = (ImageView)view.findViewById(R.id.img);
        }
    }
}

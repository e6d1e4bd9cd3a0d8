// Stand-in for the AppLovin MAX SDK, which is not served: not the SDK itself. It shows no ads.
package com.applovin.mediation.nativeAds.adPlacer;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the adapter that places ads among a list's rows. No ad is ever placed: it shows the
 * wrapped adapter's rows unchanged and passes on its change notices.
 */
public class MaxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    public MaxRecyclerAdapter(final MaxAdPlacerSettings settings, final RecyclerView.Adapter<?> adapter, final Activity activity) {
        this.adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // Notices pass through with positions unchanged, as no ad rows sit between them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        adapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        adapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts only the wrapped rows; MAX adds its placed ad rows here.
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(final int position) {
        return adapter.getItemViewType(position);
    }

    /**
     * Loads nothing; MAX fetches the ads it places among the rows.
     */
    public void loadAds() {
    }

    public void destroy() {
    }
}

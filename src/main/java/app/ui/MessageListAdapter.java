/*
 * Binds each StatusText in items to a message_item row and gives the row's text, share and speak
 * views listeners that hold the view holder. Those listeners reach the adapter's shared state
 * through holder.adapter: the context, the TextToSpeech engine, speakCount and the interstitial.
 * The interstitial starts loading in the constructor, so it may be ready by the time the first tap
 * comes.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ixdetia.happyfriendshipday.R;

import java.util.ArrayList;

/**
 * Rows of status texts for the list screens. A row's text opens the full view, its buttons share
 * or speak the text; the speech engine, the speak count and the interstitial are the adapter's.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.StatusViewHolder> {
    public final Context context;
    public final ArrayList<StatusText> items;
    /**
     * Null until the first view holder is created, and then shared by all rows.
     */
    public TextToSpeech textToSpeech;
    public int speakCount = 0;
    public final MaxInterstitialAd interstitialAd;

    public MessageListAdapter(final Context context, final ArrayList<StatusText> items) {
        super();
        this.context = context;
        this.items = items;
        // The cast needs the adapter to be built with an Activity as its context; any other
        // Context throws ClassCastException here.
        this.interstitialAd = new MaxInterstitialAd(context.getString(R.string.interstitial_id), (Activity) context);
        this.interstitialAd.loadAd();
    }

    @Override
    public final int getItemCount() {
        // items is read live, so code that changes the list has to notify the adapter itself.
        return this.items.size();
    }

    @Override
    public final StatusViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new StatusViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.message_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(final StatusViewHolder holder, final int n) {
        final StatusText item = this.items.get(n);
        holder.statusText.setText(item.text);
        // Listeners are rebuilt on every bind, so a recycled row acts on its current text.
        holder.itemView.setOnClickListener(new OptionsDialogClickListener(holder, 3, item.text));
        holder.statusText.setOnClickListener(new StatusSpeakListener(holder, item.text, 0));
        // The share listener gets the whole StatusText, while the other listeners get only its
        // text.
        holder.shareButton.setOnClickListener(new CopyShareListener(holder, 1, item));
        holder.speakButton.setOnClickListener(new StatusSpeakListener(holder, item.text, 1));
    }

    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        public final MessageListAdapter adapter;
        public final TextView statusText;
        public final ImageView shareButton;
        public final ImageView speakButton;

        public StatusViewHolder(final MessageListAdapter adapter, final View view) {
            super(view);
            this.adapter = adapter;
            this.statusText = (TextView) view.findViewById(R.id.itemStatusText);
            this.shareButton = (ImageView) view.findViewById(R.id.itemShareBtn);
            this.speakButton = (ImageView) view.findViewById(R.id.itemSpeakBtn);
            // One engine serves every row; the first holder starts it.
            if (adapter.textToSpeech == null) {
                // The init result for this shared engine goes to a TtsInitListener built with the
                // first holder.
                adapter.textToSpeech = new TextToSpeech(adapter.context, new TtsInitListener(this, 1));
            }
        }
    }
}

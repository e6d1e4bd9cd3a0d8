/*
 * A TextToSpeech init callback shared by the dashboard and the list rows. Action 0 treats target
 * as DashboardActivity, and any other action treats it as a status view holder whose adapter owns
 * the engine. When initialisation succeeds, it sets that engine's language.
 */
package app.ui;

import android.speech.tts.TextToSpeech;

import com.ixdetia.happyfriendshipday.DashboardActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int action;
    public final Object target;

    public TtsInitListener(Object context, int action) {
        this.action = action;
        this.target = context;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        switch (action) {
            case 0:
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                // Any status other than ERROR counts as ready, so the language is set only after a
                // usable init.
                if (status != TextToSpeech.ERROR) {
                    dashboardActivity.textToSpeech.setLanguage(new Locale("hin"));
                }
                return;
            default:
                MessageListAdapter.StatusViewHolder holder = (MessageListAdapter.StatusViewHolder) target;
                if (status != TextToSpeech.ERROR) {
                    holder.adapter.textToSpeech.setLanguage(new Locale("hin"));
                }
                return;
        }
    }
}

/*
 * Implements four callback interfaces with one class holding an int kind and an untyped target,
 * and each callback casts target to the type it needs. For a review info request, onComplete
 * stores a successful result on either the main screen or the long distance screen, chosen by
 * kind. onCommitContent turns content committed by an input method into a ContentInfoCompat and
 * offers it to the target view through ViewCompat.performReceiveContent. It first requests read
 * permission when the flags ask for it.
 */
package review;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.ixdetia.happyfriendshipday.MainActivity;
import com.ixdetia.happyfriendshipday.wishes.LongDistanceActivity;

import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Task;

/**
 * One class serves several callback interfaces, and target is cast to whatever the called method
 * expects. It must therefore match the interface in use. Kind is read only by onComplete().
 * The app creates it only as the completion listener of a review info request.
 */
public final class ReviewInfoListener implements InputConnectionCompat.OnCommitContentListener, s_2.a_2,
        i_2.a_2, OnCompleteListener<ReviewInfo> {

    public final int kind;
    public final Object target;

    public ReviewInfoListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // The cast comes first, so a target that is not a View fails before any permission is
        // requested.
        View view = (View) target;
        // flag bit 1: read permission on the content must be requested first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // A failed request makes the method return false, which tells the input method the
                // content was not accepted.
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Copy the bundle so that adding the content info never modifies the caller's opts.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            // The unwrapped platform InputContentInfo rides along in the extras under this key, so
            // a receiver can reach the platform object.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) inputContentInfo.unwrap());
        }
        // The clip holds a single item, the content URI, labelled with the content's description.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(
                inputContentInfo.getContentUri()));
        ContentInfoCompat.Builder payload;
        // Core 1.5.0 has one builder for every API level, so both branches get the same clip,
        // flags and extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        } else {
            payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        }
        payload.setLinkUri(inputContentInfo.getLinkUri());
        // opts can still be null here when no permission was requested, and then the payload
        // carries no extras.
        payload.setExtras(opts);
        // performReceiveContent returns the part that no receiver consumed, so null means the
        // whole payload was taken and true is reported.
        return ViewCompat.performReceiveContent(view, payload.build()) == null;
    }

    @Override
    public s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((l_2) target);
    }

    @Override
    public void releaseOutputBuffer(final i_2 outputBuffer) {
        // As in every method here, target must already have the type it is cast to.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) target, (k_2) outputBuffer);
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // Kind 3 means target is a MainActivity. Every other kind casts target to
        // LongDistanceActivity, so any other target throws ClassCastException.
        switch (kind) {
            case 3:
                MainActivity activity = ((MainActivity) target);
                // ReviewInfo is replaced only when task.isSuccessful() is true. Otherwise the earlier value
                // stays.
                if (task.isSuccessful()) {
                    activity.reviewInfo = task.getResult();
                }
                break;
            default:
                // Any kind other than 3 ends up here, and as in case 3 a failed task leaves the
                // stored reviewInfo as it was.
                LongDistanceActivity longDistanceActivity = ((LongDistanceActivity) target);
                if (task.isSuccessful()) {
                    longDistanceActivity.reviewInfo = task.getResult();
                }
        }
    }
}

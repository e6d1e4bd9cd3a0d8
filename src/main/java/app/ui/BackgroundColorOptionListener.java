package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * This works like BackgroundColorClickListener with its own resource set: 0–8 are colours, 9–13 are
 * gradients, and any other value is a picture.
 */
public final class BackgroundColorOptionListener implements View.OnClickListener {
    public final int option;
    public final StatusEditActivity activity;
    /**
     * This is the dialog passed to every d_2.n call after a background loads.
     */
    public final androidx.appcompat.app.AlertDialog dialog;


    public BackgroundColorOptionListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Each branch loads into activity.container before the shared d_2.n call with the
            // transparent colour and the dialog.
            case 0: {
                // Only options 0, 2, 4 and 12 call prepare(), always before loading.
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_12)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 1: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_17)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 2: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_21)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 3: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_26)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }

            case 4: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_3)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 5: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_35)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 6: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_40)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 7: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_44)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 8: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_49)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 9: {
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_3).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 10: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_8).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 11: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_12).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 12: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_16).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 13: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_20).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } default: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 0, activity, activity).n(R.drawable.bg_5).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
        }

    }


}

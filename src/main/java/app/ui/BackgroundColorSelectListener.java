package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * This works like BackgroundColorClickListener with its own resource set: 0–8 and 13 are colours, 9–12
 * are gradients, and 14 or any other value is a picture.
 */
public final class BackgroundColorSelectListener implements View.OnClickListener {
    /**
     * This is fixed at construction. Option 6, for example, gives color_4 here but color_39 and
     * color_40 in the sibling listeners.
     */
    public final int option;
    public final StatusEditActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;


    public BackgroundColorSelectListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Every branch loads into activity.container and then makes the same d_2.n call with
            // the transparent colour and the dialog.
            case 0: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_13)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 1: {
                // Options 1, 3, 5, 7, 9, 11 and the default call prepare(), always before loading.
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_18)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 2: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_22)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 3: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_27)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }

            case 4: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_31)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 5: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_36)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 6: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_4)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 7: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_45)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 8: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_50)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 9: {
                activity.prepare();
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_4).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 10: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_9).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 11: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_13).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 12: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_17).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 13: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_8)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 14: {
                // The picture options pass 0 as the second argument where colour and gradient
                // options pass 8.
                androidx.fragment.app.q0_2.h(activity.overlayView, 0, activity, activity).n(R.drawable.bg_1).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  default: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 0, activity, activity).n(R.drawable.bg_6).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
        }

    }


}

package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

/**
 * Applies one of sixteen preset backgrounds to the status image in StatusEditActivity. The option
 * picks the resource: 0–8 and 13 are solid colours, 9–12 are gradients, and 14 or any other value
 * is a picture.
 */
public final class BackgroundColorClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction. The same index selects a different resource in each sibling
     * listener. For example, option 0 gives color_11 here, color_12 in BackgroundColorOptionListener
     * and color_13 in BackgroundColorSelectListener.
     */
    public final int option;
    public final StatusEditActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;


    public BackgroundColorClickListener(StatusEditActivity activity, androidx.appcompat.app.AlertDialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        // Every option loads a color, gradient or picture into the status image
        switch (this.option) {


            // Every branch loads into activity.container first and then makes the same d_2.n call
            // with the transparent colour and the dialog. Keep that order when adding an option.
            case 0: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_11)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 1: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_16)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 2: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_2)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 3: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_25)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }

            case 4: {
                // Only options 4, 6, 8, 10 and the default call prepare(). It always runs before
                // the load, so keep it first if the branch is rearranged.
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_30)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
            case 5: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_34)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 6: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_39)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 7: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_43)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 8: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_48)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 9: {
                // Gradients pass a drawable id to n instead of a ColorDrawable to m.
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_2).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }  case 10: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_7).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 11: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_11).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 12: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).n(R.drawable.gradient_15).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 13: {
                androidx.fragment.app.q0_2.h(activity.overlayView, 8, activity, activity).m(new ColorDrawable(ContextCompat.getColor(activity, R.color.color_7)))
                        .z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } case 14: {
                // The picture options pass 0 as the second argument where colour and gradient
                // options pass 8.
                androidx.fragment.app.q0_2.h(activity.overlayView, 0, activity, activity).n(R.drawable.bg_4).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            } default: {
                activity.prepare();
                androidx.fragment.app.q0_2.h(activity.overlayView, 0, activity, activity).n(R.drawable.bg_10).z(activity.container);
                androidx.activity.result.d_2.n(activity, android.R.color.transparent, activity.container, dialog);
                break;
            }
        }

    }


}

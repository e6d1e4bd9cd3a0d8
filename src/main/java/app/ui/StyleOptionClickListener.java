/*
 * Handles a click for the status editor by running the branch chosen by an action code given at
 * construction. Code 0 reuses the shared font layout as a bottom-sheet alignment picker. Code 1
 * opens a bottom sheet of 50 solid and 20 gradient colour cards and gives each card a listener
 * that holds the activity, the dialog and a number. The remaining codes change the typeface of the
 * activity's statusTextView. The dialogs hand the same activity instance on to other listener
 * classes, so it flows from the first click through every nested listener.
 */
package app.ui;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.res.FontResources;

import com.ixdetia.happyfriendshipday.R;
import com.ixdetia.happyfriendshipday.StatusEditActivity;

public final class StyleOptionClickListener implements View.OnClickListener {
    /**
     * Passed on to every listener created in the dialogs. Its statusTextView is the only view the
     * direct branches change, and its inflater builds both sheets.
     */
    public final StatusEditActivity activity;
    /**
     * Branch selector: 0 opens the alignment sheet, 1 opens the colour sheet, 2 to 4 change the
     * typeface, and any other value loads the default font.
     */
    public final int action;

    /**
     * Stores both values without any check. An unexpected code is not rejected here and is routed
     * to the default branch on click.
     */
    public StyleOptionClickListener(StatusEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so the listener gives the same result whichever view it is
        // attached to.
        switch (action) {
            case 0: {
                // The MaterialDialogSheet theme, together with the window settings below, makes
                // this a full-width sheet at the bottom of the screen. Code 1 builds its sheet the
                // same way.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                View layout = activity.getLayoutInflater().inflate(R.layout.font_layout, null);
                builder.setView(layout);
                // Views are later looked up on the locally held layout rather than on the dialog.
                // This works because that same object was passed to setView.
                Dialog dialog = builder.show();
                dialog.setCancelable(true);
                // Back presses and taps outside close the sheet. None of the three alignment
                // listeners below is given the dialog.
                dialog.setCanceledOnTouchOutside(true);
                // The window belongs to the dialog created by builder.show(), so sizing must come
                // after it; -1 is MATCH_PARENT and -2 WRAP_CONTENT, giving a full-width sheet as
                // tall as its content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Bottom gravity anchors the full-width window to the lower screen edge.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                TextView titleText = (TextView) layout.findViewById(R.id.titleText);
                TextView descriptionText = (TextView) layout.findViewById(R.id.descriptionText);
                // font_layout carries three option groups at once. This branch looks up all three
                // so it can hide the two it does not use.
                HorizontalScrollView fonts = (HorizontalScrollView) layout.findViewById(R.id.fonts);
                HorizontalScrollView fontStyle = (HorizontalScrollView) layout.findViewById(R.id.fontStyle);
                LinearLayout textAlign = (LinearLayout) layout.findViewById(R.id.textAlign);
                titleText.setText("Font Alignment");
                descriptionText.setText("Choose font Alignment that suits your quote");
                // Only textAlign stays visible, which turns the shared layout into an alignment
                // picker. DialogOptionClickListener code 1 shows fontStyle from the same layout
                // instead.
                fontStyle.setVisibility(View.GONE);
                textAlign.setVisibility(View.VISIBLE);
                fonts.setVisibility(View.GONE);
                CardView leftAlign = (CardView) layout.findViewById(R.id.leftAlign);
                CardView centerAlign = (CardView) layout.findViewById(R.id.centerAlign);
                CardView rightAlign = (CardView) layout.findViewById(R.id.rightAlign);
                // Left and centre go to StatusEditClickListener and StatusEditOptionListener. Both
                // are built with code 3 and the activity but not the dialog.
                leftAlign.setOnClickListener(new StatusEditClickListener(activity, 3));
                centerAlign.setOnClickListener(new StatusEditOptionListener(activity, 3));
                // Right alignment traces to DialogOptionClickListener code 2, which sets the text
                // view's gravity to END with CENTER_VERTICAL. That listener has no reference to
                // the dialog.
                rightAlign.setOnClickListener(new DialogOptionClickListener(activity, 2));
                return;
            }
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
                // bg_color_layout supplies the colour cards. The dialog is kept in a local so that
                // every card listener below can be handed it.
                View layout = activity.getLayoutInflater().inflate(R.layout.bg_color_layout, null);
                builder.setView(layout);
                AlertDialog dialog = builder.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                // The fifty solid cards are looked up one by one by the ids solid_1 to solid_50.
                // An id absent from the layout would give null, and the call that sets its
                // listener would then fail.
                CardView solid1 = (CardView) layout.findViewById(R.id.solid_1);
                CardView solid2 = (CardView) layout.findViewById(R.id.solid_2);
                CardView solid3 = (CardView) layout.findViewById(R.id.solid_3);
                CardView solid4 = (CardView) layout.findViewById(R.id.solid_4);
                CardView solid5 = (CardView) layout.findViewById(R.id.solid_5);
                CardView solid6 = (CardView) layout.findViewById(R.id.solid_6);
                CardView solid7 = (CardView) layout.findViewById(R.id.solid_7);
                CardView solid8 = (CardView) layout.findViewById(R.id.solid_8);
                CardView solid9 = (CardView) layout.findViewById(R.id.solid_9);
                CardView solid10 = (CardView) layout.findViewById(R.id.solid_10);
                CardView solid11 = (CardView) layout.findViewById(R.id.solid_11);
                CardView solid12 = (CardView) layout.findViewById(R.id.solid_12);
                CardView solid13 = (CardView) layout.findViewById(R.id.solid_13);
                CardView solid14 = (CardView) layout.findViewById(R.id.solid_14);
                CardView solid15 = (CardView) layout.findViewById(R.id.solid_15);
                CardView solid16 = (CardView) layout.findViewById(R.id.solid_16);
                CardView solid17 = (CardView) layout.findViewById(R.id.solid_17);
                CardView solid18 = (CardView) layout.findViewById(R.id.solid_18);
                CardView solid19 = (CardView) layout.findViewById(R.id.solid_19);
                CardView solid20 = (CardView) layout.findViewById(R.id.solid_20);
                CardView solid21 = (CardView) layout.findViewById(R.id.solid_21);
                CardView solid22 = (CardView) layout.findViewById(R.id.solid_22);
                CardView solid23 = (CardView) layout.findViewById(R.id.solid_23);
                CardView solid24 = (CardView) layout.findViewById(R.id.solid_24);
                CardView solid25 = (CardView) layout.findViewById(R.id.solid_25);
                CardView solid26 = (CardView) layout.findViewById(R.id.solid_26);
                CardView solid27 = (CardView) layout.findViewById(R.id.solid_27);
                CardView solid28 = (CardView) layout.findViewById(R.id.solid_28);
                CardView solid29 = (CardView) layout.findViewById(R.id.solid_29);
                CardView solid30 = (CardView) layout.findViewById(R.id.solid_30);
                CardView solid31 = (CardView) layout.findViewById(R.id.solid_31);
                CardView solid32 = (CardView) layout.findViewById(R.id.solid_32);
                CardView solid33 = (CardView) layout.findViewById(R.id.solid_33);
                CardView solid34 = (CardView) layout.findViewById(R.id.solid_34);
                CardView solid35 = (CardView) layout.findViewById(R.id.solid_35);
                CardView solid36 = (CardView) layout.findViewById(R.id.solid_36);
                CardView solid37 = (CardView) layout.findViewById(R.id.solid_37);
                CardView solid38 = (CardView) layout.findViewById(R.id.solid_38);
                CardView solid39 = (CardView) layout.findViewById(R.id.solid_39);
                CardView solid40 = (CardView) layout.findViewById(R.id.solid_40);
                CardView solid41 = (CardView) layout.findViewById(R.id.solid_41);
                CardView solid42 = (CardView) layout.findViewById(R.id.solid_42);
                CardView solid43 = (CardView) layout.findViewById(R.id.solid_43);
                CardView solid44 = (CardView) layout.findViewById(R.id.solid_44);
                CardView solid45 = (CardView) layout.findViewById(R.id.solid_45);
                CardView solid46 = (CardView) layout.findViewById(R.id.solid_46);
                CardView solid47 = (CardView) layout.findViewById(R.id.solid_47);
                CardView solid48 = (CardView) layout.findViewById(R.id.solid_48);
                CardView solid49 = (CardView) layout.findViewById(R.id.solid_49);
                CardView solid50 = (CardView) layout.findViewById(R.id.solid_50);
                // Twenty gradient cards follow, with the ids gradient_1 to gradient_20, looked up
                // the same way.
                CardView gradient1 = (CardView) layout.findViewById(R.id.gradient_1);
                CardView gradient2 = (CardView) layout.findViewById(R.id.gradient_2);
                CardView gradient3 = (CardView) layout.findViewById(R.id.gradient_3);
                CardView gradient4 = (CardView) layout.findViewById(R.id.gradient_4);
                CardView gradient5 = (CardView) layout.findViewById(R.id.gradient_5);
                CardView gradient6 = (CardView) layout.findViewById(R.id.gradient_6);
                CardView gradient7 = (CardView) layout.findViewById(R.id.gradient_7);
                CardView gradient8 = (CardView) layout.findViewById(R.id.gradient_8);
                CardView gradient9 = (CardView) layout.findViewById(R.id.gradient_9);
                CardView gradient10 = (CardView) layout.findViewById(R.id.gradient_10);
                CardView gradient11 = (CardView) layout.findViewById(R.id.gradient_11);
                CardView gradient12 = (CardView) layout.findViewById(R.id.gradient_12);
                CardView gradient13 = (CardView) layout.findViewById(R.id.gradient_13);
                CardView gradient14 = (CardView) layout.findViewById(R.id.gradient_14);
                CardView gradient15 = (CardView) layout.findViewById(R.id.gradient_15);
                CardView gradient16 = (CardView) layout.findViewById(R.id.gradient_16);
                CardView gradient17 = (CardView) layout.findViewById(R.id.gradient_17);
                CardView gradient18 = (CardView) layout.findViewById(R.id.gradient_18);
                CardView gradient19 = (CardView) layout.findViewById(R.id.gradient_19);
                CardView gradient20 = (CardView) layout.findViewById(R.id.gradient_20);
                // Each card is given one of five listener classes, built with the activity, this
                // dialog and an int. The pairing is written out per card: for example, solid1 gets
                // BackgroundChooserClickListener with 1 and solid11 gets
                // BackgroundColorClickListener with 0. Changing what a card does therefore means
                // editing its own line here.
                solid1.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 1));
                solid2.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 2));
                solid3.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 4));
                solid4.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 6));
                solid5.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 9));
                solid6.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 12));
                solid7.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 13));
                solid8.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 13));
                solid9.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 14));
                solid10.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 15));
                solid11.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 0));
                solid12.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 0));
                solid13.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 0));
                solid14.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 1));
                solid15.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 2));
                solid16.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 1));
                solid17.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 1));
                solid18.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 1));
                solid19.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 2));
                solid20.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 3));
                solid21.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 2));
                solid22.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 2));
                solid23.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 3));
                solid24.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 4));
                solid25.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 3));
                solid26.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 3));
                solid27.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 3));
                solid28.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 4));
                solid29.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 5));
                solid30.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 4));
                solid31.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 4));
                solid32.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 5));
                solid33.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 6));
                solid34.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 5));
                solid35.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 5));
                solid36.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 5));
                solid37.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 6));
                solid38.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 7));
                solid39.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 6));
                solid40.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 6));
                solid41.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 7));
                solid42.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 8));
                solid43.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 7));
                solid44.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 7));
                solid45.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 7));
                solid46.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 8));
                solid47.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 9));
                solid48.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 8));
                solid49.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 8));
                solid50.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 8));
                // Gradient cards use the same five classes. For example, gradient1 takes
                // BackgroundChooserClickListener with 10, the number after the 9 that solid47
                // uses.
                gradient1.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 10));
                gradient2.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 9));
                gradient3.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 9));
                gradient4.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 9));
                gradient5.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 10));
                gradient6.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 11));
                gradient7.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 10));
                gradient8.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 10));
                gradient9.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 10));
                gradient10.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 11));
                gradient11.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 11));
                gradient12.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 11));
                gradient13.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 11));
                gradient14.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 12));
                gradient14.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 13));
                gradient15.setOnClickListener(new BackgroundColorClickListener(activity, dialog, 12));
                gradient16.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 12));
                gradient17.setOnClickListener(new BackgroundColorSelectListener(activity, dialog, 12));
                gradient18.setOnClickListener(new BackgroundSelectClickListener(activity, dialog, 13));
                gradient19.setOnClickListener(new BackgroundChooserClickListener(activity, dialog, 14));
                // gradient20 is the last card. The branch then returns without touching the dialog
                // again, and only the card listeners keep a reference to it.
                gradient20.setOnClickListener(new BackgroundColorOptionListener(activity, dialog, 13));
                return;
            }
            // Codes 2 to 4 open no dialog and act on the text view at once.
            case 2:
                // Takes style 0, Typeface.NORMAL, of the current font family, so the family is
                // kept and a bold or italic style chosen earlier is dropped.
                TextView textView = activity.statusTextView;
                // If the text view has no typeface yet, Typeface.create accepts null and falls
                // back to the default family at NORMAL style.
                textView.setTypeface(android.graphics.Typeface.create(textView.getTypeface(), android.graphics.Typeface.NORMAL));
                return;
            case 3:
                // The font resource is loaded through FontResources.getFont with the activity as context. It
                // replaces the whole typeface, so a bold or italic style chosen earlier is not
                // carried over.
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.sarpanch, activity));
                return;
            case 4:
                // Code 4 swaps in a different font resource in the same way as code 3, and also
                // drops any earlier style.
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.halant, activity));
                return;
            default:
                // Any code not matched above, including negative values and values above 4, loads
                // this font resource.
                activity.statusTextView.setTypeface(FontResources.getFont(R.font.rozhaone, activity));
                return;
        }
    }
}

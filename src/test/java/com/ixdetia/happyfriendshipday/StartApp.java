/*
 * Runs the app's start under Robolectric's paused main looper: the splash is built and resumed,
 * four simulated seconds pass, Continue is clicked, and the Intent that click records is built
 * into the next activity. The visible text of that screen's view tree is then printed depth first.
 */
package com.ixdetia.happyfriendshipday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start example, not a test: Robolectric, the app's host here, launches SplashActivity (through
 * MyApplication), lets the splash run out, presses Continue and prints what the opened screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets splash work posted with a delay of up to four seconds run before the button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        splash.findViewById(R.id.continueBtn).performClick();
        // Robolectric records a started Intent without opening its activity, so the next screen is
        // rebuilt below from that same Intent and its extras.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Resolving the class by name keeps the walk working whichever screen Continue opens;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree, so text in hidden
     * containers never prints; empty TextViews, Buttons included, print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

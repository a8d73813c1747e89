package com.dralanex;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralanex.ui.LaunchPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the backend stand-in, then the app as Android does
 * (RuiApplication, the launcher activity LaunchPageActivity and its 3 s route), and prints each
 * screen that it reaches with the texts that screen shows. The guide is paged through as a user
 * would. Not a test: surefire's default patterns skip it; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @After
    public void tearDown() {
        AppRun.stopBackend();
    }

    @Test
    public void start() throws Exception {
        AppRun.backend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchPageActivity.class);
        Activity screen = AppRun.start(LaunchPageActivity.class, launcher);
        for (int i = 0; i < 6 && screen != null; i++) {
            print(screen);
            Intent next = AppRun.nextStarted();
            if (next == null) {
                AppRun.advance(3000);
                AppRun.settle();
                next = AppRun.nextStarted();
            }
            ViewPager guide = (ViewPager) screen.findViewById(R.id.guide_view_pager);
            if (next == null && guide != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                AppRun.settle();
                for (int child = 0; child < guide.getChildCount(); child++) {
                    View start = guide.getChildAt(child).findViewById(R.id.guide_page_start);
                    if (start.getVisibility() == View.VISIBLE) {
                        System.out.println("   (last page: " + AppRun.texts(guide.getChildAt(child)) + ")");
                        start.performClick();
                    }
                }
                AppRun.settle();
                next = AppRun.nextStarted();
            }
            screen = next == null ? null : AppRun.follow(next);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        for (String text : AppRun.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}

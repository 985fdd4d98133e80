package com.dalvarix.www.juggle_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {

    @Test
    public void firstRunGoesToTheFirstRunPages() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(splash.findViewById(R.id.textView4) instanceof TextView);
        Activity next = AppHost.next(splash, 20000);
        assertEquals(Firsttime1.class, next.getClass());
        System.out.println(AppHost.texts(next.getWindow().getDecorView()));
    }

    @Test
    public void signedInUserGoesToTheScores() throws Exception {
        AppHost.signIn("Asha");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(Scorecard_main.class, AppHost.next(splash, 20000).getClass());
    }
}

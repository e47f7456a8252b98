package com.alrelin.ui.sport;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.sport.SportTargetInfo;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.service.sport.step.StepService;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SportGoalTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    /** From the discover tab's sport row to the sport screen, phone and location permissions given. */
    static SportMainActivity openSport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Activity main = Host.startLoggedIn();
        Host.service(StepService.class);
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(3));
        Host.click(main.findViewById(R.id.rl_sport));
        return (SportMainActivity) Host.follow();
    }

    /** The page of pager that is on screen. */
    static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void aChosenDistanceGoalIsKeptAndShownOnTheGoalPage() throws Exception {
        SportMainActivity sport = openSport();
        Host.click(sport.findViewById(R.id.right_white));
        Host.click(sport.findViewById(R.id.ll_set_goal));
        SportGoalActivity goal = (SportGoalActivity) Host.follow();

        TextView preset = shownPage(goal.findViewById(R.id.view_pager)).findViewById(R.id.tv_3);
        assertEquals("5 km", preset.getText().toString());
        Host.click(preset);
        Host.result(sport, goal);

        SportTargetInfo stored = LocalStore.shareInstance().getClazz("RUN_GOAL", SportTargetInfo.class);
        assertEquals(5000, stored.value, 0);
        assertEquals("5.00", ((TextView) sport.findViewById(R.id.tv_goal)).getText().toString());
    }
}

package com.dorrinia.bigmachinetv.start;

import static org.junit.Assert.assertTrue;

import com.dorrinia.bigmachinetv.AppTestBase;
import com.dorrinia.bigmachinetv.presentation.activities.MainActivity;
import com.dorrinia.bigmachinetv.presentation.fragment.HomeFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void launchShowsHome() {
        MainActivity activity = launch();
        HomeFragment home = waitForFragment(activity, HomeFragment.class);
        assertTrue(home != null);
    }
}

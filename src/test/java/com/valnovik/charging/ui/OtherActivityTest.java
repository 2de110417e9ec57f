/*
 * Starts OtherActivity with no setup and checks the title text in the view with id tv.
 */
package com.valnovik.charging.ui;

import static org.junit.Assert.assertEquals;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;

import org.junit.Test;

public class OtherActivityTest extends AppTest {

    @Test
    public void opens() {
        OtherActivity activity = start(OtherActivity.class);
        assertEquals("用户信息", text(activity, R.id.tv));
    }
}

package com.valnovik.charging.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valnovik.charging.AppTest;
import com.valnovik.charging.R;

import org.junit.Test;

public class OtherActivityTest extends AppTest {

    @Test
    public void opens() {
        OtherActivity activity = start(OtherActivity.class);
        assertEquals(activity, activity.mPresenter.mView);
        assertEquals("用户信息", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
    }
}

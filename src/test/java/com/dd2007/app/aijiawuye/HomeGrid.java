package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;

/** Opens a cell of the home tab's property grid, as a logged-in user taps it. */
final class HomeGrid {

    static Activity open(int position) throws Exception {
        Activity main = AppTestBase.launch(MainActivity.class, new Intent());
        RecyclerView grid = main.findViewById(R.id.type_recyclerview);
        grid.getChildAt(position).performClick();
        return AppTestBase.follow(AppTestBase.nextStarted());
    }
}

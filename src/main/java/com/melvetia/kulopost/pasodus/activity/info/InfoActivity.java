/*
 * Shows one info page, chosen by the int extra given to open, as a window title and a plain text
 * view.
 */
package com.melvetia.kulopost.pasodus.activity.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.horror.maps.mods.scary.addons.R;

public class InfoActivity extends Activity {
    public static void open(Context context, int page) {
        context.startActivity(new Intent(context, InfoActivity.class).putExtra("page", page));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra gives page 0. The value indexes info_titles and info_texts alike, so it
        // must fit within both arrays.
        int page = getIntent().getIntExtra("page", 0);
        setTitle(getResources().getStringArray(R.array.info_titles)[page]);
        TextView text = new TextView(this);
        text.setText(getResources().getStringArray(R.array.info_texts)[page]);
        setContentView(text);
    }
}

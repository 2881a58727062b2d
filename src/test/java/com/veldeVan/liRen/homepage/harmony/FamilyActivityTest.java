/*
 * Tests FamilyActivity without a backend. The entries come from the DATA_FAMILY_INFOS intent
 * extra, and the screen must list them, or show its empty view when the extra is absent.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.homepage.harmony.pojo.FamilyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {

    @Test
    public void listsTheEntriesItIsHanded() {
        // A plain Gson builds one entry, which is passed twice, so the adapter should hold 2
        // items.
        FamilyInfo info = new Gson().fromJson("{\"id\":\"1\",\"title\":\"孕妇学校\",\"content\":\"每周六开课\",\"img\":\"/1.jpg\"}",
                FamilyInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyActivity.class)
                .putExtra("DATA_FAMILY_INFOS", new ArrayList<>(Arrays.asList(info, info)));
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.activity_refreshable_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is laid out during setup, so its title can be read at once.
        assertEquals("孕妇学校", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_refreshable_empty).getVisibility());
    }

    @Test
    public void showsItsEmptyViewWithoutEntries() {
        // The intent has no extra, so the list is empty and the empty view shows.
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.activity_refreshable_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_refreshable_empty).getVisibility());
    }
}

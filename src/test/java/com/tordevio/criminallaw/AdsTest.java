/*
 * Walks the app from the chapter list to a chapter's sections, a section reader and the practice
 * pager with all three ad flags on. At each stop it checks that the ad container is hidden and the
 * page keeps working. AppProcess.start gives the test a fresh process state, and AppProcess.await
 * drives the main looper while background loads finish.
 */
package com.tordevio.criminallaw;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With the ad flags on, every load fails, the ad containers hide and the pages still work. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    @Test
    public void failedAdsHideTheirContainersAndPagesStillWork() throws Exception {
        // Each pair is a remote-config key and value, activated before any activity reads them.
        RemoteConfigTest.activate("vig", "true", "pagevig", "true", "practicevig", "true");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(home.adManager);
        RecyclerView chapters = home.findViewById(R.id.rvChapters);
        // Position 1 is the first chapter row, so waiting for its holder means the list has
        // loaded.
        AppProcess.await(() -> chapters.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, chapters.findViewById(R.id.adContainer).getVisibility());

        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A chapter click puts a new list with the same id in place. The wait therefore checks
        // both that the view changed and that its rows are bound.
        AppProcess.await(() -> home.findViewById(R.id.rvChapters) != chapters
                && ((RecyclerView) home.findViewById(R.id.rvChapters)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView sections = home.findViewById(R.id.rvChapters);
        assertEquals(View.GONE, sections.findViewById(R.id.adContainer).getVisibility());
        sections.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SectionActivity reader = Robolectric.buildActivity(SectionActivity.class, open).setup().get();
        AppProcess.await(() -> ((TextView) reader.findViewById(R.id.tvSection)).getText().length() > 0);
        assertNotNull(reader.adManager);
        assertEquals(View.GONE, reader.findViewById(R.id.adContainer).getVisibility());

        home.findViewById(R.id.btnPractice).performClick();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertNotNull(practice.adManager);
        AppProcess.await(() -> practice.vpQsPager.getAdapter() != null);
        Button next = practice.findViewById(R.id.btnNext);
        // Four clicks take the pager from its first page to its fifth, where the button reads
        // Finish and one more click ends the activity.
        for (int page = 0; page < 4; page++) next.performClick();
        assertEquals("Finish", next.getText().toString());
        next.performClick();
        assertTrue(practice.isFinishing());
    }
}

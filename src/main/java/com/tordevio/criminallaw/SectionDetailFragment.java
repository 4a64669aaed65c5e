/*
 * Shows one section's text and title and, when bindSectionWithSchedule is used, also subscribes to
 * the schedule row for that section number and renders it as HTML in tvSchedule. setupObserver
 * chooses the source: a non-null sectionIndex observes viewModel.getLiveSection, otherwise a
 * nonzero mRowid observes getLiveSectionByRow. The static entry points pass loaded records to
 * private bind methods, which store them in mSection or mSchedule before touching views, and
 * shareSectionIntent reads mSection.
 */
package com.tordevio.criminallaw;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

public class SectionDetailFragment extends SectionFragment {

    // Entry points used by the observers registered in setupObserver
    public static void onSectionWithScheduleLoaded(SectionDetailFragment fragment, SectionRecord section) {
        fragment.bindSectionWithSchedule(section);
    }

    public static void onScheduleLoaded(SectionDetailFragment fragment, SectionInfo schedule) {
        fragment.bindSchedule(schedule);
    }

    public static void onSectionLoaded(SectionDetailFragment fragment, SectionRecord section) {
        fragment.bindSection(section);
    }

    /**
     * mSection is stored even when tvSection is null; in English the title reads section number,
     * dash, title, for example "302 - Punishment for murder", and in other languages the title
     * alone.
     */
    private void bindSection(SectionRecord section) {
        this.mSection = section;
        if (tvSection != null) {
            tvSection.setText(section.getSecText());
            if (mLanguage.equals(AppConfigManager.English))
                tvSecTitle.setText(section.getSecNo() + " - " + section.getSecTitle());
            else tvSecTitle.setText(section.getSecTitle());
        }
    }

    private void bindSectionWithSchedule(SectionRecord section) {
        this.mSection = section;
        // Subscribes a SectionObserver in mode 2 to the schedule for this section number, tied to
        // the fragment as lifecycle owner; each call adds another observer.
        viewModel.getSchedule(section.getSecNo())
                .observe(this, new SectionObserver(this, 2));
        if (tvSection != null) {
            tvSection.setText(section.getSecText());
            if (mLanguage.equals(AppConfigManager.English))
                tvSecTitle.setText(section.getSecNo() + " - " + section.getSecTitle());
            else tvSecTitle.setText(section.getSecTitle());
            // Runs only when the views exist and after mSection is set, so it sees the newly
            // loaded section.
            aiExplanationSetup();
        }
    }

    private void bindSchedule(SectionInfo schedule) {
        // A null schedule, for instance when no schedule row matches, returns early and leaves
        // mSchedule and the schedule view untouched.
        if (schedule==null) return;
        this.mSchedule = schedule;
        binding.tvSchedule.setVisibility(View.VISIBLE);
        // Six labels in a fixed order in both languages: heading, offence, punishment, cognizable,
        // bailable, court type; the get(0) to get(5) calls below depend on that order.
        List<String> labels = new ArrayList<>();
        if (mLanguage.equals(AppConfigManager.English)) {
            labels.add("<h1>Extra Info from CRPC 1st Schedule</h1><br />");
            labels.add("<h2>Offence</h2>");
            labels.add("<h2>Punishment</h2>");
            labels.add("<h2>Cognizable or Not</h2>");
            labels.add("<h2>Bailable or Not</h2>");
            labels.add("<h2>Court Type</h2>");
        } else {
            labels.add("<h1>अतिरिक्त जानकारी - CRPC प्रथम अनुसूची से</h1>");
            labels.add("<h2>अपराध</h2>");
            labels.add("<h2>दंड</h2>");
            labels.add("<h2>संज्ञेय या असंज्ञेय</h2>");
            labels.add("<h2>जमानातिय या अजमानतीय</h2>");
            labels.add("<h2>किस न्यायालय द्वारा विचारणीय</h2>");
        }
        String sche1 = labels.get(0);
        String off1 = labels.get(1);
        // Each schedule value passes through starReplacer and is then placed straight after its
        // label.
        String off2 = starReplacer(schedule.getOffence());
        String pun1 = labels.get(2);
        String pun2 = starReplacer(schedule.getPunishment());
        String cog1 = labels.get(3);
        String cog2 = starReplacer(schedule.getCognizableTest());
        String bai1 = labels.get(4);
        String bai2 = starReplacer(schedule.getBailableTest());
        String court1 = labels.get(5);
        String court2 = starReplacer(schedule.getCourtType());
        // Builds the heading followed by five label and value pairs, for example
        // "<h2>Offence</h2>" followed by the offence text, then the punishment label, and so on.
        String data = sche1 + off1 + off2 + pun1 + pun2 + cog1 + cog2 + bai1 + bai2 + court1 + court2;
        // API 24 (N) and later use HtmlCompat in compact mode; older devices fall back to the
        // single-argument Html.fromHtml.
        binding.tvSchedule.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT) : Html.fromHtml(data));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras, so view model factories that rely on the default extras receive
        // nothing from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void setupObserver() {
        super.setupObserver();
        // sectionIndex takes precedence over mRowid, and a row id of 0 counts as unset; with
        // neither, no section LiveData is observed and mSection stays unset.
        if (sectionIndex != null) {
            AppConfigManager.log("in if sf");
            lSection = viewModel.getLiveSection(sectionIndex);
            lSection.observe(this, new SectionObserver(this, 0));
        } else if (mRowid != 0) {
            AppConfigManager.log("in else sf");
            lSection = viewModel.getLiveSectionByRow(mRowid);
            lSection.observe(this, new SectionObserver(this, 1));
        }
    }


    @Override
    public void shareSectionIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Shares plain text of the form "IPC " + section number, a newline, then the section text,
        // using whichever section was last bound.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "IPC " + mSection.getSecNo() + "\n" + mSection.getSecText());
        startActivity(Intent.createChooser(shareIntent, getString(StringIds.intent_share_section_title)));
    }
}

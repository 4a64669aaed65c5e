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

/**
 * Shows one section's title and text, plus the schedule details for that section when a matching
 * row is found.
 */
public class SectionDetailFragment extends SectionFragment {

    // Entry points used by the observers registered in setupObserver
    public static void onSectionWithScheduleLoaded(SectionDetailFragment fragment, SectionRecord section) {
        fragment.bindSectionWithSchedule(section);
    }

    public static void onScheduleLoaded(SectionDetailFragment fragment, SectionInfo schedule) {
        fragment.bindSchedule(schedule);
    }

    public static void onSectionLoaded(SectionDetailFragment fragment, SectionRecord section) {
        fragment.bindSectionTitle(section);
    }

    /**
     * The section is stored even before the views exist, so sharing can still use it. The text is
     * only set while tvSection is present.
     */
    private void bindSectionTitle(SectionRecord mSection) {
        this.mSection = mSection;
        if (tvSection != null) {
            tvSection.setText(mSection.getSecText());
            // In English the number leads the title, e.g. secNo "302" gives "302 - " followed by
            // the title. Other languages show the title alone.
            if (mLanguage.equals(AppConfigManager.English))
                tvSecTitle.setText(mSection.getSecNo() + " - " + mSection.getSecTitle());
            else tvSecTitle.setText(mSection.getSecTitle());
        }
    }

    private void bindSectionWithSchedule(SectionRecord mSection) {
        this.mSection = mSection;
        // Every call registers one more schedule observer, keyed by this section's number.
        viewModel.getSchedule(mSection.getSecNo())
                .observe(this, new SectionObserver(this, 2));
        if (tvSection != null) {
            tvSection.setText(mSection.getSecText());
            if (mLanguage.equals(AppConfigManager.English))
                tvSecTitle.setText(mSection.getSecNo() + " - " + mSection.getSecTitle());
            else tvSecTitle.setText(mSection.getSecTitle());
            // The explanation setup runs only when the views exist.
            aiExplanationSetup();
        }
    }

    private void bindSchedule(SectionInfo mSchedule) {
        // With no schedule row, tvSchedule keeps whatever state it had before.
        if (mSchedule==null) return;
        this.mSchedule = mSchedule;
        binding.tvSchedule.setVisibility(View.VISIBLE);
        // Index 0 is the heading and 1 to 5 are the labels for offence, punishment, cognizable,
        // bailable and court. Both language lists must keep this order and length, because they
        // are read by index.
        List<String> strings = new ArrayList<>();
        if (mLanguage.equals(AppConfigManager.English)) {
            strings.add("<h1>Extra Info from CRPC 1st Schedule</h1><br />");
            strings.add("<h2>Offence</h2>");
            strings.add("<h2>Punishment</h2>");
            strings.add("<h2>Cognizable or Not</h2>");
            strings.add("<h2>Bailable or Not</h2>");
            strings.add("<h2>Court Type</h2>");
        } else {
            strings.add("<h1>अतिरिक्त जानकारी - CRPC प्रथम अनुसूची से</h1>");
            strings.add("<h2>अपराध</h2>");
            strings.add("<h2>दंड</h2>");
            strings.add("<h2>संज्ञेय या असंज्ञेय</h2>");
            strings.add("<h2>जमानातिय या अजमानतीय</h2>");
            strings.add("<h2>किस न्यायालय द्वारा विचारणीय</h2>");
        }
        String sche1 = strings.get(0);
        String off1 = strings.get(1);
        String off2 = starReplacer(mSchedule.getOffence());
        String pun1 = strings.get(2);
        String pun2 = starReplacer(mSchedule.getPunishment());
        String cog1 = strings.get(3);
        String cog2 = starReplacer(mSchedule.getCognizableTest());
        String bai1 = strings.get(4);
        String bai2 = starReplacer(mSchedule.getBailableTest());
        String court1 = strings.get(5);
        String court2 = starReplacer(mSchedule.getCourtType());
        // Each label is followed directly by its value, in the same order as the labels.
        String data = sche1 + off1 + off2 + pun1 + pun2 + cog1 + cog2 + bai1 + bai2 + court1 + court2;
        // The one-argument fromHtml is used only below API 24.
        binding.tvSchedule.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_COMPACT) : Html.fromHtml(data));
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void setupObserver() {
        super.setupObserver();
        // sectionIndex takes precedence over mRowid. An mRowid of 0 counts as absent, and with
        // neither set no section is observed.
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
        // mSection must already be bound. The shared text is "IPC ", the number, a newline, then
        // the section text.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "IPC " + mSection.getSecNo() + "\n" + mSection.getSecText());
        startActivity(Intent.createChooser(shareIntent, getString(StringIds.intent_share_section_title)));
    }
}

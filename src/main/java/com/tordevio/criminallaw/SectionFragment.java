/*
 * Shows one law section or schedule entry chosen by the arguments newInstance packs, and lets the
 * reader share its text. A stored AI-generated explanation can also be revealed after the reader
 * accepts a disclaimer. onCreate reads the arguments, snapshots the global language into mLanguage
 * and gets the view model. onCreateView binds the layout, registers for language changes and
 * attaches an ad. When a resume finds AppConfigManager.dblanguage differing from the snapshot,
 * updateLangView clears the view model and takes a new snapshot.
 */
package com.tordevio.criminallaw;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import ui.binding.SectionFragmentBinding;

public class SectionFragment extends Fragment implements LangUpdatable {

    protected String prompt;
    protected TextView tvSecTitle;
    protected TextView tvSection;

    protected String sectionText;

    protected String sectionIndex;
    private String sectionTitle;
    protected String mLanguage;
    protected SectionViewModel viewModel;
    protected SectionInfo mSchedule;
    protected SectionRecord mSection;
    private AppConfigManager helper;
    protected LiveData lSection;
    private int adType;
    protected boolean isSchedule;

    protected int mRowid;

    protected SectionFragmentBinding binding;

    public SectionFragment() {
        prompt = "";
    }

    // Disable Button and Show TextView with AI Generated Explanation Content
    private void disableButtonAndShowTextView() {
        // Called from the dialog's Agree button, and directly once the disclaimer has been
        // accepted three times. mSection must already be set, since its explanation is copied into
        // the text view. The changed button text later tells aiExplanationSetup that the
        // explanation was already shown.
        binding.btnExplain.setEnabled(false);
        binding.btnExplain.setText(StringIds.ai_generated_explanation);
        binding.tvExplanation.setVisibility(View.VISIBLE);
        binding.tvExplanation.setText(mSection.getAiExplanation());
    }

    public static void onExplainClicked(SectionFragment fragment, View view){
        fragment.showDisclaimerDialog();
    }
    public static void onDisclaimerDisagree(DialogInterface dialogInterface, int which) {
        // "Disagree" button: nothing to do
    }
    /**
     * Returns six HTML headings in the fixed order prepareScheduleText indexes them: offence,
     * punishment, cognizable, bailable, court type, related chapter. Any language other than
     * AppConfigManager.English gets the Hindi set.
     */
    private List<String> getHeadings(String lang) {
        List<String> headings = new ArrayList<>();

        if (lang.equals(AppConfigManager.English)) {

            headings.add("<h1>Offence</h1>");
            headings.add("<h1>Punishment</h1>");
            headings.add("<h1>Cognizable or Not</h1>");
            headings.add("<h1>Bailable or Not</h1>");
            headings.add("<h1>Court Type</h1>");
            headings.add("<h1>Related IPC Chapter</h1>");


        } else {

            headings.add(("<h1>अपराध</h1>"));
            headings.add(("<h1>दंड</h1>"));
            headings.add(("<h1>संज्ञेय या असंज्ञेय</h1>"));
            headings.add(("<h1>जमानातिय या अजमानतीय</h1>"));
            headings.add(("<h1>किस न्यायालय द्वारा विचारणीय</h1>"));
            headings.add(("<h1>संबधित IPC अध्याय</h1>"));


        }
        return headings;
    }

    private void reloadIfChanged() {
        // A reload happens only when the global language differs from the snapshot taken in
        // onCreate or by the last updateLangView; equal values do nothing.
        if (!AppConfigManager.dblanguage.equals(mLanguage))
            updateLangView();


    }

    /**
     * The keys must match those read in onCreate. A rowid of 0 or a false schedule flag is not
     * stored, and the defaults in onCreate (0 and false) give the same result. A null sectionIndex
     * is not stored, so the field stays null.
     */
    public static SectionDetailFragment newInstance(int rowid, String sectionIndex, int adType, boolean isSchedule) {
        // The arguments are stored under "sectionName", "isChapter" (the rowid), "adtype" and
        // "schedule". adtype is always stored, so the native default in onCreate applies only to
        // arguments built elsewhere.
        Bundle args = new Bundle();
        if (sectionIndex != null)
            args.putString("sectionName", sectionIndex);
        if (rowid != 0) {

            args.putInt("isChapter", rowid);

        }

        args.putInt("adtype", adType);
        if (isSchedule) {
            args.putBoolean("schedule", true);
        }
        SectionDetailFragment fragment = new SectionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setActionBarTitle(String tit) {
        this.getActivity().getActionBar().setTitle(tit);
    }

    private void showDisclaimerDialog() {

        // From three recorded agreements on, the dialog is skipped and the explanation is shown at
        // once. The count is read from the config helper and, in this class, updated only by the
        // Agree listener below.
        if(helper.getAiAlertCount() >= 3){
            disableButtonAndShowTextView();
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(getString(StringIds.ai_alert_title));
        String disclaimerMessage;
        if(mLanguage.equals(AppConfigManager.English)) {
            disclaimerMessage = getString(StringIds.ai_alert_message_eng);
        }else{
            disclaimerMessage = getString(StringIds.ai_alert_message_hindi);
        }
        builder.setMessage(disclaimerMessage);
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            disableButtonAndShowTextView();
            helper.setAiAlertCount();
        };
        builder.setPositiveButton("Agree", listener);

        // Disagree does nothing, and the dialog cannot be cancelled, so it closes only through one
        // of the two buttons, with Disagree leaving the button enabled.
        builder.setNegativeButton("Disagree", SectionFragment::onDisclaimerDisagree);
        builder.setCancelable(false);
        // Show the dialog
        builder.create().show();
    }

    public void aiExplanationSetup() {
        // Handles the visibility of the AI generated explanation
        if(!AppConfigManager.aiexplain) {
            return;
        }
        if(mSection== null  ) {
            return;
        }
        if(mSection.getAiExplanation() == null || mSection.getAiExplanation().isEmpty()) {
            binding.btnExplain.setVisibility(View.GONE);
            binding.tvExplanation.setVisibility(View.GONE);
            return;
        }
        binding.btnExplain.setVisibility(View.VISIBLE);

        // The button text acts as state: if an earlier acceptance already changed it to the AI
        // label, the explanation is shown again without asking.
        if(binding.btnExplain.getText().equals(getString(StringIds.ai_generated_explanation))) {
            disableButtonAndShowTextView();
        }

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returning empty extras means the ViewModelProvider factory gets no default arguments or
        // saved state from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        helper = AppConfigManager.getInstance(getActivity());
        // Snapshot of the global language. reloadIfChanged compares against it to spot a later
        // change.
        mLanguage = AppConfigManager.dblanguage;
        // getArguments is used without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        Bundle args = getArguments();
        sectionIndex = args.getString("sectionName", null);
        // The rowid is read from the key "isChapter"; 0 is the default and matches newInstance
        // leaving out a rowid of 0.
        mRowid = args.getInt("isChapter", 0);
        // The native ad type is used when the argument is absent.
        adType = args.getInt("adtype", AdManager.TYPE_NATIVE);

        isSchedule = args.getBoolean("schedule", false);

        AppConfigManager.log(mRowid + "frag sec rowid");
        {
            viewModel = new ViewModelProvider(this).get(SectionViewModel.class);


        }

        setupObserver();


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(MenuIds.menu_fragment_section, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout of this fragment.
        binding = SectionFragmentBinding.inflate(inflater, container, false);

        View rootView = binding.getRoot();

        // The language callback is registered only when the host is a BaseActivity; other hosts
        // get no language updates, and onDestroyView removes the callback the same way.
        try {

            ((BaseActivity) requireActivity()).addLangCallback(this);
        } catch (ClassCastException ignore) {

        }
        tvSection = rootView.findViewById(ViewIds.tvSection);
        tvSecTitle = rootView.findViewById(ViewIds.tvSecTitle);
        binding.btnExplain.setOnClickListener(view -> onExplainClicked(this, view));
        AdManager.bindAdInFragment(binding.adContainer, adType, getActivity());

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            ((BaseActivity) requireActivity()).removeLangCallback(this);
        } catch (ClassCastException ignore) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == ViewIds.menu_share_sec) {
            shareSectionIntent();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        reloadIfChanged();

    }


    public CharSequence prepareScheduleText(String lang, SectionInfo schedule) {

        List<String> headings = getHeadings(lang);
        // Headings and fields alternate: heading 0 then the offence, heading 1 then the
        // punishment, and so on through heading 5 then the chapter number. Each field first passes
        // through starReplacer.
        String text = headings.get(0) + starReplacer(schedule.getOffence()) + headings.get(1) + starReplacer(schedule.getPunishment()) + headings.get(2)

                + starReplacer(schedule.getCognizableTest()) + headings.get(3) + starReplacer(schedule.getBailableTest()) + headings.get(4)

                + starReplacer(schedule.getCourtType()) + headings.get(5) + starReplacer(schedule.getChapNo());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(text);
        }
    }


    public void setupObserver() {
        mLanguage = AppConfigManager.dblanguage;
    }

    public void shareSectionIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // The shared text is the app name, a space and the title, then a newline and the section
        // body. All of it is read from the bound text views, so it matches what is on screen.
        String shareText = getString(StringIds.app_name) + " " + binding.tvSecTitle.getText()
                + "\n" + binding.tvSection.getText();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, getString(StringIds.intent_share_section_title)));
    }

    public String starReplacer(String text) {

        // Each run of one or more asterisks becomes two line breaks followed by a single literal
        // asterisk, so "a**b" becomes "a<br /><br />*b"; the escaped asterisk in the replacement
        // keeps it literal.
        return text.replaceAll("\\*" + "+", "<br /><br />\\*");
    }


    @Override
    public void updateLangView() {
        // Called by the host activity through LangUpdatable and by reloadIfChanged; it resets the
        // view model, then takes a new language snapshot.
        viewModel.clearMembers();
        setupObserver();
    }

}

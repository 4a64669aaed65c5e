/*
 * Builds one quiz question from a list of SectionSummary entries passed in the fragment arguments
 * and shows answer options through an OptionsAdapter built on this fragment. newInstance stores
 * the list and a title-or-number flag in a Bundle; onCreate reads them back and picks answerIndex;
 * onCreateView phrases the question in English or Hindi according to AppConfigManager.dblanguage.
 * The fields are package-visible, so OptionsAdapter, which receives this fragment, can read them
 * from within the same package.
 */
package com.tordevio.criminallaw;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import ui.binding.QuestionFragmentBinding;

/**
 * Asks one question about a section picked at random from the first three entries of sections.
 */
public class SectionQuizFragment extends Fragment{
    /**
     * Index into sections of the correct entry, chosen once per fragment instance in onCreate and
     * kept when only the view is rebuilt.
     */
    int answerIndex;
    /**
     * Set in onCreateView; null until the view has been inflated.
     */
    QuestionFragmentBinding binding;
    ArrayList<SectionSummary> sections;
    /**
     * true asks by section title, false by section number.
     */
    boolean isTitleWise;

    public static SectionQuizFragment newInstance(ArrayList<SectionSummary> sections, boolean isTitleWise) {
        Bundle args = new Bundle();
        // The list and flag go under the keys "sec" and "boolean", the same keys onCreate reads,
        // so a key changed in one place must change in the other.
        args.putSerializable("sec", sections);
        args.putBoolean("boolean", isTitleWise);
        SectionQuizFragment fragment = new SectionQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, sections stays null and isTitleWise stays false.
        if (getArguments() != null) {
            sections = (ArrayList<SectionSummary>) getArguments().getSerializable("sec");
            isTitleWise = getArguments().getBoolean("boolean");
        }
        // answerIndex is 0, 1 or 2, so sections must hold at least three entries when the view is
        // built.
        answerIndex = new Random().nextInt(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = QuestionFragmentBinding.inflate(inflater, container, false);
        // Title-wise questions quote the chosen entry's secTitle and ask for its section;
        // otherwise they quote its secNo. For example, in English with the title "Theft" the text
        // becomes "In Which section is given- Theft".
        String question = isTitleWise
                ? (AppConfigManager.dblanguage.equals(AppConfigManager.English)
                ? "In Which section is given- "
                : "कौन सा धारा में है - ")
                + sections.get(answerIndex).secTitle
                : (AppConfigManager.dblanguage.equals(AppConfigManager.English)
                ? "What is - "
                :"क्या है - ")+sections.get(answerIndex).secNo;
        binding.tvQuestion.setText(question);
        // Options are laid out as a vertical list in normal, not reversed, order.
        binding.rvOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvOptions.setAdapter(new OptionsAdapter(this));
        return binding.getRoot();
    }
}

package com.tordevio.criminallaw;

/**
 * A single observer type for three sources; kind chooses the binder.
 */
public final class SectionObserver implements androidx.lifecycle.d0_2 {
    public final SectionViewModel viewModel;
    public final int kind;
    @Override
    public final void onChanged(final Object object) {
        switch (kind) {
            case 0:
                SectionViewModel.bindSectionTitle(viewModel, (Section) object);
                break;
            case 1:
                SectionViewModel.bindSectionWithSchedule(viewModel, (Section) object);
                break;
            // Kinds 0 and 1 must receive a Section and any other kind an Offence, or the cast
            // fails.
            default:
                SectionViewModel.bindSchedule(viewModel, (Offence) object);
        }
    }

    public SectionObserver(final SectionViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
